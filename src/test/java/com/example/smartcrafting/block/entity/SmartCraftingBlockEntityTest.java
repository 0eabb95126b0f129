package com.example.smartcrafting.block.entity;

import static example.SmartCraftingExample.*;
import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.CraftingRecipe;
import net.minecraft.world.level.block.entity.ChestBlockEntity;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class SmartCraftingBlockEntityTest {
    private ServerPlayer player;
    private Inventory inventory;
    private SmartCraftingBlockEntity table;

    @BeforeEach
    void placeTable() throws Exception {
        load();
        player = newWorld();
        inventory = player.m_150109_();
        table = (SmartCraftingBlockEntity) player.m_9236_().m_7702_(TABLE);
    }

    private CraftingRecipe recipe(String name) {
        return (CraftingRecipe) player.m_9236_().m_7465_().m_44043_(new ResourceLocation("minecraft", name)).orElseThrow();
    }

    @Test
    void maxCountsEveryIngredientOfARoundAndStopsAt99() {
        inventory.m_36054_(new ItemStack(PLANKS, 10));
        assertEquals(2, table.calculateMaxCraftable(player, recipe("crafting_table")));
        inventory.m_36054_(new ItemStack(PLANKS, 246));
        assertEquals(99, table.calculateMaxCraftable(player, recipe("stick")));
    }

    @Test
    void craftTakesFromTheInventoryBeforeTheContainersAndStopsWhenMaterialsRunOut() {
        inventory.m_36054_(new ItemStack(PLANKS, 2));
        ChestBlockEntity chest = chest(player.m_9236_(), TABLE.m_7918_(0, 0, 8), new ItemStack(PLANKS, 10));
        table.craftItem(player, recipe("crafting_table"), 1);
        assertEquals(8, chest.getStackInSlot(0).m_41613_());
        table.craftItem(player, recipe("crafting_table"), 5);
        assertEquals(0, chest.getStackInSlot(0).m_41613_());
        assertEquals("3 minecraft:crafting_table", inventory.m_8020_(0).toString());
    }

    @Test
    void aResultThatTheFullInventoryCannotHoldIsDropped() {
        chest(player.m_9236_(), TABLE.m_7918_(0, -8, 0), new ItemStack(PLANKS, 2));
        for (int i = 0; i < 36; i++) inventory.m_36054_(new ItemStack(COAL, 64));
        table.craftItem(player, recipe("stick"), 1);
        assertEquals("[4 minecraft:stick]", player.dropped.toString());
    }
}
