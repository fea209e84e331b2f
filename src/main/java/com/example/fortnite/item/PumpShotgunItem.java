package com.example.fortnite.item;

import net.minecraft.class_1792;

/**
 * The pump shotgun; firing, ammo and reload are handled by the client.
 */
public class PumpShotgunItem extends class_1792 {

    public PumpShotgunItem(class_1792.class_1793 settings) {
        super(settings);
    }
}
