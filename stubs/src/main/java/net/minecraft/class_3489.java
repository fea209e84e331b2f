// Stand-in for Minecraft: ItemTags.
package net.minecraft;

public class class_3489 {
    public static final class_6862<class_1792> field_15537 = new class_6862<>(class_2960.method_60655("minecraft", "planks"));
}
