// Stand-in for Minecraft: ItemGroups.
package net.minecraft;

public class class_7706 {
    public static final class_5321<class_1761> field_41061 = key("food_and_drink");
    public static final class_5321<class_1761> field_40202 = key("combat");
    private static class_5321<class_1761> key(String name) {
        return class_5321.method_29179(class_5321.ofRegistry(class_2960.method_60655("minecraft", "item_group")), class_2960.method_60655("minecraft", name));
    }
}
