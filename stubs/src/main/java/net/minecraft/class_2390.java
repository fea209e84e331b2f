// Stand-in for Minecraft: DustParticleEffect.
package net.minecraft;

public record class_2390(int color, float scale) implements class_2394 {
    @Override public String toString() { return "minecraft:dust"; }
}
