/*
 * Drives mod_CalmeLio through the stub game and checks what it does. Each test starts a new stub
 * Minecraft with a small field, then runs ticks with chosen keys held and an optional open screen.
 * It then checks block ids in the world, the mod's static toggles, or lines printed during those
 * ticks. Standard output is captured only after the game has started, so count() sees only what
 * that test's ticks print.
 */
package calmelio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.regex.Pattern;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiChat;
import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemSword;
import net.minecraft.item.ItemTool;
import net.minecraft.src.BaseMod;
import net.minecraft.src.ModLoader;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.world.World;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class mod_CalmeLioTest
{
    /**
     * Kept so stop() can give System.out back before the next test captures it again.
     */
    private final PrintStream out = System.out;
    /**
     * Gathers every printed line: blocks broken, items used and text drawn on screen.
     */
    private final ByteArrayOutputStream printed = new ByteArrayOutputStream();
    private BaseMod mod;
    private Minecraft game;

    @Before
    public void start() throws Exception
    {
        start(new File("config/mod_CalmeLio.cfg"));
    }

    private void start(File config) throws Exception
    {
        // Each test starts as a new game: nothing picked up by the mod yet, both toggles off.
        mod_CalmeLio.mc = null;
        // These are static, so without this reset a toggle left on by one test would carry into
        // the next.
        mod_CalmeLio.harvestToggle = mod_CalmeLio.plantToggle = mod_CalmeLio.toggleKeyPressed = false;
        mod_CalmeLio.timeout = 0;
        mod = Minecraft.start(config);
        game = ModLoader.getMinecraftInstance();
        // Output is captured after loading, so nothing printed while the mod starts counts towards
        // count().
        System.setOut(new PrintStream(printed, true));
    }

    @After
    public void stop()
    {
        System.setOut(out);
        // ModLoader's hook lists are static; this test's mod is taken out so the next test's ticks
        // do not also drive it.
        ModLoader.setInGameHook(mod, false, false);
        ModLoader.setInGUIHook(mod, false, false);
    }

    private void ticks(String keys, int count)
    {
        for (int i = 0; i < count; i++)
        {
            game.runTick(keys, null);
        }
    }

    private int block(int x, int y, int z)
    {
        // A place where no block was set reads as 0.
        return game.field_71441_e.func_72798_a(x, y, z);
    }

    private int count(String text)
    {
        // The limit of -1 keeps trailing empty pieces, so a match at the very end still counts.
        // For example, "a x b x" split on "x" gives three pieces, which means two matches.
        // Pattern.quote is used because the texts contain "(" and "#".
        return printed.toString().split(Pattern.quote(text), -1).length - 1;
    }

    @Test
    public void configSetsTheKeysAndDelayItNamesAndLeavesTheRest() throws Exception
    {
        File config = File.createTempFile("mod_CalmeLio", ".cfg");
        config.deleteOnExit();
        // Only harvestKey and delay are set, so the plant key keeps its default J.
        Files.write(config.toPath(), "harvestKey=K\ndelay=2\n".getBytes());
        // @Before has already started a game with the default config, so it is stopped before
        // restarting with this file.
        stop();
        start(config);
        // H is pressed first: if it still toggled harvesting, K would turn it back off and the
        // last assertTrue would fail.
        ticks("H", 1);
        ticks("K", 1);
        ticks("", 1);
        assertFalse(mod_CalmeLio.plantToggle);
        // One tick after K the ripe crop still stands. It falls on the next tick, which is also
        // when J turns planting on.
        assertEquals(59, block(-2, 64, 0));
        ticks("J", 1);
        assertEquals(0, block(-2, 64, 0));
        assertTrue(mod_CalmeLio.harvestToggle);
        assertTrue(mod_CalmeLio.plantToggle);
    }

    @Test
    public void eachPressTogglesOnceWithAMessage()
    {
        // Holding H for two ticks toggles once, yet "enabled" counts 2 because the message is
        // drawn again on every tick.
        ticks("H", 2);
        assertTrue(mod_CalmeLio.harvestToggle);
        assertEquals(2, count("Auto Harvesting: enabled"));
        // The empty tick releases H, so the next H is a new press.
        ticks("", 1);
        ticks("H", 1);
        assertFalse(mod_CalmeLio.harvestToggle);
        assertEquals(1, count("Auto Harvesting: disabled"));
        ticks("", 1);
        ticks("J", 1);
        assertTrue(mod_CalmeLio.plantToggle);
        assertEquals(1, count("Auto Seed Planting: enabled"));
    }

    @Test
    public void harvestBreaksOneRipeBlockOnEachDelayTick()
    {
        // The crop with metadata 7 falls on the third tick. The one at (-1, 64, 0), with metadata
        // 3, is still standing at the end.
        ticks("H", 2);
        assertEquals(59, block(-2, 64, 0));
        ticks("", 1);
        assertEquals(0, block(-2, 64, 0));
        // The block at (0, 64, 1) survives the next two ticks and is gone within seven more.
        assertEquals(31, block(0, 64, 1));
        ticks("", 2);
        assertEquals(31, block(0, 64, 1));
        ticks("", 7);
        assertEquals(0, block(0, 64, 1));
        assertEquals(0, block(1, 64, 1));
        // Of the two stacked 83 blocks, the upper one is broken and the lower one is kept.
        assertEquals(0, block(2, 65, 0));
        assertEquals(83, block(2, 64, 0));
        assertEquals(59, block(-1, 64, 0));
        // A block placed after the field was cleared is still found within three ticks, so the
        // search runs on every cycle, not once.
        game.field_71441_e.setBlock(3, 64, 0, 31, 0);
        ticks("", 3);
        assertEquals(0, block(3, 64, 0));
    }

    @Test
    public void harvestScansAroundTheBlockThePlayerNowStandsIn()
    {
        // The player object itself is replaced, so the mod has to read game.field_71439_g afresh
        // rather than keep the one it picked up at start.
        EntityPlayer respawned = new EntityPlayer();
        respawned.field_70165_t = respawned.field_70161_v = 10.5D;
        respawned.field_70163_u = 65.5D;
        game.field_71439_g = respawned;
        game.field_71441_e.setBlock(10, 64, 10, 59, 7);
        ticks("H", 3);
        assertEquals(0, block(10, 64, 10));
        // An x of -0.5 lies in block column -1, so the search now centres near the start field.
        respawned.field_70165_t = -0.5D;
        respawned.field_70161_v = 0.5D;
        game.field_71441_e.setBlock(-4, 64, 0, 59, 7);
        ticks("", 3);
        assertEquals(0, block(-4, 64, 0));
        assertEquals(59, block(-2, 64, 0));
    }

    @Test
    public void tallGrassIsLeftWhileASwordOrToolIsHeld()
    {
        // The selected slot index defaults to 0, so slot 0 is the held item.
        ItemStack[] slots = game.field_71439_g.field_71071_by.field_70462_a;
        slots[0] = new ItemStack(new ItemSword(268), 1, 0);
        ticks("H", 6);
        slots[0] = new ItemStack(new ItemTool(270), 1, 0);
        ticks("", 3);
        // With a tool held, the 39 block goes but the 31 block stays; once the hand is empty, the
        // 31 block goes too.
        assertEquals(0, block(1, 64, 1));
        assertEquals(31, block(0, 64, 1));
        slots[0] = null;
        ticks("", 3);
        assertEquals(0, block(0, 64, 1));
    }

    @Test
    public void fireIsPutOutOnlyWhenNothingBelowIsLeftToHarvest()
    {
        World world = new World();
        game.field_71441_e = world;
        // The player stands in block layer 65, so the 40 block is below and the 51 block is above.
        world.setBlock(1, 64, 1, 40, 0);
        world.setBlock(1, 66, 1, 51, 0);
        ticks("H", 3);
        assertEquals(0, block(1, 64, 1));
        assertEquals(51, block(1, 66, 1));
        ticks("", 3);
        assertEquals(0, block(1, 66, 1));
    }

    @Test
    public void seedsGoOnBareFarmlandUntilTheSlotIsEmpty()
    {
        // Nine ticks give exactly three uses, all on the only bare farmland. The stub controller
        // only lowers the count, so the slot turning null after the third use is the mod's doing.
        ticks("J", 9);
        assertEquals(3, count("use item 295 on (-1, 63, 2)"));
        assertEquals(3, count("use item"));
        assertNull(game.field_71439_g.field_71071_by.field_70462_a[0]);
    }

    @Test
    public void boneMealGoesOnGrowingCropsOnlyWhileSomethingIsAimedAt()
    {
        // Damage 15 makes this stack bone meal.
        game.field_71439_g.field_71071_by.field_70462_a[0] = new ItemStack(Item.field_77756_aW, 9, 15);
        game.field_71476_x = null;
        ticks("J", 3);
        assertEquals(0, count("use item"));
        game.field_71476_x = new MovingObjectPosition();
        ticks("", 3);
        // The only use lands on the growing crop (metadata 3). Once that crop is set to metadata
        // 7, no further use follows.
        assertEquals(1, count("use item 351 on (-1, 64, 0)"));
        game.field_71441_e.setBlock(-1, 64, 0, 59, 7);
        ticks("", 3);
        assertEquals(1, count("use item"));
    }

    @Test
    public void openChatOrContainerStopsFarmingAndKeys()
    {
        ticks("H", 1);
        // Three ticks, the same number after which the ripe crop fell in the harvest test, but
        // here two of them have a screen open.
        game.runTick("", new GuiContainer());
        game.runTick("H", new GuiChat());
        assertEquals(59, block(-2, 64, 0));
        assertTrue(mod_CalmeLio.harvestToggle);
    }

    @Test
    public void messageIsDrawnInItsColourFor85Ticks()
    {
        ticks("H", 1);
        assertEquals(1, count("screen (3, 105) #ffffff: Auto Harvesting: enabled"));
        ticks("", 85);
        // 85 draws in total: the press tick plus 84 more; the 86th tick draws nothing.
        assertEquals(85, count("screen (3, 105) #ffffff: Auto Harvesting: enabled"));
        mod_CalmeLio.displayMessage("Low on seeds", 0xff5555);
        ticks("", 1);
        assertEquals(1, count("screen (3, 105) #ff5555: Low on seeds"));
    }
}
