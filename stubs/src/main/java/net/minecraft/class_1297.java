// Stand-in for Minecraft: Entity: id, position, look, velocity and box in a world.
package net.minecraft;

import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

public abstract class class_1297 {
    private static final AtomicInteger NEXT_ID = new AtomicInteger(1);
    private final int id = NEXT_ID.getAndIncrement();
    private final UUID uuid = UUID.randomUUID();
    protected final class_1299<?> type;
    protected class_1937 world;
    protected double x, y, z;
    protected float yaw, pitch;
    protected class_243 velocity = new class_243(0, 0, 0);
    protected boolean removed;
    public int field_6008;
    /**
     * Seeded from the id, so runs repeat; Minecraft's entity random is not seeded this way.
     */
    private final class_5819 random = new class_5819(id);

    protected class_1297(class_1299<?> type, class_1937 world) { this.type = type; this.world = world; }

    public int method_5628() { return id; }
    public UUID method_5667() { return uuid; }
    public class_1299<?> method_5864() { return type; }
    public class_1937 method_37908() { return world; }
    public double method_23317() { return x; }
    public double method_23318() { return y; }
    public double method_23321() { return z; }
    public double method_23320() { return y + method_18381(method_18376()); }
    public void method_5814(double x, double y, double z) { this.x = x; this.y = y; this.z = z; }
    public float method_36454() { return yaw; }
    public void method_36456(float yaw) { this.yaw = yaw; }
    public float method_36455() { return pitch; }
    public void method_36457(float pitch) { this.pitch = Math.max(-90, Math.min(90, pitch)); }
    public class_243 method_18798() { return velocity; }
    public class_4050 method_18376() { return class_4050.field_18076; }
    /**
     * Pose is ignored and eye height is always 0.85 of the height; Minecraft reads it from the
     * type's dimensions for each pose.
     */
    public float method_18381(class_4050 pose) { return type.dimensions.height() * 0.85f; }
    public class_238 method_5829() { double w = type.dimensions.width() / 2; return new class_238(x - w, y, z - w, x + w, y + type.dimensions.height(), z + w); }
    public class_2338 method_24515() { return class_2338.method_49638(new class_243(x, y, z)); }
    public double method_5858(class_1297 o) { double dx = x - o.x, dy = y - o.y, dz = z - o.z; return dx * dx + dy * dy + dz * dz; }
    /** Unit look vector from pitch and yaw, yaw 0 facing south (+z). */
    public class_243 method_5828(float tickDelta) {
        // tickDelta is ignored; Minecraft blends last and current rotation by it.
        double f = Math.toRadians(pitch), g = Math.toRadians(-yaw);
        return new class_243(Math.sin(g) * Math.cos(f), -Math.sin(f), Math.cos(g) * Math.cos(f));
    }
    public class_243 method_5663() { return method_5828(1.0f); }
    public class_243 method_5836(float tickDelta) { return new class_243(x, method_23320(), z); }
    public class_2350 method_5735() { return class_2350.fromHorizontal((int) Math.floor(yaw / 90.0 + 0.5)); }
    public class_5819 method_59922() { return random; }
    public boolean method_7325() { return false; }
    public boolean method_5863() { return false; }
    public boolean isRemoved() { return removed; }
    public void method_31472() { removed = true; world.remove(this); }
    public void method_5783(class_3414 sound, float volume, float pitch) { world.method_60511(null, x, y, z, sound, class_3419.field_15248, volume, pitch); }
    public class_8109 method_48923() { return new class_8109(); }
    public boolean method_64397(class_3218 world, class_1282 source, float amount) { return false; }
    public void tick() { }
    @Override public String toString() { return type + "#" + id; }
}
