/*
 * Exercises the table's block entity directly on a fresh world. It covers how many rounds the
 * inventory and nearby containers can pay for, the order in which crafting draws materials, and
 * where results and remainders go. It also checks that a round is made only when every ingredient
 * is actually taken.
 */
package com.example.smartcrafting.block.entity;

import static example.SmartCraftingExample.*;
import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.CraftingRecipe;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.ShapedRecipe;
import net.minecraft.world.level.block.entity.ChestBlockEntity;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class SmartCraftingBlockEntityTest {
    private static final ResourceLocation RECIPE_ID = new ResourceLocation("test", "recipe");
    private ServerPlayer player;
    private Inventory inventory;
    private SmartCraftingBlockEntity table;

    @BeforeEach
    void placeTable() throws Exception {
        load();
        player = newWorld();
        inventory = player.m_150109_();
        // The server level's block entity at the table, placed by newWorld().
        table = (SmartCraftingBlockEntity) player.m_9236_().m_7702_(TABLE);
    }

    private CraftingRecipe recipe(String name) {
        return (CraftingRecipe) player.m_9236_().m_7465_().m_44043_(new ResourceLocation("minecraft", name)).orElseThrow();
    }

    @Test
    void maxCountsEveryIngredientOfARoundAndStopsAt99() {
        inventory.m_36054_(new ItemStack(PLANKS, 10));
        // 10 planks at 4 a round give 2.
        assertEquals(2, table.calculateMaxCraftable(player, recipe("crafting_table")));
        inventory.m_36054_(new ItemStack(PLANKS, 246));
        // Now there are 256 planks, enough for 128 stick rounds, capped at 99.
        assertEquals(99, table.calculateMaxCraftable(player, recipe("stick")));
    }

    @Test
    void craftTakesFromTheInventoryBeforeTheContainersAndStopsWhenMaterialsRunOut() {
        inventory.m_36054_(new ItemStack(PLANKS, 2));
        ChestBlockEntity chest = chest(player.m_9236_(), TABLE.m_7918_(0, 0, 8), new ItemStack(PLANKS, 10));
        // 2 planks come from the inventory first and the other 2 from the chest, leaving 8 there.
        table.craftItem(player, recipe("crafting_table"), 1);
        assertEquals(8, chest.getStackInSlot(0).m_41613_());
        // Asking for 5 makes only 2, since 8 planks pay for two rounds; the inventory then holds 1
        // + 2 = 3 tables.
        table.craftItem(player, recipe("crafting_table"), 5);
        assertEquals(0, chest.getStackInSlot(0).m_41613_());
        assertEquals("3 minecraft:crafting_table", inventory.m_8020_(0).toString());
    }

    @Test
    void aResultThatTheFullInventoryCannotHoldIsDropped() {
        chest(player.m_9236_(), TABLE.m_7918_(0, -8, 0), new ItemStack(PLANKS, 2));
        // 36 full stacks of coal leave no room for the 4 sticks.
        for (int i = 0; i < 36; i++) inventory.m_36054_(new ItemStack(COAL, 64));
        table.craftItem(player, recipe("stick"), 1);
        assertEquals("[4 minecraft:stick]", player.dropped.toString());
    }

    @Test
    void eachIngredientIsPaidWithTheMaterialItWasCountedOnAndAnUnpaidRoundMakesNothing() {
        ChestBlockEntity chest = chest(player.m_9236_(), TABLE.m_7918_(1, 0, 0), new ItemStack(PLANKS), new ItemStack(STICK), new ItemStack(PLANKS));
        // Two planks and a stick pay for one round only if the middle ingredient takes a plank and
        // leaves the stick for the last. The second round finds nothing left and adds no ladder.
        table.craftItem(player, new ShapedRecipe(RECIPE_ID, new ItemStack(LADDER), Ingredient.of(PLANKS), Ingredient.of(PLANKS, STICK), Ingredient.of(STICK)), 2);
        assertEquals("[1 minecraft:ladder]", stacks(36, inventory::m_8020_).toString());
        assertEquals("[]", stacks(27, chest::getStackInSlot).toString());
        // This chest lists 2 planks but gives nothing when asked, so the stick round cannot be
        // paid and makes no sticks.
        ChestBlockEntity locked = new ChestBlockEntity(TABLE.m_7918_(-1, 0, 0)) {
            @Override
            public ItemStack extractItem(int slot, int amount, boolean simulate) {
                return ItemStack.f_41583_;
            }
        };
        locked.setItem(0, new ItemStack(PLANKS, 2));
        player.m_9236_().setBlockEntity(locked);
        table.craftItem(player, recipe("stick"), 1);
        assertEquals("[1 minecraft:ladder]", stacks(36, inventory::m_8020_).toString());
    }

    @Test
    void anIngredientLeavesItsRemainderWithThePlayer() {
        // m_41495_ sets coal as this item's crafting remainder.
        Item leavesCoal = new Item(new Item.Properties().m_41495_(COAL));
        inventory.m_36054_(new ItemStack(leavesCoal));
        table.craftItem(player, new ShapedRecipe(RECIPE_ID, new ItemStack(LADDER), Ingredient.of(leavesCoal)), 1);
        assertEquals("[1 minecraft:coal, 1 minecraft:ladder]", stacks(36, inventory::m_8020_).toString());
    }
}
