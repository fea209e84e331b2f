// Stand-in for Fabric API: registers the mods' key bindings.
package net.fabricmc.fabric.api.client.keybinding.v1;

import java.util.*;
import net.minecraft.class_304;

public final class KeyBindingHelper {
    public static final List<class_304> REGISTERED = new ArrayList<>();
    public static class_304 registerKeyBinding(class_304 key) {
        for (class_304 k : REGISTERED) if (k.method_1431().equals(key.method_1431())) throw new IllegalArgumentException("Key binding already registered: " + key.method_1431());
        REGISTERED.add(key);
        return key;
    }
}
