// Stand-in for Minecraft: NbtCompound, named values.
package net.minecraft;

import java.util.*;

public class class_2487 {
    private final Map<String, class_2520> entries = new LinkedHashMap<>();
    public void method_10569(String key, int value) { entries.put(key, new class_2520(value)); }
    /**
     * Only a value stored as an Integer is returned; Minecraft's compound also reads other numeric
     * tags as an int.
     */
    public Optional<Integer> method_10550(String key) { class_2520 e = entries.get(key); return e != null && e.value instanceof Integer i ? Optional.of(i) : Optional.empty(); }
    public boolean method_10545(String key) { return entries.containsKey(key); }
    public class_2520 method_10580(String key) { return entries.get(key); }
    public class_2487 method_10543(class_2487 other) { entries.putAll(other.entries); return this; }
    public class_2487 copy() { return new class_2487().method_10543(this); }
    @Override public boolean equals(Object o) { return o instanceof class_2487 c && c.entries.equals(entries); }
    @Override public int hashCode() { return entries.hashCode(); }
    @Override public String toString() { return entries.toString(); }
}
