// Stand-in for Minecraft: MinecraftServer, the overworld, queued tasks, players and one tick of play.
package net.minecraft.server;

import java.util.*;
import java.util.concurrent.ConcurrentLinkedQueue;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.*;

public class MinecraftServer {
    private final class_3218 overworld = new class_3218(this);
    private final Queue<Runnable> tasks = new ConcurrentLinkedQueue<>();
    public final List<class_3222> players = new ArrayList<>();
    public final Map<class_5321<class_52>, class_52> lootTables = new LinkedHashMap<>();

    public class_3218 method_30002() { return overworld; }
    public void execute(Runnable task) { tasks.add(task); }

    public class_3222 addPlayer(double x, double y, double z) {
        class_3222 p = new class_3222(overworld);
        p.method_5814(x, y, z);
        players.add(p);
        overworld.method_8649(p);
        return p;
    }

    /** One server tick: queued tasks, entities, the mods' end-tick hooks, then inventories sent to clients. */
    public void tick() {
        for (Runnable r; (r = tasks.poll()) != null; ) r.run();
        for (class_1297 e : overworld.entityList()) if (!e.isRemoved()) e.tick();
        ServerTickEvents.END_SERVER_TICK.invoker().onEndTick(this);
        for (class_3222 p : players) p.field_7512.method_7623();
    }
}
