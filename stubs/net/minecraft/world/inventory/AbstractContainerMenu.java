// Stand-in for the host.
package net.minecraft.world.inventory;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;

import org.jetbrains.annotations.Nullable;

public abstract class AbstractContainerMenu {
    @Nullable
    private final MenuType<?> menuType;

    protected AbstractContainerMenu(@Nullable MenuType<?> menuType, int containerId) {
        this.menuType = menuType;
    }

    public MenuType<?> getType() {
        // Gives null for a menu made without a type; Minecraft throws
        // UnsupportedOperationException.
        return menuType;
    }

    public abstract ItemStack m_7648_(Player player, int index);

    public abstract boolean m_6875_(Player player);

    /** True while the block at the access's position is that block. */
    protected static boolean m_38889_(ContainerLevelAccess access, Player player, Block block) {
        return access.level().m_8055_(access.pos()).m_60734_() == block;
    }
}
