// Stand-in for the game's PlayerControllerMP: breaks blocks and uses items in the game's world, and says so.
package net.minecraft.client.multiplayer;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.Vec3;
import net.minecraft.world.World;

public class PlayerControllerMP
{
    private final Minecraft game;

    public PlayerControllerMP(Minecraft game)
    {
        this.game = game;
    }

    /**
     * Here the block turns to air at once and the change is printed. The game's controller also
     * sends the click to the server and, outside creative mode, only starts digging.
     */
    public void func_78743_b(int x, int y, int z, int side)
    {
        System.out.println("break block " + game.field_71441_e.func_72798_a(x, y, z) + " at (" + x + ", " + y + ", " + z + ")");
        game.field_71441_e.setBlock(x, y, z, 0, 0);
    }

    /**
     * Here the only effect is lowering the stack size; the player, world, place, side and hit are
     * ignored. In the game the aimed block and the item act, and the result is sent to the server.
     */
    public boolean func_78760_a(EntityPlayer player, World world, ItemStack stack, int x, int y, int z, int side, Vec3 hit)
    {
        if (stack.field_77994_a <= 0)
        {
            return false;
        }
        stack.field_77994_a--;
        System.out.println("use item " + stack.field_77993_c + " on (" + x + ", " + y + ", " + z + ")");
        return true;
    }
}
