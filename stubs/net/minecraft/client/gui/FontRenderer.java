// Stand-in for the game's FontRenderer: prints the text it is asked to draw, with its place and colour.
package net.minecraft.client.gui;

public class FontRenderer
{
    public void func_78261_a(String text, int x, int y, int colour)
    {
        System.out.println(String.format("screen (%d, %d) #%06x: %s", x, y, colour, text));
    }
}
