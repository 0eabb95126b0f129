// Stand-in for the host (Minecraft/Forge), not its code.
package net.minecraft.core;

public class RegistryAccess {
}
