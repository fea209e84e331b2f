// Stand-in for Minecraft: FlyingItemEntityRenderer.
package net.minecraft;

public class class_953<T extends class_1297> extends class_897<T> {
    public class_953(class_5617.class_5618 context) { super(context); }
    public class_10017 method_62547() { return new class_10017(); }
    @Override public class_10017 method_55269() { return method_62547(); }
}
