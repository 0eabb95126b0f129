package com.example.smartcrafting.block.entity;

import com.example.smartcrafting.ModRegistries;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.TransientCraftingContainer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.CraftingRecipe;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.items.IItemHandler;

/**
 * Gathers materials from the player's inventory plus item handlers within SCAN_RADIUS blocks.
 */
public class SmartCraftingBlockEntity extends BlockEntity {
    private static final int SCAN_RADIUS = 8;

    public SmartCraftingBlockEntity(BlockPos pos, BlockState state) {
        super(ModRegistries.SMART_CRAFTING_BLOCK_ENTITY.get(), pos, state);
    }

    /**
     * Scans the cube of offsets -8 to +8 around this block (17x17x17 = 4913 positions) and keeps
     * positions whose m_123331_ value is at most 8*8 = 64. Returns an empty list while the level
     * is null. The scan is repeated on every call.
     */
    public List<IItemHandler> getNearbyInventories() {
        List<IItemHandler> inventories = new ArrayList<>();
        if (f_58857_ == null) return inventories;

        for (BlockPos pos : BlockPos.m_121940_(
                f_58858_.m_7918_(-SCAN_RADIUS, -SCAN_RADIUS, -SCAN_RADIUS),
                f_58858_.m_7918_(SCAN_RADIUS, SCAN_RADIUS, SCAN_RADIUS))) {
            
            // Ignorer les positions hors de la sphère de recherche
            if (f_58858_.m_123331_(pos) > SCAN_RADIUS * SCAN_RADIUS) continue;

            BlockEntity blockEntity = f_58857_.m_7702_(pos);
            if (blockEntity != null && blockEntity != this) {
                // The capability is queried with a null side. Handlers keep scan order, which
                // decides which containers consumeIngredient drains first.
                blockEntity.getCapability(ForgeCapabilities.ITEM_HANDLER, null)
                        .ifPresent(inventories::add);
            }
        }
        return inventories;
    }

    /**
     * Counts are summed across the player inventory and all nearby handlers. The map is built
     * fresh on each call, so callers can decrement its values without touching real stacks. Entries
     * keep the order in which materials are first found, so equal scans give equal passes.
     */
    public Map<ItemStack, Integer> getAvailableMaterials(Player player) {
        Map<ItemStack, Integer> materials = new LinkedHashMap<>();

        for (int i = 0; i < player.m_150109_().m_6643_(); i++) {
            ItemStack stack = player.m_150109_().m_8020_(i);
            if (!stack.m_41619_()) {
                addMaterial(materials, stack, stack.m_41613_());
            }
        }

        for (IItemHandler handler : getNearbyInventories()) {
            for (int i = 0; i < handler.getSlots(); i++) {
                ItemStack stack = handler.getStackInSlot(i);
                if (!stack.m_41619_()) {
                    addMaterial(materials, stack, stack.m_41613_());
                }
            }
        }

        return materials;
    }

    /**
     * Uses a linear scan because matching goes through ItemStack.m_150942_ rather than the map's
     * key lookup. The stored key is the m_41777_ result, not the live slot stack.
     */
    private void addMaterial(Map<ItemStack, Integer> materials, ItemStack stack, int count) {
        for (Map.Entry<ItemStack, Integer> entry : materials.entrySet()) {
            if (ItemStack.m_150942_(entry.getKey(), stack)) {
                entry.setValue(entry.getValue() + count);
                return;
            }
        }
        materials.put(stack.m_41777_(), count);
    }

    /**
     * Each non-empty ingredient takes one unit from the first entry with a positive count that it
     * accepts. A recipe whose ingredients are all empty returns true.
     */
    public boolean canCraft(Player player, CraftingRecipe recipe) {
        Map<ItemStack, Integer> available = getAvailableMaterials(player);
        
        for (Ingredient ingredient : recipe.m_7527_()) {
            // Ignorer les cases vides de la recette
            if (ingredient.m_43947_()) continue;
            
            boolean found = false;
            for (Map.Entry<ItemStack, Integer> entry : available.entrySet()) {
                // The > 0 check is needed because entries are decremented in place and never
                // removed.
                if (entry.getValue() > 0 && ingredient.test(entry.getKey())) {
                    entry.setValue(entry.getValue() - 1);
                    found = true;
                    break;
                }
            }
            
            if (!found) return false;
        }
        return true;
    }

