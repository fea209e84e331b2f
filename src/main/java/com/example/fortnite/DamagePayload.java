/*
 * Reports gun damage from the client as a target entity id plus an amount, under fortnite:damage.
 * The id goes through the same int codec the other payloads use, and the damage goes through a
 * separate float codec.
 */
package com.example.fortnite;

import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

/**
 * Gun damage dealt by the client to the entity with this id.
 */
public record DamagePayload(int entityId, float damage) implements class_8710 {
    public static final class_8710.class_9154<DamagePayload> ID = new class_8710.class_9154<>(class_2960.method_60655("fortnite", "damage"));
    /**
     * Decoding passes values to the constructor in the order listed, so both sides must keep
     * entityId before damage.
     */
    public static final class_9139<class_9129, DamagePayload> CODEC = class_9139.method_56435(
            class_9135.field_49675, DamagePayload::entityId,
            class_9135.field_48552, DamagePayload::damage,
            DamagePayload::new
    );

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return ID;
    }
}
