// Stand-in for Minecraft: LootPool: rolls, each picking one entry by weight.
package net.minecraft;

import java.util.*;

public class class_55 {
    final class_5658 rolls;
    final List<class_77> entries;
    private class_55(class_5658 rolls, List<class_77> entries) { this.rolls = rolls; this.entries = entries; }
    public static class_56 method_347() { return new class_56(); }
    void generate(class_5819 random, List<class_1799> out) {
        int total = entries.stream().mapToInt(e -> e.weight).sum();
        // No bonus rolls, conditions or luck-adjusted weights here, unlike Minecraft's pool.
        for (int r = Math.round(rolls.method_366(random)); r > 0 && total > 0; r--) {
            int pick = (int) (random.method_43058() * total);
            for (class_77 e : entries) { if ((pick -= e.weight) < 0) { out.add(e.create(random)); break; } }
        }
    }
    public List<class_77> entries() { return entries; }

    public static class class_56 {
        class_5658 rolls = class_44.method_32448(1);
        final List<class_77> entries = new ArrayList<>();
        public class_56 method_352(class_5658 rolls) { this.rolls = rolls; return this; }
        public class_56 method_351(class_77 entry) { entries.add(entry); return this; }
        public class_55 build() { return new class_55(rolls, new ArrayList<>(entries)); }
    }
}
