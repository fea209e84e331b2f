// Stand-in for Minecraft: ProjectileEntity: owner, velocity with gravity, and the first thing its path meets.
package net.minecraft;

public abstract class class_1676 extends class_1297 {
    protected class_1297 owner;
    private int age;
    protected class_1676(class_1299<?> type, class_1937 world) { super(type, world); }
    public void method_7432(class_1297 owner) { this.owner = owner; }
    public void method_7485(double x, double y, double z, float speed, float divergence) {
        class_243 v = new class_243(x, y, z).method_1029();
        velocity = v.method_1031(method_59922().method_43058() * 0.0075 * divergence, method_59922().method_43058() * 0.0075 * divergence, method_59922().method_43058() * 0.0075 * divergence).method_1021(speed);
    }
    protected abstract double gravity();
    protected void method_7488(class_239 hit) { }
    @Override public void tick() {
        if (++age > 200) { method_31472(); return; }
        class_243 from = new class_243(x, y, z), to = from.method_1019(velocity);
        class_239 hit = class_1675.method_18075(this, from, to, method_5829().method_18804(velocity).method_1014(1.0), e -> e != owner && e.method_5863(), Double.MAX_VALUE);
        if (hit == null) {
            class_3965 block = world.method_17742(new class_3959(from, to, class_3959.class_3960.field_17558, class_3959.class_242.field_1348, this));
            if (block.method_17783() == class_239.class_240.field_1332) hit = block;
        }
        if (hit != null) { method_5814(hit.method_17784().field_1352, hit.method_17784().field_1351, hit.method_17784().field_1350); method_7488(hit); return; }
        method_5814(to.field_1352, to.field_1351, to.field_1350);
        velocity = velocity.method_1021(0.99).method_1031(0, -gravity(), 0);
    }
}
