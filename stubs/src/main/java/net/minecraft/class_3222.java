// Stand-in for Minecraft: ServerPlayerEntity, linked to the client that plays it, if any.
package net.minecraft;

import java.util.*;

public class class_3222 extends class_1657 {
    /** The client playing this player; null for a player with no client here. */
    public class_310 client;
    /** Payloads sent to this player while it has no client. */
    public final List<class_8710> received = new ArrayList<>();
    public class_3222(class_3218 world) { super(world); }
    public class_3218 method_51469() { return (class_3218) world; }
}
