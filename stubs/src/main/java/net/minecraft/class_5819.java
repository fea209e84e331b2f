// Stand-in for Minecraft: Random.
package net.minecraft;

public class class_5819 {
    private final java.util.Random random;
    public class_5819(long seed) { random = new java.util.Random(seed); }
    public float method_43057() { return random.nextFloat(); }
    public double method_43058() { return random.nextDouble(); }
}
