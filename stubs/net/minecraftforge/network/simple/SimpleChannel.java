// Stand-in for the host.
package net.minecraftforge.network.simple;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import io.netty.buffer.Unpooled;
import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

import org.jetbrains.annotations.Nullable;

/** The channel between the one client and the server: each message is encoded and decoded on the way. */
public class SimpleChannel {
    private final Map<Integer, Message<?>> messages = new HashMap<>();

    public <M> void registerMessage(int index, Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder,
            Function<FriendlyByteBuf, M> decoder, BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
        messages.put(index, new Message<>(type, encoder, decoder, handler));
    }

    /** Handled on the server, sent by the connection's player. */
    public void sendToServer(Object message) {
        deliver(message, Minecraft.m_91087_().serverPlayer);
    }

    /** Handled on the client, when the target is the connection's player. */
    public void send(PacketDistributor.PacketTarget target, Object message) {
        // Messages to any other player are dropped.
        if (target.player() == Minecraft.m_91087_().serverPlayer) deliver(message, null);
    }

    /**
     * It encodes, decodes and handles right away on the calling thread with no network between,
     * unlike Forge, which sends a packet and handles it on the network thread.
     */
    private void deliver(Object message, @Nullable ServerPlayer sender) {
        FriendlyByteBuf buf = new FriendlyByteBuf(Unpooled.buffer());
        messages.forEach((index, codec) -> {
            if (codec.type() == message.getClass()) {
                buf.writeInt(index);
                codec.encode(message, buf);
            }
        });
        messages.get(buf.readInt()).handle(buf, new NetworkEvent.Context(sender));
    }

    private record Message<M>(Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder,
            Function<FriendlyByteBuf, M> decoder, BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
        void encode(Object message, FriendlyByteBuf buf) {
            encoder.accept(type.cast(message), buf);
        }

        void handle(FriendlyByteBuf buf, NetworkEvent.Context context) {
            handler.accept(decoder.apply(buf), () -> context);
        }
    }
}
