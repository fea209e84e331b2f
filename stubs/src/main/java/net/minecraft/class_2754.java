// Stand-in for Minecraft: EnumProperty.
package net.minecraft;

public class class_2754<T extends Enum<T>> extends class_2769<T> {
    public class_2754(String name) { super(name); }
}
