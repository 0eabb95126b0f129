/*
 * Makes the table block open its crafting menu when used, creates a SmartCraftingBlockEntity for
 * each placed block, and draws the block with its model.
 */
package com.example.smartcrafting.block;

import com.example.smartcrafting.block.entity.SmartCraftingBlockEntity;
import com.example.smartcrafting.menu.SmartCraftingMenu;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.network.NetworkHooks;

import org.jetbrains.annotations.Nullable;

public class SmartCraftingBlock extends BaseEntityBlock {
    
    public SmartCraftingBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        // The menu opens only in this branch, where level.m_5776_() is false, and the cast to
        // ServerPlayer below depends on it.
        if (!level.m_5776_()) {
            BlockEntity blockEntity = level.m_7702_(pos);
            // If the block entity is absent or of another type, no menu opens, but the same result
            // is still returned.
            if (blockEntity instanceof SmartCraftingBlockEntity) {
                // The factory ignores its own player argument and builds the menu from the window
                // id, the inventory and the clicked position.
                MenuProvider menuProvider = new SimpleMenuProvider(
                    (windowId, playerInventory, player2) -> 
                        new SmartCraftingMenu(windowId, playerInventory, pos),
                    Component.m_237115_("gui.smartcrafting.title")
                );
                // pos is sent as the extra data that the menu type's factory receives in its
                // buffer.
                NetworkHooks.openScreen((ServerPlayer) player, menuProvider, pos);
            }
        }
        return InteractionResult.m_19078_(level.m_5776_());
    }

    @Nullable
    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        return new SmartCraftingBlockEntity(pos, state);
    }

    /**
     * BaseEntityBlock does not render as a model by default, so without this override the block
     * would be invisible.
     */
    @Override
    public RenderShape m_7514_(BlockState state) {
        return RenderShape.MODEL;
    }
}
