/*
 * Uses each consumable through Play's held-use helper and checks health and method_6067
 * afterwards. Every test sets the player's values first, because the shared game keeps them from
 * earlier tests.
 */
package com.example.fortnite;

import static com.example.fortnite.Play.*;
import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.*;
import org.junit.jupiter.api.*;

/** Flopper, slurpfish, shield potions and the thrown chug splash, used by holding the use key. */
class ConsumableTest {
    private static final class_3222 P = GAME.player;

    /**
     * Gives the item, selects the first slot holding it, holds use for the given ticks, then waits
     * two more ticks for the effect.
     */
    private static void useFromSlot(String id, int count, int ticks) {
        give(id, count);
        GAME.selectSlot(slotOf(item(id)));
        use(ticks);
        ticks(2);
    }

    @Test
    void flopperHealsFourHeartsAndSlurpfishTurnsWhatHealthLeavesIntoShield() {
        // From 10 health the flopper's 8 gives 18. The slurpfish's first 2 fill health to 20, and
        // the remaining 6 show in method_6067.
        P.setHealth(10);
        P.method_6073(0);
        useFromSlot("fortnitebuildmod:flopper", 1, 35);
        assertEquals(18f, P.method_6032());
        useFromSlot("fortnitebuildmod:slurpfish", 1, 18);
        assertEquals(20f, P.method_6032());
        assertEquals(6f, P.method_6067());
    }

    @Test
    void shieldPotionAddsShieldUpToItsCapAndIsRefusedAtTheCap() {
        P.method_6073(0);
        useFromSlot("fortnitebuildmod:mini_shield_potion", 2, 42);
        assertEquals(5f, P.method_6067());
        // At 10 the cap is reached, so the second potion is refused: the value stays 10, one
        // potion stays in the selected slot, and the action bar explains why.
        P.method_6073(10);
        use(42);
        ticks(2);
        assertEquals(10f, P.method_6067());
        assertEquals(1, slot(GAME.client.field_1724.method_31548().method_67532()).method_7947());
        assertTrue(GAME.client.field_1724.messages.contains("[action bar] Your shield is already full"));
    }

    @Test
    void chugSplashLandsAndHealsOrShieldsWhatIsNear() {
        P.setHealth(20);
        P.method_6073(0);
        // A mob at 12 health is healed by 4 to 16, while the player at full health gets 4 shield
        // instead, and one of the two splashes remains.
        class_1309 mob = GAME.spawnMob(1);
        mob.setHealth(12);
        stand(0.5, 0.5, 0, 90);
        useFromSlot("fortnitebuildmod:chug_splash", 2, 1);
        ticks(40);
        assertEquals(16f, mob.method_6032());
        assertEquals(4f, P.method_6067());
        assertEquals(1, slot(GAME.client.field_1724.method_31548().method_67532()).method_7947());
    }
}
