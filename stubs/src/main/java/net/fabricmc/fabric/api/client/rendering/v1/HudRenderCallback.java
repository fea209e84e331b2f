// Stand-in for Fabric API: fired after the HUD draws.
package net.fabricmc.fabric.api.client.rendering.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_332;
import net.minecraft.class_9779;

public interface HudRenderCallback {
    Event<HudRenderCallback> EVENT = new Event<>(ls -> (context, counter) -> ls.forEach(l -> l.onHudRender(context, counter)));
    void onHudRender(class_332 context, class_9779 tickCounter);
}
