// Stand-in for Minecraft: StairShape.
package net.minecraft;

public enum class_2778 {
    field_12710, field_12708;
    @Override public String toString() { return this == field_12710 ? "straight" : "outer"; }
}
