// Stand-in for Minecraft: ItemEntry and its builder: an item with a weight and functions.
package net.minecraft;

import java.util.*;

public class class_77 {
    final class_1792 item;
    int weight = 1;
    final List<class_120> functions = new ArrayList<>();
    private class_77(class_1792 item) { this.item = item; }
    public static class_77 method_411(class_1935 item) { return new class_77(item.method_8389()); }
    public class_77 method_437(int weight) { this.weight = weight; return this; }
    public class_77 method_438(class_120 function) { functions.add(function); return this; }
    /**
     * No conditions are checked here, unlike Minecraft's entries.
     */
    class_1799 create(class_5819 random) {
        class_1799 stack = new class_1799(item);
        for (class_120 f : functions) stack = f.apply(stack, random);
        return stack;
    }
    @Override public String toString() { return item + "x" + weight; }
}
