// Stand-in for Minecraft: GameRenderer: camera, FOV and the frame (world pass, HUD, screen).
package net.minecraft;

public class class_757 {
    private final class_310 client;
    private final class_4184 camera = new class_4184();
    public final class_759 field_4012 = new class_759();
    public float lastFov;
    public class_332 lastFrame;
    public class_757(class_310 client) { this.client = client; }
    public class_4184 method_19418() { return camera; }
    public float method_3196(class_4184 camera, float tickProgress, boolean changingFov) { return client.field_1690.fov; }
    /** One frame: camera, FOV, the world pass, then the HUD and any open screen. */
    public void method_3192(class_9779 counter) {
        class_5498 p = client.field_1690.method_31044();
        camera.method_19321(client.field_1687, client.field_1724, !p.method_31034(), p.method_31035(), counter.tickProgress);
        lastFov = method_3196(camera, counter.tickProgress, true);
        client.field_1769.method_22710(counter, camera, this);
        class_332 context = new class_332();
        client.inGameHud.method_1753(context, counter);
        if (client.field_1755 != null) client.field_1755.method_25394(context, 0, 0, counter.tickProgress);
        lastFrame = context;
    }
}
