// Stand-in for Minecraft: Vec3d.
package net.minecraft;

/**
 * Equality is by identity here, since equals and hashCode are not overridden, unlike the game's
 * Vec3d; toString also rounds to two decimals, while the game prints full doubles.
 */
public class class_243 {
    public final double field_1352, field_1351, field_1350;
    public class_243(double x, double y, double z) { field_1352 = x; field_1351 = y; field_1350 = z; }
    public class_243 method_1019(class_243 v) { return method_1031(v.field_1352, v.field_1351, v.field_1350); }
    public class_243 method_1031(double x, double y, double z) { return new class_243(field_1352 + x, field_1351 + y, field_1350 + z); }
    public class_243 method_1020(class_243 v) { return method_1031(-v.field_1352, -v.field_1351, -v.field_1350); }
    public class_243 method_1021(double f) { return new class_243(field_1352 * f, field_1351 * f, field_1350 * f); }
    public double method_1033() { return Math.sqrt(field_1352 * field_1352 + field_1351 * field_1351 + field_1350 * field_1350); }
    public double method_1022(class_243 v) { return method_1020(v).method_1033(); }
    public class_243 method_1029() { double l = method_1033(); return l < 1.0E-5 ? new class_243(0, 0, 0) : method_1021(1 / l); }
    public class_243 method_1036(class_243 v) { return new class_243(field_1351 * v.field_1350 - field_1350 * v.field_1351, field_1350 * v.field_1352 - field_1352 * v.field_1350, field_1352 * v.field_1351 - field_1351 * v.field_1352); }
    public double method_37268() { return field_1352 * field_1352 + field_1350 * field_1350; }
    @Override public String toString() { return String.format("(%.2f, %.2f, %.2f)", field_1352, field_1351, field_1350); }
}
