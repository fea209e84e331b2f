// Stand-in for Minecraft: PacketCodecs.
package net.minecraft;

public class class_9135 {
    public static final class_9139<class_9129, Boolean> field_48547 = class_9139.method_56438((v, b) -> b.writeBoolean(v), class_9129::readBoolean);
    public static final class_9139<class_9129, Integer> field_49675 = class_9139.method_56438((v, b) -> b.writeInt(v), class_9129::readInt);
    public static final class_9139<class_9129, Float> field_48552 = class_9139.method_56438((v, b) -> b.method_52941(v), class_9129::readFloat);
}
