// Stand-in for the game's ItemSword: a kind of Item.
package net.minecraft.item;

public class ItemSword extends Item
{
    public ItemSword(int id)
    {
        super(id);
    }
}
