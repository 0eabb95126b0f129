// Stand-in for the host.
package net.minecraft.world.item;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public class ItemStack {
    public static final ItemStack f_41583_ = new ItemStack(Items.f_41852_, 0);
    private final Item item;
    private int count;

    public ItemStack(ItemLike item) {
        this(item, 1);
    }

    public ItemStack(ItemLike item, int count) {
        this.item = item.m_5456_();
        this.count = count;
    }

    public boolean m_41619_() {
        return item == Items.f_41852_ || count <= 0;
    }

    public Item getItem() {
        return m_41619_() ? Items.f_41852_ : item;
    }

    public int m_41613_() {
        return m_41619_() ? 0 : count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void m_41774_(int amount) {
        count -= amount;
    }

    /** Takes up to amount off this stack and returns what was taken. */
    public ItemStack m_41620_(int amount) {
        ItemStack taken = new ItemStack(item, Math.min(amount, m_41613_()));
        count -= taken.count;
        return taken;
    }

    /** One of the item's crafting remainder, or the empty stack. */
    public ItemStack getCraftingRemainingItem() {
        return item.craftingRemainingItem == null ? f_41583_ : new ItemStack(item.craftingRemainingItem);
    }

    public ItemStack m_41777_() {
        // An empty stack is still copied into a new object; Minecraft returns the shared empty
        // stack.
        return new ItemStack(item, count);
    }

    public boolean m_150930_(Item other) {
        return getItem() == other;
    }

    public static boolean m_150942_(ItemStack a, ItemStack b) {
        return a.m_150930_(b.getItem());
    }

    /** The translatable name from the registry id: block.ns.path for a block's item, else item.ns.path. */
    public Component m_41786_() {
        boolean isBlock = item instanceof BlockItem;
        ResourceLocation id = isBlock ? ForgeRegistries.BLOCKS.getKey(((BlockItem) item).getBlock()) : ForgeRegistries.ITEMS.getKey(item);
        return Component.m_237115_((isBlock ? "block." : "item.") + id.namespace() + "." + id.path());
    }

    @Override
    public String toString() {
        return m_41613_() + " " + ForgeRegistries.ITEMS.getKey(getItem());
    }
}
