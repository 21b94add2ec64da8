// Stand-in for the game's World: block ids and metadata by place (air where none is set), and its WorldInfo.
package net.minecraft.world;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.world.storage.WorldInfo;

public class World
{
    private final Map<List<Integer>, int[]> blocks = new HashMap<List<Integer>, int[]>();
    private final WorldInfo info = new WorldInfo();

    public void setBlock(int x, int y, int z, int id, int metadata)
    {
        blocks.put(Arrays.asList(x, y, z), new int[] {id, metadata});
    }

    private int[] blockAt(int x, int y, int z)
    {
        int[] block = blocks.get(Arrays.asList(x, y, z));
        return block == null ? new int[2] : block;
    }

    public int func_72798_a(int x, int y, int z)
    {
        return blockAt(x, y, z)[0];
    }

    public int func_72805_g(int x, int y, int z)
    {
        return blockAt(x, y, z)[1];
    }

    public WorldInfo func_72912_H()
    {
        return info;
    }
}
