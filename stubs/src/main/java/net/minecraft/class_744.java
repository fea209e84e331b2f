// Stand-in for Minecraft: Input, the movement keys held.
package net.minecraft;

public class class_744 {
    public class_10185 field_54155 = new class_10185(false, false, false, false);
}
