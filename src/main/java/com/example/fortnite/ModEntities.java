/*
 * Registers the entity type for the thrown splash item under fortnitebuildmod:chug_splash, with
 * ChugSplashEntity::new supplying instances, all inside a static field initializer.
 */
package com.example.fortnite;

import com.example.fortnite.entity.ChugSplashEntity;

import net.fabricmc.fabric.api.object.builder.v1.entity.FabricEntityTypeBuilder;
import net.minecraft.class_1299;
import net.minecraft.class_1311;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_4048;
import net.minecraft.class_5321;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

public class ModEntities {

    /**
     * The same id is used for the registry entry and for the key passed to build, so the two must
     * change together; the hitbox is 0.25 by 0.25, tracked within 4 blocks and updated every 10
     * ticks.
     */
    public static final class_1299<ChugSplashEntity> CHUG_SPLASH = class_2378.method_10230(
            class_7923.field_41177,
            class_2960.method_60655("fortnitebuildmod", "chug_splash"),
            FabricEntityTypeBuilder.<ChugSplashEntity>create(class_1311.field_17715, ChugSplashEntity::new)
                    .dimensions(class_4048.method_18385(0.25f, 0.25f))
                    .trackRangeBlocks(4)
                    .trackedUpdateRate(10)
                    .build(class_5321.method_29179(class_7924.field_41266, class_2960.method_60655("fortnitebuildmod", "chug_splash")))
    );

    /**
     * The body is empty; calling it loads the class, whose static initializer performs the
     * registration above.
     */
    public static void register() {
    }
}
