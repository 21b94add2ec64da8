// Stand-in for the game's Vec3: the point aimed at, which the mod only hands on.
package net.minecraft.util;

public class Vec3
{
}
