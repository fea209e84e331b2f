// Stand-in for Minecraft: ClientPlayerEntity.
package net.minecraft;

public class class_746 extends class_1657 {
    public final class_744 field_3913 = new class_744();
    public class_746(class_638 world) { super(world); }
}
