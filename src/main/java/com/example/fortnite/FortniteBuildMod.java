/*
 * Serves as the server half of a building and shooting mod: it registers items, entities, loot and
 * payload types, then answers client requests to toggle build mode, to place, damage, reset and
 * destroy pieces, and to apply gun hits, ammo use and clip state. A piece is a set of positions;
 * builtPieces lists the pieces, and the maps below hold each piece's health, material and world,
 * keyed by that same set. Destroying a piece runs a support check that queues pieces no longer
 * connected to the ground. The end-of-tick handler then destroys one queued piece every third
 * tick, lowest first, and rechecks support after each. Every receiver registered here defers its
 * work to the server thread through server().execute.
 */
package com.example.fortnite;

import com.example.fortnite.network.GunShootPacket;
import com.example.fortnite.network.ShieldPayloadHandler;
import com.example.fortnite.util.GunData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.event.player.AttackBlockCallback;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.PlayerLookup;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1661;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2382;
import net.minecraft.class_2482;
import net.minecraft.class_2487;
import net.minecraft.class_2510;
import net.minecraft.class_2680;
import net.minecraft.class_2771;
import net.minecraft.class_2778;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_7923;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;
import net.minecraft.class_9279;
import net.minecraft.class_9334;
import net.minecraft.server.MinecraftServer;

/**
 * Registered as the initializer; the instance also owns collapseTimer, because handleCollapseTick
 * is registered as a bound method reference.
 */
public class FortniteBuildMod implements ModInitializer {
    /**
     * Pieces in placement order; getPieceAt returns the first listed piece containing a position,
     * so list order decides which piece a shared position belongs to.
     */
    private static List<Set<class_2338>> builtPieces = new ArrayList<>();
    /**
     * Keyed by the position set itself, which works because HashSet equality and hash come from
     * its contents and the shown code never changes a piece's set after storing it; wood pieces
     * start at 2 and stone pieces at 4.
     */
    private static Map<Set<class_2338>, Integer> pieceHealth = new HashMap<>();
    /**
     * True for stone pieces; lookups default to false, so a piece missing from this map is treated
     * as wood.
     */
    private static Map<Set<class_2338>, Boolean> pieceIsStone = new HashMap<>();
    /**
     * The world each piece was placed in, so the collapse tick can destroy a piece without a
     * player context, and the floating check queues only pieces of the world it was run for.
     */
    private static Map<Set<class_2338>, class_1937> pieceWorld = new HashMap<>();
    /**
     * Pieces found unsupported and waiting for handleCollapseTick; checkFloatingPieces skips
     * pieces already here, so none is queued twice.
     */
    private static List<Set<class_2338>> collapsingPieces = new ArrayList<>();
    /**
     * Counts ticks only while collapsingPieces is non-empty, and goes back to 0 when it reaches 3.
     */
    private int collapseTimer = 0;

    /**
     * Identifiers in one shared namespace that become the IDs of the payload records declared at
     * the end of the class.
     */
    public static final class_2960 SYNC_EFFECT_PACKET = class_2960.method_60655("fortnite", "sync_effect");
    public static final class_2960 SYNC_PIECE_UPDATE_PACKET = class_2960.method_60655("fortnite", "sync_piece_update");
    public static final class_2960 SYNC_BUILD_PACKET = class_2960.method_60655("fortnite", "sync_build");
    public static final class_2960 TOGGLE_BUILD_MODE_PACKET = class_2960.method_60655("fortnite", "toggle_build_mode");

    /**
     * Hotbar slots 0 and 1 and the offhand item, stored per player on entering build mode; an
     * entry's presence marks the player as being in build mode for the toggle handler.
     */
    private static final Map<UUID, SavedInventory> savedInventories = new HashMap<>();

