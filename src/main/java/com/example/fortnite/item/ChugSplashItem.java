/*
 * Turns a use of the item into a thrown entity. Only when world.method_8608() is false does it
 * create one, aimed along the player's look vector, and add it to the world. On both sides it
 * removes one from the held stack unless user.method_68878() is true, and it returns the same
 * result either way.
 */
package com.example.fortnite.item;

import com.example.fortnite.entity.ChugSplashEntity;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_243;

/**
 * Chug Splash — thrown; the entity heals and shields everything near where it lands.
 */
public class ChugSplashItem extends class_1792 {

    public ChugSplashItem(class_1792.class_1793 settings) {
        super(settings);
    }

    @Override
    public class_1269 method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        class_1799 stack = user.method_5998(hand);
        // Spawning on one side only keeps a single entity, while the shrink below still runs on
        // both sides.
        if (!world.method_8608()) {
            ChugSplashEntity entity = new ChugSplashEntity(world, user);
            class_243 look = user.method_5828(1.0f);
            // The look vector is the direction, with speed 1.0 and spread 0.0, so the throw
            // follows the aim exactly.
            entity.method_7485(look.field_1352, look.field_1351, look.field_1350, 1.0f, 0.0f);
            world.method_8649(entity);
        }
        if (!user.method_68878()) {
            stack.method_7934(1);
        }
        return class_1269.field_5812;
    }
}
