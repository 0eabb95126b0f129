/*
 * Defines the mod's network channel and five message types for a player talking to one crafting
 * block entity. The player sends FetchRecipesPacket, CraftRequestPacket or GetMaxAmountPacket
 * carrying the block's position. Server handlers run on the main thread and check, through
 * isUsingTableAt, that the sender's open menu belongs to that position before looking up the
 * SmartCraftingBlockEntity there. Fetch replies with SyncRecipesPacket and GetMaxAmount with
 * GetMaxAmountResponsePacket, both handed to ClientNetworkHandler, while a craft request sends no
 * reply. register must run at setup, before any packet goes out.
 */
package com.example.smartcrafting.network;

import com.example.smartcrafting.block.entity.SmartCraftingBlockEntity;
import com.example.smartcrafting.client.ClientNetworkHandler;
import com.example.smartcrafting.menu.SmartCraftingMenu;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.crafting.CraftingRecipe;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.network.simple.SimpleChannel;

public class NetworkHandler {
    /**
     * Both sides report this string, and the two equals checks accept a peer only when its version
     * matches exactly.
     */
    private static final String PROTOCOL_VERSION = "1";
    public static final SimpleChannel CHANNEL = NetworkRegistry.newSimpleChannel(
            new ResourceLocation("smartcrafting", "main"),
            () -> PROTOCOL_VERSION,
            PROTOCOL_VERSION::equals,
            PROTOCOL_VERSION::equals);

    /**
     * Running discriminator: each registerMessage call takes the next value, so the five types get
     * 0 to 4 in the order listed, and both sides must register in that same order.
     */
    private static int id = 0;

    /**
     * Pairs each packet class with its encoder, decoder and handler; reordering these calls
     * changes every later id.
     */
    public static void register() {
        CHANNEL.registerMessage(id++, FetchRecipesPacket.class, FetchRecipesPacket::encode, FetchRecipesPacket::decode, FetchRecipesPacket::handle);
        CHANNEL.registerMessage(id++, SyncRecipesPacket.class, SyncRecipesPacket::encode, SyncRecipesPacket::decode, SyncRecipesPacket::handle);
        CHANNEL.registerMessage(id++, CraftRequestPacket.class, CraftRequestPacket::encode, CraftRequestPacket::decode, CraftRequestPacket::handle);
        CHANNEL.registerMessage(id++, GetMaxAmountPacket.class, GetMaxAmountPacket::encode, GetMaxAmountPacket::decode, GetMaxAmountPacket::handle);
        CHANNEL.registerMessage(id++, GetMaxAmountResponsePacket.class, GetMaxAmountResponsePacket::encode, GetMaxAmountResponsePacket::decode, GetMaxAmountResponsePacket::handle);
    }

    /**
     * True only when the player's open menu (f_36096_) is a SmartCraftingMenu, that menu was built
     * for exactly this position, and its m_6875_ check passes. A position for a different table
     * fails, and so does having no such menu open.
     */
    private static boolean isUsingTableAt(ServerPlayer player, BlockPos pos) {
        return player.f_36096_ instanceof SmartCraftingMenu menu
                && menu.getBlockPos().equals(pos)
                && menu.m_6875_(player);
    }

    public static class FetchRecipesPacket {
        private final BlockPos pos;

        public FetchRecipesPacket(BlockPos pos) {
            this.pos = pos;
        }

        /**
         * Decoders must read fields in the same order their encoders write them; here that is just
         * the position.
         */
        public static void encode(FetchRecipesPacket msg, FriendlyByteBuf buf) {
            buf.m_130064_(msg.pos);
        }

        public static FetchRecipesPacket decode(FriendlyByteBuf buf) {
            return new FetchRecipesPacket(buf.m_130135_());
        }

        /**
         * getSender is the player who sent the packet. If any check fails, nothing is sent back.
         * Otherwise every recipe of type f_44107_ is tested with tile.canCraft, and the passing
         * ids go back to this player only, even when none pass. For example, 3 passing recipes out
         * of 200 give a 3-id reply.
         */
        public static void handle(FetchRecipesPacket msg, Supplier<NetworkEvent.Context> ctx) {
            ctx.get().enqueueWork(() -> {
                ServerPlayer player = ctx.get().getSender();
                if (player != null && isUsingTableAt(player, msg.pos)) {
                    BlockEntity be = player.m_9236_().m_7702_(msg.pos);
                    if (be instanceof SmartCraftingBlockEntity tile) {
                        List<CraftingRecipe> recipes = player.m_9236_().m_7465_().m_44013_(RecipeType.f_44107_);
                        List<ResourceLocation> validRecipeIds = new ArrayList<>();
                        for (CraftingRecipe recipe : recipes) {
                            if (tile.canCraft(player, recipe)) {
                                validRecipeIds.add(recipe.m_6423_());
                            }
                        }
                        CHANNEL.send(PacketDistributor.PLAYER.with(() -> player), new SyncRecipesPacket(validRecipeIds));
                    }
                }
            });
            // Marked handled at once, before the queued work has run.
            ctx.get().setPacketHandled(true);
        }
    }

    public static class SyncRecipesPacket {
        private final List<ResourceLocation> recipeIds;

        public SyncRecipesPacket(List<ResourceLocation> recipeIds) {
            this.recipeIds = recipeIds;
        }

