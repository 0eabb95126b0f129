// Stand-in for the host.
package net.minecraftforge.items;

import net.minecraft.world.item.ItemStack;

public interface IItemHandler {
    int getSlots();

    ItemStack getStackInSlot(int slot);

    /** Takes up to amount from the slot, unless it only simulates; returns what is taken. */
    ItemStack extractItem(int slot, int amount, boolean simulate);
}
