// Stand-in for Minecraft and Fabric Loader: starts the game as they do (mods' entrypoints, server world, player, client) and plays it tick by tick.
package net.minecraft.client.main;

import com.terraformersmc.modmenu.api.ModMenuApi;
import java.util.*;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroupEntries;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.*;
import net.minecraft.server.MinecraftServer;

public final class Game {
    public static final class_5321<class_52> FISHING = lootKey("gameplay/fishing/fish"), DUNGEON_CHEST = lootKey("chests/simple_dungeon");
    private static Game current;
    public final MinecraftServer server = new MinecraftServer();
    public final class_3218 world = server.method_30002();
    public final class_3222 player;
    public final class_310 client;
    private final class_9779 counter = new class_9779();

    /** The one game of this process, started on first use. */
    public static synchronized Game start() {
        if (current == null) current = new Game();
        return current;
    }

    private Game() {
        class_7923.bootstrap();
        FabricLoader.getInstance().getEntrypoints("main", ModInitializer.class).forEach(ModInitializer::onInitialize);
        FabricLoader.getInstance().getEntrypoints("client", ClientModInitializer.class).forEach(ClientModInitializer::onInitializeClient);
        for (class_5321<class_1761> key : List.of(class_7706.field_41061, class_7706.field_40202))
            ItemGroupEvents.modifyEntriesEvent(key).invoker().modifyEntries(new FabricItemGroupEntries());
        server.lootTables.put(FISHING, class_52.load(FISHING, new class_52.class_53().method_336(class_55.method_347()
                .method_351(class_77.method_411(class_1802.field_8429).method_437(60)).method_351(class_77.method_411(class_1802.field_8209).method_437(25)))));
        server.lootTables.put(DUNGEON_CHEST, class_52.load(DUNGEON_CHEST, new class_52.class_53().method_336(class_55.method_347()
                .method_352(class_5662.method_32462(1, 3)).method_351(class_77.method_411(class_1802.field_20412).method_437(10)))));
        for (int x = -16; x <= 16; x++) for (int z = -16; z <= 16; z++) world.method_8652(new class_2338(x, 62, z), class_2246.field_10219.method_9564(), 3);
        player = server.addPlayer(0.5, 63, 0.5);
        client = new class_310(player);
    }

    private static class_5321<class_52> lootKey(String path) { return class_5321.method_29179(class_7924.field_50079, class_2960.method_60655("minecraft", path)); }

    /** One game tick: the server, then the client, then a frame drawn. */
    public void tick() {
        server.tick();
        client.tick();
        client.field_1773.method_3192(counter);
    }
    public void tick(int n) { for (int i = 0; i < n; i++) tick(); }

    /** A key pressed and released, as GLFW reports it. */
    public void press(int glfwKey) { class_304.onKey(glfwKey, true); class_304.onKey(glfwKey, false); }
    public void look(float yaw, float pitch) { client.field_1724.method_36456(yaw); client.field_1724.method_36457(pitch); }
    public void selectSlot(int slot) { client.field_1724.method_31548().method_61496(slot); client.method_1562().method_52787(new class_2868(slot)); }

    /** Puts the stack in the first empty main slot on the server, as /give does. */
    public void give(class_1792 item, int count) {
        class_1661 inv = player.method_31548();
        for (int i = 0; i < 36; i++) if (inv.method_5438(i).method_7960()) { inv.method_5447(i, new class_1799(item, count)); break; }
        player.field_7512.method_7623();
    }

    /** A mob on the server, the given distance ahead of the player's eyes at ground level. */
    public class_1309 spawnMob(double distance) {
        class_243 look = player.method_5828(1.0f);
        class_1309 mob = class_1299.field_6051.method_5883(world);
        mob.method_5814(player.method_23317() + look.field_1352 * distance, player.method_23318(), player.method_23321() + look.field_1350 * distance);
        mob.method_36456(player.method_36454() + 180);
        world.method_8649(mob);
        return mob;
    }

    /** The config screen of the first mod with a Mod Menu entrypoint, opened over no parent. */
    public class_437 openModMenuConfig() {
        class_437 screen = FabricLoader.getInstance().getEntrypoints("modmenu", ModMenuApi.class).get(0).getModConfigScreenFactory().create(null);
        client.method_1507(screen);
        return screen;
    }
}
