// Stand-in for Minecraft: Block.
package net.minecraft;

import java.util.*;

public class class_2248 {
    private static final List<class_2680> RAW_IDS = new ArrayList<>();
    private final String name;
    private final class_2680 defaultState;
    public class_2248(String name, class_2769<?>... properties) {
        this.name = name;
        this.defaultState = new class_2680(this, new LinkedHashMap<>());
    }
    public class_2680 method_9564() { return defaultState; }
    /** Raw id of a state: its index in the order states are first seen. */
    public static synchronized int method_9507(class_2680 state) {
        int i = RAW_IDS.indexOf(state);
        if (i < 0) { RAW_IDS.add(state); i = RAW_IDS.size() - 1; }
        return i;
    }
    @Override public String toString() { return "minecraft:" + name; }
}
