// Stand-in for the host (Minecraft/Forge), not its code.
package net.minecraftforge.common.capabilities;

public class Capability<T> {
}
