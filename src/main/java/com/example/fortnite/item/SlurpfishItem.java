package com.example.fortnite.item;

import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1309;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_4174;

/**
 * Slurpfish — an eating item that instantly restores HP then shield.
 *
 * A single pool of 4 hearts × (max HP / 20) is spent each time the item is eaten:
 * HP is restored first, capped at the health missing, and any leftover becomes
 * shield, capped at max shield.
 *
 * At 20 HP the pool is 8 (4 hearts); at 40 HP it is 16 (8 hearts); at 10 HP it is 4.
 * Uses the standard 16-tick (0.8 s) eat animation.
 */
public class SlurpfishItem extends class_1792 {

    /** Base pool — 4 hearts at 20 max HP, rises proportionally with max HP. */
    private static final float HEAL_POOL = 8.0f;

    /** Shield cap is this fraction of max HP (1.0 = same as max HP). */
    private static final float MAX_SHIELD_FRACTION = 1.0f;

    public SlurpfishItem(class_1792.class_1793 settings) {
        super(settings.method_19265(new class_4174.class_4175()
                .method_19238(2)
                .method_19237(0.1F)
                .method_19240()
                .method_19242()));
    }

    @Override
    public int method_7881(class_1799 stack, class_1309 user) {
        return 16; // normal eat animation (0.8 s)
    }

    @Override
    public class_1799 method_7861(class_1799 stack, class_1937 world, class_1309 user) {
        if (!world.method_8608()) {
            float maxHealth = user.method_6063();
            float maxShield = maxHealth * MAX_SHIELD_FRACTION;
            // Pool at 20 HP is 8; at 40 HP it is 16.
            float pool = HEAL_POOL * (maxHealth / 20.0f);

            // Always fill HP as much as possible first
            float hpNeeded = maxHealth - user.method_6032();
            float healAmount = Math.min(pool, hpNeeded);
            // Leftover after healing; at full health the whole pool turns into shield.
            float shieldAmount = pool - healAmount;

            if (healAmount > 0f) {
                user.method_6025(healAmount);
            }
            if (shieldAmount > 0f) {
                // Adds to existing absorption, clamped to maxShield.
                float newAbsorb = Math.min(maxShield, user.method_6067() + shieldAmount);
                // Level follows the shield cap: 20 max HP gives level 4.
                int effectLevel = Math.max(0, (int) Math.ceil(maxShield / 4.0f) - 1);
                // Applied before setting absorption so the explicit amount is what remains.
                user.method_6092(new class_1293(class_1294.field_5898, Integer.MAX_VALUE, effectLevel, false, false, true));
                user.method_6073(newAbsorb);
            }
        }
        // The parent call handles food stats and uses up one item.
        return super.method_7861(stack, world, user);
    }
}
