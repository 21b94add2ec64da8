// Stand-in for LWJGL's Keyboard: the letter and digit keys, and which of them the host holds down.
package org.lwjgl.input;

public class Keyboard
{
    private static final String NAMES = "ABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
    private static volatile String held = "";

    public static int getKeyIndex(String name)
    {
        return name.length() == 1 ? NAMES.indexOf(name) + 1 : 0;
    }

    public static boolean isKeyDown(int key)
    {
        return key > 0 && held.indexOf(NAMES.charAt(key - 1)) >= 0;
    }

    public static void setKeysDown(String keys)
    {
        held = keys.toUpperCase();
    }
}
