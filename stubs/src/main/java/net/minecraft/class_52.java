// Stand-in for Minecraft: LootTable and its builder; loading a table fires the loot table events.
package net.minecraft;

import java.util.*;
import java.util.function.Consumer;

public class class_52 {
    private final List<class_55> pools;
    private class_52(List<class_55> pools) { this.pools = pools; }
    public List<class_55> pools() { return pools; }
    public List<class_1799> generate(class_5819 random) {
        List<class_1799> out = new ArrayList<>();
        for (class_55 p : pools) p.generate(random, out);
        return out;
    }
    /** Builds a vanilla table as the game loads it, letting the mods change it first. */
    public static class_52 load(class_5321<class_52> key, class_53 builder) {
        net.fabricmc.fabric.api.loot.v3.LootTableEvents.MODIFY.invoker().modifyLootTable(key, builder, net.fabricmc.fabric.api.loot.v3.LootTableSource.VANILLA, null);
        net.fabricmc.fabric.api.loot.v2.LootTableEvents.MODIFY.invoker().modifyLootTable(key, builder, net.fabricmc.fabric.api.loot.v3.LootTableSource.VANILLA);
        return builder.build();
    }

    public static class class_53 {
        private final List<class_55> pools = new ArrayList<>();
        public class_53 method_336(class_55.class_56 pool) { pools.add(pool.build()); return this; }
        /** Fabric's addition: lets a mod add entries to the pools already in the table. */
        public class_53 modifyPools(Consumer<class_55.class_56> modifier) {
            for (int i = 0; i < pools.size(); i++) {
                class_55.class_56 b = class_55.method_347().method_352(pools.get(i).rolls);
                pools.get(i).entries.forEach(b::method_351);
                modifier.accept(b);
                pools.set(i, b.build());
            }
            return this;
        }
        public class_52 build() { return new class_52(new ArrayList<>(pools)); }
    }
}
