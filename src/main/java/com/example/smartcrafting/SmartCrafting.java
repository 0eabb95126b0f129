/*
 * Mod entry point. The constructor attaches the block, item, block entity, menu and creative tab
 * registers and two listeners to the mod bus. Common setup queues network registration, and the
 * client-only nested subscriber binds the menu type to its screen during client setup.
 */
package com.example.smartcrafting;

import com.example.smartcrafting.client.SmartCraftingScreen;
import com.example.smartcrafting.network.NetworkHandler;

import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@Mod("smartcrafting")
public class SmartCrafting {

    public SmartCrafting() {
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();
        ModRegistries.BLOCKS.register(modEventBus);
        ModRegistries.ITEMS.register(modEventBus);
        ModRegistries.BLOCK_ENTITIES.register(modEventBus);
        ModRegistries.MENUS.register(modEventBus);
        ModRegistries.CREATIVE_MODE_TABS.register(modEventBus);
        // This mod-bus listener is what puts the table into the tabs that SmartCraftingTest
        // checks.
        modEventBus.addListener(ModRegistries::addCreative);
        modEventBus.addListener(this::commonSetup);
    }

    private void commonSetup(FMLCommonSetupEvent event) {
        event.enqueueWork(NetworkHandler::register);
    }

    @Mod.EventBusSubscriber(modid = "smartcrafting", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
    public static class ClientModEvents {
        @SubscribeEvent
        public static void onClientSetup(FMLClientSetupEvent event) {
            // Every menu of this type that the server opens gets a SmartCraftingScreen built on
            // the client.
            event.enqueueWork(() -> MenuScreens.m_96206_(ModRegistries.SMART_CRAFTING_MENU.get(), SmartCraftingScreen::new));
        }
    }
}
