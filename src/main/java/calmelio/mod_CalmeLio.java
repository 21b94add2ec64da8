/*
 * Runs as a ModLoader mod that, while no container or chat screen is open, toggles automatic
 * harvesting and planting from two configured keys and scans blocks around the position of
 * theplayer. On each such GUI tick it either breaks one block or uses the held item on one block.
 * A background thread started by the constructor fills the shared static references worldRef and
 * theplayer. Until theplayer is set, OSDHook only draws the message. tryHarvest and tryPlant act
 * on at most one block per call, and only on world ticks that are a multiple of delay.
 * displayMessage sets a short-lived on-screen message that OSDHook draws and counts down.
 */
package calmelio;

import net.minecraft.block.Block;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiChat;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemSword;
import net.minecraft.item.ItemTool;
import net.minecraft.src.BaseMod;
import net.minecraft.src.MLProp;
import net.minecraft.src.ModLoader;
import net.minecraft.world.World;

import org.lwjgl.input.Keyboard;

public class mod_CalmeLio extends BaseMod implements Runnable
{
    public static int spriteIndex;
    public static String modName = "CalmeLio";
    public static World worldRef;
    public static EntityPlayer theplayer;
    public static Minecraft mc;
    //Display messages
    public static int timeout;
    /**
     * Text drawn by OSDHook while timeout is above zero. It is null until the first displayMessage
     * call.
     */
    public static String msg;
    public static int color;
    public static int defaultColor = 0xffffff;
    //Key override
    public static boolean toggleKeyPressed = false;
    /**
     * Flipped by harvestKey. While true, every OSDHook call runs tryHarvest.
     */
    public static boolean harvestToggle = false;
    /**
     * Flipped by plantKey. While true, every OSDHook call runs tryPlant.
     */
    public static boolean plantToggle = false;
    //Key Config
    @MLProp
    public static String harvestKey = "H";
    @MLProp
    public static String plantKey = "J";
    //Config
    @MLProp
    public static long delay = 3;
    //Farming only runs on ticks where the world time is a multiple of the delay.
    public static boolean superMagicProperty = true;
    /**
     * Set true by onTickInGUI when a container or chat screen is open, and cleared by every
     * onTickInGame call.
     */
    public static boolean ingui;
    /**
     * Private, and nothing here sets it. While false, the torch case in tryHarvest's ground scan
     * is skipped.
     */
    private static boolean breakTorches = false;

    /**
     * Loops forever on its own thread. It sleeps 5 seconds while mc or mc.field_71439_g is null;
     * otherwise it copies mc.field_71441_e and mc.field_71439_g into worldRef and theplayer and
     * sleeps 10 seconds. Any Throwable, including an InterruptedException from sleep, prints a
     * stack trace and ends the thread, and the references then stop being refreshed.
     */
    @Override
    public void run()
    {
        try
        {
            while (true)
            {
                // mc is requested again on each pass until ModLoader returns a non-null instance;
                // after that it is kept.
                if (mc == null)
                {
                    mc = ModLoader.getMinecraftInstance();
                }
                if (mc == null)
                {
                    Thread.sleep(5000);
                    continue;
                }
                if (mc.field_71439_g == null)
                {
                    Thread.sleep(5000);
                    continue;
                }
                worldRef = mc.field_71441_e;
                theplayer = mc.field_71439_g;
                Thread.sleep(10000);
            }
        }
        catch (Throwable throwable)
        {
            throwable.printStackTrace();
            return;
        }
    }

    /**
     * Registers both tick hooks and then starts the polling thread. theplayer stays null until
     * that thread first finds mc.field_71439_g, so key handling and farming wait for it.
     */
    public mod_CalmeLio()
    {
        ingui = false;
        ModLoader.setInGameHook(this, true, false);
        ModLoader.setInGUIHook(this, true, false);
        theplayer = null;
        (new Thread(this)).start();
    }

    public void load()
    {
    }

    public String getVersion()
    {
        return "Version 1.3 for MC 1.3.2";
    }

