// Stand-in for Minecraft: Blocks.
package net.minecraft;

public class class_2246 {
    public static final class_2248 field_10124 = new class_2248("air");
    public static final class_2248 field_10340 = new class_2248("stone");
    public static final class_2248 field_10219 = new class_2248("grass_block");
    public static final class_2248 field_10161 = new class_2248("oak_planks");
    public static final class_2248 field_10104 = new class_2248("bricks");
    public static final class_2510 field_10563 = new class_2510("oak_stairs");
    public static final class_2510 field_10089 = new class_2510("brick_stairs");
    public static final class_2482 field_10119 = new class_2482("oak_slab");
    public static final class_2482 field_10191 = new class_2482("brick_slab");
}