    /**
     * Registers content first, then payload types for both directions, then the receivers and the
     * tick hook; the Fabric networking API needs a payload type registered before a receiver for
     * it is added.
     */
    @Override
    public void onInitialize() {
        ModItems.register();
        ModEntities.register();
        ModLoot.register();
        ModChestLoot.register();
        
        PayloadTypeRegistry.playC2S().register(ShieldPayload.ID, ShieldPayload.CODEC);
        PayloadTypeRegistry.playC2S().register(BuildPayload.ID, BuildPayload.CODEC);
        PayloadTypeRegistry.playC2S().register(DestroyPayload.ID, DestroyPayload.CODEC);
        PayloadTypeRegistry.playC2S().register(ResetPiecePayload.ID, ResetPiecePayload.CODEC);
        PayloadTypeRegistry.playC2S().register(DamagePayload.ID, DamagePayload.CODEC);
        PayloadTypeRegistry.playC2S().register(ConsumeAmmoPayload.ID, ConsumeAmmoPayload.CODEC);
        PayloadTypeRegistry.playC2S().register(UpdateGunStatePayload.ID, UpdateGunStatePayload.CODEC);
        PayloadTypeRegistry.playC2S().register(ToggleBuildModePayload.ID, ToggleBuildModePayload.CODEC);

        // Server-to-client types, sent by the piece handlers and by destroyPiece.
        PayloadTypeRegistry.playS2C().register(SyncEffectPayload.ID, SyncEffectPayload.CODEC);
        PayloadTypeRegistry.playS2C().register(SyncPieceUpdatePayload.ID, SyncPieceUpdatePayload.CODEC);
        PayloadTypeRegistry.playS2C().register(SyncBuildPayload.ID, SyncBuildPayload.CODEC);

        PayloadTypeRegistry.playC2S().register(GunShootPacket.ID, GunShootPacket.CODEC);

        ShieldPayloadHandler.register();
        GunShootPacket.register();

        // On the server, a left-click on any block of a tracked piece returns field_5814; the
        // client and all other blocks get field_5811. Damage to pieces arrives separately, through
        // DestroyPayload.
        AttackBlockCallback.EVENT.register((player, world, hand, pos, direction) -> {
            if (world.method_8608()) return class_1269.field_5811;
            Set<class_2338> hitPiece = getPieceAt(pos);
            if (hitPiece != null) return class_1269.field_5814;
            return class_1269.field_5811;
        });

        // On entering, swaps build tools into hotbar slots 0 and 1 and the offhand; on leaving,
        // puts the saved items back.
        ServerPlayNetworking.registerGlobalReceiver(ToggleBuildModePayload.ID, (payload, context) -> {
            context.server().execute(() -> {
                class_3222 player = context.player();
                if (payload.entering()) {
                    // Only the first enter request saves; a repeated enter keeps the stored
                    // originals instead of overwriting them with the tools already in place.
                    if (!savedInventories.containsKey(player.method_5667())) {
                        SavedInventory saved = new SavedInventory();
                        saved.slot0 = player.method_31548().method_5438(0).method_7972();
                        saved.slot1 = player.method_31548().method_5438(1).method_7972();
                        saved.offhand = player.method_5998(class_1268.field_5810).method_7972();
                        savedInventories.put(player.method_5667(), saved);
                        player.method_31548().method_5447(0, new class_1799(ModItems.PENCIL));
                        player.method_31548().method_5447(1, new class_1799(ModItems.PICKAXE));
                        player.method_6122(class_1268.field_5810, new class_1799(ModItems.BLUEPRINT));
                        player.field_7512.method_7623();
                    }
                } else {
                    // Removing the entry both fetches the saved items and ends build mode; a leave
                    // request with nothing saved changes nothing.
                    SavedInventory saved = savedInventories.remove(player.method_5667());
                    if (saved != null) {
                        player.method_31548().method_5447(0, saved.slot0);
                        player.method_31548().method_5447(1, saved.slot1);
                        player.method_6122(class_1268.field_5810, saved.offhand);
                        player.field_7512.method_7623();
                    }
                }
            });
        });

        // Decodes the requested piece, checks reach, free space and material, places its blocks,
        // records it in the piece tables and tells other nearby players to mirror it.
        ServerPlayNetworking.registerGlobalReceiver(BuildPayload.ID, (payload, context) -> {
            context.server().execute(() -> {
                class_3222 player = context.player();
                class_2338 previewPos = payload.pos();
                // typeIndex packs size, mode, rotation and material as decimal digits
                int typeData = payload.typeIndex();
                // For example, typeIndex 5213 gives size 5, mode 2, rotation 1 and material digit
                // 3, which counts as stone because only 0 means wood; 412 gives size 0, which is
                // reset to 3.
                int size = typeData / 1000;
                if (size < 2 || size > 7) size = 3;
                int mode = (typeData / 100) % 10;
                int rotation = (typeData / 10) % 10;
                int matData = typeData % 10;
                boolean isWood = matData == 0;
                class_2350 side = class_2350.values()[payload.directionIndex()];
                class_3218 world = player.method_51469();
                // The preview is at most 3 blocks from the eyes, then snapped to the grid by up to size - 1 blocks on each axis.
                if (!inReach(player, previewPos, 4 + 2 * size)) return;
                // Modes outside 1 to 4 produce an empty set, so the request is dropped on the next
                // line.
                Set<class_2338> newPiece = getBuildTargets(previewPos, mode, rotation, side, size);
                if (newPiece.isEmpty()) return;
                // Like the client's preview, only air, slabs and other pieces give way
                if (newPiece.stream().anyMatch(p -> !world.method_8320(p).method_45474() && !(world.method_8320(p).method_26204() instanceof class_2482) && getPieceAt(p) == null)) return;
                
                class_1792 item = class_7923.field_41178.method_10200(payload.itemId());
                // When method_68878 is true, no material is needed. Otherwise the item must be
                // registered and non-empty, and at least one must be in the inventory;
                // consumeMaterial takes exactly one, whatever the piece size.
                if (!player.method_68878() && (item == null || item == class_1802.field_8162 || !consumeMaterial(player, item))) return;
                
                int flags = 19;
                // Dropping an equal earlier piece keeps builtPieces free of duplicates, and the
                // put calls below overwrite that piece's entries, so rebuilding the same shape
                // restores full health.
                builtPieces.removeIf(p -> p.equals(newPiece));
                for (class_2338 p : newPiece) {
                    world.method_8652(p, getStateForPos(p, previewPos, mode, side, rotation, isWood, size), flags);
                }
                builtPieces.add(newPiece);
                pieceHealth.put(newPiece, isWood ? 2 : 4);
                pieceIsStone.put(newPiece, !isWood);
                pieceWorld.put(newPiece, world);

                // The builder is skipped; every other player within 64 blocks of the preview
                // position gets the piece parameters.
                for (class_3222 p : PlayerLookup.around(world, previewPos, 64.0)) {
                    if (p != player) {
                        // Size rides in the hundreds of the mode field, so mode 3 at size 5 is
                        // sent as 503.
                        int syncMode = mode + (size * 100);
                        ServerPlayNetworking.send(p, new SyncBuildPayload(previewPos, syncMode, rotation, side.ordinal(), isWood));
                    }
                }
            });
        });

        // Handles one hit on a piece: it removes a point of health and destroys the piece at zero,
        // then checks what the piece held up; otherwise it broadcasts the new health.
        ServerPlayNetworking.registerGlobalReceiver(DestroyPayload.ID, (payload, context) -> {
            context.server().execute(() -> {
                class_3222 player = context.player();
                class_3218 world = player.method_51469();
                class_2338 pos = payload.pos();
                Set<class_2338> hitPiece = getPieceAt(pos);
                // Reach is tested against every block of the piece within 6 blocks, so one close
                // block is enough even for a large piece.
                if (hitPiece != null && hitPiece.stream().anyMatch(p -> inReach(player, p, 6))) {
                    boolean isStone = pieceIsStone.getOrDefault(hitPiece, false);
                    int maxHP = isStone ? 4 : 2;
                    // A piece missing from pieceHealth starts from its material's maximum. For
                    // example, a wood piece goes from 2 to 1 on the first hit, which only syncs,
                    // and from 1 to 0 on the second, which destroys it.
                    int currentHP = pieceHealth.getOrDefault(hitPiece, maxHP) - 1;
                    if (currentHP <= 0) {
                        destroyPiece(world, hitPiece, isStone);
                        checkFloatingPieces(world);
                    } else {
                        pieceHealth.put(hitPiece, currentHP);
                        // Each nearby player gets one hit effect, then a health update for every
                        // position of the piece.
                        for (class_3222 p : PlayerLookup.around(world, pos, 64.0)) {
                            ServerPlayNetworking.send(p, new SyncEffectPayload(pos, isStone, false));
                            for (class_2338 piecePos : hitPiece) {
                                ServerPlayNetworking.send(p, new SyncPieceUpdatePayload(piecePos, currentHP, maxHP, false));
                            }
                        }
                    }
                }
            });
        });

        // Applies gun damage reported by the client, after checking that the target is living,
        // that the held item is one of the two guns and that the target is within that gun's
        // range.
        ServerPlayNetworking.registerGlobalReceiver(DamagePayload.ID, (payload, context) -> {
            context.server().execute(() -> {
                class_3222 player = context.player();
                class_3218 world = player.method_51469();
                class_1297 target = world.method_8469(payload.entityId());
                class_1799 gun = player.method_6047();
                boolean rifle = gun.method_31574(ModItems.ASSAULT_RIFLE);
                // The guns' reach, 100 or 20 blocks from the eyes, with 4 to spare for eye height, shoulder offset and target size
                double range = (rifle ? 100 : 20) + 4;
                // The distance value is compared with range squared: 104 * 104 = 10816 for the
                // rifle and 24 * 24 = 576 for the shotgun.
                if (target instanceof class_1309 livingTarget && (rifle || gun.method_31574(ModItems.PUMP_SHOTGUN)) && player.method_5858(target) <= range * range) {
                    // At most one rifle bullet, or all eight shotgun pellets as headshots
                    livingTarget.method_64397(world, player.method_48923().method_48802(player), Math.min(payload.damage(), rifle ? 6.0f : 24.0f));
                    
                    if (rifle) {
                        livingTarget.field_6008 = 0;
                    }
                }
            });
        });

        // Removes reload ammo from the inventory and credits the count actually removed to the
        // held gun's clip.
        ServerPlayNetworking.registerGlobalReceiver(ConsumeAmmoPayload.ID, (payload, context) -> {
            context.server().execute(() -> {
                class_3222 player = context.player();
                // Players for whom method_68878 is true return here, so neither the inventory nor
                // the clip is touched.
                if (player == null || player.method_68878()) return;
                class_1792 ammoItem = class_7923.field_41178.method_10200(payload.itemId());
                int remaining = payload.amount();
                // Slots are drained in index order until the request is met. A request for 30 with
                // stacks of 20 and 15 takes 20, then 10. With only 12 in total, remaining stays at
                // 18 and the clip gains 12.
                for (int i = 0; remaining > 0 && i < player.method_31548().method_5439(); i++) {
                    class_1799 stack = player.method_31548().method_5438(i);
                    if (stack.method_31574(ammoItem)) {
                        int take = Math.min(stack.method_7947(), remaining);
                        stack.method_7934(take);
                        remaining -= take;
                    }
                }
                // The bullets taken on reload go into the held gun's clip
                class_1799 gun = player.method_6047();
                class_9279 data = gun.method_58694(class_9334.field_49628);
                // Only a held gun that already has this data component is credited; the inventory
                // removal above happens either way.
                if (data != null && (gun.method_31574(ModItems.ASSAULT_RIFLE) || gun.method_31574(ModItems.PUMP_SHOTGUN))) {
                    class_2487 nbt = data.method_57461();
                    // payload.amount() - remaining is the count removed, and it is added to the
                    // clip value read by GunData.getAmmo.
                    nbt.method_10569(GunData.AMMO, GunData.getAmmo(nbt) + payload.amount() - remaining);
                    gun.method_57379(class_9334.field_49628, class_9279.method_57456(nbt));
                }
            });
        });

        // Stores the clip count reported by the client in the held gun's data component.
        ServerPlayNetworking.registerGlobalReceiver(UpdateGunStatePayload.ID, (payload, context) -> {
            context.server().execute(() -> {
                class_3222 player = context.player();

                class_1799 held = player.method_6047();

                if (held.method_31574(ModItems.ASSAULT_RIFLE) || held.method_31574(ModItems.PUMP_SHOTGUN)) {
                    // Starting from an empty compound and merging the existing one in keeps every
                    // other key while the ammo key is rewritten.
                    class_2487 nbt = new class_2487();
                    class_9279 existing = held.method_58694(class_9334.field_49628);
                    if (existing != null) nbt.method_10543(existing.method_57461());
                    // Out of creative the clip only goes down here (a missing value is a full clip of 30 or 5); reloads fill it above
                    nbt.method_10569(GunData.AMMO, player.method_68878() ? payload.ammo() : Math.min(payload.ammo(), nbt.method_10550(GunData.AMMO).orElse(held.method_31574(ModItems.ASSAULT_RIFLE) ? 30 : 5)));
                    held.method_57379(class_9334.field_49628, class_9279.method_57456(nbt));
                }
            });
        });

        // Collapse processing runs once at the end of every server tick.
        ServerTickEvents.END_SERVER_TICK.register(this::handleCollapseTick);

        // Restores a piece in reach to full health and broadcasts the same hit effect and
        // per-position updates as a non-fatal hit, with hp equal to maxHp.
        ServerPlayNetworking.registerGlobalReceiver(ResetPiecePayload.ID, (payload, context) -> {
            context.server().execute(() -> {
                class_3218 world = context.player().method_51469();
                class_2338 pos = payload.pos();
                Set<class_2338> hitPiece = getPieceAt(pos);
                if (hitPiece != null && hitPiece.stream().anyMatch(p -> inReach(context.player(), p, 6))) {
                    boolean isStone = pieceIsStone.getOrDefault(hitPiece, false);
                    int maxHP = isStone ? 4 : 2;
                    pieceHealth.put(hitPiece, maxHP);
                    for (class_3222 p : PlayerLookup.around(world, pos, 64.0)) {
                        ServerPlayNetworking.send(p, new SyncEffectPayload(pos, isStone, false));
                        for (class_2338 piecePos : hitPiece) {
                            ServerPlayNetworking.send(p, new SyncPieceUpdatePayload(piecePos, maxHP, maxHP, false));
                        }
                    }
                }
            });
        });
    }

