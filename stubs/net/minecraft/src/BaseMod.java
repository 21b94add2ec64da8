// Stand-in for ModLoader's BaseMod: what ModLoader calls on a mod.
package net.minecraft.src;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;

public abstract class BaseMod
{
    public abstract void load();

    public abstract String getVersion();

    public boolean onTickInGame(float f, Minecraft minecraft)
    {
        return false;
    }

    public boolean onTickInGUI(float f, Minecraft minecraft, GuiScreen guiscreen)
    {
        return false;
    }
}
