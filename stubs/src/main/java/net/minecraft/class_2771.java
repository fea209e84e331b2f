// Stand-in for Minecraft: SlabType.
package net.minecraft;

public enum class_2771 {
    field_12681;
    @Override public String toString() { return "bottom"; }
}