    /**
     * Takes one item from the first slot holding targetItem and returns true, or returns false
     * when no slot has it. After the removal it calls method_5431 and field_7512.method_7623, the
     * second as the build-mode toggle does after swapping items.
     */
    private boolean consumeMaterial(class_3222 player, class_1792 targetItem) {
        class_1661 inv = player.method_31548();
        for (int i = 0; i < inv.method_5439(); i++) {
            class_1799 stack = inv.method_5438(i);
            if (stack.method_31574(targetItem)) {
                stack.method_7934(1);
                player.method_31548().method_5431();
                player.field_7512.method_7623();
                return true;
            }
        }
        return false;
    }

    /**
     * Removes a piece from the world and from every table, the collapse queue included, so it
     * serves both a hit that empties health and a queued collapse; a null or empty piece does
     * nothing.
     */
    private void destroyPiece(class_1937 world, Set<class_2338> piece, boolean isStone) {
        if (piece == null || piece.isEmpty()) return;
        // The break effect goes to whichever position the set yields first, so its place within
        // the piece is not fixed.
        class_2338 effectPos = piece.iterator().next();
        if (world instanceof class_3218 serverWorld) {
            for (class_3222 p : PlayerLookup.around(serverWorld, effectPos, 64.0)) {
                ServerPlayNetworking.send(p, new SyncEffectPayload(effectPos, isStone, true));
            }
        }
        // Every position is set to the default state of field_10124, whatever block now stands
        // there.
        for (class_2338 p : piece) world.method_8652(p, class_2246.field_10124.method_9564(), 3);
        builtPieces.remove(piece);
        collapsingPieces.remove(piece);
        pieceHealth.remove(piece);
        pieceIsStone.remove(piece);
        pieceWorld.remove(piece);
    }