    /**
     * Overwrites any message still showing and restarts the countdown. A timeout of 85 means the
     * text is drawn on the next 85 OSDHook calls.
     */
    public static void displayMessage(String message, int messageColor)
    {
        msg = message;
        timeout = 85;
        color = messageColor;
    }

    public static void displayMessage(String message)
    {
        displayMessage(message, defaultColor);
    }


    /**
     * The if body is empty. The method's only effect is clearing ingui on every in-game tick.
     */
    public boolean onTickInGame(float f, Minecraft minecraft)
    {
        if (!ingui)
        {
        }
        ingui = false;
        return true;
    }

	@Override
	public boolean onTickInGUI(float f, Minecraft minecraft, GuiScreen guiscreen)
	{
		// This checks the instance from ModLoader, not the minecraft parameter, and nothing runs
		// until its field_71439_g exists.
		if (ModLoader.getMinecraftInstance().field_71439_g != null)
		{
			// A null guiscreen fails both instanceof tests, so having no open screen also takes
			// the else branch and runs OSDHook.
			if ((guiscreen instanceof GuiContainer || guiscreen instanceof GuiChat) && guiscreen != null)
			{
				ingui = true;
				
			}else
			{
				OSDHook(minecraft, false);
			}
		}
		return true;
	}

    public void OSDHook(Minecraft minecraft, boolean suppressed)
    {
        if (theplayer != null)
        {
            if (!suppressed)
            {
                // theplayer is refreshed from the passed minecraft on each call, so the scan uses
                // the current position rather than the thread's ten-second snapshot.
                theplayer = minecraft.field_71439_g;
                if (harvestToggle)
                {
                    // x and z are floored, while y is only cast, which truncates toward zero. For
                    // example, an x of -0.5 floors to -1, while a cast would give 0.
                    tryHarvest((int) Math.floor(theplayer.field_70165_t), (int) theplayer.field_70163_u, (int) Math.floor(theplayer.field_70161_v));
                }
                if (plantToggle)
                {
                    tryPlant((int) Math.floor(theplayer.field_70165_t), (int) theplayer.field_70163_u, (int) Math.floor(theplayer.field_70161_v));
                }
                //Key Detection
                if (Keyboard.isKeyDown(Keyboard.getKeyIndex(harvestKey)))
                {
                    // toggleKeyPressed gives edge detection, so a held key flips its toggle once.
                    // It is cleared only when neither key is down. While harvestKey is held,
                    // plantKey is not checked at all.
                    if (!toggleKeyPressed)
                    {
                        harvestToggle = !harvestToggle;
                        toggleKeyPressed = true;
                        displayMessage("Auto Harvesting: " + (harvestToggle ? "enabled" : "disabled"));
                    }
                }
                else if (Keyboard.isKeyDown(Keyboard.getKeyIndex(plantKey)))
                {
                    if (!toggleKeyPressed)
                    {
                        plantToggle = !plantToggle;
                        toggleKeyPressed = true;
                        displayMessage("Auto Seed Planting: " + (plantToggle ? "enabled" : "disabled"));
                    }
                }
                else
                {
                    toggleKeyPressed = false;
                }
            }
        }
        // This runs whether or not theplayer is set. The text is drawn at screen position (3,
        // 105), and each call uses up one unit of timeout.
        if (timeout > 0 && msg != null)
        {
            minecraft.field_71466_p.func_78261_a(msg, 3, 105, color);
            timeout--;
        }
    }

