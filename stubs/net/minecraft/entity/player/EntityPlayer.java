// Stand-in for the game's EntityPlayer: position and inventory.
package net.minecraft.entity.player;

public class EntityPlayer
{
    public double field_70165_t;
    public double field_70163_u;
    public double field_70161_v;
    public InventoryPlayer field_71071_by = new InventoryPlayer();

    public void func_71038_i()
    {
        // The arm swing is an animation, which this stand-in does not draw.
    }
}