    /** Whether the block's centre is within reach blocks of the player's eyes. */
    private static boolean inReach(class_3222 player, class_2338 pos, double reach) {
        double dx = pos.method_10263() + 0.5 - player.method_23317(), dy = pos.method_10264() + 0.5 - player.method_23320(), dz = pos.method_10260() + 0.5 - player.method_23321();
        return dx * dx + dy * dy + dz * dz <= reach * reach;
    }

    /**
     * A linear scan over builtPieces; null means the position belongs to no tracked piece.
     */
    private Set<class_2338> getPieceAt(class_2338 pos) {
        for (Set<class_2338> piece : builtPieces) if (piece.contains(pos)) return piece;
        return null;
    }

    /**
     * Accepts field_10161 and field_10104, the full blocks getStateForPos uses for wood and stone,
     * plus any instance of class_2482 or class_2510, the classes whose properties the slab and
     * stair states set.
     */
    private boolean isValidBuildBlock(class_2248 block) {
        return block == class_2246.field_10161 || block == class_2246.field_10104 || block instanceof class_2482 || block instanceof class_2510;
    }

    /**
     * Marks every grounded piece stable, then repeatedly adds pieces that touch a stable piece
     * until a pass adds none. The loop ends because every pass that sets changed adds at least one
     * piece, so there are at most one more pass than there are pieces.
     */
    private void checkFloatingPieces(class_1937 world) {
        Set<Set<class_2338>> stablePieces = new HashSet<>();
        for (Set<class_2338> piece : builtPieces) {
            if (isGrounded(piece, world)) stablePieces.add(piece);
        }
        boolean changed = true;
        while (changed) {
            changed = false;
            for (Set<class_2338> piece : builtPieces) {
                if (stablePieces.contains(piece)) continue;
                if (isSupportedBy(piece, stablePieces, world)) {
                    stablePieces.add(piece);
                    changed = true;
                }
            }
        }
        // Only pieces whose recorded world is this world, compared by identity, are queued, and a
        // piece already queued is not added again.
        for (Iterator<Set<class_2338>> iterator = builtPieces.iterator(); iterator.hasNext(); ) {
            Set<class_2338> piece = iterator.next();
            if (!stablePieces.contains(piece) && !collapsingPieces.contains(piece) && pieceWorld.get(piece) == world) {
                collapsingPieces.add(piece);
            }
        }
    }

