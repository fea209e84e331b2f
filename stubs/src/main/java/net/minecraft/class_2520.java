// Stand-in for Minecraft: NbtElement, one value of a compound.
package net.minecraft;

public final class class_2520 {
    final Object value;
    class_2520(Object value) { this.value = value; }
    @Override public boolean equals(Object o) { return o instanceof class_2520 e && e.value.equals(value); }
    @Override public int hashCode() { return value.hashCode(); }
    @Override public String toString() { return value instanceof Integer ? value.toString() : "\"" + value + "\""; }
}
