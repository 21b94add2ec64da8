// Stand-in for the game's GuiScreen: an open screen.
package net.minecraft.client.gui;

public class GuiScreen
{
}