    /**
     * A piece is grounded when any of its blocks has, among its 26 neighbours outside the piece,
     * one that passes all four tests in the loop's last condition.
     */
    private boolean isGrounded(Set<class_2338> structure, class_1937 world) {
        for (class_2338 pos : structure) {
            // Positions for which method_26215 is true are skipped and cannot ground the piece;
            // neighbours face the same test below.
            if (world.method_8320(pos).method_26215()) continue; 
            for (int x = -1; x <= 1; x++) for (int y = -1; y <= 1; y++) for (int z = -1; z <= 1; z++) {
                if (x == 0 && y == 0 && z == 0) continue;
                class_2338 neighbor = pos.method_10069(x, y, z);
                if (structure.contains(neighbor)) continue;
                class_2680 state = world.method_8320(neighbor);
                // The neighbour must fail method_26215 and method_45474 (the latter also used by
                // the build space check), belong to no piece and not be a build block. So pieces
                // never ground each other, and loose blocks of the build kinds do not count as
                // ground.
                if (!state.method_26215() && !state.method_45474() && getPieceAt(neighbor) == null && !isValidBuildBlock(state.method_26204())) return true;
            }
        }
        return false;
    }

    /**
     * Two pieces touch when a block of each, both failing method_26215, are within one step on all
     * three axes, so edge and corner contact count as support; the search stops at the first such
     * pair.
     */
    private boolean isSupportedBy(Set<class_2338> target, Set<Set<class_2338>> stableSet, class_1937 world) {
        for (Set<class_2338> stablePiece : stableSet) {
            for (class_2338 p1 : target) {
                if (world.method_8320(p1).method_26215()) continue;
                for (class_2338 p2 : stablePiece) {
                    if (world.method_8320(p2).method_26215()) continue;
                    if (Math.abs(p1.method_10263() - p2.method_10263()) <= 1 && Math.abs(p1.method_10264() - p2.method_10264()) <= 1 && Math.abs(p1.method_10260() - p2.method_10260()) <= 1) return true;
                }
            }
        }
        return false;
    }

