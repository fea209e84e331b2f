// Stand-in for Minecraft: InGameHud: the vanilla crosshair, then the mods' HUD callbacks.
package net.minecraft;

public class class_329 {
    public void method_1753(class_332 context, class_9779 counter) {
        method_1736(context, counter);
        net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback.EVENT.invoker().onHudRender(context, counter);
    }
    public void method_1736(class_332 context, class_9779 counter) {
        class_310 client = class_310.method_1551();
        if (!client.field_1690.method_31044().method_31034()) return;
        int cx = client.method_22683().method_4486() / 2, cy = client.method_22683().method_4502() / 2;
        // A plus sign is recorded as text, where the game draws crosshair sprites.
        context.texts.add("+");
        context.method_25294(cx - 4, cy, cx + 5, cy + 1, -1);
    }
}
