/*
 * Registers a server receiver for an empty client payload that fires the held gun. The work is
 * queued onto the server thread, which checks the item type, the Ammo value in its data component
 * and a per-item cooldown. If all pass, it spawns an arrow from the player along their look vector
 * and plays a sound. Shotgun and rifle differ only in cooldown length and sound.
 */
package com.example.fortnite.network;

import com.example.fortnite.item.AssaultRifleItem;
import com.example.fortnite.item.PumpShotgunItem;
import com.example.fortnite.util.GunData;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1299;
import net.minecraft.class_1667;
import net.minecraft.class_1799;
import net.minecraft.class_243;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;
import net.minecraft.class_9279;
import net.minecraft.class_9334;

/**
 * The record has no fields, so the packet is a bare trigger and the server decides everything from
 * its own view of the player.
 */
public record GunShootPacket() implements class_8710 {

    public static final class_8710.class_9154<GunShootPacket> ID =
            new class_8710.class_9154<>(class_2960.method_60655("fortnitebuildmod", "shoot"));

    /**
     * Wraps one shared instance, since the payload has nothing else to encode.
     */
    public static final class_9139<class_9129, GunShootPacket> CODEC =
            class_9139.method_56431(new GunShootPacket());

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return ID;
    }

    public static void register() {

        ServerPlayNetworking.registerGlobalReceiver(
                ID,
                (payload, context) -> {

                    class_3222 player = context.player();

                    // Receivers run off the main server thread, so the world and player changes
                    // are queued onto the server here.
                    context.server().execute(() -> {

                        // Only a held gun with a round in its clip fires, once per shot delay
                        class_1799 gun = player.method_6047();
                        class_9279 data = gun.method_58694(class_9334.field_49628);
                        boolean shotgun = gun.method_7909() instanceof PumpShotgunItem;
                        if (!shotgun && !(gun.method_7909() instanceof AssaultRifleItem)) return;
                        // A missing component skips this check, and a component without the Ammo
                        // key counts as 1. Only an explicit count of 0 or less blocks the shot;
                        // for example, Ammo 0 returns here.
                        if (data != null && data.method_57461().method_10550(GunData.AMMO).orElse(1) <= 0) return;
                        // This is checked before the next line sets it; swapping the two would
                        // make every shot see its own cooldown and never fire.
                        if (player.method_7357().method_7904(gun)) return;
                        // The shotgun gets 20 and the rifle 4, so the rifle can fire five times
                        // within one shotgun delay.
                        player.method_7357().method_62835(gun, shotgun ? 20 : 4);

                        class_3218 world = player.method_51469();

                        class_1667 arrow =
                                new class_1667(class_1299.field_6122, world);

                        // Link shooter
                        arrow.method_7432(player);

                        // Position at player's eyes
                        arrow.method_5814(
                                player.method_23317(),
                                player.method_23320(),
                                player.method_23321()
                        );

                        // Aim arrow
                        class_243 look = player.method_5828(1.0F);

                        arrow.method_7485(
                                look.field_1352,
                                look.field_1351,
                                look.field_1350,
                                3.5f,   // speed
                                0.0f    // spread
                        );

                        // Set damage
                        arrow.method_7438(6.0);

                        // Spawn arrow
                        world.method_8649(arrow);

                        // The sound plays after the arrow spawns, with a different sound and call
                        // for each gun.
                        if (shotgun) {
                            world.method_60511(null, player.method_23317(), player.method_23318(), player.method_23321(), class_3417.field_15152, class_3419.field_15248, 1.0F, 1.0F);
                        } else {
                            world.method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(), class_3417.field_14600, class_3419.field_15248, 1.0F, 1.0F);
                        }

                    });

                }
        );
    }
}
