// Stand-in for Minecraft: ParticleTypes.
package net.minecraft;

/**
 * Only six particle types exist here, unlike the game's full set.
 */
public class class_2398 {
    public static final class_2400 field_11251 = new class_2400("smoke"), field_11237 = new class_2400("large_smoke"), field_11248 = new class_2400("crit"),
            field_11240 = new class_2400("cloud"), field_11205 = new class_2400("enchanted_hit"), field_11209 = new class_2400("damage_indicator");
}
