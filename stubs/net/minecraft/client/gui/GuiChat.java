// Stand-in for the game's GuiChat: the chat screen.
package net.minecraft.client.gui;

public class GuiChat extends GuiScreen
{
}
