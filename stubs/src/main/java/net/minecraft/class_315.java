// Stand-in for Minecraft: GameOptions.
package net.minecraft;

/**
 * Only attack and use keys; fov is a plain field.
 */
public class class_315 {
    public boolean field_1842;
    public final class_304 field_1886 = new class_304("key.attack", class_3675.class_307.field_1668, -100, null);
    public final class_304 field_1904 = new class_304("key.use", class_3675.class_307.field_1668, -101, null);
    public int fov = 70;
    private class_5498 perspective = class_5498.field_26664;
    public class_5498 method_31044() { return perspective; }
    public void method_31043(class_5498 p) { perspective = p; }
}
