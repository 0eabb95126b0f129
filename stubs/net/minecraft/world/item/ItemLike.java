// Stand-in for the host (Minecraft/Forge), not its code.
package net.minecraft.world.item;

public interface ItemLike {
    Item m_5456_();
}
