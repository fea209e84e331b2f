// Stand-in for Minecraft: SliderWidget: a click sets the value from where the knob lands.
package net.minecraft;

public abstract class class_357 extends class_339 {
    protected double field_22753;
    public class_357(int x, int y, int width, int height, class_2561 text, double value) { super(x, y, width, height, text); this.field_22753 = value; }
    protected abstract void method_25346();
    protected abstract void method_25344();
    @Override public void onClick(double mx, double my) {
        double v = Math.max(0, Math.min(1, (mx - (x + 4)) / (width - 8)));
        if (v != field_22753) { field_22753 = v; method_25344(); }
        method_25346();
    }
}
