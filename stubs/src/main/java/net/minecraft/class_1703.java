// Stand-in for Minecraft: ScreenHandler: sends the server inventory to the player's client.
package net.minecraft;

public class class_1703 {
    private final class_1657 player;
    public class_1703(class_1657 player) { this.player = player; }
    public void method_7623() {
        if (!(player instanceof class_3222 sp) || sp.client == null || sp.client.field_1724 == null) return;
        class_1661 from = sp.method_31548(), to = sp.client.field_1724.method_31548();
        for (int i = 0; i < from.method_5439(); i++)
            if (!class_1799.same(from.method_5438(i), to.method_5438(i))) to.method_5447(i, from.method_5438(i).method_7972());
    }
}
