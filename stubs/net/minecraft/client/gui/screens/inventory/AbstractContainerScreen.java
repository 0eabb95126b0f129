// Stand-in for the host.
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;

public abstract class AbstractContainerScreen<T extends AbstractContainerMenu> extends Screen {
    protected int f_97726_ = 176;
    protected int f_97727_ = 166;
    protected final T f_97732_;

    protected AbstractContainerScreen(T menu, Inventory inventory, Component title) {
        super(title);
        this.f_97732_ = menu;
    }

    /** The inventory key closes the screen. */
    public boolean m_7933_(int keyCode, int scanCode, int modifiers) {
        // Only the inventory key is handled; Minecraft's screen also closes on Escape and handles
        // hotbar and drop keys.
        if (!f_96541_.f_91066_.f_92092_.m_90832_(keyCode, scanCode)) return false;
        f_96541_.setScreen(null);
        return true;
    }

    protected abstract void m_7286_(GuiGraphics graphics, float partialTick, int mouseX, int mouseY);
}