    /**
     * Repeats the canCraft pass on a single map until some ingredient finds no unit, capped at 99.
     * Example: four ingredients all accepted by one entry of 10 go 10→6→2, the third pass fails,
     * and the result is 2.
     */
    public int calculateMaxCraftable(Player player, CraftingRecipe recipe) {
        int maxCraftable = 0;
        Map<ItemStack, Integer> available = getAvailableMaterials(player);
        
        boolean canCraftMore = true;
        while (canCraftMore) {
            for (Ingredient ingredient : recipe.m_7527_()) {
                if (ingredient.m_43947_()) continue;
                
                boolean found = false;
                for (Map.Entry<ItemStack, Integer> entry : available.entrySet()) {
                    if (entry.getValue() > 0 && ingredient.test(entry.getKey())) {
                        entry.setValue(entry.getValue() - 1);
                        found = true;
                        break;
                    }
                }
                
                if (!found) {
                    canCraftMore = false;
                    break;
                }
            }
            if (canCraftMore) maxCraftable++;
            // Limite de 99 fabrications
            if (maxCraftable >= 99) break;
        }
        return maxCraftable;
    }

    /**
     * Does nothing when the level is null or m_5776_() is true. Stops at the first failed
     * canCraft or unpaid round, so fewer than amount results can be produced.
     */
    public void craftItem(Player player, CraftingRecipe recipe, int amount) {
        if (f_58857_ == null || f_58857_.m_5776_()) return;

        // A menu with no type and id -1 that only backs the 3x3 container passed to the recipe.
        TransientCraftingContainer container = new TransientCraftingContainer(new AbstractContainerMenu(null, -1) {
            @Override public ItemStack m_7648_(Player player, int index) { return ItemStack.f_41583_; }
            @Override public boolean m_6875_(Player player) { return true; }
        }, 3, 3);

        for (int i = 0; i < amount; i++) {
            // Every round rescans all sources, so the check reflects what earlier rounds consumed.
            if (!canCraft(player, recipe)) break;

            // The same pass as canCraft's gives each ingredient the material it was counted on.
            Map<ItemStack, Integer> available = getAvailableMaterials(player);
            for (Ingredient ingredient : recipe.m_7527_()) {
                if (ingredient.m_43947_()) continue;
                ItemStack taken = consumeIngredient(player, ingredient, available);
                // A unit that no slot gives up leaves the round unpaid, so it makes no result.
                if (taken.m_41619_()) return;
                ItemStack remainder = taken.getCraftingRemainingItem();
                if (!player.m_150109_().m_36054_(remainder)) {
                    player.m_36176_(remainder, false);
                }
            }

            ItemStack result = recipe.m_5874_(container, f_58857_.m_9598_()).m_41777_();
            // When m_36054_ reports false, the result is passed to m_36176_ instead.
            if (!player.m_150109_().m_36054_(result)) {
                player.m_36176_(result, false);
            }
        }
    }

    /**
     * Takes one unit of the first material in available with a positive count that the ingredient
     * accepts, searching the player inventory before nearby handlers, and returns it. If no slot
     * gives one up, nothing is consumed and the empty stack is returned.
     */
    private ItemStack consumeIngredient(Player player, Ingredient ingredient, Map<ItemStack, Integer> available) {
        ItemStack material = ItemStack.f_41583_;
        for (Map.Entry<ItemStack, Integer> entry : available.entrySet()) {
            if (entry.getValue() > 0 && ingredient.test(entry.getKey())) {
                entry.setValue(entry.getValue() - 1);
                material = entry.getKey();
                break;
            }
        }

        for (int i = 0; i < player.m_150109_().m_6643_(); i++) {
            ItemStack stack = player.m_150109_().m_8020_(i);
            if (!stack.m_41619_() && ItemStack.m_150942_(material, stack)) {
                return stack.m_41620_(1);
            }
        }

        for (IItemHandler handler : getNearbyInventories()) {
            for (int i = 0; i < handler.getSlots(); i++) {
                ItemStack stack = handler.getStackInSlot(i);
                if (!stack.m_41619_() && ItemStack.m_150942_(material, stack)) {
                    // Simulate is false, so the unit actually leaves the handler. A slot that
                    // refuses gives the empty stack, and the search goes on.
                    ItemStack taken = handler.extractItem(i, 1, false);
                    if (!taken.m_41619_()) return taken;
                }
            }
        }
        return ItemStack.f_41583_;
    }
}