        public static void encode(SyncRecipesPacket msg, FriendlyByteBuf buf) {
            // The count goes first so decode knows how many ids follow; two ids are written as the
            // int 2 and then two locations.
            buf.writeInt(msg.recipeIds.size());
            for (ResourceLocation id : msg.recipeIds) {
                buf.m_130085_(id);
            }
        }

        public static SyncRecipesPacket decode(FriendlyByteBuf buf) {
            // A count of zero or below skips the loop and yields an empty list.
            int size = buf.readInt();
            List<ResourceLocation> ids = new ArrayList<>();
            for (int i = 0; i < size; i++) {
                ids.add(buf.m_130281_());
            }
            return new SyncRecipesPacket(ids);
        }

        public static void handle(SyncRecipesPacket msg, Supplier<NetworkEvent.Context> ctx) {
            // Deferred to the client's main thread, then passed to ClientNetworkHandler.
            ctx.get().enqueueWork(() -> ClientNetworkHandler.handleSyncRecipes(msg.recipeIds));
            ctx.get().setPacketHandled(true);
        }
    }

    public static class CraftRequestPacket {
        private final BlockPos pos;
        private final ResourceLocation recipeId;
        private final int amount;

        public CraftRequestPacket(BlockPos pos, ResourceLocation recipeId, int amount) {
            this.pos = pos;
            this.recipeId = recipeId;
            this.amount = amount;
        }

        public static void encode(CraftRequestPacket msg, FriendlyByteBuf buf) {
            buf.m_130064_(msg.pos);
            buf.m_130085_(msg.recipeId);
            buf.writeInt(msg.amount);
        }

        public static CraftRequestPacket decode(FriendlyByteBuf buf) {
            // Java evaluates arguments left to right, so the reads happen in position, id, amount
            // order, matching encode.
            return new CraftRequestPacket(buf.m_130135_(), buf.m_130281_(), buf.readInt());
        }

        /**
         * After the same sender and table checks, recipeId is resolved through m_44043_. An
         * unknown id, or a recipe that is not a CraftingRecipe, is dropped with no reply.
         * Otherwise craftItem receives the amount exactly as decoded.
         */
        public static void handle(CraftRequestPacket msg, Supplier<NetworkEvent.Context> ctx) {
            ctx.get().enqueueWork(() -> {
                ServerPlayer player = ctx.get().getSender();
                if (player != null && isUsingTableAt(player, msg.pos)) {
                    BlockEntity be = player.m_9236_().m_7702_(msg.pos);
                    if (be instanceof SmartCraftingBlockEntity tile) {
                        Optional<? extends Recipe<?>> recipeOpt = player.m_9236_().m_7465_().m_44043_(msg.recipeId);
                        if (recipeOpt.isPresent() && recipeOpt.get() instanceof CraftingRecipe recipe) {
                            tile.craftItem(player, recipe, msg.amount);
                        }
                    }
                }
            });
            ctx.get().setPacketHandled(true);
        }
    }

    public static class GetMaxAmountPacket {
        private final BlockPos pos;
        private final ResourceLocation recipeId;

        public GetMaxAmountPacket(BlockPos pos, ResourceLocation recipeId) {
            this.pos = pos;
            this.recipeId = recipeId;
        }

        public static void encode(GetMaxAmountPacket msg, FriendlyByteBuf buf) {
            buf.m_130064_(msg.pos);
            buf.m_130085_(msg.recipeId);
        }

        public static GetMaxAmountPacket decode(FriendlyByteBuf buf) {
            return new GetMaxAmountPacket(buf.m_130135_(), buf.m_130281_());
        }

        public static void handle(GetMaxAmountPacket msg, Supplier<NetworkEvent.Context> ctx) {
            ctx.get().enqueueWork(() -> {
                ServerPlayer player = ctx.get().getSender();
                if (player != null && isUsingTableAt(player, msg.pos)) {
                    BlockEntity be = player.m_9236_().m_7702_(msg.pos);
                    if (be instanceof SmartCraftingBlockEntity tile) {
                        Optional<? extends Recipe<?>> recipeOpt = player.m_9236_().m_7465_().m_44043_(msg.recipeId);
                        if (recipeOpt.isPresent() && recipeOpt.get() instanceof CraftingRecipe recipe) {
                            // Uses the same checks and lookup as the craft request, but the tile
                            // computes a count and sends it back to this player only.
                            int max = tile.calculateMaxCraftable(player, recipe);
                            CHANNEL.send(PacketDistributor.PLAYER.with(() -> player), new GetMaxAmountResponsePacket(max));
                        }
                    }
                }
            });
            ctx.get().setPacketHandled(true);
        }
    }

    public static class GetMaxAmountResponsePacket {
        /**
         * Carries only the count, not the recipe or position it answers.
         */
        private final int maxAmount;

        public GetMaxAmountResponsePacket(int maxAmount) {
            this.maxAmount = maxAmount;
        }

        public static void encode(GetMaxAmountResponsePacket msg, FriendlyByteBuf buf) {
            buf.writeInt(msg.maxAmount);
        }

        public static GetMaxAmountResponsePacket decode(FriendlyByteBuf buf) {
            return new GetMaxAmountResponsePacket(buf.readInt());
        }

        public static void handle(GetMaxAmountResponsePacket msg, Supplier<NetworkEvent.Context> ctx) {
            // Handed to ClientNetworkHandler on the client's main thread.
            ctx.get().enqueueWork(() -> ClientNetworkHandler.handleMaxAmountResponse(msg.maxAmount));
            ctx.get().setPacketHandled(true);
        }
    }
}
