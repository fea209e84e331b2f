// Stand-in for Minecraft: ArrowEntity: damages the first living entity it meets by its speed times its damage.
package net.minecraft;

public class class_1667 extends class_1676 {
    private double damage = 2.0;
    public class_1667(class_1299<? extends class_1667> type, class_1937 world) { super(type, world); }
    public void method_7438(double damage) { this.damage = damage; }
    @Override protected double gravity() { return 0.05; }
    @Override protected void method_7488(class_239 hit) {
        if (hit instanceof class_3966 e && world instanceof class_3218 sw) {
            e.method_17782().method_64397(sw, new class_1282("arrow", owner), (float) Math.ceil(velocity.method_1033() * damage));
        }
        method_31472();
    }
}
