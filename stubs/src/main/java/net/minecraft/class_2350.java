// Stand-in for Minecraft: Direction, with the vanilla order DOWN, UP, NORTH, SOUTH, WEST, EAST.
package net.minecraft;

public enum class_2350 {
    field_11033(0, -1, 0), field_11036(0, 1, 0), field_11043(0, 0, -1), field_11035(0, 0, 1), field_11039(-1, 0, 0), field_11034(1, 0, 0);
    final int x, y, z;
    class_2350(int x, int y, int z) { this.x = x; this.y = y; this.z = z; }
    public class_2350 method_10170() {
        return switch (this) { case field_11043 -> field_11034; case field_11034 -> field_11035; case field_11035 -> field_11039; case field_11039 -> field_11043; default -> throw new IllegalStateException("No y-clockwise rotation of " + this); };
    }
    public class_2352 method_10171() { return x + y + z > 0 ? class_2352.field_11056 : class_2352.field_11060; }
    public class_2351 method_10166() { return x != 0 ? class_2351.field_11048 : y != 0 ? class_2351.field_11052 : class_2351.field_11051; }
    public static class_2350 fromHorizontal(int i) { return new class_2350[]{field_11035, field_11039, field_11043, field_11034}[i & 3]; }
    public static class_2350 method_10142(double x, double y, double z) {
        class_2350 best = field_11043; double max = -1;
        for (class_2350 d : values()) { double dot = d.x * x + d.y * y + d.z * z; if (dot > max) { max = dot; best = d; } }
        return best;
    }
    @Override public String toString() { return new String[]{"down", "up", "north", "south", "west", "east"}[ordinal()]; }

    public enum class_2351 { field_11048, field_11052, field_11051 }
    public enum class_2352 { field_11056, field_11060 }
}
