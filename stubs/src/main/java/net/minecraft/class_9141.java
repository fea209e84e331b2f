// Stand-in for Minecraft: PacketDecoder.
package net.minecraft;

public interface class_9141<B, V> {
    V decode(B buf);
}
