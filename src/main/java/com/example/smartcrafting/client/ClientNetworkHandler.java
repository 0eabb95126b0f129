/*
 * Hands server replies to the open crafting screen: a recipe id list or a maximum amount is passed
 * on only when the client's f_91080_ value is a SmartCraftingScreen, and is dropped otherwise.
 */
package com.example.smartcrafting.client;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceLocation;

public class ClientNetworkHandler {

    public static void handleSyncRecipes(List<ResourceLocation> recipeIds) {
        var screen = Minecraft.m_91087_().f_91080_;
        if (screen instanceof SmartCraftingScreen gui) {
            gui.updateClientRecipes(recipeIds);
        }
    }

    public static void handleMaxAmountResponse(int maxAmount) {
        var screen = Minecraft.m_91087_().f_91080_;
        if (screen instanceof SmartCraftingScreen gui) {
            gui.setMaxAmountFromResponse(maxAmount);
        }
    }
}
