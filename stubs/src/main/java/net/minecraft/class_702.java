// Stand-in for Minecraft: ParticleManager: particles are not shown.
package net.minecraft;

public class class_702 {
    public void method_3056(class_2394 effect, double x, double y, double z, double vx, double vy, double vz) { }
}
