// Stand-in for the host.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class Player {
    public AbstractContainerMenu f_36096_;
    /** What the player dropped, kept where it can be seen. */
    public final List<ItemStack> dropped = new ArrayList<>();
    private final Level level;
    private final Inventory inventory = new Inventory(this);

    public Player(Level level) {
        this.level = level;
    }

    public Inventory m_150109_() {
        return inventory;
    }

    public Level m_9236_() {
        return level;
    }

    public void m_36176_(ItemStack stack, boolean traceItem) {
        // Only recorded here; Minecraft spawns the stack as an item entity in the level.
        dropped.add(stack);
    }
}
