/*
 * Exercises both guns from the client and checks the clip stored under Ammo in the item's custom
 * data, mob health, logged sounds and the last frame's HUD text. The tests share one game in
 * Order: the rifle in slot 0 from the first test is reloaded in the second and emptied in the
 * third, and the fourth reads the HUD the third left behind. Some steps send payloads by hand and
 * expect the server to ignore them.
 */
package com.example.fortnite;

import static com.example.fortnite.Play.*;
import static org.junit.jupiter.api.Assertions.*;

import com.example.fortnite.config.FortniteBuildConfig;
import java.nio.file.Files;
import java.util.List;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.*;
import org.junit.jupiter.api.*;

/** The assault rifle and pump shotgun: shots, ammo in the item, cooldowns, reload, aim and the HUD. */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class GunTest {
    /**
     * Reads the Ammo int from the stack's custom data, or -1 when that key is absent.
     */
    private static int ammo(int slot) { return slot(slot).method_58694(class_9334.field_49628).method_57461().method_10550("Ammo").orElse(-1); }
    private static int count(class_1792 item) {
        int n = 0;
        // Adds up counts over slots 0 to 35, so split stacks are counted together.
        for (int i = 0; i < 36; i++) if (slot(i).method_31574(item)) n += slot(i).method_7947();
        return n;
    }
    private static List<String> hud() { return GAME.client.field_1773.lastFrame.texts; }
    /**
     * Counts client world log entries for exactly this sound id, so repeated plays add up.
     */
    private static long clientSounds(String id) { return GAME.client.field_1687.log.stream().filter(l -> l.equals("sound minecraft:" + id)).count(); }

    @Test @Order(1)
    void rifleShotsHitTheMobEveryFourTicksAndTheClipIsStoredInTheItem() {
        give("fortnitebuildmod:assault_rifle", 1);
        give("fortnitebuildmod:medium_bullet", 30);
        GAME.selectSlot(0);
        stand(0.5, 0.5, 0, 0);
        class_1309 mob = GAME.spawnMob(3);
        ticks(1);
        // Five ticks of fire at one shot per four ticks give two shots: the clip goes from 30 to
        // 28, the mob falls to 8, and the shot sound plays twice.
        attack(5);
        assertEquals(8.0f, mob.method_6032());
        assertEquals(28, ammo(0));
        assertEquals(2, clientSounds("entity.arrow.shoot"));
        // A clip of 30 sent by hand is not taken, so ammo stays 28, and 100 damage sent by hand
        // lowers the mob only from 8 to 2.
        ClientPlayNetworking.send(new UpdateGunStatePayload(30));
        ClientPlayNetworking.send(new DamagePayload(mob.method_5628(), 100));
        ticks(1);
        assertEquals(28, ammo(0));
        assertEquals(2.0f, mob.method_6032());
        // Damage sent while the mob is at z 200, and again while slot 8 is selected, must both
        // leave its health at 2.
        mob.method_5814(0.5, 63, 200);
        ClientPlayNetworking.send(new DamagePayload(mob.method_5628(), 1));
        ticks(1);
        mob.method_5814(0.5, 63, 3.5);
        GAME.selectSlot(8);
        ClientPlayNetworking.send(new DamagePayload(mob.method_5628(), 1));
        ticks(1);
        assertEquals(2.0f, mob.method_6032());
        GAME.selectSlot(0);
        // Removes the mob so it does not carry into later tests.
        mob.method_31472();
        ticks(1);
    }

    @Test @Order(2)
    void rReloadsTheClipFromReserveBullets() {
        // Reload takes 60 ticks: after 57 the clip is still 28, after 60 it is 30, and the 30
        // reserve bullets drop by the 2 used.
        key(R);
        ticks(57);
        assertEquals(28, ammo(0), "reload takes three seconds");
        ticks(3);
        assertEquals(30, ammo(0));
        assertEquals(28, count(ModItems.MEDIUM_BULLET));
        // A negative amount must not add bullets back, so the reserve stays 28.
        ClientPlayNetworking.send(new ConsumeAmmoPayload(class_7923.field_41178.method_10206(ModItems.MEDIUM_BULLET), -5));
        ticks(1);
        assertEquals(28, count(ModItems.MEDIUM_BULLET));
    }

    @Test @Order(3)
    void anEmptyClipClicksShowsOutOfAmmoAndReloadsByItselfOnceBulletsAreThere() {
        // Clears slot 1, which held the reserve bullets, so there is nothing left to reload from.
        GAME.player.method_31548().method_5447(1, class_1799.field_8037);
        GAME.player.field_7512.method_7623();
        stand(0.5, 0.5, 0, -90);
        // 130 ticks at four ticks per shot is enough to spend all 28 rounds, after which the empty
        // clip clicks and the HUD shows OUT OF AMMO.
        attack(130);
        assertEquals(0, ammo(0));
        assertTrue(clientSounds("ui.button.click") > 0);
        assertTrue(hud().contains("OUT OF AMMO"), hud().toString());
        // Once five bullets exist, a short attack starts the automatic reload, and 60 ticks later
        // all five are in the clip.
        give("fortnitebuildmod:medium_bullet", 5);
        attack(2);
        ticks(60);
        assertEquals(5, ammo(0));
        assertEquals(0, count(ModItems.MEDIUM_BULLET));
        assertFalse(hud().contains("OUT OF AMMO"));
    }

    @Test @Order(4)
    void aimingZoomsTheFovAndAGunHidesTheVanillaCrosshair() {
        // The first HUD line shows the clip over its capacity, and while a gun is held the +
        // crosshair is not drawn.
        assertEquals(List.of("5 / 30"), hud().subList(0, 1));
        assertFalse(hud().contains("+"));
        GAME.client.field_1690.field_1904.method_23481(true);
        ticks(5);
        // Holding use zooms the FOV to 0.65 of 70, which is 45.5, and releasing it returns the FOV
        // to 70.
        assertEquals(70 * 0.65f, GAME.client.field_1773.lastFov, 0.01f);
        GAME.client.field_1690.field_1904.method_23481(false);
        ticks(5);
        assertEquals(70f, GAME.client.field_1773.lastFov, 0.01f);
        GAME.selectSlot(8);
        ticks(1);
        assertTrue(hud().contains("+"));
    }

    @Test @Order(5)
    void shotgunFiresOncePerSecondAndLoadsOneShellAtATime() {
        give("fortnitebuildmod:pump_shotgun", 1);
        give("fortnitebuildmod:gunpowder_bullet", 2);
        GAME.selectSlot(1);
        stand(0.5, 0.5, 0, 0);
        // Two mobs side by side at x 0.2 and 0.8, two blocks ahead, so one blast must hit both.
        class_1309 mob = GAME.spawnMob(1.5), other = GAME.spawnMob(1.5);
        mob.method_5814(0.2, 63, 2);
        other.method_5814(0.8, 63, 2);
        ticks(1);
        // Fifteen ticks of fire give one shot at once per second: the clip goes from 5 to 4 and
        // one explosion sound plays.
        attack(15);
        assertEquals(4, ammo(1));
        assertTrue(mob.method_6032() < 20f && other.method_6032() < 20f, mob.method_6032() + " " + other.method_6032());
        assertEquals(1, clientSounds("entity.generic.explode"));
        // One R press loads a single shell in 20 ticks: the clip goes from 4 to 5 and the reserve
        // from 2 to 1.
        key(R);
        ticks(20);
        assertEquals(5, ammo(1));
        assertEquals(1, count(ModItems.GUNPOWDER_BULLET));
    }

    @Test @Order(6)
    void oTogglesTheBuildUiAndSavesIt() throws Exception {
        // Four build icons are drawn before O is pressed. After it, none are drawn and the file on
        // disk holds showBuildUI false.
        List<String> icons = GAME.client.field_1773.lastFrame.items;
        assertEquals(4, icons.size());
        key(O);
        assertFalse(FortniteBuildConfig.showBuildUI);
        assertTrue(GAME.client.field_1773.lastFrame.items.isEmpty());
        assertTrue(Files.readString(CONFIG).contains("\"showBuildUI\": false"));
    }
}
