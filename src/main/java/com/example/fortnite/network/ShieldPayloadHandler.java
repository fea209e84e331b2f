/*
 * Raises the player's shield value by an amount sent by the client, capped by the payload's
 * maxShield and by a player-side limit. The update runs on the server thread.
 */
package com.example.fortnite.network;

import com.example.fortnite.ShieldPayload;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_3222;

public class ShieldPayloadHandler {

    public static void register() {

        ServerPlayNetworking.registerGlobalReceiver(
                ShieldPayload.ID,
                (payload, context) -> {

                    context.server().execute(() -> {

                        class_3222 player = context.player();

                        // For example, with maxShield 50, method_6063() 20, method_6067() 10 and
                        // amount 25, min(min(50, 20), 35) gives 20. A negative amount lowers the
                        // value.
                        float newShield =
                                Math.min(
                                        Math.min(payload.maxShield(), player.method_6063()),
                                        player.method_6067() + payload.amount()
                                );

                        player.method_6073(newShield);

                    });

                }
        );
    }
}
