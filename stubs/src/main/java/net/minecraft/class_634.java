// Stand-in for Minecraft: ClientPlayNetworkHandler: hands packets on to the server player.
package net.minecraft;

public class class_634 {
    private final class_3222 serverPlayer;
    public class_634(class_3222 serverPlayer) { this.serverPlayer = serverPlayer; }
    public void method_52787(class_2868 packet) {
        serverPlayer.method_51469().server.execute(() -> { if (packet.slot() >= 0 && packet.slot() < 9) serverPlayer.method_31548().method_61496(packet.slot()); });
    }
}
