// Stand-in for the host.
package net.minecraftforge.network;

import io.netty.buffer.Unpooled;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;

public class NetworkHooks {
    private static int containerId;

    /**
     * The provider's menu becomes the player's open menu; the client builds its own from the position
     * sent, and opens the screen registered for its type.
     */
    public static void openScreen(ServerPlayer player, MenuProvider provider, BlockPos pos) {
        int id = ++containerId;
        AbstractContainerMenu menu = provider.m_7208_(id, player.m_150109_(), player);
        player.f_36096_ = menu;
        FriendlyByteBuf extraData = new FriendlyByteBuf(Unpooled.buffer());
        extraData.m_130064_(pos);
        Minecraft minecraft = Minecraft.m_91087_();
        Inventory inventory = minecraft.f_91074_.m_150109_();
        AbstractContainerMenu clientMenu = menu.getType().create(id, inventory, extraData);
        minecraft.f_91074_.f_36096_ = clientMenu;
        minecraft.setScreen(MenuScreens.create(menu.getType(), clientMenu, inventory, provider.m_5446_()));
    }
}
