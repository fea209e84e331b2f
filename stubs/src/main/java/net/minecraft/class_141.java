// Stand-in for Minecraft: SetCountLootFunction.
package net.minecraft;

public record class_141(class_5658 count) implements class_120 {
    public static class_141 method_621(class_5658 count) { return new class_141(count); }
    @Override public class_1799 apply(class_1799 stack, class_5819 random) { stack.method_7939(Math.round(count.method_366(random))); return stack; }
}
