// Stand-in for the host.
package net.minecraft.world.inventory;

public class TransientCraftingContainer implements CraftingContainer {
    /**
     * Ignores all its arguments and holds no items.
     */
    public TransientCraftingContainer(AbstractContainerMenu menu, int width, int height) {
    }
}
