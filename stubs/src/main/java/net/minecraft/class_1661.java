// Stand-in for Minecraft: PlayerInventory: 36 main slots and the offhand, with the selected hotbar slot.
package net.minecraft;

public class class_1661 {
    public static final int OFFHAND = 36;
    private final class_1799[] slots = new class_1799[37];
    private int field_7545;
    public class_1661() { java.util.Arrays.fill(slots, class_1799.field_8037); }
    public int method_5439() { return slots.length; }
    public class_1799 method_5438(int i) { return slots[i]; }
    public void method_5447(int i, class_1799 stack) { slots[i] = stack; }
    public void method_5431() { }
    public int method_67532() { return field_7545; }
    public void method_61496(int slot) { field_7545 = slot; }
}
