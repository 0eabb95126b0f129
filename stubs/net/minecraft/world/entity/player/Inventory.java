// Stand-in for the host.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.world.item.ItemStack;

public class Inventory {
    public final Player f_35978_;
    private final List<ItemStack> items = new ArrayList<>(Collections.nCopies(36, ItemStack.f_41583_));

    public Inventory(Player player) {
        this.f_35978_ = player;
    }

    public int m_6643_() {
        return items.size();
    }

    public ItemStack m_8020_(int slot) {
        return items.get(slot);
    }

    /** Adds onto stacks of the same item up to 64, then into empty slots; what does not fit stays in the stack. */
    public boolean m_36054_(ItemStack stack) {
        for (ItemStack slot : items) {
            if (!slot.m_41619_() && ItemStack.m_150942_(slot, stack)) {
                // Each item stacks to 64 here; Minecraft uses the item's own maximum stack size.
                int moved = Math.max(0, Math.min(stack.m_41613_(), 64 - slot.m_41613_()));
                slot.setCount(slot.m_41613_() + moved);
                stack.m_41774_(moved);
            }
        }
        for (int i = 0; i < items.size() && !stack.m_41619_(); i++) {
            if (items.get(i).m_41619_()) {
                ItemStack placed = stack.m_41777_();
                placed.setCount(Math.min(64, stack.m_41613_()));
                items.set(i, placed);
                stack.m_41774_(placed.m_41613_());
            }
        }
        return stack.m_41619_();
    }
}
