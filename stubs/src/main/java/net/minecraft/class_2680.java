// Stand-in for Minecraft: BlockState, a block with property values.
package net.minecraft;

import java.util.*;

public final class class_2680 {
    private final class_2248 block;
    private final Map<class_2769<?>, Comparable<?>> values;
    class_2680(class_2248 block, Map<class_2769<?>, Comparable<?>> values) { this.block = block; this.values = values; }
    public class_2248 method_26204() { return block; }
    public boolean method_26215() { return block == class_2246.field_10124; }
    public boolean method_45474() { return method_26215(); }
    /**
     * Any property is accepted and added here, where Minecraft throws for a property the block's
     * state does not have.
     */
    public <T extends Comparable<T>> class_2680 method_11657(class_2769<T> property, T value) {
        Map<class_2769<?>, Comparable<?>> copy = new LinkedHashMap<>(values);
        copy.put(property, value);
        return new class_2680(block, copy);
    }
    /**
     * A property that is not set gives null here, where Minecraft throws.
     */
    @SuppressWarnings("unchecked")
    public <T extends Comparable<T>> T method_11654(class_2769<T> property) { return (T) values.get(property); }
    /** Full cube, a bottom slab, or a stair: a bottom half and the raised half on its facing side. */
    public class_265 method_26218(class_1937 world, class_2338 pos) {
        // The world, position, slab type and stair shape are never read, so top and double slabs
        // and inner or outer stairs get these same boxes.
        if (method_26215()) return new class_265(List.of());
        if (block instanceof class_2482) return new class_265(List.of(new class_238(0, 0, 0, 1, 0.5, 1)));
        if (block instanceof class_2510) {
            class_2350 f = method_11654(class_2510.field_11571);
            double x1 = f == class_2350.field_11034 ? 0.5 : 0, x2 = f == class_2350.field_11039 ? 0.5 : 1;
            double z1 = f == class_2350.field_11035 ? 0.5 : 0, z2 = f == class_2350.field_11043 ? 0.5 : 1;
            return new class_265(List.of(new class_238(0, 0, 0, 1, 0.5, 1), new class_238(x1, 0.5, z1, x2, 1, z2)));
        }
        return new class_265(List.of(new class_238(0, 0, 0, 1, 1, 1)));
    }
    @Override public boolean equals(Object o) { return o instanceof class_2680 s && s.block == block && s.values.equals(values); }
    @Override public int hashCode() { return block.hashCode() * 31 + values.hashCode(); }
    @Override public String toString() {
        StringJoiner j = new StringJoiner(",", "[", "]");
        values.forEach((k, v) -> j.add(k.getName() + "=" + v));
        return block + (values.isEmpty() ? "" : j.toString());
    }
}
