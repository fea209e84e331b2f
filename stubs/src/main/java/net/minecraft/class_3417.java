// Stand-in for Minecraft: SoundEvents: the sounds the game has, registered under their ids.
package net.minecraft;

public class class_3417 {
    public static final class_3414 field_15152 = register("entity.generic.explode");
    public static final class_3414 field_14600 = register("entity.firework_rocket.blast");
    public static final class_3414 field_20613 = register("entity.generic.drink");
    static {
        // Only these ids and the three fields are registered, a small share of the game's sounds.
        for (String id : new String[]{"block.stone.break", "block.stone.hit", "block.wood.break", "block.wood.hit", "ui.button.click",
                "block.note_block.harp", "block.note_block.chime", "block.lever.click", "entity.arrow.shoot", "entity.generic.eat"}) register(id);
    }
    private static class_3414 register(String id) {
        class_2960 i = class_2960.method_60655("minecraft", id);
        return class_7923.field_41172.add(i, new class_3414(i));
    }
}
