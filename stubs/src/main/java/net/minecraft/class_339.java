// Stand-in for Minecraft: ClickableWidget.
package net.minecraft;

/**
 * The hit test ignores the active and visible state the game checks, and clicks play no sound.
 */
public abstract class class_339 {
    protected int x, y, width, height;
    private class_2561 message;
    protected class_339(int x, int y, int width, int height, class_2561 message) { this.x = x; this.y = y; this.width = width; this.height = height; this.message = message; }
    public void method_25355(class_2561 message) { this.message = message; }
    public boolean isMouseOver(double mx, double my) { return mx >= x && my >= y && mx < x + width && my < y + height; }
    public int getX() { return x; }
    public int getY() { return y; }
    public int getWidth() { return width; }
    public abstract void onClick(double mx, double my);
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        context.method_25294(x, y, x + width, y + height, 0xFF404040);
        context.method_27534(class_310.method_1551().field_1772, message, x + width / 2, y + (height - 8) / 2, -1);
    }
}
