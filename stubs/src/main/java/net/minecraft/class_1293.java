// Stand-in for Minecraft: StatusEffectInstance.
package net.minecraft;

public record class_1293(class_1291 type, int duration, int amplifier, boolean ambient, boolean showParticles, boolean showIcon) { }
