// Stand-in for Fabric API: fired when a player uses an item; the first result other than PASS wins.
package net.fabricmc.fabric.api.event.player;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.*;

public interface UseItemCallback {
    Event<UseItemCallback> EVENT = new Event<>(ls -> (player, world, hand) -> {
        for (UseItemCallback l : ls) { class_1269 r = l.interact(player, world, hand); if (r != class_1269.field_5811) return r; }
        return class_1269.field_5811;
    });
    class_1269 interact(class_1657 player, class_1937 world, class_1268 hand);
}
