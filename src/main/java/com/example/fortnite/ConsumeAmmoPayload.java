/*
 * Carries a reload's reserve-ammo cost from client to server under the id fortnite:consume_ammo.
 * On encode the codec reads itemId and then amount through the record accessors, and on decode it
 * rebuilds the record with the canonical constructor.
 */
package com.example.fortnite;

import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

/**
 * Reserve bullets taken on reload: the bullet item's raw id and how many.
 */
public record ConsumeAmmoPayload(int itemId, int amount) implements class_8710 {
    public static final class_8710.class_9154<ConsumeAmmoPayload> ID = new class_8710.class_9154<>(class_2960.method_60655("fortnite", "consume_ammo"));
    /**
     * Both ints share one codec, and their order here is the order on the wire.
     */
    public static final class_9139<class_9129, ConsumeAmmoPayload> CODEC = class_9139.method_56435(
            class_9135.field_49675, ConsumeAmmoPayload::itemId,
            class_9135.field_49675, ConsumeAmmoPayload::amount,
            ConsumeAmmoPayload::new
    );

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return ID;
    }
}
