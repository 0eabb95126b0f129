// Stand-in for the host (Minecraft/Forge), not its code.
package net.minecraft.world.inventory;

public class TransientCraftingContainer implements CraftingContainer {
    public TransientCraftingContainer(AbstractContainerMenu menu, int width, int height) {
    }
}
