// Stand-in for the game's ItemTool: a kind of Item.
package net.minecraft.item;

public class ItemTool extends Item
{
    public ItemTool(int id)
    {
        super(id);
    }
}
