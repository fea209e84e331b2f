// Stand-in for Minecraft: ThrownItemEntity.
package net.minecraft;

public abstract class class_3857 extends class_1676 {
    public class_3857(class_1299<? extends class_3857> type, class_1937 world) { super(type, world); }
    /**
     * The stack is ignored here, where the game stores it as the entity's item.
     */
    public class_3857(class_1299<? extends class_3857> type, class_1309 owner, class_1937 world, class_1799 stack) {
        super(type, world);
        method_7432(owner);
        method_5814(owner.method_23317(), owner.method_23320() - 0.1, owner.method_23321());
    }
    protected abstract class_1792 method_16942();
    @Override protected double gravity() { return 0.03; }
}
