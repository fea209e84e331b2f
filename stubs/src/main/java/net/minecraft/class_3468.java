// Stand-in for Minecraft: Stats.
package net.minecraft;

public class class_3468 {
    public static final class_3448<class_1792> field_15372 = new class_3448<>("used");
}
