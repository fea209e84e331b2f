// Stand-in for Minecraft: TagKey, here with the entries it holds.
package net.minecraft;

import java.util.*;

public final class class_6862<T> {
    private final class_2960 id;
    final Set<T> entries = new HashSet<>();
    public class_6862(class_2960 id) { this.id = id; }
    public boolean contains(T entry) { return entries.contains(entry); }
    @Override public String toString() { return "#" + id; }
}
