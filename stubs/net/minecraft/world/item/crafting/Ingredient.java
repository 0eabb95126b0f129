// Stand-in for the host.
package net.minecraft.world.item.crafting;

import java.util.Set;
import java.util.function.Predicate;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemLike;
import net.minecraft.world.item.ItemStack;

public class Ingredient implements Predicate<ItemStack> {
    public static final Ingredient f_43901_ = new Ingredient(Set.of());
    private final Set<Item> items;

    private Ingredient(Set<Item> items) {
        this.items = items;
    }

    public static Ingredient of(ItemLike... items) {
        return new Ingredient(Stream.of(items).map(ItemLike::m_5456_).collect(Collectors.toSet()));
    }

    @Override
    public boolean test(ItemStack stack) {
        // The empty ingredient matches nothing here; Minecraft's matches an empty stack.
        return items.contains(stack.getItem());
    }

    public boolean m_43947_() {
        return items.isEmpty();
    }
}
