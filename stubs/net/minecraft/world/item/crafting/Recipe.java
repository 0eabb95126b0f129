// Stand-in for the host.
package net.minecraft.world.item.crafting;

import java.util.List;

import net.minecraft.core.RegistryAccess;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

public interface Recipe<C> {
    List<Ingredient> m_7527_();

    ResourceLocation m_6423_();

    /** A new result stack. */
    ItemStack m_5874_(C container, RegistryAccess access);

    ItemStack m_8043_(RegistryAccess access);

    RecipeType<?> getType();
}
