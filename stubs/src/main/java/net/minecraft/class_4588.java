// Stand-in for Minecraft: VertexConsumer: keeps the transformed vertices with their colours.
package net.minecraft;

import java.util.*;
import org.joml.Matrix4f;
import org.joml.Vector3f;

/**
 * A recording list here; Minecraft's VertexConsumer is an interface.
 */
public class class_4588 {
    public final List<float[]> vertices = new ArrayList<>();
    public class_4588 method_22918(Matrix4f m, float x, float y, float z) { Vector3f v = m.transformPosition(new Vector3f(x, y, z)); vertices.add(new float[]{v.x, v.y, v.z, 0, 0, 0, 0}); return this; }
    public class_4588 method_22915(float r, float g, float b, float a) { float[] v = vertices.get(vertices.size() - 1); v[3] = r; v[4] = g; v[5] = b; v[6] = a; return this; }
}
