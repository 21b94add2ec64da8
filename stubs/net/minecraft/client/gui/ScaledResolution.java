// Stand-in for the game's ScaledResolution: the display's size divided by the largest scale that leaves 320x240.
package net.minecraft.client.gui;

import net.minecraft.client.settings.GameSettings;

public class ScaledResolution
{
    private int scale = 1;
    private final int width;
    private final int height;

    public ScaledResolution(GameSettings settings, int width, int height)
    {
        while (width / (scale + 1) >= 320 && height / (scale + 1) >= 240)
        {
            scale++;
        }
        this.width = width;
        this.height = height;
    }

    public int func_78326_a()
    {
        return width / scale;
    }

    public int func_78328_b()
    {
        return height / scale;
    }
}