    /**
     * Every third tick while the queue is non-empty, removes the queued piece whose lowest block
     * is lowest, then reruns the support check for that piece's world so anything it held up joins
     * the queue. With queued pieces bottoming at y 64 and 68, the first goes on the third tick and
     * the second three ticks later.
     */
    private void handleCollapseTick(MinecraftServer server) {
        if (collapsingPieces.isEmpty()) return;
        collapseTimer++;
        if (collapseTimer >= 3) {
            collapseTimer = 0;
            // An empty piece has no minimum and sorts last through Integer.MAX_VALUE.
            Set<class_2338> lowestPiece = collapsingPieces.stream()
                    .min((p1, p2) -> Integer.compare(
                        p1.stream().mapToInt(class_2382::method_10264).min().orElse(Integer.MAX_VALUE),
                        p2.stream().mapToInt(class_2382::method_10264).min().orElse(Integer.MAX_VALUE)))
                    .orElse(null);
            if (lowestPiece != null) {
                collapsingPieces.remove(lowestPiece);
                class_1937 world = pieceWorld.get(lowestPiece);
                destroyPiece(world, lowestPiece, pieceIsStone.getOrDefault(lowestPiece, false));
                checkFloatingPieces(world);
            }
        }
    }

    /**
     * Returns the positions of one piece, or an empty set for modes other than 1 to 4. min and max
     * bound a run of exactly size blocks around the preview, with the extra block on the positive
     * side for even sizes: size 3 gives -1..1, size 4 gives -1..2 and size 5 gives -2..2.
     */
    private Set<class_2338> getBuildTargets(class_2338 previewPos, int mode, int rotation, class_2350 playerDir, int size) {
        Set<class_2338> targets = new HashSet<>();
        // d is playerDir stepped through method_10170 rotation times; getStateForPos derives the
        // same d, so stairs face the direction the shape was laid out in.
        class_2350 d = playerDir; for (int i = 0; i < rotation; i++) d = d.method_10170();
        int min = -(size / 2) + (size % 2 == 0 ? 1 : 0); int max = size / 2;
        if (mode == 1) {
            // The wall sits just beyond the footprint's edge on the d side. At size 3 both
            // branches give 2. At size 4, a direction flagged field_11056 gives 3 (max + 1) and
            // the other gives 2 (|min - 1|), matching the longer positive half of the footprint.
            int dist = (d.method_10171() == class_2350.class_2352.field_11056) ? max + 1 : Math.abs(min - 1);
            class_2338 base = previewPos.method_10079(d, dist);
            // The wall rises size blocks from its base and runs along x when d lies on axis
            // field_11051, along z otherwise.
            for (int y = 0; y < size; y++) for (int x = min; x <= max; x++) targets.add(d.method_10166() == class_2350.class_2351.field_11051 ? base.method_10069(x, y, 0) : base.method_10069(0, y, x));
        } else if (mode == 2) {
            // A flat size-by-size square at the preview's height.
            for (int x = min; x <= max; x++) for (int z = min; z <= max; z++) targets.add(previewPos.method_10069(x, 0, z));
        } else if (mode == 3) {
            for (int s = 0; s < size; s++) {
                // Each step rises one block. The two offset formulas mirror each other, so the
                // ramp covers the same min..max span in world coordinates and climbs toward d
                // either way: at size 4, offsets are -1..2 along a field_11056 direction and -2..1
                // along the other, both covering world -1..2.
                int forwardOffset = (d.method_10171() == class_2350.class_2352.field_11056) ? (min + s) : (-(max - s));
                for (int side = min; side <= max; side++) targets.add(d.method_10166() == class_2350.class_2351.field_11051 ? previewPos.method_10079(d, forwardOffset).method_10086(s).method_10069(side, 0, 0) : previewPos.method_10079(d, forwardOffset).method_10086(s).method_10069(0, 0, side));
            }
        } else if (mode == 4) {
            for (int x = min; x <= max; x++) for (int z = min; z <= max; z++) {
                // Height is the distance to the nearest edge, forming stacked rings; at size 5 the
                // border sits at 0, the next ring at 1 and the centre at 2.
                targets.add(previewPos.method_10069(x, Math.min(Math.min(x - min, max - x), Math.min(z - min, max - z)), z));
            }
        }
        return targets;
    }

