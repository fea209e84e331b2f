// Stand-in for Minecraft: Window, a real GLFW window (hidden) with the game's scaled size.
package net.minecraft;

import org.lwjgl.glfw.GLFW;

public class class_1041 {
    private final long handle;
    /**
     * The GUI scale is fixed at 2 here; Minecraft derives it from the options and the framebuffer
     * size.
     */
    private final int scale = 2;
    public class_1041(int width, int height) {
        if (!GLFW.glfwInit()) throw new IllegalStateException("GLFW could not start: is a display (Xvfb) set?");
        GLFW.glfwDefaultWindowHints();
        GLFW.glfwWindowHint(GLFW.GLFW_VISIBLE, GLFW.GLFW_FALSE);
        GLFW.glfwWindowHint(GLFW.GLFW_CLIENT_API, GLFW.GLFW_NO_API);
        handle = GLFW.glfwCreateWindow(width, height, "Minecraft (stand-in)", 0, 0);
        if (handle == 0) throw new IllegalStateException("GLFW could not create the window");
    }
    public long method_4490() { return handle; }
    private int size(boolean w) { int[] a = new int[1], b = new int[1]; GLFW.glfwGetWindowSize(handle, a, b); return (w ? a[0] : b[0]); }
    public int method_4486() { return (int) Math.ceil(size(true) / (double) scale); }
    public int method_4502() { return (int) Math.ceil(size(false) / (double) scale); }
}
