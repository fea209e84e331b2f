// Stand-in for Minecraft: ProjectileUtil: the nearest entity a segment passes through.
package net.minecraft;

import java.util.function.Predicate;

public class class_1675 {
    public static class_3966 method_18075(class_1297 entity, class_243 start, class_243 end, class_238 box, Predicate<class_1297> predicate, double maxDistSq) {
        class_3966 best = null; double bestSq = maxDistSq;
        for (class_1297 e : entity.method_37908().method_18467(class_1297.class, box)) {
            if (e == entity || !predicate.test(e)) continue;
            Object[] hit = e.method_5829().clip(start, end);
            if (hit == null) continue;
            class_243 p = start.method_1019(end.method_1020(start).method_1021((double) hit[0]));
            double sq = Math.pow(start.method_1022(p), 2);
            if (sq < bestSq) { bestSq = sq; best = new class_3966(e, p); }
        }
        return best;
    }
}
