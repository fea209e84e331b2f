// Stand-in for Minecraft: UniformLootNumberProvider.
package net.minecraft;

public record class_5662(float min, float max) implements class_5658 {
    public static class_5662 method_32462(float min, float max) { return new class_5662(min, max); }
    @Override public float method_366(class_5819 random) { return min + random.method_43057() * (max - min); }
}
