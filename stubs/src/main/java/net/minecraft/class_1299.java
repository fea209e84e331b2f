// Stand-in for Minecraft: EntityType: factory and size.
package net.minecraft;

public class class_1299<T extends class_1297> {
    public static final class_1299<class_1667> field_6122 = register("arrow", class_1667::new, class_4048.method_18385(0.5f, 0.5f));
    public static final class_1299<class_1309> field_6051 = register("zombie", class_1309::new, class_4048.method_18385(0.6f, 1.95f));
    private final class_4049<T> factory;
    final class_4048 dimensions;
    public class_1299(class_4049<T> factory, class_4048 dimensions) { this.factory = factory; this.dimensions = dimensions; }
    public T method_5883(class_1937 world) { return factory.create(this, world); }
    private static <T extends class_1297> class_1299<T> register(String name, class_4049<T> factory, class_4048 dims) {
        return class_2378.method_10230(class_7923.field_41177, class_2960.method_60655("minecraft", name), new class_1299<>(factory, dims));
    }
    @Override public String toString() { return String.valueOf(class_7923.field_41177.method_10221(this)); }

    public interface class_4049<T extends class_1297> { T create(class_1299<T> type, class_1937 world); }
}
