// Stand-in for Minecraft: Registry: entries by id, by key and by raw id.
package net.minecraft;

import java.util.*;

public class class_2378<T> implements Iterable<T> {
    private final List<T> byRawId = new ArrayList<>();
    private final Map<class_2960, T> byId = new LinkedHashMap<>();
    private final Map<T, class_2960> ids = new IdentityHashMap<>();

    public static <V, T extends V> T method_10230(class_2378<V> registry, class_2960 id, T entry) { return registry.add(id, entry); }
    public static <V, T extends V> T method_39197(class_2378<V> registry, class_5321<V> key, T entry) { return registry.add(key.method_29177(), entry); }

    public <E extends T> E add(class_2960 id, E entry) {
        if (byId.containsKey(id)) throw new IllegalStateException("Duplicate registration " + id);
        byId.put(id, entry); ids.put(entry, id); byRawId.add(entry);
        return entry;
    }
    public T method_63535(class_2960 id) { return byId.get(id); }
    public class_2960 method_10221(T entry) { return ids.get(entry); }
    public T method_10200(int rawId) { return rawId >= 0 && rawId < byRawId.size() ? byRawId.get(rawId) : null; }
    public int method_10206(T entry) { return ids.containsKey(entry) ? byRawId.indexOf(entry) : -1; }
    @Override public Iterator<T> iterator() { return Collections.unmodifiableList(byRawId).iterator(); }
}
