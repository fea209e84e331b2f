// Stand-in for Minecraft: StairsBlock.
package net.minecraft;

/**
 * No half or waterlogged property here, unlike the game's stairs.
 */
public class class_2510 extends class_2248 {
    public static final class_2754<class_2350> field_11571 = new class_2754<>("facing");
    public static final class_2754<class_2778> field_11565 = new class_2754<>("shape");
    public class_2510(String name) { super(name); }
}
