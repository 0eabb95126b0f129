// Stand-in for the host.
package net.minecraft.world.level.block.entity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.items.IItemHandler;

import org.jetbrains.annotations.Nullable;

/** A chest of 27 slots, whose item handler is itself. */
public class ChestBlockEntity extends BlockEntity implements IItemHandler {
    private final List<ItemStack> items = new ArrayList<>(Collections.nCopies(27, ItemStack.f_41583_));

    public ChestBlockEntity(BlockPos pos) {
        super(null, pos, null);
    }

    public void setItem(int slot, ItemStack stack) {
        items.set(slot, stack);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> LazyOptional<T> getCapability(Capability<T> capability, @Nullable Direction side) {
        return capability == ForgeCapabilities.ITEM_HANDLER ? LazyOptional.of((T) this) : super.getCapability(capability, side);
    }

    @Override
    public int getSlots() {
        return items.size();
    }

    @Override
    public ItemStack getStackInSlot(int slot) {
        return items.get(slot);
    }

    @Override
    public ItemStack extractItem(int slot, int amount, boolean simulate) {
        // It lacks the empty and zero-amount checks of Forge's handlers: it copies the stack, caps
        // the count at amount, and shrinks the slot unless simulating.
        ItemStack stack = items.get(slot);
        ItemStack taken = stack.m_41777_();
        taken.setCount(Math.min(amount, stack.m_41613_()));
        if (!simulate) stack.m_41774_(taken.m_41613_());
        return taken;
    }
}
