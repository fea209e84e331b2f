// Stand-in for Minecraft: RenderLayers.
package net.minecraft;

public class class_12249 {
    private static final class_1921 DEBUG_FILLED_BOX = new class_1921("debug_filled_box");
    public static class_1921 method_76003() { return DEBUG_FILLED_BOX; }
}
