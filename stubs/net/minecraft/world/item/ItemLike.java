// Stand-in for the host.
package net.minecraft.world.item;

public interface ItemLike {
    Item m_5456_();
}