    /**
     * Runs only when the world time from mc.field_71441_e.func_72912_H().func_76073_f() modulo
     * delay is 0. A delay of 0 makes the % throw ArithmeticException. Cells are visited with dx
     * outer and dz inner. At the first cell where a held-item use succeeds, the method swings, may
     * clear the slot, and returns.
     */
    public static void tryPlant(int x, int y, int z)
    {
        if (mc.field_71441_e.func_72912_H().func_76073_f() % delay == 0)
        {
            for (int dx = 0; dx <= 6; dx++)
            {
                for (int dz = 0; dz <= 6; dz++)
                {
                    // This covers a 7x7 square, x-3..x+3 and z-3..z+3, two blocks below the
                    // player's block position.
                    int blockX = (x - 3) + dx;
                    int blockY = y - 2;
                    int blockZ = (z - 3) + dz;
                    // The first case needs field_72050_aA at blockY, air (id 0) directly above it,
                    // and a non-null mc.field_71476_x, whose field_72307_f is passed as the hit
                    // vector. For example, a player at y 64.0 gives blockY 62, and the item is
                    // used on side 1 of that block.
                    if (mc.field_71441_e.func_72798_a(blockX, blockY, blockZ) == Block.field_72050_aA.field_71990_ca && mc.field_71441_e.func_72798_a(blockX, blockY + 1, blockZ) == 0 && mc.field_71476_x != null)
                    {
                        ItemStack itemstack = mc.field_71439_g.field_71071_by.func_70448_g();
                        if (itemstack == null)
                        {
                            // An empty hand skips the crop case for this cell too. That case also
                            // needs a held stack, so nothing is lost.
                            continue;
                        }
                        // Only the held item ids 295, 361 and 362 are used here, and func_78760_a
                        // must report success before the method swings and returns.
                        if ((itemstack.field_77993_c == 295 || itemstack.field_77993_c == 361 || itemstack.field_77993_c == 362) && mc.field_71442_b.func_78760_a(mc.field_71439_g, mc.field_71441_e, itemstack, blockX, blockY, blockZ, 1, mc.field_71476_x.field_72307_f))
                        {
                            mc.field_71439_g.func_71038_i();
                            if (itemstack.field_77994_a <= 0)
                            {
                                // When the use drops the stack size to 0 or below, the current
                                // slot in field_70462_a is nulled so the empty stack does not
                                // remain.
                                mc.field_71439_g.field_71071_by.field_70462_a[mc.field_71439_g.field_71071_by.field_70461_c] = null;
                            }
                            return;
                        }
                    }
                    // The second case looks one block higher, at blockY + 1, for an isCrop block
                    // whose metadata is not 7.
                    if (isCrop(mc.field_71441_e.func_72798_a(blockX, blockY + 1, blockZ)) && mc.field_71441_e.func_72805_g(blockX, blockY + 1, blockZ) != 7)
                    {
                        ItemStack itemstack = mc.field_71439_g.field_71071_by.func_70448_g();
                        // The held stack must be Item.field_77756_aW with damage value 15, and the
                        // use on that crop block must succeed; otherwise the scan moves to the
                        // next cell.
                        if (itemstack == null || itemstack.field_77993_c != Item.field_77756_aW.field_77779_bT || itemstack.func_77960_j() != 15 || mc.field_71476_x == null || !mc.field_71442_b.func_78760_a(mc.field_71439_g, mc.field_71441_e, itemstack, blockX, blockY + 1, blockZ, 1, mc.field_71476_x.field_72307_f))
                        {
                            continue;
                        }
                        mc.field_71439_g.func_71038_i();
                        if (itemstack.field_77994_a <= 0)
                        {
                            mc.field_71439_g.field_71071_by.field_70462_a[mc.field_71439_g.field_71071_by.field_70461_c] = null;
                        }
                        return;
                    }
                }
            }
        }
    }

    /**
     * Returns true for exactly three block ids: field_72058_az, field_71996_bs and field_71999_bt.
     */
    public static boolean isCrop(int id)
    {
        if (id == Block.field_72058_az.field_71990_ca || id == Block.field_71996_bs.field_71990_ca || id == Block.field_71999_bt.field_71990_ca)
        {
            return true;
        }
        return false;
    }

    /**
     * Safety check for items. Will prevent usage when user holds swords and tools.
     */
    public static boolean itemSafeCheck()
    {
        // An empty hand counts as allowed.
        ItemStack itemstack = mc.field_71439_g.field_71071_by.func_70448_g();
        if (itemstack == null)
        {
            return true;
        }
        return !(itemstack.func_77973_b() instanceof ItemSword) && !(itemstack.func_77973_b() instanceof ItemTool);
    }

