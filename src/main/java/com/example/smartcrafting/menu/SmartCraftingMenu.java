/*
 * Menu bound to one block position: it stores that position, builds a level access from the
 * player's level and the position, and feeds that access to m_38889_ in m_6875_, which the network
 * handlers use to check the player. The buffer constructor rebuilds the menu from a position sent
 * as extra data. m_7648_ always returns ItemStack.f_41583_.
 */
package com.example.smartcrafting.menu;

import com.example.smartcrafting.ModRegistries;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerLevelAccess;
import net.minecraft.world.item.ItemStack;

public class SmartCraftingMenu extends AbstractContainerMenu {
    private final BlockPos blockPos;
    private final ContainerLevelAccess access;

    public SmartCraftingMenu(int containerId, Inventory playerInventory, FriendlyByteBuf extraData) {
        // Reads exactly one BlockPos, so whoever opens the menu must write only the position into
        // the extra data.
        this(containerId, playerInventory, extraData.m_130135_());
    }

    public SmartCraftingMenu(int containerId, Inventory playerInventory, BlockPos pos) {
        super(ModRegistries.SMART_CRAFTING_MENU.get(), containerId);
        this.blockPos = pos;
        this.access = ContainerLevelAccess.m_39289_(playerInventory.f_35978_.m_9236_(), pos);
    }

    public BlockPos getBlockPos() {
        return blockPos;
    }

    @Override
    public ItemStack m_7648_(Player player, int index) {
        return ItemStack.f_41583_;
    }

    @Override
    public boolean m_6875_(Player player) {
        return m_38889_(access, player, ModRegistries.SMART_CRAFTING_TABLE.get());
    }
}
