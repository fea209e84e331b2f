// Stand-in for Minecraft: ParticleManager: keeps the particles added.
package net.minecraft;

import java.util.*;

public class class_702 {
    public final List<String> added = new ArrayList<>();
    public void method_3056(class_2394 effect, double x, double y, double z, double vx, double vy, double vz) { added.add(effect.toString()); }
}
