/*
 * A network payload carrying two floats, an amount and a maximum shield, under the id
 * fortnite:shield_heal.
 */
package com.example.fortnite;

import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

public record ShieldPayload(float amount, float maxShield) implements class_8710 {
    public static final class_8710.class_9154<ShieldPayload> ID = new class_8710.class_9154<>(class_2960.method_60655("fortnite", "shield_heal"));
    /**
     * Writes amount and then maxShield; the decoder reads in the same order because Java evaluates
     * constructor arguments left to right.
     */
    public static final class_9139<class_9129, ShieldPayload> CODEC = class_9139.method_56438(
            (payload, buf) -> {
                buf.method_52941(payload.amount());
                buf.method_52941(payload.maxShield());
            },
            buf -> new ShieldPayload(buf.readFloat(), buf.readFloat())
    );

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return ID;
    }
}
