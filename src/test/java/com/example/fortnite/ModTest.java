package com.example.fortnite;

import static com.example.fortnite.Play.*;
import static org.junit.jupiter.api.Assertions.*;

import com.example.fortnite.config.FortniteBuildConfig;
import com.example.fortnite.network.GunShootPacket;
import java.nio.file.*;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.*;
import net.minecraft.client.main.Game;
import org.junit.jupiter.api.*;

/** Mod load, loot, the server handlers, the config file and screen, the camera and the build preview. */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class ModTest {
    static { System.setProperty("fabric.configDir", "target/test-config-" + ProcessHandle.current().pid()); }
    private static final Path FILE = Paths.get("target/test-config-" + ProcessHandle.current().pid(), "fortnite_build.json");

    @Test @Order(1)
    void loadRegistersItemsLootAndWritesTheDefaultConfig() throws Exception {
        for (String id : new String[]{"pencil", "pickaxe", "blueprint", "assault_rifle", "pump_shotgun", "chug_splash", "big_shield_potion"})
            assertNotSame(class_1802.field_8162, class_7923.field_41178.method_63535(class_2960.method_60655("fortnitebuildmod", id)), id);
        assertTrue(GAME.server.lootTables.get(Game.FISHING).pools().get(0).entries().size() > 2);
        assertTrue(GAME.server.lootTables.get(Game.DUNGEON_CHEST).pools().size() > 1);
        assertTrue(Files.readString(FILE).contains("\"showBuildUI\": true"));
    }

    @Test @Order(2)
    void shieldPayloadRaisesShieldUpToItsMaxAndGunShootSpawnsAnArrow() {
        ClientPlayNetworking.send(new ShieldPayload(6, 10));
        ClientPlayNetworking.send(new ShieldPayload(6, 10));
        ticks(2);
        assertEquals(10f, GAME.player.method_6067());
        give("fortnitebuildmod:assault_rifle", 1);
        ClientPlayNetworking.send(new GunShootPacket());
        ticks(1);
        assertTrue(GAME.world.entityList().stream().anyMatch(e -> e instanceof class_1667));
        assertTrue(GAME.world.log.stream().anyMatch(l -> l.startsWith("sound")));
    }

    @Test @Order(3)
    void modMenuScreenChangesOptionsAndDoneSavesThemForTheNextLoad() throws Exception {
        class_437 screen = GAME.openModMenuConfig();
        class_339 preview = screen.children.get(0);
        screen.method_25402(preview.getX() + 4, preview.getY() + 1, 0);
        assertFalse(FortniteBuildConfig.useTranslucentPreview);
        class_339 done = screen.children.get(7);
        screen.method_25402(done.getX() + 4, done.getY() + 1, 0);
        FortniteBuildConfig.useTranslucentPreview = true;
        FortniteBuildConfig.load();
        assertFalse(FortniteBuildConfig.useTranslucentPreview);
        Files.writeString(FILE, "");
        FortniteBuildConfig.load();
        assertFalse(FortniteBuildConfig.useTranslucentPreview, "an empty file keeps the values");
        Files.delete(FILE);
        FortniteBuildConfig.load();
        assertTrue(Files.exists(FILE));
    }

    @Test @Order(4)
    void thirdPersonCameraSitsOverTheShoulderAndZooms() {
        GAME.selectSlot(8);
        stand(0.5, 0.5, 0, 0);
        FortniteBuildConfig.shoulderCameraZoom = 1.2f;
        GAME.client.field_1690.method_31043(class_5498.field_26665);
        ticks(1);
        class_243 cam = GAME.client.field_1773.method_19418().method_71156();
        assertEquals(0.5, Math.abs(cam.field_1352 - 0.5), 1e-3);
        assertEquals(-3.5, cam.field_1350, 1e-3);
        assertEquals(84f, GAME.client.field_1773.lastFov, 0.01f);
        GAME.client.field_1690.method_31043(class_5498.field_26664);
    }

    @Test @Order(5)
    void worldPassDrawsTheBuildPreview() {
        key(Z);
        GAME.selectSlot(0);
        stand(0.5, 0.5, 0, 70);
        ticks(2);
        assertTrue(GAME.client.method_22940().method_23000().drawn.values().stream().mapToInt(Integer::intValue).sum() > 0);
    }
}
