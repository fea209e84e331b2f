// Stand-in for Minecraft: ActionResult.
package net.minecraft;

public final class class_1269 {
    public static final class_1269 field_5811 = new class_1269("PASS"), field_5812 = new class_1269("SUCCESS"), field_5814 = new class_1269("FAIL"), field_21466 = new class_1269("CONSUME");
    private final String name;
    private class_1269(String name) { this.name = name; }
    public boolean isAccepted() { return this == field_5812 || this == field_21466; }
    @Override public String toString() { return name; }
}
