// Stand-in for Minecraft: FoodComponent and its Builder.
package net.minecraft;

/**
 * The builder keeps saturation unchanged; the game's builder scales it by nutrition times two.
 */
public record class_4174(int nutrition, float saturation, boolean canAlwaysEat) {
    public static class class_4175 {
        private int nutrition; private float saturation; private boolean alwaysEdible;
        public class_4175 method_19238(int n) { nutrition = n; return this; }
        public class_4175 method_19237(float s) { saturation = s; return this; }
        public class_4175 method_19240() { alwaysEdible = true; return this; }
        public class_4174 method_19242() { return new class_4174(nutrition, saturation, alwaysEdible); }
    }
}
