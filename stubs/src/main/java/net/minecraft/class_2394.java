// Stand-in for Minecraft: ParticleEffect.
package net.minecraft;

public interface class_2394 { }
