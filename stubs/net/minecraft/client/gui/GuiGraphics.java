// Stand-in for the host.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;

/** Draws nothing: keeps what a frame shows, so that it can be printed. */
public class GuiGraphics {
    /** Text and items, each as "x,y what", where the pose puts it. */
    public final List<String> frame = new ArrayList<>();
    /** Fills and outlines. */
    public final List<String> shapes = new ArrayList<>();
    private final PoseStack pose = new PoseStack();

    public PoseStack m_280168_() {
        return pose;
    }

    public void m_280509_(int x1, int y1, int x2, int y2, int color) {
        shapes.add("fill " + x1 + "," + y1 + " to " + x2 + "," + y2);
    }

    public void m_280637_(int x, int y, int width, int height, int color) {
        shapes.add("outline " + x + "," + y + " " + width + "x" + height);
    }

    public void m_280614_(Font font, Component text, int x, int y, int color, boolean shadow) {
        m_280056_(font, text.getString(), x, y, color, shadow);
    }

    public void m_280056_(Font font, String text, int x, int y, int color, boolean shadow) {
        keep(x, y, text);
    }

    public void m_280480_(ItemStack stack, int x, int y) {
        keep(x, y, "item " + stack.m_41786_().getString());
    }

    /**
     * Keeps only a count other than 1; Minecraft also draws the durability bar and cooldown here.
     */
    public void m_280370_(Font font, ItemStack stack, int x, int y) {
        if (stack.m_41613_() != 1) keep(x, y, "count " + stack.m_41613_());
    }

    public void m_280153_(Font font, ItemStack stack, int x, int y) {
        keep(x, y, "tooltip " + stack.m_41786_().getString());
    }

    private void keep(int x, int y, String what) {
        float[] at = pose.apply(x, y);
        frame.add(Math.round(at[0]) + "," + Math.round(at[1]) + " " + what);
    }
}
