// Stand-in for Minecraft: Items.
package net.minecraft;

public class class_1802 {
    public static final class_1792 field_8162 = register("air");
    public static final class_1792 field_8118 = plank("oak_planks"), field_8113 = plank("spruce_planks"), field_8191 = plank("birch_planks"), field_8842 = plank("jungle_planks"),
            field_8651 = plank("acacia_planks"), field_8404 = plank("dark_oak_planks"), field_37507 = plank("mangrove_planks"), field_42687 = plank("cherry_planks"),
            field_40213 = plank("bamboo_planks"), field_22031 = plank("crimson_planks"), field_22032 = plank("warped_planks");
    public static final class_1792 field_8320 = register("oak_slab"), field_8212 = register("oak_stairs"), field_8663 = register("brick_stairs");
    public static final class_1792 field_20390 = register("bricks"), field_20412 = register("cobblestone"), field_20391 = register("stone"),
            field_20407 = register("andesite"), field_20401 = register("diorite"), field_20394 = register("granite");
    public static final class_1792 field_8429 = register("cod"), field_8209 = register("salmon");

    private static class_1792 register(String name) {
        class_5321<class_1792> key = class_5321.method_29179(class_7924.field_41197, class_2960.method_60655("minecraft", name));
        return class_2378.method_39197(class_7923.field_41178, key, new class_1792(new class_1792.class_1793().method_63686(key)));
    }
    private static class_1792 plank(String name) { class_1792 item = register(name); class_3489.field_15537.entries.add(item); return item; }
}
