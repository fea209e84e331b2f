// Stand-in for Minecraft: HeldItemRenderer.
package net.minecraft;

public class class_759 {
    public void method_3215(class_1268 hand) { }
}
