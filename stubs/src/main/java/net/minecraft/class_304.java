// Stand-in for Minecraft: KeyBinding: the host sets its press state; wasPressed takes one press, isPressed while held.
package net.minecraft;

import java.util.*;

public class class_304 {
    private static final List<class_304> ALL = new ArrayList<>();
    private final String translationKey;
    private final int code;
    private boolean pressed;
    private int timesPressed;
    public class_304(String translationKey, class_3675.class_307 type, int code, class_11900 category) {
        this.translationKey = translationKey; this.code = code;
        synchronized (ALL) { ALL.add(this); }
    }
    public boolean method_1434() { return pressed; }
    public boolean method_1436() { if (timesPressed == 0) return false; timesPressed--; return true; }
    public void method_23481(boolean pressed) { if (pressed && !this.pressed) timesPressed++; this.pressed = pressed; }
    public String method_1431() { return translationKey; }
    /** What a key press or release does: every binding on that key sees it. */
    public static void onKey(int code, boolean pressed) { synchronized (ALL) { for (class_304 k : ALL) if (k.code == code) k.method_23481(pressed); } }

    public record class_11900(class_2960 id) {
        public static class_11900 method_74698(class_2960 id) { return new class_11900(id); }
    }
}
