// Stand-in for the host.
package net.minecraft.client.gui.screens;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.Renderable;
import net.minecraft.network.chat.Component;

import org.jetbrains.annotations.Nullable;

public abstract class Screen implements Renderable {
    public final List<Renderable> f_169369_ = new ArrayList<>();
    public int f_96543_;
    public int f_96544_;
    protected final Component f_96539_;
    protected Font f_96547_;
    @Nullable
    protected Minecraft f_96541_;

    protected Screen(Component title) {
        this.f_96539_ = title;
    }

    public void init(Minecraft minecraft, int width, int height) {
        f_96541_ = minecraft;
        f_96547_ = minecraft.font;
        f_96543_ = width;
        f_96544_ = height;
        f_169369_.clear();
        m_7856_();
    }

    protected void m_7856_() {
    }

    protected <T extends AbstractWidget> T m_142416_(T widget) {
        f_169369_.add(widget);
        return widget;
    }

    public void m_280273_(GuiGraphics graphics) {
        // A single flat fill; Minecraft draws a gradient when a world is loaded, and a textured
        // background otherwise.
        graphics.m_280509_(0, 0, f_96543_, f_96544_, 0xC0101010);
    }

    @Override
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        for (Renderable renderable : f_169369_) {
            renderable.m_88315_(graphics, mouseX, mouseY, partialTick);
        }
    }

    /** Passes the click to the widget under it. */
    public boolean m_6375_(double mouseX, double mouseY, int button) {
        for (Renderable renderable : f_169369_) {
            // The widget that takes the click is not made focused or dragged here, unlike in
            // Minecraft.
            if (renderable instanceof AbstractWidget widget && widget.m_6375_(mouseX, mouseY, button)) return true;
        }
        return false;
    }
}
