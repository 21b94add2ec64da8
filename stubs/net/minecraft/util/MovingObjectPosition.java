// Stand-in for the game's MovingObjectPosition: what the player aims at.
package net.minecraft.util;

public class MovingObjectPosition
{
    public Vec3 field_72307_f = new Vec3();
}
