/*
 * Adds three extra pools to chest loot tables as they are built: one for the splash item and one
 * for each shield potion. The work happens in a loot-table modify listener, so register must run
 * before tables load. The ModItems fields it reads must already be initialized by then.
 */
package com.example.fortnite;

import net.fabricmc.fabric.api.loot.v2.LootTableEvents;
import net.minecraft.class_141;
import net.minecraft.class_44;
import net.minecraft.class_55;
import net.minecraft.class_5662;
import net.minecraft.class_77;

public class ModChestLoot {

    public static void register() {
        LootTableEvents.MODIFY.register((id, tableBuilder, source) -> {
            // The match is a substring test on the table path only, so any namespace's table whose
            // path contains "chests" gets all three pools, nested paths included.
            if (id.method_29177().method_12832().contains("chests")) {

                // Each pool rolls once, and this one always gives six, the same 6 passed as the
                // stack limit when the item is built in ModItems.
                class_55.class_56 chugSplashPool = class_55.method_347()
                        .method_352(class_44.method_32448(1.0f))
                        .method_351(class_77.method_411(ModItems.CHUG_SPLASH)
                                .method_438(class_141.method_621(class_44.method_32448(6.0f))));
                tableBuilder.method_336(chugSplashPool);

                // The potion pools draw their count from a range instead: 1 to 3 here, 1 to 2 for
                // the big potion below.
                class_55.class_56 miniShieldPool = class_55.method_347()
                        .method_352(class_44.method_32448(1.0f))
                        .method_351(class_77.method_411(ModItems.MINI_SHIELD_POTION)
                                .method_438(class_141.method_621(class_5662.method_32462(1.0f, 3.0f))));
                tableBuilder.method_336(miniShieldPool);

                class_55.class_56 bigShieldPool = class_55.method_347()
                        .method_352(class_44.method_32448(1.0f))
                        .method_351(class_77.method_411(ModItems.BIG_SHIELD_POTION)
                                .method_438(class_141.method_621(class_5662.method_32462(1.0f, 2.0f))));
                tableBuilder.method_336(bigShieldPool);
            }
        });
    }
}
