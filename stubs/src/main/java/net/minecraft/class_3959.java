// Stand-in for Minecraft: RaycastContext.
package net.minecraft;

public class class_3959 {
    final class_243 start, end;
    /**
     * Shape type, fluid handling and entity are ignored here.
     */
    public class_3959(class_243 start, class_243 end, class_3960 shapeType, class_242 fluidHandling, class_1297 entity) { this.start = start; this.end = end; }
    public enum class_3960 { field_17558, field_17559 }
    public enum class_242 { field_1348 }
}
