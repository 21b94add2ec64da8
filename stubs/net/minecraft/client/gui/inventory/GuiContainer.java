// Stand-in for the game's GuiContainer: a container screen, such as a chest's.
package net.minecraft.client.gui.inventory;

import net.minecraft.client.gui.GuiScreen;

public class GuiContainer extends GuiScreen
{
}
