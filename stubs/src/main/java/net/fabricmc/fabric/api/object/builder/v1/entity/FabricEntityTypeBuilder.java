// Stand-in for Fabric API: builds an entity type.
package net.fabricmc.fabric.api.object.builder.v1.entity;

import net.minecraft.*;

public class FabricEntityTypeBuilder<T extends class_1297> {
    private final class_1299.class_4049<T> factory;
    private class_4048 dimensions = class_4048.method_18385(0.6f, 1.8f);
    private FabricEntityTypeBuilder(class_1299.class_4049<T> factory) { this.factory = factory; }
    public static <T extends class_1297> FabricEntityTypeBuilder<T> create(class_1311 group, class_1299.class_4049<T> factory) { return new FabricEntityTypeBuilder<>(factory); }
    public FabricEntityTypeBuilder<T> dimensions(class_4048 d) { dimensions = d; return this; }
    /**
     * Both tracking settings are dropped here; Fabric keeps them on the built type.
     */
    public FabricEntityTypeBuilder<T> trackRangeBlocks(int r) { return this; }
    public FabricEntityTypeBuilder<T> trackedUpdateRate(int r) { return this; }
    public class_1299<T> build(class_5321<class_1299<?>> key) { return new class_1299<>(factory, dimensions); }
}
