// Stand-in for Fabric API: loot table events (v3).
package net.fabricmc.fabric.api.loot.v3;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.*;

public final class LootTableEvents {
    public static final Event<Modify> MODIFY = new Event<>(ls -> (key, builder, source, registries) -> ls.forEach(l -> l.modifyLootTable(key, builder, source, registries)));
    /**
     * Fabric's registries parameter is a lookup, not Object.
     */
    public interface Modify { void modifyLootTable(class_5321<class_52> key, class_52.class_53 tableBuilder, LootTableSource source, Object registries); }
}
