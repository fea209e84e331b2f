// Stand-in for Minecraft: DefaultedRegistry: gives its default entry for an unknown raw id.
package net.minecraft;

public class class_7922<T> extends class_2378<T> {
    private final class_2960 defaultId;
    public class_7922(class_2960 defaultId) { this.defaultId = defaultId; }
    @Override public T method_10200(int rawId) { T t = super.method_10200(rawId); return t != null ? t : method_63535(defaultId); }
}
