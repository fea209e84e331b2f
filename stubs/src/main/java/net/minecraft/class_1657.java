// Stand-in for Minecraft: PlayerEntity: inventory, creative flag, cooldowns and messages.
package net.minecraft;

import java.util.*;

public abstract class class_1657 extends class_1309 {
    public static final class_1299<class_1309> TYPE = new class_1299<>(class_1309::new, class_4048.method_18385(0.6f, 1.8f));
    private final class_1661 inventory = new class_1661();
    private final class_1796 cooldowns = new class_1796();
    public class_1703 field_7512 = new class_1703(this);
    public boolean creative;
    public final List<String> messages = new ArrayList<>();

    protected class_1657(class_1937 world) { super(TYPE, world); }

    public class_1661 method_31548() { return inventory; }
    public class_1796 method_7357() { return cooldowns; }
    public boolean method_68878() { return creative; }
    public void method_7353(class_2561 message, boolean overlay) { messages.add((overlay ? "[action bar] " : "[chat] ") + message.getString()); }
    public void method_7259(class_3445<?> stat) { }
    @Override public float method_18381(class_4050 pose) { return 1.62f; }
    @Override public class_1799 method_5998(class_1268 hand) { return inventory.method_5438(hand == class_1268.field_5808 ? inventory.method_67532() : class_1661.OFFHAND); }
    @Override public void method_6122(class_1268 hand, class_1799 stack) { inventory.method_5447(hand == class_1268.field_5808 ? inventory.method_67532() : class_1661.OFFHAND, stack); }
    @Override public void tick() { cooldowns.tick(); super.tick(); }
}
