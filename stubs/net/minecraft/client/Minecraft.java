// Stand-in for the game's Minecraft: the fields that the mod reads, and a start that sets up a small field,
// loads mod_CalmeLio through ModLoader and runs one game tick for each line of standard input.
package net.minecraft.client;

import calmelio.mod_CalmeLio;
import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import net.minecraft.block.Block;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiChat;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.multiplayer.PlayerControllerMP;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.src.BaseMod;
import net.minecraft.src.ModLoader;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.world.World;
import org.lwjgl.input.Keyboard;

public class Minecraft
{
    public EntityPlayer field_71439_g = new EntityPlayer();
    public World field_71441_e = new World();
    public PlayerControllerMP field_71442_b = new PlayerControllerMP(this);
    public MovingObjectPosition field_71476_x = new MovingObjectPosition();
    public FontRenderer field_71466_p = new FontRenderer();

    /**
     * Starts the game: the player stands at (0, 65, 0) above a field on layer 64 that lies on layer 63, holding
     * three wheat seeds; then loads the mod and waits until it has picked up the player.
     */
    public static BaseMod start(File config) throws Exception
    {
        Minecraft game = new Minecraft();
        World world = game.field_71441_e;
        world.setBlock(-2, 63, 0, Block.field_72050_aA.field_71990_ca, 0);
        world.setBlock(-2, 64, 0, Block.field_72058_az.field_71990_ca, 7);
        world.setBlock(-1, 63, 0, Block.field_72050_aA.field_71990_ca, 0);
        world.setBlock(-1, 64, 0, Block.field_72058_az.field_71990_ca, 3);
        world.setBlock(-1, 63, 2, Block.field_72050_aA.field_71990_ca, 0);
        world.setBlock(0, 64, 1, Block.field_71962_X.field_71990_ca, 0);
        world.setBlock(1, 64, 1, Block.field_72109_af.field_71990_ca, 0);
        world.setBlock(2, 64, 0, Block.field_72040_aX.field_71990_ca, 0);
        world.setBlock(2, 65, 0, Block.field_72040_aX.field_71990_ca, 0);
        game.field_71439_g.field_70165_t = 0.5D;
        game.field_71439_g.field_70163_u = 65.5D;
        game.field_71439_g.field_70161_v = 0.5D;
        game.field_71439_g.field_71071_by.field_70462_a[0] = new ItemStack(new Item(295), 3, 0);
        BaseMod mod = ModLoader.loadMod(game, mod_CalmeLio.class, config);
        while (mod_CalmeLio.theplayer == null)
        {
            Thread.sleep(10);
        }
        return mod;
    }

    /** One game tick with these keys held and this screen open: the world time goes on by one, then ModLoader ticks. */
    public void runTick(String keys, GuiScreen screen)
    {
        Keyboard.setKeysDown(keys);
        field_71441_e.func_72912_H().worldTime++;
        ModLoader.onTick(1.0F, screen);
    }

    public static void main(String[] args) throws Exception
    {
        start(new File("config/mod_CalmeLio.cfg"));
        Minecraft game = ModLoader.getMinecraftInstance();
        BufferedReader input = new BufferedReader(new InputStreamReader(System.in));
        for (String line = input.readLine(); line != null; line = input.readLine())
        {
            game.runTick(line, line.equals("/") ? new GuiChat() : null);
        }
        // The mod's thread polls for ever, so the game ends here.
        System.exit(0);
    }
}
