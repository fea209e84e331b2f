// Stand-in for Fabric API: the payload types of each direction with their codecs; sending goes through them.
package net.fabricmc.fabric.api.networking.v1;

import java.util.*;
import net.minecraft.*;

public final class PayloadTypeRegistry<B> {
    private static final PayloadTypeRegistry<class_9129> C2S = new PayloadTypeRegistry<>("client-to-server"), S2C = new PayloadTypeRegistry<>("server-to-client");
    private final String direction;
    private final Map<class_2960, class_9139<? super B, ?>> codecs = new HashMap<>();
    private PayloadTypeRegistry(String direction) { this.direction = direction; }
    public static PayloadTypeRegistry<class_9129> playC2S() { return C2S; }
    public static PayloadTypeRegistry<class_9129> playS2C() { return S2C; }
    /**
     * Fabric's register returns the registered type with its codec; this one returns nothing.
     */
    public <T extends class_8710> void register(class_8710.class_9154<T> id, class_9139<? super B, T> codec) {
        if (codecs.putIfAbsent(id.id(), codec) != null) throw new IllegalArgumentException("Payload type already registered: " + id.id());
    }
    /** The payload as the other side reads it: written with its codec, then read back. */
    @SuppressWarnings("unchecked")
    public static <T extends class_8710> T transfer(PayloadTypeRegistry<class_9129> registry, T payload) {
        class_9139<class_9129, T> codec = (class_9139<class_9129, T>) registry.codecs.get(payload.method_56479().id());
        if (codec == null) throw new IllegalArgumentException("Payload type not registered for " + registry.direction + ": " + payload.method_56479().id());
        class_9129 buf = new class_9129();
        codec.encode(buf, payload);
        T read = codec.decode(buf);
        if (buf.readableBytes() != 0) throw new IllegalStateException(buf.readableBytes() + " bytes left unread in " + payload.method_56479().id());
        return read;
    }
}
