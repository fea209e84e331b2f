// Stand-in for Fabric API: server-side play networking.
package net.fabricmc.fabric.api.networking.v1;

import java.util.*;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.*;
import net.minecraft.server.MinecraftServer;

public final class ServerPlayNetworking {
    private static final Map<class_2960, PlayPayloadHandler<?>> RECEIVERS = new HashMap<>();
    public static <T extends class_8710> boolean registerGlobalReceiver(class_8710.class_9154<T> id, PlayPayloadHandler<T> handler) { return RECEIVERS.putIfAbsent(id.id(), handler) == null; }

    /** Sends to the player's client through the codec; a player with no client keeps the payload. */
    public static void send(class_3222 player, class_8710 payload) {
        class_8710 read = PayloadTypeRegistry.transfer(PayloadTypeRegistry.playS2C(), payload);
        if (player.client != null) ClientPlayNetworking.receive(player.client, read);
        else player.received.add(read);
    }
    /** What the server does with a payload from a client. */
    @SuppressWarnings("unchecked")
    public static <T extends class_8710> void receive(class_3222 player, T payload) {
        PlayPayloadHandler<T> h = (PlayPayloadHandler<T>) RECEIVERS.get(payload.method_56479().id());
        if (h != null) h.receive(payload, new Context() {
            public class_3222 player() { return player; }
            public MinecraftServer server() { return player.method_51469().server; }
        });
    }

    public interface PlayPayloadHandler<T extends class_8710> { void receive(T payload, Context context); }
    public interface Context { class_3222 player(); MinecraftServer server(); }
}
