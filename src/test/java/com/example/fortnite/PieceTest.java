/*
 * Builds pieces with the item selected in slot 0, then hits them with slot 1 after switching.
 * buildMode enters build mode once and gives the planks and bricks for all tests. Order matters:
 * the third test ends with its tools swapped out by Tab, and the fourth starts by swapping them
 * back.
 */
package com.example.fortnite;

import static com.example.fortnite.Play.*;
import static org.junit.jupiter.api.Assertions.*;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.*;
import org.junit.jupiter.api.*;

/** Piece HP under the pickaxe, the collapse of floating pieces and the blueprint. */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class PieceTest {
    @BeforeAll
    static void buildMode() {
        key(Z);
        GAME.selectSlot(0);
        give("minecraft:oak_planks", 20);
        give("minecraft:bricks", 5);
    }

    /**
     * A block counts as solid whenever its state is not air.
     */
    private static boolean solid(int x, int y, int z) { return !block(x, y, z).method_26215(); }

    /** Hits what the player looks at, once, and waits out the pickaxe cooldown. */
    private static void hit() { attack(1); ticks(11); }

    @Test @Order(1)
    void woodFallsAfterTwoHitsAndTheWallsAboveCollapseLowestFirst() throws Exception {
        // Three walls stacked at z 5: one from the ground, then one each from y 66 and y 69
        // standing on the wall below.
        stand(0.5, 3.5, 0, 70);
        placePiece();
        stand(0.5, 66, 0.5, 0, 0);
        placePiece();
        stand(0.5, 69, 0.5, 0, 0);
        placePiece();
        assertTrue(solid(0, 63, 5) && solid(0, 66, 5) && solid(0, 69, 5));

        GAME.selectSlot(1);
        stand(0.5, 3.5, 0, 0);
        // The first hit leaves the wood standing, and the second, after the cooldown, breaks it.
        // The wall above it falls three ticks later and the top wall three ticks after that.
        hit();
        assertTrue(solid(0, 64, 5));
        attack(1);
        assertFalse(solid(0, 64, 5));
        assertTrue(solid(0, 66, 5));
        ticks(3);
        assertFalse(solid(1, 67, 5));
        assertTrue(solid(1, 70, 5));
        ticks(3);
        assertFalse(solid(-1, 71, 5));
        GAME.selectSlot(0);
    }

    @Test @Order(2)
    void brickTakesFourHits() throws Exception {
        // The pencil use switches to brick before placing, and the second use switches back to
        // wood.
        use(1);
        stand(6.5, 3.5, 0, 70);
        placePiece();
        use(1);
        GAME.selectSlot(1);
        stand(6.5, 40, 0, 0);
        // A hit sent from z 40 must not count: three more hits still leave the brick standing, and
        // only the fourth breaks it.
        ClientPlayNetworking.send(new DestroyPayload(new class_2338(6, 64, 5)));
        stand(6.5, 3.5, 0, 0);
        for (int i = 0; i < 3; i++) hit();
        assertSame(class_2246.field_10104, block(6, 64, 5).method_26204());
        hit();
        assertFalse(solid(6, 64, 5));
        GAME.selectSlot(0);
    }

    @Test @Order(3)
    void blueprintUseResetsHpAndReleaseOfAHeldAttackHitsThePiece() throws Exception {
        stand(-5.5, 3.5, 0, 70);
        placePiece();
        GAME.selectSlot(1);
        stand(-5.5, 3.5, 0, 0);
        hit();
        // Tab swaps the tools out so the blueprint can be given and used to restore the piece's
        // HP, and after Tab back one hit leaves it standing.
        key(TAB);
        give("fortnitebuildmod:blueprint", 1);
        int slot = slotOf(ModItems.BLUEPRINT);
        GAME.selectSlot(slot);
        use(1);
        ticks(11);
        GAME.selectSlot(1);
        key(TAB);
        GAME.selectSlot(1);
        hit();
        assertTrue(solid(-6, 64, 5), "reset to full HP, one hit left it standing");
        stand(-5.5, 40, 0, 0);
        // A reset sent from z 40 must be ignored, so the piece keeps the hit it has taken.
        ClientPlayNetworking.send(new ResetPiecePayload(new class_2338(-6, 64, 5)));
        ticks(1);
        stand(-5.5, 3.5, 0, 0);
        key(TAB);
        GAME.selectSlot(slot);
        // Holding attack with the blueprint selected and then releasing counts as one hit, and
        // that hit breaks the piece.
        attack(5);
        ticks(2);
        assertFalse(solid(-6, 64, 5));
    }

    @Test @Order(4)
    void aPieceBrokenWhileItWaitsToCollapseCanBeBuiltAgain() throws Exception {
        key(TAB);
        GAME.selectSlot(0);
        stand(12.5, 3.5, 0, 70);
        placePiece();
        stand(12.5, 66, 0.5, 0, 0);
        placePiece();
        GAME.selectSlot(1);
        stand(12.5, 3.5, 0, 0);
        hit();
        // Breaks the lower wall, hits the upper one twice by payload while it waits to collapse,
        // then rebuilds both, and six ticks later both must stand.
        attack(1);
        assertFalse(solid(12, 64, 5));
        int planks = class_7923.field_41178.method_10206(item("minecraft:oak_planks"));
        for (int i = 0; i < 2; i++) ClientPlayNetworking.send(new DestroyPayload(new class_2338(12, 66, 5)));
        ClientPlayNetworking.send(new BuildPayload(planks, new class_2338(12, 63, 3), 3100, 3));
        ClientPlayNetworking.send(new BuildPayload(planks, new class_2338(12, 66, 3), 3100, 3));
        ticks(6);
        assertTrue(solid(12, 64, 5) && solid(12, 67, 5));
    }
}
