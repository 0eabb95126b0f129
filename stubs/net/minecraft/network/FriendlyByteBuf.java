// Stand-in for the host.
package net.minecraft.network;

import java.nio.charset.StandardCharsets;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.ByteBufUtil;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;

public class FriendlyByteBuf {
    private final ByteBuf source;

    public FriendlyByteBuf(ByteBuf source) {
        this.source = source;
    }

    public void writeInt(int value) {
        source.writeInt(value);
    }

    public int readInt() {
        return source.readInt();
    }

    public void m_130064_(BlockPos pos) {
        // Three ints, not Minecraft's single packed long, so the bytes differ from the real
        // format.
        writeInt(pos.x());
        writeInt(pos.y());
        writeInt(pos.z());
    }

    public BlockPos m_130135_() {
        return new BlockPos(readInt(), readInt(), readInt());
    }

    public void m_130085_(ResourceLocation id) {
        writeUtf(id.namespace());
        writeUtf(id.path());
    }

    public ResourceLocation m_130281_() {
        return new ResourceLocation(readUtf(), readUtf());
    }

    private void writeUtf(String text) {
        // The length is a plain int rather than a VarInt, and no maximum length is checked.
        writeInt(ByteBufUtil.utf8Bytes(text));
        source.writeCharSequence(text, StandardCharsets.UTF_8);
    }

    private String readUtf() {
        return source.readCharSequence(readInt(), StandardCharsets.UTF_8).toString();
    }
}
