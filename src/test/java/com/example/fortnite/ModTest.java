/*
 * Checks the mod against the game started by Play at the level of registries, loot tables, server
 * payload handlers, the config file and screen, the camera and rendering. The tests run by Order
 * rather than by position in the file: the world test appears before Orders 4 to 6 but runs last.
 * State carries forward between them, such as the rifle given in Order 3 and the selected slot.
 */
package com.example.fortnite;

import static com.example.fortnite.Play.*;
import static org.junit.jupiter.api.Assertions.*;

import com.example.fortnite.config.FortniteBuildConfig;
import com.example.fortnite.network.GunShootPacket;
import java.nio.file.*;
import java.util.*;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.*;
import net.minecraft.client.main.Game;
import org.junit.jupiter.api.*;

/** Mod load, loot, the server handlers, the config file and screen, the camera and the build preview. */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class ModTest {
    @Test @Order(1)
    void loadRegistersItemsAndWritesTheDefaultConfig() throws Exception {
        // Each id must resolve to something other than class_1802.field_8162, the registry's
        // default entry for an unknown id.
        for (String id : new String[]{"pencil", "pickaxe", "blueprint", "assault_rifle", "pump_shotgun", "chug_splash", "big_shield_potion"})
            assertNotSame(class_1802.field_8162, class_7923.field_41178.method_63535(class_2960.method_60655("fortnitebuildmod", id)), id);
        // Play deletes the config before the game starts, so the file read here was written with
        // default values during load.
        assertTrue(Files.readString(CONFIG).contains("\"showBuildUI\": true"));
    }

    @Test @Order(2)
    void fishingLootGainsTheFishAndChestLootTheChugSplashAndBothShieldPotions() {
        // Seed 1 makes the rolls repeatable: a thousand fishing rolls must include both fish, and
        // one chest roll must hold all three chest items.
        class_5819 random = new class_5819(1);
        Set<class_1792> fish = new HashSet<>(), chest = new HashSet<>();
        for (int i = 0; i < 1000; i++) GAME.server.lootTables.get(Game.FISHING).generate(random).forEach(s -> fish.add(s.method_7909()));
        GAME.server.lootTables.get(Game.DUNGEON_CHEST).generate(random).forEach(s -> chest.add(s.method_7909()));
        assertTrue(fish.containsAll(List.of(ModItems.FLOPPER, ModItems.SLURPFISH)), fish.toString());
        assertTrue(chest.containsAll(List.of(ModItems.CHUG_SPLASH, ModItems.MINI_SHIELD_POTION, ModItems.BIG_SHIELD_POTION)), chest.toString());
    }

    @Test @Order(3)
    void shieldPayloadRaisesShieldUpToItsMaxAndGunShootSpawnsAnArrow() {
        // Each ShieldPayload raises the value only up to its second argument: 6, then 6+6 capped
        // at 10, then at most the player's max health of 20 even though 100 is asked.
        ClientPlayNetworking.send(new ShieldPayload(6, 10));
        ticks(2);
        assertEquals(6f, GAME.player.method_6067());
        ClientPlayNetworking.send(new ShieldPayload(6, 10));
        ticks(2);
        assertEquals(10f, GAME.player.method_6067());
        ClientPlayNetworking.send(new ShieldPayload(100, 100));
        ticks(2);
        assertEquals(20f, GAME.player.method_6067(), "no more than the player's max health");
        stand(0.5, 0.5, 0, 0);
        // With no rifle held, the shoot packet must spawn no arrow entity.
        ClientPlayNetworking.send(new GunShootPacket());
        ticks(1);
        assertTrue(GAME.world.entityList().stream().noneMatch(e -> e instanceof class_1667), "no shot without a gun");
        give("fortnitebuildmod:assault_rifle", 1);
        // Two packets in one tick produce one shot because of the shot delay.
        ClientPlayNetworking.send(new GunShootPacket());
        ClientPlayNetworking.send(new GunShootPacket());
        ticks(1);
        assertTrue(GAME.world.entityList().stream().anyMatch(e -> e instanceof class_1667));
        assertEquals(1, shots(), "one shot per shot delay");
        // After four ticks the held stack's Ammo is written as 0, so the next packet must not
        // fire.
        ticks(4);
        class_2487 empty = new class_2487();
        empty.method_10569("Ammo", 0);
        GAME.player.method_6047().method_57379(class_9334.field_49628, class_9279.method_57456(empty));
        ClientPlayNetworking.send(new GunShootPacket());
        ticks(1);
        assertEquals(1, shots(), "no shot with an empty clip");
    }

    /**
     * Counts firework blast sounds in the server world's log, which serves as the shot counter.
     */
    private static long shots() { return GAME.world.log.stream().filter(l -> l.equals("sound minecraft:entity.firework_rocket.blast")).count(); }

    @Test @Order(7)
    void buildShotsAndHitsHappenInTheWorldOfThePlayerWhoSentThem() {
        // A second server world with its own player, rifle, planks and mob; each payload is fed
        // straight to the server as if this player sent it.
        class_3218 nether = new class_3218(GAME.server);
        class_3222 player = new class_3222(nether);
        player.method_5814(0.5, 63, 0.5);
        nether.method_8649(player);
        player.method_31548().method_5447(0, new class_1799(ModItems.ASSAULT_RIFLE));
        player.method_31548().method_5447(1, new class_1799(item("minecraft:oak_planks"), 5));
        class_1309 mob = class_1299.field_6051.method_5883(nether);
        mob.method_5814(0.5, 63, 3.5);
        nether.method_8649(mob);
        ServerPlayNetworking.receive(player, new BuildPayload(class_7923.field_41178.method_10206(item("minecraft:oak_planks")), new class_2338(0, 70, 0), 3200, 3));
        ServerPlayNetworking.receive(player, new GunShootPacket());
        ServerPlayNetworking.receive(player, new DamagePayload(mob.method_5628(), 5));
        ticks(1);
        // The placement at (0, 70, 0) appears only in that world, the main world stays air there,
        // and 5 damage takes the mob to 15.
        assertSame(class_2246.field_10119, nether.method_8320(new class_2338(0, 70, 0)).method_26204());
        assertTrue(GAME.world.method_8320(new class_2338(0, 70, 0)).method_26215());
        assertTrue(nether.entityList().stream().anyMatch(e -> e instanceof class_1667));
        assertEquals(15f, mob.method_6032());

        // Stone at the same position in the main world shows that breaking a main-world piece
        // leaves the other world's piece alone.
        GAME.world.method_8652(new class_2338(0, 70, 0), class_2246.field_10340.method_9564(), 3);
        give("minecraft:oak_planks", 1);
        stand(30.5, 0.5, 0, 0);
        ClientPlayNetworking.send(new BuildPayload(class_7923.field_41178.method_10206(item("minecraft:oak_planks")), new class_2338(30, 63, 3), 3200, 3));
        ticks(1);
        // Two hits break the freshly placed wood piece at (30, 63, 3).
        for (int i = 0; i < 2; i++) ClientPlayNetworking.send(new DestroyPayload(new class_2338(30, 63, 3)));
        ticks(5);
        assertTrue(GAME.world.method_8320(new class_2338(30, 63, 3)).method_26215());
        assertSame(class_2246.field_10340, GAME.world.method_8320(new class_2338(0, 70, 0)).method_26204(), "a break here leaves the other world's pieces standing");
        assertSame(class_2246.field_10119, nether.method_8320(new class_2338(0, 70, 0)).method_26204());
    }

    @Test @Order(4)
    void modMenuScreenChangesOptionsAndDoneSavesThemForTheNextLoad() throws Exception {
        // Child 0 is the preview toggle and child 7 is Done, and each click lands 4 right and 1
        // down from the widget's corner.
        class_437 screen = GAME.openModMenuConfig();
        class_339 preview = screen.children.get(0);
        screen.method_25402(preview.getX() + 4, preview.getY() + 1, 0);
        assertFalse(FortniteBuildConfig.useTranslucentPreview);
        class_339 done = screen.children.get(7);
        screen.method_25402(done.getX() + 4, done.getY() + 1, 0);
        // After setting true in memory and reloading, the saved false wins, and an empty file then
        // loads without resetting the value.
        FortniteBuildConfig.useTranslucentPreview = true;
        FortniteBuildConfig.load();
        assertFalse(FortniteBuildConfig.useTranslucentPreview);
        Files.writeString(CONFIG, "");
        FortniteBuildConfig.load();
        assertFalse(FortniteBuildConfig.useTranslucentPreview, "an empty file keeps the values");
    }

    @Test @Order(5)
    void thirdPersonCameraSitsOverTheShoulderAndZooms() {
        GAME.selectSlot(8);
        stand(0.5, 0.5, 0, 0);
        // With a zoom of 1.2 the third-person camera sits 0.5 to the right at x 0, behind at z
        // -3.5, with an FOV of 70 × 1.2 = 84.
        FortniteBuildConfig.shoulderCameraZoom = 1.2f;
        GAME.client.field_1690.method_31043(class_5498.field_26665);
        ticks(1);
        class_243 cam = GAME.client.field_1773.method_19418().method_71156();
        assertEquals(0.0, cam.field_1352, 1e-3, "0.5 to the right, west of a player facing south");
        assertEquals(-3.5, cam.field_1350, 1e-3);
        assertEquals(84f, GAME.client.field_1773.lastFov, 0.01f);
        // Restores the first camera mode for the tests that follow.
        GAME.client.field_1690.method_31043(class_5498.field_26664);
    }

    @Test @Order(6)
    void worldPassDrawsTheBuildPreview() {
        key(Z);
        GAME.selectSlot(0);
        stand(0.5, 0.5, 0, 70);
        ticks(2);
        // Adds up the draw counts of the client buffers, so any positive total shows that the
        // preview was drawn.
        assertTrue(GAME.client.method_22940().method_23000().drawn.values().stream().mapToInt(Integer::intValue).sum() > 0);
    }
}
