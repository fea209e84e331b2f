// Stand-in for Fabric API: renderer factories by entity type.
package net.fabricmc.fabric.api.client.rendering.v1;

import java.util.*;
import net.minecraft.*;

public final class EntityRendererRegistry {
    private static final Map<class_1299<?>, class_5617<?>> FACTORIES = new HashMap<>();
    public static <E extends class_1297> void register(class_1299<? extends E> type, class_5617<E> factory) { FACTORIES.put(type, factory); }
    /**
     * Fabric's registry has no such lookup; this gives null when no factory is registered.
     */
    public static class_897<?> create(class_1299<?> type) { class_5617<?> f = FACTORIES.get(type); return f == null ? null : f.create(new class_5617.class_5618()); }
}
