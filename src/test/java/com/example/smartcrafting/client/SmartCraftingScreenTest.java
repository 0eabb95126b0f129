/*
 * Drives the client screen opened by a server-side right-click, starting each test with 10 planks.
 * It covers which results are listed, search, pages of 21, an amount box that snaps to the
 * server's maximum, and crafting by button or by a second slot click. It also checks that requests
 * naming a table the player is not using change nothing.
 */
package com.example.smartcrafting.client;

import static example.SmartCraftingExample.*;
import static org.junit.jupiter.api.Assertions.*;

import com.example.smartcrafting.ModRegistries;
import com.example.smartcrafting.network.NetworkHandler;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.ShapedRecipe;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class SmartCraftingScreenTest {
    private ServerPlayer player;

    @BeforeEach
    void giveTenPlanks() throws Exception {
        load();
        player = newWorld();
        player.m_150109_().m_36054_(new ItemStack(PLANKS, 10));
    }

    /** The results shown, by the last part of their names. */
    private static List<String> shown() {
        // Item lines of the frame, cut after their last dot.
        return frame().frame.stream().filter(line -> line.contains(" item ")).map(line -> line.substring(line.lastIndexOf('.') + 1)).toList();
    }

    private static String page() {
        // The page label is the first frame line made of coordinates followed by N / M; splitting
        // at the first space drops the coordinates.
        return frame().frame.stream().filter(line -> line.matches("\\S+ \\d+ / \\d+")).findFirst().orElseThrow().split(" ", 2)[1];
    }

    private static EditBox amountBox() {
        return editBoxes().get(1);
    }

    private String inventory() {
        return stacks(36, player.m_150109_()::m_8020_).toString();
    }

    @Test
    void listsWhatTheInventoryAndTheContainersInTheSpherePayFor() {
        chest(player.m_9236_(), TABLE.m_7918_(8, 0, 0), new ItemStack(COAL), new ItemStack(STICK, 2));
        // Inside the cube but 72 > 64 away: its sticks would pay for the ladder.
        chest(player.m_9236_(), TABLE.m_7918_(6, 6, 0), new ItemStack(STICK, 5));
        rightClick(player);
        GuiGraphics frame = frame();
        // The ladder is absent: in range there are only the near chest's 2 sticks, not the 7 it
        // needs.
        assertEquals(List.of("stick", "torch", "crafting_table"), shown());
        assertTrue(frame.shapes.contains("fill 88,32 to 338,207"), "the panel that m_7286_ draws");
    }

    @Test
    void searchKeepsTheResultsWhoseNameHoldsTheTextAndSelectsTheFirst() {
        rightClick(player);
        editBoxes().get(0).m_94144_("Table");
        assertEquals(List.of("crafting_table"), shown());
        // Capitalised text still matches, and the selected crafting table shows its maximum of 2
        // for 10 planks.
        assertEquals("2", amountBox().m_94155_());
        editBoxes().get(0).m_93692_(true);
        ((SmartCraftingScreen) Minecraft.m_91087_().f_91080_).m_7933_(69, 18, 0);
        assertNotNull(Minecraft.m_91087_().f_91080_, "E typed into the search box");
    }

    @Test
    void pagesHold21Recipes() {
        for (int i = 0; i < 20; i++) {
            player.m_9236_().m_7465_().add(new ShapedRecipe(new ResourceLocation("test", "r" + i), new ItemStack(STICK), Ingredient.of(PLANKS)));
        }
        rightClick(player);
        // Ten planks pay for the stick, the crafting table and the 20 extra stick recipes, 22
        // results in all: 21 on page 1 and 1 on page 2.
        assertEquals("1 / 2", page());
        assertEquals(21, shown().size());
        click("►");
        // A second ► on the last page stays there.
        click("►");
        assertEquals("2 / 2", page());
        assertEquals(1, shown().size());
        click("◄");
        assertEquals("1 / 2", page());
    }

    @Test
    void selectingOrMaxAsksTheServerForTheMaxAndTheAmountSnapsBackToIt() {
        rightClick(player);
        // Opening selects the stick, whose maximum is 10 / 2 = 5. Slot 1 is the crafting table,
        // since with no coal no torch is listed.
        assertEquals("5", amountBox().m_94155_());
        clickSlot(1);
        assertEquals("2", amountBox().m_94155_());
        amountBox().m_94144_("50");
        assertEquals("2", amountBox().m_94155_());
        amountBox().m_94144_("1");
        click("MAX");
        assertEquals("2", amountBox().m_94155_());
    }

    @Test
    void craftButtonOrASecondClickCraftsTheAmountAndOtherTextCraftsOne() {
        // That makes 20 planks; two stick rounds then take 4 planks and give 8 sticks.
        player.m_150109_().m_36054_(new ItemStack(PLANKS, 10));
        rightClick(player);
        amountBox().m_94144_("2");
        click("Craft");
        assertEquals("[16 minecraft:oak_planks, 8 minecraft:stick]", inventory());
        // Empty, zero and non-numeric text each craft one round, leaving 10 planks and 20 sticks.
        for (String text : List.of("", "0", "x")) {
            amountBox().m_94144_(text);
            click("Craft");
        }
        // Clicking the already selected stick crafts again, and the final count shows one more
        // round.
        clickSlot(0);
        assertEquals("[8 minecraft:oak_planks, 24 minecraft:stick]", inventory());
    }

    @Test
    void requestsForATableThePlayerIsNotUsingAreIgnored() {
        ResourceLocation stick = new ResourceLocation("minecraft", "stick");
        BlockPos other = TABLE.m_7918_(1, 0, 0);
        rightClick(player);
        player.m_9236_().setBlock(other, ModRegistries.SMART_CRAFTING_TABLE.get());
        // This request is ignored because the player's menu is at TABLE, not at this other table.
        NetworkHandler.CHANNEL.sendToServer(new NetworkHandler.CraftRequestPacket(other, stick, 1));
        player.f_36096_ = null;
        // This request is ignored because no menu is open.
        NetworkHandler.CHANNEL.sendToServer(new NetworkHandler.CraftRequestPacket(TABLE, stick, 1));
        rightClick(player);
        player.m_9236_().removeBlock(TABLE);
        // This request is ignored because the table is gone, so the inventory keeps all 10 planks.
        NetworkHandler.CHANNEL.sendToServer(new NetworkHandler.CraftRequestPacket(TABLE, stick, 1));
        assertEquals("[10 minecraft:oak_planks]", inventory());
    }
}
