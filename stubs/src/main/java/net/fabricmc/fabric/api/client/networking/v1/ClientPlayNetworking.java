// Stand-in for Fabric API: client-side play networking.
package net.fabricmc.fabric.api.client.networking.v1;

import java.util.*;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.*;

public final class ClientPlayNetworking {
    private static final Map<class_2960, PlayPayloadHandler<?>> RECEIVERS = new HashMap<>();
    public static <T extends class_8710> boolean registerGlobalReceiver(class_8710.class_9154<T> id, PlayPayloadHandler<T> handler) { return RECEIVERS.putIfAbsent(id.id(), handler) == null; }

    /** Sends to the server through the codec, as the client's player. */
    public static void send(class_8710 payload) {
        // Unlike Fabric, which writes the payload to the network connection, this hands the
        // decoded copy straight to the server handler on the calling thread.
        class_310 client = class_310.method_1551();
        ServerPlayNetworking.receive(client.serverPlayer, PayloadTypeRegistry.transfer(PayloadTypeRegistry.playC2S(), payload));
    }
    @SuppressWarnings("unchecked")
    public static <T extends class_8710> void receive(class_310 client, T payload) {
        PlayPayloadHandler<T> h = (PlayPayloadHandler<T>) RECEIVERS.get(payload.method_56479().id());
        if (h != null) h.receive(payload, () -> client);
    }

    public interface PlayPayloadHandler<T extends class_8710> { void receive(T payload, Context context); }
    public interface Context { class_310 client(); }
}
