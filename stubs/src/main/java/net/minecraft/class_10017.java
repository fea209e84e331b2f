// Stand-in for Minecraft: EntityRenderState.
package net.minecraft;

public class class_10017 { }
