// Stand-in for Minecraft: LootFunction, changes a generated stack.
package net.minecraft;

public interface class_120 {
    class_1799 apply(class_1799 stack, class_5819 random);
}
