// Stand-in for the host.
package net.minecraftforge.registries;

import net.minecraft.core.Registry;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;

public class ForgeRegistries {
    /**
     * These are plain registries here, not Forge's IForgeRegistry type.
     */
    public static final Registry<Block> BLOCKS = Registry.of(Registry.key("block"));
    public static final Registry<Item> ITEMS = Registry.of(Registry.key("item"));
    public static final Registry<BlockEntityType<?>> BLOCK_ENTITY_TYPES = Registry.of(Registry.key("block_entity_type"));
    public static final Registry<MenuType<?>> MENU_TYPES = Registry.of(Registry.key("menu"));
}
