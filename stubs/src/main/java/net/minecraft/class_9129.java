// Stand-in for Minecraft: RegistryByteBuf, a growable byte buffer read back in write order.
package net.minecraft;

import java.nio.ByteBuffer;
import java.util.Arrays;

/**
 * Not a Netty ByteBuf here, and it carries no registry access, unlike Minecraft's.
 */
public class class_9129 {
    private byte[] data = new byte[64];
    private int writeIndex, readIndex;
    private void put(ByteBuffer b) { byte[] a = b.array(); if (writeIndex + a.length > data.length) data = Arrays.copyOf(data, Math.max(data.length * 2, writeIndex + a.length)); System.arraycopy(a, 0, data, writeIndex, a.length); writeIndex += a.length; }
    private ByteBuffer take(int n) { if (readIndex + n > writeIndex) throw new IndexOutOfBoundsException("read past the end of the buffer"); ByteBuffer b = ByteBuffer.wrap(data, readIndex, n); readIndex += n; return b; }
    public class_9129 writeInt(int v) { put(ByteBuffer.allocate(4).putInt(v)); return this; }
    public int readInt() { return take(4).getInt(); }
    public class_9129 method_52941(float v) { put(ByteBuffer.allocate(4).putFloat(v)); return this; }
    public float readFloat() { return take(4).getFloat(); }
    public class_9129 writeBoolean(boolean v) { put(ByteBuffer.allocate(1).put((byte) (v ? 1 : 0))); return this; }
    public boolean readBoolean() { return take(1).get() != 0; }
    public int readableBytes() { return writeIndex - readIndex; }
}
