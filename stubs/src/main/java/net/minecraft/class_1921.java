// Stand-in for Minecraft: RenderLayer.
package net.minecraft;

public record class_1921(String name) { }
