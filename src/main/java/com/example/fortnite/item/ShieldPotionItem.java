/*
 * A drinkable item that grants absorption scaled by max HP, up to a cap that is a fraction of max
 * HP. Starting a use first checks the cap: at or above it the use is refused, and a message is
 * shown where method_8608 is true. Otherwise the drink starts. After drinkTicks, method_7861 sets
 * the shield where method_8608 is false, plays a sound, records a stat and takes one item unless
 * method_68878 is true. All three amounts come from the constructor, so several potions can share
 * this class.
 */
package com.example.fortnite.item;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1839;
import net.minecraft.class_1937;
import net.minecraft.class_2561;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3468;

public class ShieldPotionItem extends class_1792 {
    private final float baseAmount;   // shield given at 20 max HP
    private final float capFraction;  // absorption cap as fraction of max health
    private final int drinkTicks;     // drink duration

    public ShieldPotionItem(class_1792.class_1793 settings, float baseAmount, float capFraction, int drinkTicks) {
        super(settings);
        this.baseAmount = baseAmount;
        this.capFraction = capFraction;
        this.drinkTicks = drinkTicks;
    }

    /**
     * For example, with capFraction 0.5 and 40 max HP, the cap is 20.
     */
    private float getMaxShield(class_1309 entity) {
        return entity.method_6063() * capFraction;
    }

    @Override
    public class_1269 method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        // The check runs before drinking starts, so a full shield wastes no item. Both sides
        // return field_5814.
        if (user.method_6067() >= getMaxShield(user)) {
            if (world.method_8608()) {
                user.method_7353(class_2561.method_43471("item.fortnitebuildmod.shield_full"), true);
            }
            return class_1269.field_5814;
        }
        // Starts the use in this hand. The shield is applied later in method_7861, once the
        // drinkTicks from method_7881 have passed.
        user.method_6019(hand);
        return class_1269.field_21466;
    }

    @Override
    public int method_7881(class_1799 stack, class_1309 user) {
        return drinkTicks;
    }

    @Override
    public class_1839 method_7853(class_1799 stack) {
        return class_1839.field_8946;
    }

    @Override
    public class_1799 method_7861(class_1799 stack, class_1937 world, class_1309 user) {
        if (!world.method_8608()) {
            float maxAbsorbAmount = getMaxShield(user);
            // For example, with baseAmount 8 at 40 max HP the amount is 16. With 10 existing
            // absorption and a cap of 20, the result is min(20, 26) = 20.
            float amount = baseAmount * (user.method_6063() / 20.0f);
            float newAbsorb = Math.min(maxAbsorbAmount, user.method_6067() + amount);
            // The level is based on the cap, not the amount. A cap of 20 gives ceil(5) − 1 = 4.
            int level = Math.max(0, (int) Math.ceil(maxAbsorbAmount / 4.0f) - 1);
            // Effectively permanent duration
            user.method_6092(new class_1293(class_1294.field_5898, Integer.MAX_VALUE, level, false, false, true));
            user.method_6073(newAbsorb);
            world.method_60511(null, user.method_23317(), user.method_23318(), user.method_23321(), class_3417.field_20613, class_3419.field_15248, 1.0f, 1.0f);
        }
        // This runs on both sides and does not go through super. A user that is not a player keeps
        // the stack unchanged.
        if (user instanceof class_1657 player) {
            player.method_7259(class_3468.field_15372.method_14956(this));
            if (!player.method_68878()) {
                stack.method_7934(1);
            }
        }
        return stack;
    }
}
