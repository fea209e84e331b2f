/*
 * Drives build mode end to end through Play: keys pick the piece and its rotation, placePiece
 * places it, and the asserts read back world blocks and inventory counts. The tests share one game
 * and run in Order, so each one relies on what the earlier ones left, such as the build mode
 * entered with Z, the selected slot and the rotation. The last test sends BuildPayloads by hand to
 * check which requests the server refuses.
 */
package com.example.fortnite;

import static com.example.fortnite.Play.*;
import static org.junit.jupiter.api.Assertions.*;

import com.example.fortnite.config.FortniteBuildConfig;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.*;
import org.junit.jupiter.api.*;

/** Build mode, piece choice and rotation, placing and the material, through keys and the pencil. */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class BuildTest {
    /**
     * Checks that every block in the inclusive box has exactly this block, and names the failing
     * coordinate. A flat wall uses equal bounds on one axis, such as z 2..2.
     */
    private static void assertPiece(class_2248 block, int x0, int x1, int y0, int y1, int z0, int z1) {
        for (int x = x0; x <= x1; x++) for (int y = y0; y <= y1; y++) for (int z = z0; z <= z1; z++)
            assertSame(block, block(x, y, z).method_26204(), x + "," + y + "," + z);
    }

    @Test @Order(1)
    void tabSwapsInToolsAndSelectsThePencilThenGivesTheSlotsBack() {
        // Slot 0 holds five items and slot 5 already holds a pencil, so the swap must keep both
        // and give slot 0 back intact afterwards.
        class_1661 inv = GAME.player.method_31548();
        inv.method_5447(0, new class_1799(class_1802.field_8429, 5));
        inv.method_5447(5, new class_1799(ModItems.PENCIL));
        // Called after each direct slot write, before the client acts on the inventory.
        GAME.player.field_7512.method_7623();
        GAME.selectSlot(2);
        key(TAB);
        assertTrue(slot(0).method_31574(ModItems.PENCIL));
        assertTrue(slot(1).method_31574(ModItems.PICKAXE));
        assertTrue(GAME.player.method_5998(class_1268.field_5810).method_31574(ModItems.BLUEPRINT));
        // The client inventory must report 5, the slot where the pencil was put, which the test
        // name ties to selecting the pencil.
        assertEquals(5, GAME.client.field_1724.method_31548().method_67532());
        key(TAB);
        assertEquals(5, slot(0).method_7947());
        assertTrue(slot(1).method_7960());
        assertTrue(GAME.player.method_5998(class_1268.field_5810).method_7960());
        // Clears both written slots so later ordered tests start without them.
        inv.method_5447(5, class_1799.field_8037);
        inv.method_5447(0, class_1799.field_8037);
        GAME.player.field_7512.method_7623();
    }

    @Test @Order(2)
    void wallIsPlacedOnTheServerPaidWithOnePlankAndSyncedToOtherPlayers() throws Exception {
        // A second server player nearby receives the sync packet, and it is removed at the end so
        // later tests see one player.
        class_3222 other = GAME.server.addPlayer(3.5, 63, 3.5);
        key(Z);
        GAME.selectSlot(0);
        give("minecraft:oak_planks", 10);
        stand(0.5, 0.5, 0, 70);
        placePiece();
        // Standing at (0.5, 0.5) and looking down at pitch 70 puts a wall three wide and three
        // high at z 2, spanning x -1..1 and y 63..65.
        assertPiece(class_2246.field_10161, -1, 1, 63, 65, 2, 2);
        // Ten planks given and nine left in slot 2: one plank pays for the whole wall.
        assertEquals(9, slot(2).method_7947());
        // The sync records the cell (0, 63, 0) the player stood on, not the wall's own blocks at z
        // 2.
        FortniteBuildMod.SyncBuildPayload sync = (FortniteBuildMod.SyncBuildPayload) other.received.get(0);
        assertTrue(sync.isWood());
        assertEquals(new class_2338(0, 63, 0), sync.previewPos());
        GAME.server.players.remove(other);
    }

    @Test @Order(3)
    void floorStairAndRoofKeysPlaceTheirShapes() throws Exception {
        key(X);
        stand(6.5, 0.5, 0, 70);
        placePiece();
        assertPiece(class_2246.field_10119, 5, 7, 63, 63, -1, 1);
        assertEquals(class_2771.field_12681, block(6, 63, 0).method_11654(class_2482.field_11501));

        key(C);
        stand(12.5, 0.5, 0, 70);
        placePiece();
        // Row s sits at y 63+s and z s-1, so the rows run (63, -1), (64, 0), (65, 1), each facing
        // the same way.
        for (int s = 0; s < 3; s++) {
            assertPiece(class_2246.field_10563, 11, 13, 63 + s, 63 + s, s - 1, s - 1);
            assertEquals(class_2350.field_11035, block(12, 63 + s, s - 1).method_11654(class_2510.field_11571));
        }

        key(V);
        stand(-5.5, 0.5, 0, 70);
        placePiece();
        // Only sample blocks are checked: the top at y 64, and the stairs below it on either side
        // facing opposite ways.
        assertSame(class_2246.field_10119, block(-6, 64, 0).method_26204());
        assertEquals(class_2350.field_11035, block(-6, 63, -1).method_11654(class_2510.field_11571));
        assertEquals(class_2778.field_12708, block(-7, 63, -1).method_11654(class_2510.field_11565));
        assertEquals(class_2350.field_11043, block(-5, 63, 1).method_11654(class_2510.field_11571));
    }

    @Test @Order(4)
    void rTurnsTheWallAQuarterClockwise() throws Exception {
        key(Z);
        // One R press turns the wall so that it spans z -1..1 at x -14 instead of running along x.
        key(R);
        stand(-11.5, 0.5, 0, 70);
        placePiece();
        assertPiece(class_2246.field_10161, -14, -14, 63, 65, -1, 1);
        // Three more presses complete the turn, so later tests place unrotated walls.
        key(R); key(R); key(R);
    }

    @Test @Order(5)
    void evenGridPlacesFourByFourOnItsOwnGrid() throws Exception {
        // Reset in finally so that a failed assert cannot leave the even grid on for later tests.
        FortniteBuildConfig.useEvenSize = true;
        try {
            // With stone placed at (0, 63, 11) first, the four-by-four wall is expected at x -1..2
            // and y 64..67.
            GAME.world.method_8652(new class_2338(0, 63, 11), class_2246.field_10340.method_9564(), 3);
            stand(0.5, 8.5, 0, 70);
            placePiece();
            assertPiece(class_2246.field_10161, -1, 2, 64, 67, 11, 11);
        } finally {
            FortniteBuildConfig.useEvenSize = false;
        }
    }

    @Test @Order(6)
    void pencilUseSwitchesToBrickPaidWithStoneBlocks() throws Exception {
        // Three bricks are given and one pays for the wall, so two remain in slot 3.
        give("minecraft:bricks", 3);
        // One use of the pencil switches material, and a client message must name BRICK.
        use(1);
        assertTrue(GAME.client.field_1724.messages.stream().anyMatch(m -> m.contains("BRICK")), GAME.client.field_1724.messages.toString());
        stand(0.5, -5.5, 0, 70);
        placePiece();
        assertPiece(class_2246.field_10104, -1, 1, 63, 65, -4, -4);
        assertEquals(2, GAME.player.method_31548().method_5438(3).method_7947());
    }

    @Test @Order(7)
    void serverBuildsOnlyNearThePlayerOnFreeBlocksWhenPaidAndNoLargerThanTheScreenAllows() {
        // The raw registry id of the planks item, in the form the payload carries.
        int planks = class_7923.field_41178.method_10206(item("minecraft:oak_planks"));
        class_2338 pos = new class_2338(21, 63, 3);
        stand(21.5, 0.5, 0, 0);
        // Two requests that must be refused: one targeting z 60, far from the player, and one paid
        // with a flopper.
        ClientPlayNetworking.send(new BuildPayload(planks, new class_2338(21, 63, 60), 3200, 3));
        ClientPlayNetworking.send(new BuildPayload(class_7923.field_41178.method_10206(ModItems.FLOPPER), pos, 3200, 3));
        ticks(1);
        // Checks that the whole column from z 3 to z 60 stayed air, which covers both targets.
        assertPiece(class_2246.field_10124, 21, 21, 63, 63, 3, 60);
        // Stone in one of the floor's cells makes an otherwise valid request fail, and the stone
        // is left in place.
        GAME.world.method_8652(new class_2338(22, 63, 4), class_2246.field_10340.method_9564(), 3);
        ClientPlayNetworking.send(new BuildPayload(planks, pos, 3200, 3));
        ticks(1);
        assertPiece(class_2246.field_10124, 21, 21, 63, 63, 3, 3);
        assertSame(class_2246.field_10340, block(22, 63, 4).method_26204());
        GAME.world.method_8652(new class_2338(22, 63, 4), class_2246.field_10124.method_9564(), 3);
        // With the larger packed value 99200 the floor built is still three by three, at x 20..22
        // and z 2..4, and x 23..25 stays air.
        ClientPlayNetworking.send(new BuildPayload(planks, pos, 99200, 3));
        ticks(1);
        assertPiece(class_2246.field_10119, 20, 22, 63, 63, 2, 4);
        assertPiece(class_2246.field_10124, 23, 25, 63, 63, 3, 3);
    }
}
