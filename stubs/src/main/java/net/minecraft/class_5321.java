// Stand-in for Minecraft: RegistryKey, the id of an entry inside the registry that the key's registry names.
package net.minecraft;

public final class class_5321<T> {
    private final class_2960 registry, value;
    private class_5321(class_2960 registry, class_2960 value) { this.registry = registry; this.value = value; }
    /**
     * Makes a fresh key each call, unlike Minecraft, which interns them; compare keys with equals.
     */
    public static <T> class_5321<T> method_29179(class_5321<? extends class_2378<T>> registry, class_2960 value) { return new class_5321<>(registry.value, value); }
    public static <T> class_5321<class_2378<T>> ofRegistry(class_2960 id) { return new class_5321<>(class_2960.method_60655("minecraft", "root"), id); }
    public class_2960 method_29177() { return value; }
    @Override public boolean equals(Object o) { return o instanceof class_5321<?> k && k.registry.equals(registry) && k.value.equals(value); }
    @Override public int hashCode() { return registry.hashCode() * 31 + value.hashCode(); }
    @Override public String toString() { return "ResourceKey[" + registry + " / " + value + "]"; }
}
