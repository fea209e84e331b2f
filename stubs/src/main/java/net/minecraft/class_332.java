// Stand-in for Minecraft: DrawContext: records the texts and items drawn, after its 2D matrix.
package net.minecraft;

import java.util.*;
import org.joml.Matrix3x2fStack;
import org.joml.Vector2f;

public class class_332 {
    private final Matrix3x2fStack matrices = new Matrix3x2fStack(16);
    public final List<String> texts = new ArrayList<>();
    public final List<String> items = new ArrayList<>();
    public Matrix3x2fStack method_51448() { return matrices; }
    private int[] at(int x, int y) { Vector2f v = matrices.transformPosition(new Vector2f(x, y)); return new int[]{Math.round(v.x), Math.round(v.y)}; }
    /**
     * Draws and records nothing, where the game fills the rectangle with the color.
     */
    public void method_25294(int x1, int y1, int x2, int y2, int color) { }
    public int method_25303(class_327 renderer, String text, int x, int y, int color) { int[] a = at(x, y); texts.add(text); return a[0] + renderer.method_1727(text); }
    public void method_27534(class_327 renderer, class_2561 text, int x, int y, int color) { method_25303(renderer, text.getString(), x - renderer.method_1727(text.getString()) / 2, y, color); }
    public void method_51427(class_1799 stack, int x, int y) { items.add(stack.method_7909().toString()); }
}