    /**
     * Picks the block state for one position of a piece; mode 1, and anything not matched below,
     * gets the full wood or stone block.
     */
    private class_2680 getStateForPos(class_2338 p, class_2338 previewPos, int mode, class_2350 baseDir, int rotation, boolean isWood, int size) {
        class_2248 stair = isWood ? class_2246.field_10563 : class_2246.field_10089;
        class_2350 d = baseDir; for (int i = 0; i < rotation; i++) d = d.method_10170();
        // Every floor block is the same slab state of type field_12681, in wood or stone.
        if (mode == 2) return (isWood ? class_2246.field_10119 : class_2246.field_10191).method_9564().method_11657(class_2482.field_11501, class_2771.field_12681);
        // Ramp blocks all face d, with shape field_12710.
        if (mode == 3) return stair.method_9564().method_11657(class_2510.field_11571, d).method_11657(class_2510.field_11565, class_2778.field_12710);
        // dx, dz and ring recompute the position's place in the mode 4 layout from
        // getBuildTargets, with ring being its height.
        if (mode == 4) {
            int min = -(size / 2) + (size % 2 == 0 ? 1 : 0); int max = size / 2;
            int dx = p.method_10263() - previewPos.method_10263(); int dz = p.method_10260() - previewPos.method_10260(); int ring = p.method_10264() - previewPos.method_10264();
            // The top ring becomes slabs: (size - 1) / 2 is 2 at size 5, which is the single
            // centre block, and 1 at size 4, which is the inner 2 by 2.
            if (ring == (size - 1) / 2) return (isWood ? class_2246.field_10119 : class_2246.field_10191).method_9564().method_11657(class_2482.field_11501, class_2771.field_12681);
            // Corner positions lie on two ring edges and get shape field_12708 with a facing per
            // corner; positions on one edge get field_12710, facing according to that edge.
            boolean minX = dx == min + ring; boolean maxX = dx == max - ring; boolean minZ = dz == min + ring; boolean maxZ = dz == max - ring;
            if (minX && minZ) return stair.method_9564().method_11657(class_2510.field_11571, class_2350.field_11035).method_11657(class_2510.field_11565, class_2778.field_12708);
            if (maxX && minZ) return stair.method_9564().method_11657(class_2510.field_11571, class_2350.field_11039).method_11657(class_2510.field_11565, class_2778.field_12708);
            if (minX && maxZ) return stair.method_9564().method_11657(class_2510.field_11571, class_2350.field_11034).method_11657(class_2510.field_11565, class_2778.field_12708);
            if (maxX && maxZ) return stair.method_9564().method_11657(class_2510.field_11571, class_2350.field_11043).method_11657(class_2510.field_11565, class_2778.field_12708);
            if (minZ) return stair.method_9564().method_11657(class_2510.field_11571, class_2350.field_11035).method_11657(class_2510.field_11565, class_2778.field_12710);
            if (maxZ) return stair.method_9564().method_11657(class_2510.field_11571, class_2350.field_11043).method_11657(class_2510.field_11565, class_2778.field_12710);
            if (minX) return stair.method_9564().method_11657(class_2510.field_11571, class_2350.field_11034).method_11657(class_2510.field_11565, class_2778.field_12710);
            if (maxX) return stair.method_9564().method_11657(class_2510.field_11571, class_2350.field_11039).method_11657(class_2510.field_11565, class_2778.field_12710);
        }
        return isWood ? class_2246.field_10161.method_9564() : class_2246.field_10104.method_9564();
    }

