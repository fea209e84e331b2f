// Stand-in for Minecraft: WorldRenderer: the world pass counts the blocks it draws; block breaking stages by id.
package net.minecraft;

import java.util.*;

public class class_761 {
    public final Map<Integer, Map.Entry<class_2338, Integer>> breaking = new HashMap<>();
    public int blocksDrawn;
    public final Map<class_1297, class_10017> entityStates = new HashMap<>();
    /** The world pass: counts the blocks and makes each entity's render state with its registered renderer. */
    public void method_22710(class_9779 counter, class_4184 camera, class_757 renderer) {
        class_638 world = class_310.method_1551().field_1687;
        blocksDrawn = world.blocks().size();
        entityStates.clear();
        for (class_1297 e : world.entityList()) {
            class_897<?> r = net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry.create(e.method_5864());
            if (r != null) entityStates.put(e, r.method_55269());
        }
    }
    public void method_8569(int id, class_2338 pos, int stage) {
        if (stage < 0 || stage > 9) breaking.remove(id); else breaking.put(id, Map.entry(pos, stage));
    }
}
