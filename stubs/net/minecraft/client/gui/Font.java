// Stand-in for the host (Minecraft/Forge), not its code.
package net.minecraft.client.gui;

public class Font {
}
