// Stand-in for the host.
package net.minecraft.world.item.crafting;

import java.util.List;

import net.minecraft.core.RegistryAccess;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.inventory.CraftingContainer;
import net.minecraft.world.item.ItemStack;

/** A crafting recipe of its grid's ingredients, Ingredient.f_43901_ in an empty cell. */
public class ShapedRecipe implements CraftingRecipe {
    private final ResourceLocation id;
    private final ItemStack result;
    private final List<Ingredient> ingredients;

    public ShapedRecipe(ResourceLocation id, ItemStack result, Ingredient... ingredients) {
        this.id = id;
        this.result = result;
        this.ingredients = List.of(ingredients);
    }

    @Override
    public List<Ingredient> m_7527_() {
        return ingredients;
    }

    @Override
    public ResourceLocation m_6423_() {
        return id;
    }

    @Override
    public ItemStack m_5874_(CraftingContainer container, RegistryAccess access) {
        return result.m_41777_();
    }

    @Override
    public ItemStack m_8043_(RegistryAccess access) {
        return result;
    }
}
