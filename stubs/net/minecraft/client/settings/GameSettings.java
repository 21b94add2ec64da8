// Stand-in for the game's GameSettings, which the mod only hands on.
package net.minecraft.client.settings;

public class GameSettings
{
}
