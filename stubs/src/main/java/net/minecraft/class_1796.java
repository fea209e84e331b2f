// Stand-in for Minecraft: ItemCooldownManager, counted in the owner's ticks.
package net.minecraft;

import java.util.*;

public class class_1796 {
    private final Map<class_1792, Integer> ends = new HashMap<>();
    private int tick;
    public boolean method_7904(class_1799 stack) { Integer end = ends.get(stack.method_7909()); return end != null && end > tick; }
    public void method_62835(class_1799 stack, int ticks) { ends.put(stack.method_7909(), tick + ticks); }
    public void tick() { tick++; ends.values().removeIf(end -> end <= tick); }
}
