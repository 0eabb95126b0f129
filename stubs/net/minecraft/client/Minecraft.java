// Stand-in for the host.
package net.minecraft.client;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.HitResult;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    public Screen f_91080_;
    public Level f_91073_;
    public Player f_91074_;
    public HitResult f_91077_;
    /** The player at the server's end of this client's connection. */
    public ServerPlayer serverPlayer;
    public final Font font = new Font();
    public final Options f_91066_ = new Options();

    public static Minecraft m_91087_() {
        return INSTANCE;
    }

    /** Sets the screen first, then initialises it in a 427 x 240 window. */
    public void setScreen(Screen screen) {
        f_91080_ = screen;
        if (screen != null) screen.init(this, 427, 240);
    }
}
