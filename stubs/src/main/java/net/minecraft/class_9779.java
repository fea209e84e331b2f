// Stand-in for Minecraft: RenderTickCounter.
package net.minecraft;

public class class_9779 {
    public float tickProgress = 1.0f;
}
