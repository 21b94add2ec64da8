// Stand-in for the game's WorldInfo: the world time, which the host advances.
package net.minecraft.world.storage;

public class WorldInfo
{
    public long worldTime;

    public long func_76073_f()
    {
        return worldTime;
    }
}
