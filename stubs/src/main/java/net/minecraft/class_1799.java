// Stand-in for Minecraft: ItemStack: item, count and components.
package net.minecraft;

import java.util.*;

public final class class_1799 {
    public static final class_1799 field_8037 = new class_1799(class_1802.field_8162, 0);
    private final class_1792 item;
    private int count;
    private final Map<class_9331<?>, Object> components = new HashMap<>();
    public class_1799(class_1935 item) { this(item, 1); }
    public class_1799(class_1935 item, int count) { this.item = item.method_8389(); this.count = count; }
    public class_1792 method_7909() { return method_7960() ? class_1802.field_8162 : item; }
    public int method_7947() { return method_7960() ? 0 : count; }
    public void method_7939(int count) { if (this != field_8037) this.count = count; }
    public void method_7934(int n) { method_7939(count - n); }
    public boolean method_7960() { return item == class_1802.field_8162 || count <= 0; }
    public boolean method_31574(class_1792 other) { return method_7909() == other; }
    public boolean method_31573(class_6862<class_1792> tag) { return tag.contains(method_7909()); }
    @SuppressWarnings("unchecked")
    public <T> T method_58694(class_9331<T> type) { return (T) components.get(type); }
    public <T> T method_57379(class_9331<T> type, T value) { @SuppressWarnings("unchecked") T old = (T) components.put(type, value); return old; }
    public class_1799 method_7972() { if (method_7960()) return field_8037; class_1799 c = new class_1799(item, count); c.components.putAll(components); return c; }
    public static boolean same(class_1799 a, class_1799 b) { return a.method_7909() == b.method_7909() && a.method_7947() == b.method_7947() && a.components.equals(b.components); }
    @Override public String toString() { return method_7960() ? "empty" : count + " " + item + (components.isEmpty() ? "" : " " + components); }
}
