/*
 * Adds the flopper and slurpfish as extra entries with weights 2 and 1 to every pool of the
 * vanilla fishing fish table, matched by exact key, so among those two the flopper is picked twice
 * as often.
 */
package com.example.fortnite;

import net.fabricmc.fabric.api.loot.v3.LootTableEvents;
import net.minecraft.class_2960;
import net.minecraft.class_77;

public class ModLoot {

    public static void register() {
        LootTableEvents.MODIFY.register((key, tableBuilder, source, registries) -> {
            if (key.method_29177().equals(class_2960.method_60655("minecraft", "gameplay/fishing/fish"))) {
                tableBuilder.modifyPools(pool -> {
                    pool.method_351(class_77.method_411(ModItems.FLOPPER).method_437(2));
                    pool.method_351(class_77.method_411(ModItems.SLURPFISH).method_437(1));
                });
            }
        });
    }
}
