// Stand-in for Minecraft: WorldRenderer: the world pass makes each entity's render state; drawing and breaking stages are not shown.
package net.minecraft;

public class class_761 {
    /** The world pass: makes each entity's render state with its registered renderer. */
    public void method_22710(class_9779 counter, class_4184 camera, class_757 renderer) {
        for (class_1297 e : class_310.method_1551().field_1687.entityList()) {
            class_897<?> r = net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry.create(e.method_5864());
            if (r != null) r.method_55269();
        }
    }
    public void method_8569(int id, class_2338 pos, int stage) { }
}
