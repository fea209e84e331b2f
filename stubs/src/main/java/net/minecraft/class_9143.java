// Stand-in for Minecraft: ValueFirstEncoder, writes a value into a buffer.
package net.minecraft;

public interface class_9143<B, V> {
    void encode(V value, B buf);
}
