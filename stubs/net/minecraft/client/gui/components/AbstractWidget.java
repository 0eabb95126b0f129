// Stand-in for the host.
package net.minecraft.client.gui.components;

import net.minecraft.network.chat.Component;

public abstract class AbstractWidget implements Renderable {
    public final int x;
    public final int y;
    public final int width;
    public final int height;
    public final Component message;
    private boolean focused;

    protected AbstractWidget(int x, int y, int width, int height, Component message) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.message = message;
    }

    /** A click inside the widget is its own. */
    public boolean m_6375_(double mouseX, double mouseY, int button) {
        // Any mouse button counts here and nothing checks whether the widget is active or visible;
        // Minecraft's widgets take only left clicks on active, visible widgets.
        if (mouseX < x || mouseY < y || mouseX >= x + width || mouseY >= y + height) return false;
        onClick();
        return true;
    }

    protected void onClick() {
    }

    public void m_93692_(boolean focused) {
        this.focused = focused;
    }

    public boolean m_93696_() {
        return focused;
    }
}
