// Stand-in for Minecraft: Screen: title, size and the widgets it adds, drawn and clicked.
package net.minecraft;

import java.util.*;

public class class_437 {
    protected final class_2561 field_22785;
    protected class_310 field_22787;
    protected int field_22789, field_22790;
    protected class_327 field_22793;
    public final List<class_339> children = new ArrayList<>();
    protected class_437(class_2561 title) { this.field_22785 = title; }
    public void init(class_310 client, int width, int height) {
        field_22787 = client; field_22789 = width; field_22790 = height; field_22793 = client.field_1772;
        children.clear();
        method_25426();
    }
    protected void method_25426() { }
    public void method_25419() { field_22787.method_1507(null); }
    protected <T extends class_339> T method_37063(T child) { children.add(child); return child; }
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) { for (class_339 c : children) c.method_25394(context, mouseX, mouseY, delta); }
    public boolean method_25402(double x, double y, int button) {
        // Any mouse button clicks the first widget under the pointer, where the game's widgets by
        // default answer only the left button.
        for (class_339 c : new ArrayList<>(children)) if (c.isMouseOver(x, y)) { c.onClick(x, y); return true; }
        return false;
    }
}
