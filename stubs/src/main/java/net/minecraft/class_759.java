// Stand-in for Minecraft: HeldItemRenderer.
package net.minecraft;

public class class_759 {
    public float mainHandEquip = 1, offHandEquip = 1;
    public void method_3215(class_1268 hand) { if (hand == class_1268.field_5808) mainHandEquip = 0; else offHandEquip = 0; }
}
