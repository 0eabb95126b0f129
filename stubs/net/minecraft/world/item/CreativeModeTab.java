// Stand-in for the host.
package net.minecraft.world.item;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.network.chat.Component;

public class CreativeModeTab {
    private final DisplayItemsGenerator displayItems;

    private CreativeModeTab(DisplayItemsGenerator displayItems) {
        this.displayItems = displayItems;
    }

    public static Builder builder() {
        return new Builder();
    }

    /** What its generator lists. */
    public List<ItemLike> getDisplayItems() {
        List<ItemLike> items = new ArrayList<>();
        displayItems.accept(new ItemDisplayParameters(), items::add);
        return items;
    }

    public static class Builder {
        private DisplayItemsGenerator displayItems = (parameters, output) -> { };

        /**
         * The title and icon are dropped here, unlike Minecraft, which keeps them to draw the tab.
         */
        public Builder m_257941_(Component title) {
            return this;
        }

        public Builder m_257737_(Supplier<ItemStack> icon) {
            return this;
        }

        public Builder m_257501_(DisplayItemsGenerator displayItems) {
            this.displayItems = displayItems;
            return this;
        }

        public CreativeModeTab m_257652_() {
            return new CreativeModeTab(displayItems);
        }
    }

    public interface DisplayItemsGenerator {
        void accept(ItemDisplayParameters parameters, Output output);
    }

    public static class ItemDisplayParameters {
    }

    public interface Output {
        void m_246326_(ItemLike item);
    }
}
