/*
 * Reads a gun's Ammo count from NBT, giving 0 when the key is absent.
 */
package com.example.fortnite.util;

import net.minecraft.class_2487;

public class GunData {
    public static final String AMMO = "Ammo";

    public static int getAmmo(class_2487 nbt) {
        return nbt.method_10550(AMMO).orElse(0);
    }
}
