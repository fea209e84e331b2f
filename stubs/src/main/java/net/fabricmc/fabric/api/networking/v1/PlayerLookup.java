// Stand-in for Fabric API: players near a position.
package net.fabricmc.fabric.api.networking.v1;

import java.util.*;
import net.minecraft.*;

public final class PlayerLookup {
    public static Collection<class_3222> around(class_3218 world, class_2338 pos, double radius) {
        List<class_3222> out = new ArrayList<>();
        for (class_3222 p : world.server.players) {
            double dx = p.method_23317() - pos.method_10263() - 0.5, dy = p.method_23318() - pos.method_10264() - 0.5, dz = p.method_23321() - pos.method_10260() - 0.5;
            if (p.method_51469() == world && dx * dx + dy * dy + dz * dz <= radius * radius) out.add(p);
        }
        return out;
    }
}
