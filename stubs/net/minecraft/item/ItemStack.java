// Stand-in for the game's ItemStack: an item, how many of it, and its damage.
package net.minecraft.item;

public class ItemStack
{
    public final int field_77993_c;
    public int field_77994_a;
    private final Item item;
    private final int damage;

    public ItemStack(Item item, int size, int damage)
    {
        this.item = item;
        this.damage = damage;
        field_77993_c = item.field_77779_bT;
        field_77994_a = size;
    }

    public int func_77960_j()
    {
        return damage;
    }

    public Item func_77973_b()
    {
        return item;
    }
}
