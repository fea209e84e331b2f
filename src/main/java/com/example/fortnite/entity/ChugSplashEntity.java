/*
 * A thrown potion projectile that heals and shields living entities when it lands. On impact, when
 * method_8608 is false, it plays level event 2002 at its position and collects living entities
 * from its bounding box. For each entity close enough, it splits a pool scaled by max HP between
 * health and absorption. It then removes itself. Both constructors store the world in chugWorld,
 * which the impact handler relies on.
 */
package com.example.fortnite.entity;

import com.example.fortnite.ModEntities;
import com.example.fortnite.ModItems;

import java.util.List;

import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_238;
import net.minecraft.class_239;
import net.minecraft.class_3857;

/**
 * Thrown Chug Splash potion. On impact, every living entity within range is healed
 * from a pool scaled by its max HP; whatever the heal doesn't use becomes shield
 * (absorption), capped at the entity's max HP.
 */
public class ChugSplashEntity extends class_3857 {
    /**
     * Set by both constructors and used only by the impact handler. It has to be assigned before
     * the projectile can land.
     */
    private final class_1937 chugWorld;

    /** Base heal+shield pool for a 20 HP entity. */
    private static final float BASE_POOL = 4.0f;

    public ChugSplashEntity(class_1299<? extends class_3857> entityType, class_1937 world) {
        super(entityType, world);
        this.chugWorld = world;
    }

    /**
     * Constructor for a thrown potion. The entity type and item stack come from ModEntities and
     * ModItems rather than from the caller.
     */
    public ChugSplashEntity(class_1937 world, class_1309 owner) {
        super(ModEntities.CHUG_SPLASH, owner, world, new class_1799(ModItems.CHUG_SPLASH));
        this.chugWorld = world;
    }

    @Override
    protected class_1792 method_16942() {
        return ModItems.CHUG_SPLASH;
    }

    @Override
    protected void method_7488(class_239 result) {
        super.method_7488(result);
        // The effects and the removal below run only when method_8608 returns false. Otherwise the
        // method only does what super does.
        if (!this.chugWorld.method_8608()) {
            this.chugWorld.method_20290(2002, this.method_24515(), 0x3388FF);
            // The box grows by 4 horizontally, and 16 in the check below is 4 squared. Together
            // they trim the box to a round area.
            class_238 aoe = this.method_5829().method_1009(4.0, 2.0, 4.0);
            List<class_1309> entities = this.chugWorld.method_18467(class_1309.class, aoe);
            for (class_1309 entity : entities) {
                if (this.method_5858(entity) < 16.0) {
                    float maxHP = entity.method_6063();
                    float maxShield = maxHP;
                    // For example, at 40 max HP the pool is 4 × 40 / 20 = 8. An entity at 35 HP
                    // needs 5, so it gets 5 health and 3 shield.
                    float healAmount = BASE_POOL * (maxHP / 20.0f);

                    float hpNeeded = maxHP - entity.method_6032();
                    float hpRestore = Math.min(healAmount, hpNeeded);
                    float absorbAmount = healAmount - hpRestore;

                    if (hpRestore > 0f) entity.method_6025(hpRestore);
                    if (absorbAmount > 0f) {
                        // New shield is added to existing absorption but capped at max HP. The
                        // level is ceil(max / 4) − 1 and never below 0, so 20 max HP gives level
                        // 4.
                        float newAbsorb = Math.min(maxShield, entity.method_6067() + absorbAmount);
                        int effectLevel = Math.max(0, (int) Math.ceil(maxShield / 4.0f) - 1);
                        entity.method_6092(new class_1293(class_1294.field_5898, Integer.MAX_VALUE, effectLevel, false, false, true));
                        entity.method_6073(newAbsorb);
                    }
                }
            }
            // Reached only where the effects ran, after every entity is processed.
            this.method_31472();
        }
    }
}
