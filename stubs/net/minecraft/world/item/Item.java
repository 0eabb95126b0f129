// Stand-in for the host.
package net.minecraft.world.item;

public class Item implements ItemLike {
    final Item craftingRemainingItem;

    public Item(Properties properties) {
        this.craftingRemainingItem = properties.craftingRemainingItem;
    }

    @Override
    public Item m_5456_() {
        return this;
    }

    public static class Properties {
        private Item craftingRemainingItem;

        /** The item left behind when this one is used in crafting. */
        public Properties m_41495_(Item item) {
            this.craftingRemainingItem = item;
            return this;
        }
    }
}
