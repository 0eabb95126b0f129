// Stand-in for the host.
package net.minecraft.world.inventory;

public interface CraftingContainer {
}
