// Stand-in for Minecraft: Camera: placed at the focused entity's eyes, pulled back 4 blocks in third person.
package net.minecraft;

import org.joml.Quaternionf;
import org.joml.Vector3f;

public class class_4184 {
    private class_243 pos = new class_243(0, 0, 0);
    private float yaw, pitch;
    private final Quaternionf rotation = new Quaternionf();
    public void method_19321(class_1937 area, class_1297 focused, boolean thirdPerson, boolean inverseView, float tickProgress) {
        setRotation(inverseView ? focused.method_36454() + 180 : focused.method_36454(), inverseView ? -focused.method_36455() : focused.method_36455());
        pos = new class_243(focused.method_23317(), focused.method_23320(), focused.method_23321());
        // Pulls back the full 4 blocks without checking for blocks in the way, unlike the game,
        // which shortens the distance at obstacles.
        if (thirdPerson) method_19324(-4.0f, 0.0f, 0.0f);
    }
    private void setRotation(float yaw, float pitch) {
        this.yaw = yaw; this.pitch = pitch;
        rotation.rotationYXZ((float) Math.PI - (float) Math.toRadians(yaw), (float) -Math.toRadians(pitch), 0);
    }
    protected void method_19324(float forward, float up, float right) {
        Vector3f v = new Vector3f(right, up, -forward).rotate(rotation);
        pos = pos.method_1031(v.x, v.y, v.z);
    }
    public class_243 method_71156() { return pos; }
    public float method_19329() { return pitch; }
    public float method_19330() { return yaw; }
}
