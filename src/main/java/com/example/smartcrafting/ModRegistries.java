/*
 * Sets up the mod's deferred registers and their entries: one block, its block item, a block
 * entity type bound to that block, a menu type, and a creative tab that holds the item. Each entry
 * is built by a supplier, so values are created when the registers are processed rather than when
 * the class loads. Suppliers that call get() on another entry rely on that entry being registered
 * first. addCreative also adds the item to two tabs from CreativeModeTabs.
 */
package com.example.smartcrafting;

import com.example.smartcrafting.block.SmartCraftingBlock;
import com.example.smartcrafting.block.entity.SmartCraftingBlockEntity;
import com.example.smartcrafting.menu.SmartCraftingMenu;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.MapColor;
import net.minecraftforge.common.extensions.IForgeMenuType;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModRegistries {
    /**
     * All registers share one namespace. The path smart_crafting_table appears in three of them,
     * which is allowed because each registry keeps its own ids.
     */
    public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(
            ForgeRegistries.BLOCKS, "smartcrafting");
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(
            ForgeRegistries.ITEMS, "smartcrafting");
    /**
     * Its entry hands SmartCraftingBlockEntity::new and the table block to the builder, while that
     * constructor reads SMART_CRAFTING_BLOCK_ENTITY back, so both sides stay behind suppliers.
     */
    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITIES = DeferredRegister.create(
            ForgeRegistries.BLOCK_ENTITY_TYPES, "smartcrafting");
    /**
     * IForgeMenuType.create expects a factory taking a window id, an inventory and an extra data
     * buffer, so SmartCraftingMenu must offer a constructor of that shape.
     */
    public static final DeferredRegister<MenuType<?>> MENUS = DeferredRegister.create(
            ForgeRegistries.MENU_TYPES, "smartcrafting");

    // Enregistrement du bloc
    public static final RegistryObject<Block> SMART_CRAFTING_TABLE = BLOCKS.register("smart_crafting_table",
            () -> new SmartCraftingBlock(BlockBehaviour.Properties.m_284310_()
                    .m_284180_(MapColor.f_283825_)
                    .m_60978_(2.5f)));

    // Enregistrement de l'item du bloc
    public static final RegistryObject<Item> SMART_CRAFTING_TABLE_ITEM = ITEMS.register("smart_crafting_table",
            () -> new BlockItem(
                    SMART_CRAFTING_TABLE.get(), new Item.Properties()));

    // Enregistrement de l'entité de bloc
    public static final RegistryObject<BlockEntityType<SmartCraftingBlockEntity>> SMART_CRAFTING_BLOCK_ENTITY =
            BLOCK_ENTITIES.register("smart_crafting_table",
                    () -> BlockEntityType.Builder.m_155273_(SmartCraftingBlockEntity::new,
                            SMART_CRAFTING_TABLE.get()).m_58966_(null));

    // Enregistrement du menu
    public static final RegistryObject<MenuType<SmartCraftingMenu>> SMART_CRAFTING_MENU =
            MENUS.register("smart_crafting_menu",
                    () -> IForgeMenuType.create(SmartCraftingMenu::new));

    // Enregistrement de l'onglet créatif
    public static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TABS =
            DeferredRegister.create(Registries.f_279569_, "smartcrafting");

    /**
     * The tab title reuses the translation key of the menu title, and the icon supplier fetches
     * the item only when the icon is built.
     */
    public static final RegistryObject<CreativeModeTab> SMART_CRAFTING_TAB = CREATIVE_MODE_TABS.register("smartcrafting_tab",
            () -> CreativeModeTab.builder()
                    .m_257941_(Component.m_237115_("gui.smartcrafting.title"))
                    .m_257737_(() -> new ItemStack(SMART_CRAFTING_TABLE_ITEM.get()))
                    .m_257501_((parameters, output) -> {
                        // Only the table item is listed, so the tab holds a single entry.
                        output.m_246326_(SMART_CRAFTING_TABLE_ITEM.get());
                    }).m_257652_());

    public static void addCreative(BuildCreativeModeTabContentsEvent event) {
        // Tab keys are compared by identity, and for any other tab the event is left unchanged.
        if (event.getTabKey() == CreativeModeTabs.f_256791_ || event.getTabKey() == CreativeModeTabs.f_256788_) {
            event.m_246326_(SMART_CRAFTING_TABLE_ITEM.get());
        }
    }
}
