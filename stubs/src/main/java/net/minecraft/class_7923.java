// Stand-in for Minecraft: Registries; creating them loads the vanilla entries.
package net.minecraft;

public class class_7923 {
    public static final class_7922<class_1792> field_41178 = new class_7922<>(class_2960.method_60655("minecraft", "air"));
    public static final class_7922<class_1299<?>> field_41177 = new class_7922<>(class_2960.method_60655("minecraft", "pig"));
    public static final class_2378<class_3414> field_41172 = new class_2378<>();
    /** Loads the vanilla entries; the host calls it before the mods load. */
    public static void bootstrap() {
        class_1802.field_8162.toString();
        class_1299.field_6122.toString();
        class_3417.field_15152.toString();
    }
}
