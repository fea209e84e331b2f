// Stand-in for Minecraft: VertexConsumerProvider and Immediate, which counts the vertices each draw flushes.
package net.minecraft;

import java.util.*;

public interface class_4597 {
    class class_4598 implements class_4597 {
        private final Map<class_1921, class_4588> pending = new HashMap<>();
        public final Map<class_1921, Integer> drawn = new HashMap<>();
        public class_4588 method_73477(class_1921 layer) { return pending.computeIfAbsent(layer, l -> new class_4588()); }
        public void method_22994(class_1921 layer) { class_4588 b = pending.remove(layer); if (b != null) drawn.merge(layer, b.vertices.size(), Integer::sum); }
    }
}
