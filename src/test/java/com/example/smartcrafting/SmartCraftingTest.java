/*
 * Checks that load() registers the table's block, item, block entity type, menu type and tab under
 * the smartcrafting namespace, and that the table shows in two vanilla tabs and in the mod's. It
 * also checks that only a server-side right-click opens the menu, giving the client a separate
 * menu and a screen.
 */
package com.example.smartcrafting;

import static example.SmartCraftingExample.*;
import static org.junit.jupiter.api.Assertions.*;

import com.example.smartcrafting.block.SmartCraftingBlock;
import com.example.smartcrafting.client.SmartCraftingScreen;
import com.example.smartcrafting.menu.SmartCraftingMenu;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.Test;

class SmartCraftingTest {

    @Test
    void loadingRegistersTheEntriesAndFillsTheTabs() throws Exception {
        load();
        ResourceLocation table = new ResourceLocation("smartcrafting", "smart_crafting_table");
        ResourceLocation tab = new ResourceLocation("smartcrafting", "smartcrafting_tab");
        assertInstanceOf(SmartCraftingBlock.class, ForgeRegistries.BLOCKS.getValue(table));
        // The item is a BlockItem for the registered table block, and the block entity type shares
        // the table's id.
        assertSame(ModRegistries.SMART_CRAFTING_TABLE.get(), ((BlockItem) ForgeRegistries.ITEMS.getValue(table)).getBlock());
        assertSame(ModRegistries.SMART_CRAFTING_BLOCK_ENTITY.get(), ForgeRegistries.BLOCK_ENTITY_TYPES.getValue(table));
        assertSame(ModRegistries.SMART_CRAFTING_MENU.get(), ForgeRegistries.MENU_TYPES.getValue(new ResourceLocation("smartcrafting", "smart_crafting_menu")));
        assertSame(ModRegistries.SMART_CRAFTING_TAB.get(), Registry.of(Registries.f_279569_).getValue(tab));
        // Each vanilla tab gains exactly the table and no other item.
        assertEquals(List.of(table), tabItems(CreativeModeTabs.f_256791_));
        assertEquals(List.of(table), tabItems(CreativeModeTabs.f_256788_));
        // The mod's tab lists the table once: addCreative adds it to no other tab.
        assertEquals(List.of(table), tabItems(new ResourceKey<>(Registries.f_279569_.location(), tab)));
    }

    @Test
    void rightClickOpensTheMenuAndItsScreenFromTheServerOnly() throws Exception {
        load();
        ServerPlayer player = newWorld();
        Minecraft minecraft = Minecraft.m_91087_();
        // A client-side click reports SUCCESS yet opens neither a screen nor a server menu.
        assertEquals(InteractionResult.SUCCESS, rightClick(minecraft.f_91074_));
        assertNull(minecraft.f_91080_);
        assertNull(player.f_36096_);

        // The server click returns CONSUME and opens the menu at the table.
        assertEquals(InteractionResult.CONSUME, rightClick(player));
        assertEquals(TABLE, ((SmartCraftingMenu) player.f_36096_).getBlockPos());
        SmartCraftingMenu clientMenu = (SmartCraftingMenu) minecraft.f_91074_.f_36096_;
        // The client gets its own menu object for the same position, with the screen on top of it.
        assertNotSame(player.f_36096_, clientMenu);
        assertEquals(TABLE, clientMenu.getBlockPos());
        assertInstanceOf(SmartCraftingScreen.class, minecraft.f_91080_);
    }
}
