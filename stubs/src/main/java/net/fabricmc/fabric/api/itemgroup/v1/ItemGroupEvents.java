// Stand-in for Fabric API: lets mods add entries to creative tabs.
package net.fabricmc.fabric.api.itemgroup.v1;

import java.util.*;
import net.fabricmc.fabric.api.event.Event;
import net.minecraft.*;

public final class ItemGroupEvents {
    private static final Map<class_5321<class_1761>, Event<ModifyEntries>> EVENTS = new HashMap<>();
    public static Event<ModifyEntries> modifyEntriesEvent(class_5321<class_1761> key) {
        return EVENTS.computeIfAbsent(key, k -> new Event<>(ls -> entries -> ls.forEach(l -> l.modifyEntries(entries))));
    }
    public interface ModifyEntries { void modifyEntries(FabricItemGroupEntries entries); }
}
