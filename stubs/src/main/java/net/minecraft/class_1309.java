// Stand-in for Minecraft: LivingEntity: health, absorption, the absorption effect, hands and item use over ticks.
package net.minecraft;

public class class_1309 extends class_1297 {
    private float health, maxHealth = 20, absorption;
    private class_1799 mainHand = class_1799.field_8037, offHand = class_1799.field_8037;
    private class_1268 activeHand;
    private int useTicksLeft;

    public class_1309(class_1299<? extends class_1309> type, class_1937 world) { super(type, world); health = maxHealth; }

    public float method_6032() { return health; }
    public void setHealth(float h) { health = Math.max(0, Math.min(maxHealth, h)); }
    public float method_6063() { return maxHealth; }
    public float method_6067() { return absorption; }
    public void method_6073(float a) { absorption = Math.max(0, a); }
    public void method_6025(float amount) { if (health > 0) setHealth(health + amount); }
    public boolean isAlive() { return !removed && health > 0; }
    @Override public boolean method_5863() { return isAlive(); }

    public boolean method_6092(class_1293 effect) {
        if (effect.type() == class_1294.field_5898) absorption = Math.max(absorption, 4 * (effect.amplifier() + 1));
        return true;
    }

    public class_1799 method_5998(class_1268 hand) { return hand == class_1268.field_5808 ? mainHand : offHand; }
    public void method_6122(class_1268 hand, class_1799 stack) { if (hand == class_1268.field_5808) mainHand = stack; else offHand = stack; }
    public class_1799 method_6047() { return method_5998(class_1268.field_5808); }
    public void method_6104(class_1268 hand) { }

    public void method_6019(class_1268 hand) { activeHand = hand; useTicksLeft = method_5998(hand).method_7909().method_7881(method_5998(hand), this); }
    public boolean isUsingItem() { return activeHand != null; }
    public void stopUsingItem() { activeHand = null; }

    /** Hurt-time frames block damage for 10 ticks after a hit; absorption takes damage first. */
    @Override public boolean method_64397(class_3218 world, class_1282 source, float amount) {
        if (!isAlive() || field_6008 > 10) return false;
        float absorbed = Math.min(absorption, amount);
        absorption -= absorbed;
        setHealth(health - (amount - absorbed));
        field_6008 = 20;
        if (health <= 0) method_31472();
        return true;
    }

    @Override public void tick() {
        if (field_6008 > 0) field_6008--;
        if (activeHand != null && --useTicksLeft <= 0) {
            class_1268 hand = activeHand; activeHand = null;
            class_1799 stack = method_5998(hand);
            method_6122(hand, stack.method_7909().method_7861(stack, world, this));
        }
    }
}
