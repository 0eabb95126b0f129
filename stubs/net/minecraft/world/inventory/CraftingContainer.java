// Stand-in for the host (Minecraft/Forge), not its code.
package net.minecraft.world.inventory;

public interface CraftingContainer {
}
