// Stand-in for ModLoader: loads a mod with its config file and calls its hooks on each tick of the stand-in game.
package net.minecraft.src;

import java.io.File;
import java.io.FileReader;
import java.io.Reader;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;

public class ModLoader
{
    private static volatile Minecraft instance;
    private static final List<BaseMod> inGameHooks = new ArrayList<BaseMod>();
    private static final List<BaseMod> inGUIHooks = new ArrayList<BaseMod>();

    public static Minecraft getMinecraftInstance()
    {
        return instance;
    }

    public static void setInGameHook(BaseMod mod, boolean enable, boolean useClock)
    {
        setHook(inGameHooks, mod, enable);
    }

    public static void setInGUIHook(BaseMod mod, boolean enable, boolean useClock)
    {
        setHook(inGUIHooks, mod, enable);
    }

    private static void setHook(List<BaseMod> hooks, BaseMod mod, boolean enable)
    {
        hooks.remove(mod);
        if (enable)
        {
            hooks.add(mod);
        }
    }

    /** Sets the mod's static @MLProp fields that the config file names, then constructs and loads the mod. */
    public static BaseMod loadMod(Minecraft game, Class<? extends BaseMod> modClass, File config) throws Exception
    {
        instance = game;
        Properties properties = new Properties();
        if (config.exists())
        {
            try (Reader reader = new FileReader(config))
            {
                properties.load(reader);
            }
        }
        for (Field field : modClass.getFields())
        {
            String value = properties.getProperty(field.getName());
            if (value != null && field.isAnnotationPresent(MLProp.class) && Modifier.isStatic(field.getModifiers()))
            {
                field.set(null, field.getType() == long.class ? Long.valueOf(value.trim()) : value.trim());
            }
        }
        BaseMod mod = modClass.newInstance();
        mod.load();
        return mod;
    }

    /** One game tick: the in-game hooks, then the in-GUI hooks with the open screen (null when none). */
    public static void onTick(float tick, GuiScreen screen)
    {
        for (BaseMod mod : inGameHooks)
        {
            mod.onTickInGame(tick, instance);
        }
        for (BaseMod mod : inGUIHooks)
        {
            mod.onTickInGUI(tick, instance, screen);
        }
    }
}