    /**
     * A hit or break effect sent to clients; isBreak is true only when destroyPiece sends it.
     */
    public record SyncEffectPayload(class_2338 pos, boolean isStone, boolean isBreak) implements class_8710 {
        public static final class_8710.class_9154<SyncEffectPayload> ID = new class_8710.class_9154<>(SYNC_EFFECT_PACKET);
        public static final class_9139<class_9129, SyncEffectPayload> CODEC = class_9139.method_56436(
                class_2338.field_48404, SyncEffectPayload::pos,
                class_9135.field_48547, SyncEffectPayload::isStone,
                class_9135.field_48547, SyncEffectPayload::isBreak,
                SyncEffectPayload::new
        );
        @Override public class_8710.class_9154<? extends class_8710> method_56479() { return ID; }
    }

    /**
     * The health of one piece position, sent to clients; the handlers send one per position of the
     * piece.
     */
    public record SyncPieceUpdatePayload(class_2338 pos, int hp, int maxHp, boolean destroyed) implements class_8710 {
        public static final class_8710.class_9154<SyncPieceUpdatePayload> ID = new class_8710.class_9154<>(SYNC_PIECE_UPDATE_PACKET);
        public static final class_9139<class_9129, SyncPieceUpdatePayload> CODEC = class_9139.method_56905(
                class_2338.field_48404, SyncPieceUpdatePayload::pos,
                class_9135.field_49675, SyncPieceUpdatePayload::hp,
                class_9135.field_49675, SyncPieceUpdatePayload::maxHp,
                class_9135.field_48547, SyncPieceUpdatePayload::destroyed,
                SyncPieceUpdatePayload::new
        );
        @Override public class_8710.class_9154<? extends class_8710> method_56479() { return ID; }
    }

    /**
     * Lets other clients mirror a placement; mode carries the size in its hundreds, as the build
     * handler encodes it.
     */
    public record SyncBuildPayload(class_2338 previewPos, int mode, int rotation, int dirId, boolean isWood) implements class_8710 {
        public static final class_8710.class_9154<SyncBuildPayload> ID = new class_8710.class_9154<>(SYNC_BUILD_PACKET);
        public static final class_9139<class_9129, SyncBuildPayload> CODEC = class_9139.method_56906(
                class_2338.field_48404, SyncBuildPayload::previewPos,
                class_9135.field_49675, SyncBuildPayload::mode,
                class_9135.field_49675, SyncBuildPayload::rotation,
                class_9135.field_49675, SyncBuildPayload::dirId,
                class_9135.field_48547, SyncBuildPayload::isWood,
                SyncBuildPayload::new
        );
        @Override public class_8710.class_9154<? extends class_8710> method_56479() { return ID; }
    }

    /**
     * A client request to enter build mode (true) or leave it (false).
     */
    public record ToggleBuildModePayload(boolean entering) implements class_8710 {
        public static final class_8710.class_9154<ToggleBuildModePayload> ID = new class_8710.class_9154<>(TOGGLE_BUILD_MODE_PACKET);
        public static final class_9139<class_9129, ToggleBuildModePayload> CODEC = class_9139.method_56434(
                class_9135.field_48547, ToggleBuildModePayload::entering,
                ToggleBuildModePayload::new
        );
        @Override public class_8710.class_9154<? extends class_8710> method_56479() { return ID; }
    }

    /**
     * Items held aside while a player is in build mode, put back when they leave.
     */
    private static class SavedInventory {
        class_1799 slot0;
        class_1799 slot1;
        class_1799 offhand;
    }
}
