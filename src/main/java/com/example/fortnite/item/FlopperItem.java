/*
 * A food item with 2 nutrition and 0.1 saturation that adds a flat 8 health when eating finishes
 * and method_8608 is false, then hands off to the normal food handling in super. Eating takes 16
 * ticks.
 */
package com.example.fortnite.item;

import net.minecraft.class_1309;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_4174;

/**
 * Flopper — a food item that heals 4 hearts when eaten.
 */
public class FlopperItem extends class_1792 {

    public FlopperItem(class_1792.class_1793 settings) {
        super(settings.method_19265(new class_4174.class_4175()
                .method_19238(2)          // 1 hunger bar
                .method_19237(0.1F)       // low food saturation
                .method_19240()
                .method_19242()));
    }

    @Override
    public class_1799 method_7861(class_1799 stack, class_1937 world, class_1309 user) {
        if (!world.method_8608()) {
            // A fixed amount. Unlike the potion items, it is not scaled by max HP.
            user.method_6025(8.0f); // heal 4 hearts
        }
        return super.method_7861(stack, world, user);
    }

    @Override
    public int method_7881(class_1799 stack, class_1309 user) {
        // 16 ticks is 0.8 s at 20 ticks per second.
        return 16;
    }
}
