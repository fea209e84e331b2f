package com.example.fortnite.item;

import net.minecraft.class_1792;

/**
 * The assault rifle; firing, ammo and reload are handled by the client.
 */
public class AssaultRifleItem extends class_1792 {

    public AssaultRifleItem(class_1792.class_1793 settings) {
        super(settings);
    }
}