    /**
     * Runs two scans, each gated by the same time-modulo-delay test as tryPlant. The first scan
     * covers a 7x7 layer at y - 1 and breaks the first matching block with func_78743_b, passing
     * 2. Only when that scan finds nothing does the cube scan run. Each call breaks at most one
     * block.
     */
    public static void tryHarvest(int x, int y, int z)
    {
        int range = 6;
        if (mc.field_71441_e.func_72912_H().func_76073_f() % delay == 0)
        {
            for (int dx = 0; dx <= range; dx++)
            {
                for (int dz = 0; dz <= range; dz++)
                {
                    int blockX = (x - range / 2) + dx;
                    int blockY = y - 1;
                    int blockZ = (z - range / 2) + dz;
                    // field_71962_X is broken only when itemSafeCheck allows the held item. The
                    // other ids in this scan ignore what is held.
                    if (mc.field_71441_e.func_72798_a(blockX, blockY, blockZ) == Block.field_71962_X.field_71990_ca && itemSafeCheck())
                    {
                        mc.field_71442_b.func_78743_b(blockX, blockY, blockZ, 2);
                        return;
                    }
                    if (mc.field_71441_e.func_72798_a(blockX, blockY, blockZ) == Block.field_72109_af.field_71990_ca)
                    {
                        mc.field_71442_b.func_78743_b(blockX, blockY, blockZ, 2);
                        return;
                    }
                    if (mc.field_71441_e.func_72798_a(blockX, blockY, blockZ) == Block.field_72103_ag.field_71990_ca)
                    {
                        mc.field_71442_b.func_78743_b(blockX, blockY, blockZ, 2);
                        return;
					} else if (breakTorches && mc.field_71441_e.func_72798_a(blockX, blockY, blockZ) == Block.field_72069_aq.field_71990_ca) {
						mc.field_71442_b.func_78743_b(blockX, blockY, blockZ, 2);
						return;
                    }
                    // field_72058_az is broken only at metadata 7. This is the value tryPlant
                    // treats as a crop it leaves alone.
                    if (mc.field_71441_e.func_72798_a(blockX, blockY, blockZ) == Block.field_72058_az.field_71990_ca && mc.field_71441_e.func_72805_g(blockX, blockY, blockZ) == 7)
                    {
                        mc.field_71442_b.func_78743_b(blockX, blockY, blockZ, 2);
                        return;
                    }
                    // For two stacked field_72040_aX blocks, the upper one is broken and the lower
                    // one is left in place.
                    if (mc.field_71441_e.func_72798_a(blockX, blockY, blockZ) == Block.field_72040_aX.field_71990_ca && mc.field_71441_e.func_72798_a(blockX, blockY + 1, blockZ) == Block.field_72040_aX.field_71990_ca)
                    {
                        mc.field_71442_b.func_78743_b(blockX, blockY + 1, blockZ, 2);
                        return;
                    }
                }
            }
        }
        // With range 5, range / 2 is 2 by integer division, so dx, dy and dz from 0 to 5 span
        // x-2..x+3. That makes a 6x6x6 cube with one extra block on the positive side of each
        // axis, searched only for field_72067_ar.
        range = 5;
        if (mc.field_71441_e.func_72912_H().func_76073_f() % delay == 0)
        {
            for (int dx = 0; dx <= range; dx++)
            {
                for (int dy = 0; dy <= range; dy++)
                {
                    for (int dz = 0; dz <= range; dz++)
                    {
                        int blockX = (x - range / 2) + dx;
                        int blockY = (y - range / 2) + dy;
                        int blockZ = (z - range / 2) + dz;
                        if (mc.field_71441_e.func_72798_a(blockX, blockY, blockZ) == Block.field_72067_ar.field_71990_ca)
                        {
                            mc.field_71442_b.func_78743_b(blockX, blockY, blockZ, 2);
                            return;
                        }
                    }
                }
            }
        }
    }
}
