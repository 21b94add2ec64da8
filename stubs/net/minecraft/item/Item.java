// Stand-in for the game's Item: its id, and the dye item (bone meal is dye of damage 15).
package net.minecraft.item;

public class Item
{
    public static final Item field_77756_aW = new Item(351);
    public final int field_77779_bT;

    public Item(int id)
    {
        field_77779_bT = id;
    }
}
