// Stand-in for the host.
package net.minecraft.client.gui.components;

import java.util.function.Consumer;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;

public class EditBox extends AbstractWidget {
    private final Font font;
    private String value = "";
    private int maxLength = 32;
    private int textColor = 0xE0E0E0;
    private Consumer<String> responder;

    public EditBox(Font font, int x, int y, int width, int height, Component message) {
        super(x, y, width, height, message);
        this.font = font;
    }

    public void m_94199_(int maxLength) {
        // Only stores the limit; Minecraft also cuts an already longer value down to it.
        this.maxLength = maxLength;
    }

    /**
     * Ignored here; in Minecraft this turns the box's border on or off.
     */
    public void m_94182_(boolean bordered) {
    }

    public void m_94202_(int textColor) {
        this.textColor = textColor;
    }

    public void m_94151_(Consumer<String> responder) {
        this.responder = responder;
    }

    /** Cut to the max length, then told to the responder. */
    public void m_94144_(String text) {
        value = text.length() > maxLength ? text.substring(0, maxLength) : text;
        if (responder != null) responder.accept(value);
    }

    public String m_94155_() {
        return value;
    }

    @Override
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        graphics.m_280056_(font, "|" + value + "|", x, y, textColor, false);
    }
}
