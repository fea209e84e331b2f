// Stand-in for Minecraft: TextRenderer, with a fixed 6-pixel glyph width.
package net.minecraft;

public class class_327 {
    public int method_1727(String text) { return text.length() * 6; }
}
