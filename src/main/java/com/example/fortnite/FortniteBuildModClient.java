/*
 * Runs the client side of a build-and-shoot mode: onInitializeClient registers key bindings,
 * network receivers, use and attack callbacks, a HUD painter and an end-of-tick handler that
 * drives nearly all state changes. Built pieces are tracked as sets of block positions in
 * builtPieces, with pieceHealth and pieceIsStone keyed by the same sets; local placement and
 * server sync both add entries, and destroyPiece removes them from all three. Placement runs
 * updatePreview, which snaps previewPos and sets canPlace, then getTargets, canPlace,
 * consumeMaterial and place, which sets blocks locally and sends a packed BuildPayload.
 * getTargetsForSync rebuilds the same shapes from synced numbers, and renderPreview draws the
 * ghost outlines and the blueprint highlight from that shared static state. Gun firing, reloads
 * and recoil are counted down once per client tick against per-gun magazine sizes.
 */
package com.example.fortnite;

import com.example.fortnite.config.FortniteBuildConfig;
import com.example.fortnite.entity.ChugSplashRenderer;
import com.example.fortnite.mixin.PlayerInventoryAccessor;
import com.example.fortnite.util.GunData;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.fabricmc.fabric.api.event.player.AttackBlockCallback;
import net.fabricmc.fabric.api.event.player.AttackEntityCallback;
import net.fabricmc.fabric.api.event.player.UseItemCallback;
import net.minecraft.class_12249;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1675;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1921;
import net.minecraft.class_1934;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_238;
import net.minecraft.class_239;
import net.minecraft.class_2390;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2482;
import net.minecraft.class_2487;
import net.minecraft.class_2510;
import net.minecraft.class_2561;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2771;
import net.minecraft.class_2778;
import net.minecraft.class_2868;
import net.minecraft.class_2960;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_3414;
import net.minecraft.class_3489;
import net.minecraft.class_3675;
import net.minecraft.class_3959;
import net.minecraft.class_3965;
import net.minecraft.class_3966;
import net.minecraft.class_4184;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;
import net.minecraft.class_5498;
import net.minecraft.class_746;
import net.minecraft.class_7833;
import net.minecraft.class_7923;
import net.minecraft.class_9279;
import net.minecraft.class_9334;

import org.joml.Matrix4f;
import org.lwjgl.glfw.GLFW;

/**
 * onInitializeClient stores the running instance in INSTANCE, while the mode, material, rotation
 * and piece tracking are static and therefore shared by any instance.
 */
@Environment(EnvType.CLIENT)
public class FortniteBuildModClient implements ClientModInitializer {
    /**
     * Null until onInitializeClient has run.
     */
    public static FortniteBuildModClient INSTANCE;
    /**
     * adsProgress moves between 0 and 1, up 0.3 and down 0.4 per tick; lastAdsProgress is copied
     * from it before that step, so the pair holds the previous and current tick's values.
     * reloadTimer counts ticks left in a reload: 60 for the rifle, 20 per shotgun shell.
     */
    public static float adsProgress = 0f, lastAdsProgress = 0f;
    public static int reloadTimer = 0;
    /**
     * While positive, each tick spawns one muzzle particle and decrements; shootAR sets 5 and
     * shootShotgun sets 10.
     */
    private int arFlashTicks = 0, shotgunFlashTicks = 0;
    /**
     * Each rifle shot adds 2 to targetRecoil, which decays by 15% per tick; currentRecoil eases
     * 20% of the way toward it, and the tick handler changes pitch by how much currentRecoil
     * moved.
     */
    private float targetRecoil = 0, currentRecoil = 0;
    /**
     * sgRecoil gets 8 per shotgun shot and 40% of what remains is applied to pitch each tick.
     */
    private float sgRecoil = 0, recoilVelocity = 0;
    private float visualRecoil = 0, lastVisualRecoil = 0;
    /**
     * Mark which gun the running reloadTimer belongs to; the tick handler clears them when the
     * held item stops matching.
     */
    private boolean isReloadingAR = false, isReloadingSG = false;
    /**
     * shotDelay is the tick wait before the next shot (4 rifle, 20 shotgun, 10 after an empty
     * click); emptyClickTimer counts down from 5 and clicks at 5 and 2.
     */
    private int shotDelay = 0, emptyClickTimer = 0;
    /**
     * Set by consumeMaterial to the item it took, read by place to send its registry id, then
     * reset to null after each placement.
     */
    private static class_1792 lastConsumedItem = null;

    /**
     * Accepts the two plain blocks getState returns as plank for wood and brick, plus any block of
     * the class_2482 or class_2510 types that getState uses for slabs and stairs, so only blocks
     * this mode can build count as build blocks.
     */
    private boolean isValidBuildBlock(class_2248 block) {
        return block == class_2246.field_10161 || block == class_2246.field_10104 || block instanceof class_2482 || block instanceof class_2510;
    }

    /**
     * Reads GunData.AMMO from the stack's custom data component, turns it into a string, strips
     * every non-digit and parses it; a stored 12 gives 12. When the component or key is missing,
     * the value is null, or stripping leaves no digits (parseInt then throws and the catch
     * swallows it), the full magazine size max is returned, so a fresh gun shows as loaded.
     */
    private int getAmmo(class_1799 stack, int max) {
        class_9279 data = stack.method_58694(class_9334.field_49628);
        if (data != null && data.method_57461().method_10545(GunData.AMMO)) {
            try {
                Object val = data.method_57461().method_10580(GunData.AMMO);
                if (val == null) return max;
                return Integer.parseInt(val.toString().replaceAll("[^0-9]", ""));
            } catch (Exception ignored) {}
        }
        return max;
    }

    /**
     * Copies the existing compound into a new one so other keys survive, overwrites only the ammo
     * count and stores it back on the stack. The server message carries just the new count, not
     * which stack it belongs to.
     */
    private void setAmmoClient(class_1799 stack, int ammo) {
        class_2487 nbt = new class_2487();
        class_9279 existing = stack.method_58694(class_9334.field_49628);
        if (existing != null) nbt.method_10543(existing.method_57461());
        nbt.method_10569(GunData.AMMO, ammo);
        stack.method_57379(class_9334.field_49628, class_9279.method_57456(nbt));
        ClientPlayNetworking.send(new UpdateGunStatePayload(ammo));
    }

    /**
     * Resolves the id under the minecraft namespace through the sound registry and plays it at the
     * player; a null player or a null lookup result means no sound.
     */
    public static void playSoundSafe(class_1657 player, String soundId, float volume, float pitch) {
        if (player == null) return;
        class_3414 sound = class_7923.field_41172.method_63535(class_2960.method_60655("minecraft", soundId));
        if (sound != null) player.method_5783(sound, volume, pitch);
    }

    /**
     * Picks one of four vanilla sound ids from the stone flag and break-or-hit flag and plays it
     * at volume and pitch 1.
     */
    private void playBlockSound(class_1657 player, class_2338 pos, boolean isStone, boolean isBreak) {
        String sound = isStone ? (isBreak ? "block.stone.break" : "block.stone.hit") : (isBreak ? "block.wood.break" : "block.wood.hit");
        playSoundSafe(player, sound, 1.0f, 1.0f);
    }

    /**
     * Sends world event 2001 with the raw id of the default state of one of the two plain build
     * blocks, so the burst looks like brick or wood no matter what block is really at pos. Does
     * nothing while no world is loaded.
     */
    public static void addParticles(class_2338 pos, boolean isStone) {
        class_310 client = class_310.method_1551();
        if (client.field_1687 == null) return;
        
        class_2680 state = isStone ? class_2246.field_10104.method_9564() : class_2246.field_10161.method_9564();
        // World event 2001: block break particles
        client.field_1687.method_20290(2001, pos, class_2248.method_9507(state));
    }

    /**
     * Tries an exact-key lookup first (keys hash by content, so an equal set matches); otherwise
     * it returns the flag of the first stored piece, in map iteration order, that shares any
     * position with the given set. Null, empty or untracked sets count as wood (false).
     */
    private boolean isStonePieceSafe(Set<class_2338> piece) {
        if (piece == null || piece.isEmpty()) return false;
        if (pieceIsStone.containsKey(piece)) return pieceIsStone.get(piece);
        
        for (class_2338 pos : piece) {
            for (Map.Entry<Set<class_2338>, Boolean> e : pieceIsStone.entrySet()) {
                if (e.getKey().contains(pos)) return e.getValue();
            }
        }
        return false;
    }

    /**
     * Sums the counts of every inventory slot whose stack is the given item, across all
     * method_5439 slots.
     */
    private int getAmmoCount(class_1657 player, class_1792 item) {
        int count = 0;
        for (int j = 0; j < player.method_31548().method_5439(); j++) {
            if (player.method_31548().method_5438(j).method_31574(item)) {
                count += player.method_31548().method_5438(j).method_7947();
            }
        }
        return count;
    }

    /**
     * Does not touch the local inventory: it sends the item's registry raw id and amount for the
     * server to remove, and sends nothing when player.method_68878() is true. Local counts only
     * drop once the server syncs the inventory back.
     */
    private void consumeAmmoAmount(class_1657 player, class_1792 item, int amount) {
        if (!player.method_68878()) {
            ClientPlayNetworking.send(new ConsumeAmmoPayload(class_7923.field_41178.method_10206(item), amount));
        }
    }

    /**
     * Linear scan in list order; a position shared by two pieces resolves to the earlier one, and
     * null means no tracked piece covers it.
     */
    private Set<class_2338> getPieceAt(class_2338 pos) {
        for (Set<class_2338> piece : builtPieces) {
            if (piece.contains(pos)) return piece;
        }
        return null;
    }

    /**
     * Compares pieces by reference, so only the exclude set itself is skipped; true means some
     * other tracked piece also claims pos.
     */
    private boolean isBlockShared(class_2338 pos, Set<class_2338> exclude) {
        for (Set<class_2338> piece : builtPieces) {
            if (piece != exclude && piece.contains(pos)) return true;
        }
        return false;
    }
    /**
     * Assigned in onInitializeClient; the tick handler polls each of them every tick.
     */
    private class_304 rotateKey, reloadKey, keyZ, keyX, keyC, keyV, tabKey, uiToggleKey;
    /**
     * Set by enterBuildMode and cleared by exitBuildMode; it switches the attack button between
     * building and combat.
     */
    public static boolean buildMode = false;
    /**
     * Grid-snapped anchor of the piece under the crosshair, recomputed each tick while the pencil
     * is held in build mode and null otherwise.
     */
    public static class_2338 previewPos;
    /**
     * Result of the last updatePreview: both placeable targets and enough material; renderPreview
     * tints green when true and red when false.
     */
    public static boolean canPlace;
    /**
     * The held stack captured when a reload starts; each tick it is compared by item type, so
     * switching to another stack of the same gun does not cancel the reload.
     */
    private class_1799 reloadingStack = null;
    /**
     * Wall-clock milliseconds of the last placement; holding attack places at most once per 100
     * ms.
     */
    private long lastBuildTime = 0;
    /**
     * Grows by 0.1 per tick while a gun is held and stops once it reaches 1 (about ten ticks);
     * drops to 0 when no gun is held.
     */
    private float equipProgress = 0f;
    /**
     * Magazine sizes used for every ammo read, HUD line, reload amount and refill check.
     */
    private int maxArAmmo = 30;
    private int maxShotgunAmmo = 5;

    /**
     * Ordinals matter: place packs mode.ordinal() into the build packet, getTargetsForSync expects
     * 1 to 4 for WALL to ROOF, and renderUI highlights slot ordinal minus one, so reordering
     * breaks all three.
     */
    @Environment(EnvType.CLIENT)
    enum Mode { NONE, WALL, FLOOR, STAIR, ROOF }
    /**
     * WOOD pieces get 2 health and BRICK pieces 4, and BRICK is recorded as stone.
     */
    @Environment(EnvType.CLIENT)
    enum Material { WOOD, BRICK }

    /**
     * Starts at NONE, for which getTargets yields no positions and canPlace therefore fails until
     * a shape key is pressed.
     */
    private static Mode mode = Mode.NONE;
    private static Material mat = Material.WOOD;
    /**
     * Number of times method_10170 is applied to the player's facing, cycling 0 to 3.
     */
    private static int rotation = 0;

    /**
     * These three structures are keyed by the same set objects and must be updated together; each
     * insert first removes any equal set, so the list never holds two sets with equal contents,
     * and the maps, hashing by content, overwrite rather than duplicate. A set must not be mutated
     * once added or the map lookups stop finding it.
     */
    private static List<Set<class_2338>> builtPieces = new ArrayList<>();
    private static Map<Set<class_2338>, Integer> pieceHealth = new HashMap<>();
    private static Map<Set<class_2338>, Boolean> pieceIsStone = new HashMap<>();

    /**
     * blueprintTarget is chosen by the tick handler and drawn by renderPreview; attackWasHeld
     * remembers that attack was down on an earlier tick, so the release can be detected.
     */
    private static class_2338 blueprintTarget = null;
    private static boolean attackWasHeld = false;

    /**
     * Registers everything once at client start; afterwards all behaviour runs from the callbacks
     * registered here and the per-tick handler, which reads the key bindings created first.
     */
    @Override
    public void onInitializeClient() {
        INSTANCE = this;
        // Loaded before any callback can read showBuildUI or the camera and preview settings.
        FortniteBuildConfig.load();
        class_304.class_11900 fortniteCategory = class_304.class_11900.method_74698(class_2960.method_60655("fortnitebuildmod", "categories"));
        tabKey = KeyBindingHelper.registerKeyBinding(new class_304("key.fortnitebuildmod.06_toggle", class_3675.class_307.field_1668, GLFW.GLFW_KEY_TAB, fortniteCategory));
        // reloadKey and rotateKey both default to R; the tick handler reads both each tick and
        // treats either press as a reload outside build mode, while rotation uses rotateKey only
        // in build mode.
        reloadKey = KeyBindingHelper.registerKeyBinding(new class_304("key.fortnitebuildmod.08_reload", class_3675.class_307.field_1668, GLFW.GLFW_KEY_R, fortniteCategory));
        rotateKey = KeyBindingHelper.registerKeyBinding(new class_304("key.fortnitebuildmod.05_rotate", class_3675.class_307.field_1668, GLFW.GLFW_KEY_R, fortniteCategory));
        keyZ = KeyBindingHelper.registerKeyBinding(new class_304("key.fortnitebuildmod.01_wall", class_3675.class_307.field_1668, GLFW.GLFW_KEY_Z, fortniteCategory));
        keyX = KeyBindingHelper.registerKeyBinding(new class_304("key.fortnitebuildmod.02_floor", class_3675.class_307.field_1668, GLFW.GLFW_KEY_X, fortniteCategory));
        keyC = KeyBindingHelper.registerKeyBinding(new class_304("key.fortnitebuildmod.03_stair", class_3675.class_307.field_1668, GLFW.GLFW_KEY_C, fortniteCategory));
        keyV = KeyBindingHelper.registerKeyBinding(new class_304("key.fortnitebuildmod.04_roof", class_3675.class_307.field_1668, GLFW.GLFW_KEY_V, fortniteCategory));
        uiToggleKey = KeyBindingHelper.registerKeyBinding(new class_304("key.fortnitebuildmod.07_ui_toggle", class_3675.class_307.field_1668, GLFW.GLFW_KEY_O, fortniteCategory));

        EntityRendererRegistry.register(ModEntities.CHUG_SPLASH, ChugSplashRenderer::new);
        // The mode field packs size times 100 plus the shape number, and sizes under 3 are raised
        // to 3. The handler rebuilds the piece's positions, replaces any equal piece and records
        // health and material; it runs through client().execute so the shared lists are changed on
        // the client thread.
        ClientPlayNetworking.registerGlobalReceiver(FortniteBuildMod.SyncBuildPayload.ID, (payload, context) -> {
            context.client().execute(() -> {
                // For example 402 gives modeVal 2 (FLOOR) and size 4, and 2 gives modeVal 2 with
                // size 0, which is raised to 3.
                int modeVal = payload.mode() % 100;
                int size = payload.mode() / 100;
                if (size < 3) size = 3;
                Set<class_2338> newPiece = getTargetsForSync(payload.previewPos(), modeVal, payload.rotation(), class_2350.values()[payload.dirId()], size);
                // Removing an equal set first keeps a duplicate out of the list; the map puts
                // below overwrite any entry for an equal key.
                builtPieces.removeIf(p -> p.equals(newPiece));
                builtPieces.add(newPiece);
                pieceHealth.put(newPiece, payload.isWood() ? 2 : 4);
                pieceIsStone.put(newPiece, !payload.isWood());
            });
        });

        // A break message only has an effect when pos belongs to a tracked piece, which then gets
        // the break sound and is destroyed locally; a hit message only plays the hit sound.
        ClientPlayNetworking.registerGlobalReceiver(FortniteBuildMod.SyncEffectPayload.ID, (payload, context) -> {
            context.client().execute(() -> {
                if (payload.isBreak()) {
                    Set<class_2338> piece = getPieceAt(payload.pos());
                    if (piece != null) {
                        if (context.client().field_1724 != null) playBlockSound(context.client().field_1724, payload.pos(), payload.isStone(), true);
                        destroyPiece(context.client().field_1687, piece, payload.isStone(), context.client().field_1724);
                    }
                } else {
                    if (context.client().field_1724 != null) playBlockSound(context.client().field_1724, payload.pos(), payload.isStone(), false);
                }
            });
        });

        // Shows the server-reported damage as a crack overlay on the single reported block;
        // messages with destroyed set are ignored here, since removal arrives through the effect
        // message.
        ClientPlayNetworking.registerGlobalReceiver(FortniteBuildMod.SyncPieceUpdatePayload.ID, (payload, context) -> {
            context.client().execute(() -> {
                if (!payload.destroyed()) {
                    // Crack stage from remaining health, clamped to 0..9: hp 1 of 4 gives 10 -
                    // (int)2.5 = 8, hp 3 of 4 gives 10 - 7 = 3.
                    int stage = Math.max(0, Math.min(9, 10 - (int)((float)payload.hp() / payload.maxHp() * 10.0f)));
                    // Uses pos.hashCode() as the breaker id, the same id updateBreakProgress uses,
                    // so a later stage for the same block replaces the earlier one.
                    class_310.method_1551().field_1769.method_8569(payload.pos().hashCode(), payload.pos(), stage);
                }
            });
        });

        // Handles right-click: the pencil in build mode flips WOOD and BRICK (message and click
        // only when method_8608 is true, while the same result is returned on both sides); the
        // pencil and pickaxe are otherwise blocked in build mode; the blueprint in the main hand
        // outside build mode resets a tracked piece; everything else passes through.
        UseItemCallback.EVENT.register((player, world, hand) -> {
            class_1799 stack = player.method_5998(hand);
            
            if (buildMode && stack.method_31574(ModItems.PENCIL)) {
                if (world.method_8608()) {
                    mat = mat == Material.WOOD ? Material.BRICK : Material.WOOD;
                    player.method_7353(class_2561.method_43469("message.fortnitebuildmod.material", mat.name()), true);
                    playSoundSafe(player, "ui.button.click", 1.0f, 1.0f);
                }
                return class_1269.field_5812;
            }
            
            // While in build mode the pencil and pickaxe have no use action
            if (buildMode && (stack.method_31574(ModItems.PENCIL) || stack.method_31574(ModItems.PICKAXE))) {
                // The pencil has already returned above, so this branch in practice catches the
                // pickaxe.
                return class_1269.field_5814;
            }
            
            // In combat mode: right-click a build piece with the Blueprint to reset it
            if (!buildMode && hand == class_1268.field_5808 && stack.method_31574(ModItems.BLUEPRINT)) {
                // Uses the crosshair target rather than the event's data; only a valid build block
                // that belongs to a tracked piece qualifies, and any other target falls through to
                // field_5814.
                if (world.method_8608()) {
                    class_310 mc = class_310.method_1551();
                    class_239 hitResult = mc.field_1765;
                    if (hitResult instanceof class_3965 blockHit) {
                        class_2338 pos = blockHit.method_17777();
                        class_2680 state = world.method_8320(pos);
                        if (isValidBuildBlock(state.method_26204()) && getPieceAt(pos) != null) {
                            // A 10-tick cooldown on the blueprint gates the swing and
                            // ResetPiecePayload, but a valid target still returns field_5812 while
                            // cooling down.
                            if (!player.method_7357().method_7904(new class_1799(ModItems.BLUEPRINT))) {
                                player.method_7357().method_62835(new class_1799(ModItems.BLUEPRINT), 10);
                                player.method_6104(hand);
                                ClientPlayNetworking.send(new ResetPiecePayload(pos));
                            }
                            return class_1269.field_5812;
                        }
                    }
                }
                return class_1269.field_5814;
            }
            
            return class_1269.field_5811;
        });
        // Left-click on a block: off-hand clicks pass; the blueprint outside build mode stops
        // block damage, since its action runs from the tick handler on release; guns and the
        // pencil never damage blocks; on a tracked build piece the pickaxe sends a DestroyPayload
        // and other items are refused.
        AttackBlockCallback.EVENT.register((player, world, hand, pos, direction) -> {
            if (hand != class_1268.field_5808) return class_1269.field_5811;
            class_1799 stack = player.method_5998(hand);
            
            // If NOT in build mode (Combat)
            if (!buildMode && stack.method_31574(ModItems.BLUEPRINT)) {
                // The same field_1761.method_2925() call the tick handler makes before its own
                // pickaxe hit on a build block.
                if (world.method_8608() && class_310.method_1551().field_1761 != null) {
                    class_310.method_1551().field_1761.method_2925();
                }
                return class_1269.field_5814;
            }

            // Checked before the build-piece test, so these items are refused on every block, not
            // just on pieces.
            if (stack.method_31574(ModItems.ASSAULT_RIFLE) || 
                stack.method_31574(ModItems.PUMP_SHOTGUN) || 
                stack.method_31574(ModItems.PENCIL)) {
                return class_1269.field_5814;
            }
            class_2680 state = world.method_8320(pos);
            if (isValidBuildBlock(state.method_26204()) && getPieceAt(pos) != null) {
                // Uses the same method_7904 check and method_62835(..., 10) call on the pickaxe as
                // the tick handler's pickaxe path, so whichever path runs first within the ten
                // ticks blocks the other.
                if (stack.method_31574(ModItems.PICKAXE)) {
                    if (world.method_8608()) {
                        if (class_310.method_1551().field_1761 != null) {
                            class_310.method_1551().field_1761.method_2925();
                        }
                        
                        if (!player.method_7357().method_7904(new class_1799(ModItems.PICKAXE))) {
                            player.method_7357().method_62835(new class_1799(ModItems.PICKAXE), 10);
                            player.method_6104(class_1268.field_5808);
                            
                            ClientPlayNetworking.send(new DestroyPayload(pos));
                        }
                    }
                    return class_1269.field_21466;
                } else {
                    return class_1269.field_5814;
                }
            }
            return class_1269.field_5811;
        });

        // Draws the gun crosshair, the ammo line and the build UI. Nothing is drawn without a
        // player or while client.field_1690.field_1842 is true; the crosshair is also skipped in
        // build mode and in the field_26666 camera perspective.
        HudRenderCallback.EVENT.register((context, tickDelta) -> {
            class_310 client = class_310.method_1551();
            if (client.field_1724 == null || client.field_1690.field_1842) return;
            
            class_1799 held = client.field_1724.method_6047();
            boolean isAR = held.method_31574(ModItems.ASSAULT_RIFLE);
            boolean isPump = held.method_31574(ModItems.PUMP_SHOTGUN);
            
            int cx = client.method_22683().method_4486() / 2;
            int cy = client.method_22683().method_4502() / 2;
            
            // --- Custom Crosshair System ---
            // Disabled in front view
            boolean isFrontView = client.field_1690.method_31044() == class_5498.field_26666;

            // The matrix is moved to the screen centre and scaled by 1/scale, so the pixel numbers
            // below are in half pixels at scale 2: an 8-unit arm is 4 screen pixels.
            if ((isAR || isPump) && !buildMode && !isFrontView) {
                boolean isAiming = client.field_1690.field_1904.method_1434();
                int color = isAiming ? 0xAAFFFFFF : 0xFFFFFFFF;
                
                int scale = 2; // Increase to get smaller (1 is full size)
                int thickness = 1;
                
                context.method_51448().pushMatrix();
                context.method_51448().translate(cx, cy);
                context.method_51448().scale(1.0f / scale, 1.0f / scale);
                
                if (isAR) {
                    // Spread logic: closer when aiming, further when moving
                    boolean isMoving = client.field_1724.field_3913.field_54155.comp_3159() || client.field_1724.field_3913.field_54155.comp_3160() || client.field_1724.field_3913.field_54155.comp_3161() || client.field_1724.field_3913.field_54155.comp_3162() || client.field_1724.method_18798().method_37268() > 0.0009;
                    // Gap from the centre: 8 when not aiming, 6 when aiming while moving, 0 when
                    // aiming still. Moving means any of the four movement inputs is held or
                    // method_37268 on the velocity exceeds 0.0009.
                    int gap = 8;
                    if (isAiming) {
                        gap = isMoving ? 6 : 0;
                    }
                    int len = isAiming ? 4 : 8; 
                    // Four bars each 2 units wide (from -thickness to thickness): up, down, left
                    // and right of the centre.
                    context.method_25294(-thickness, -gap - len, thickness, -gap, color);
                    context.method_25294(-thickness, gap, thickness, gap + len, color);
                    context.method_25294(-gap - len, -thickness, -gap, thickness, color);
                    context.method_25294(gap, -thickness, gap + len, thickness, color);
                } else {
                    // Pump: Small center square 
                    int size = isAiming ? 18 : 26;
                    // Half-width 18 when aiming and 26 otherwise, with 2-unit edges; at half scale
                    // 26 becomes 13 screen pixels.
                    int outlineThick = 2;
                    context.method_25294(-size, -size, size, -size + outlineThick, color); // TOP
                    context.method_25294(-size, size - outlineThick, size, size, color); // BOTTOM
                    context.method_25294(-size, -size, -size + outlineThick, size, color); // LEFT
                    context.method_25294(size - outlineThick, -size, size, size, color); // RIGHT
                }
                context.method_51448().popMatrix();
            }
            
            // getAmmo falls back to the full magazine when the gun has no data, so a new gun shows
            // 30 / 30 or 5 / 5. Red text and the centred warning appear only when the magazine is
            // empty and the inventory holds no matching bullets; this count does not check
            // method_68878.
            String ammoText = "";
            boolean noAmmoAtAll = false;
            if (isAR) {
                ammoText = getAmmo(held, maxArAmmo) + " / " + maxArAmmo;
                if (getAmmo(held, maxArAmmo) <= 0 && getAmmoCount(client.field_1724, ModItems.MEDIUM_BULLET) <= 0) noAmmoAtAll = true;
            } else if (isPump) {
                ammoText = getAmmo(held, maxShotgunAmmo) + " / " + maxShotgunAmmo;
                if (getAmmo(held, maxShotgunAmmo) <= 0 && getAmmoCount(client.field_1724, ModItems.GUNPOWDER_BULLET) <= 0) noAmmoAtAll = true;
            }
            
            if (!ammoText.isEmpty()) {
                int textColor = noAmmoAtAll ? 0xFFFF0000 : 0xFFFFFFFF;
                // Anchored 10 pixels from the left and 20 above the bottom of the scaled window.
                context.method_25303(client.field_1772, ammoText, 10, client.method_22683().method_4502() - 20, textColor);
                if (noAmmoAtAll) {
                    // Draw reload message in the center but below the crosshair
                    context.method_25303(client.field_1772, "OUT OF AMMO", cx - client.field_1772.method_1727("OUT OF AMMO") / 2, cy + 20, 0xFFFF0000);
                }
            }
            
            // Switched by uiToggleKey in the tick handler and saved to the config there.
            if (FortniteBuildConfig.showBuildUI) {
                renderUI(context);
            }
        });
        // Guns never land a normal melee hit; their damage goes only through the DamagePayload
        // sent by shootAR and shootShotgun.
        AttackEntityCallback.EVENT.register((player, world, hand, entity, hitResult) -> {
            class_1799 stack = player.method_5998(hand);
            if (stack.method_31574(ModItems.ASSAULT_RIFLE) || stack.method_31574(ModItems.PUMP_SHOTGUN)) return class_1269.field_5814;
            return class_1269.field_5811;
        });
        // Runs after every client tick; order matters: blueprint targeting, flashes, ADS and
        // recoil, reload countdown, reload start, pickaxe hits, firing, empty clicks, then
        // build-mode keys and placement. The game-mode check near the end returns early and skips
        // only the build section.
        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            if (client.field_1724 == null) return;
            
            class_1799 heldMain = client.field_1724.method_6047();
            
            // --- Blueprint: hold LMB while looking at a build piece, release to send it ---
            if (!buildMode && heldMain.method_31574(ModItems.BLUEPRINT) && client.field_1687 != null) {
                // The target is the crosshair's block hit when it is a valid build block inside a
                // tracked piece, otherwise null.
                class_2338 newTarget = null;
                class_239 hitResult = client.field_1765;
                if (hitResult instanceof class_3965 blockHit) {
                    class_2338 hitPos = blockHit.method_17777();
                    class_2680 state = client.field_1687.method_8320(hitPos);
                    if (isValidBuildBlock(state.method_26204()) && getPieceAt(hitPos) != null) {
                        newTarget = hitPos;
                    }
                }
                
                // The harp cue plays once when the target changes to a new block, not every tick
                // it stays the same.
                if (newTarget != null && !newTarget.equals(blueprintTarget)) {
                    blueprintTarget = newTarget;
                    playSoundSafe(client.field_1724, "block.note_block.harp", 0.3f, 1.8f);
                } else if (newTarget == null) {
                    blueprintTarget = null;
                }
                
                // Handle held click
                long window = client.method_22683().method_4490();
                // Polls mouse button 0 through GLFW as well as the attack key, so either counts as
                // held.
                boolean attackDown = GLFW.glfwGetMouseButton(window, 0) == 1 || client.field_1690.field_1886.method_1434();
                
                // Holding shows the target's coordinates on the action bar; releasing while a
                // target is still set swings and sends DestroyPayload once. Losing the target
                // resets attackWasHeld, so a later release sends nothing.
                if (blueprintTarget != null) {
                    if (attackDown) {
                        client.field_1724.method_7353(class_2561.method_43470("▶ " + blueprintTarget.method_23854()), true);
                        attackWasHeld = true;
                    } else if (attackWasHeld) {
                        client.field_1724.method_6104(class_1268.field_5808);
                        ClientPlayNetworking.send(new DestroyPayload(blueprintTarget));
                        attackWasHeld = false;
                    }
                } else {
                    attackWasHeld = false;
                }
            } else {
                // Leaving the blueprint, or entering build mode, clears both fields so a stale
                // target is never sent later.
                blueprintTarget = null;
                attackWasHeld = false;
            }

            // Copied before adsProgress is stepped below, keeping the previous tick's value.
            lastAdsProgress = adsProgress;

            // Muzzle flash particles
            class_243 look = client.field_1724.method_5663();
            // Muzzle point is the eye position plus 0.7 along the look vector and 0.3 along look ×
            // up, normalised, so it sits to the right of the view.
            class_243 right = look.method_1036(new class_243(0, 1, 0)).method_1029();
            class_243 start = client.field_1724.method_5836(1.0f);
            class_243 muzzlePos = start.method_1019(look.method_1021(0.7)).method_1019(right.method_1021(0.3));
            // One particle per tick while each count is positive, giving 5 ticks of rifle flash
            // and 10 of shotgun smoke.
            if (arFlashTicks > 0) {
                client.field_1713.method_3056(class_2398.field_11251, muzzlePos.field_1352, muzzlePos.field_1351, muzzlePos.field_1350, 0, 0.05, 0);
                arFlashTicks--;
            }
            if (shotgunFlashTicks > 0) {
                client.field_1713.method_3056(class_2398.field_11237, muzzlePos.field_1352, muzzlePos.field_1351, muzzlePos.field_1350, 0, 0.1, 0);
                shotgunFlashTicks--;
            }

            // The new setting is saved right away and reported on the action bar.
            if (uiToggleKey.method_1436()) {
                FortniteBuildConfig.showBuildUI = !FortniteBuildConfig.showBuildUI;
                FortniteBuildConfig.save();
                client.field_1724.method_7353(class_2561.method_43471("config.fortnite.build_ui").method_27693(": ").method_10852(class_2561.method_43471(FortniteBuildConfig.showBuildUI ? "config.fortnite.on" : "config.fortnite.off")), true);
            }

            // Aiming needs the field_1904 key held with a gun in hand. From 0 it takes four ticks
            // to reach 1 (0.3, 0.6, 0.9, 1.0) and three to fall back (0.6, 0.2, 0).
            boolean isAiming = client.field_1690.field_1904.method_1434() && (client.field_1724.method_6047().method_31574(ModItems.ASSAULT_RIFLE) || client.field_1724.method_6047().method_31574(ModItems.PUMP_SHOTGUN));
            if (isAiming) adsProgress = Math.min(1.0f, adsProgress + 0.3f);
            else adsProgress = Math.max(0.0f, adsProgress - 0.4f);
            
            class_1799 held = client.field_1724.method_6047();

            // Trace of one rifle shot (targetRecoil 2): next tick current becomes 0.4 and pitch
            // drops 0.4 while target decays to 1.7; the tick after, current becomes 0.66 and pitch
            // drops 0.26.
            float lastRecoil = currentRecoil;
            currentRecoil += (targetRecoil - currentRecoil) * 0.2f;
            targetRecoil *= 0.85f;
            
            // When currentRecoil falls, the negative delta is scaled to 10%, so only a tenth of
            // the kick is returned; below 0.001 it snaps to 0 and pitch is left alone.
            if (currentRecoil > 0.001f) {
                float delta = currentRecoil - lastRecoil;
                if (delta < 0) delta *= 0.1f;
                client.field_1724.method_36457(client.field_1724.method_36455() - delta);
            } else {
                currentRecoil = 0;
            }

            // One shot of 8 moves pitch 3.2, then 1.92, then 1.15 and so on until under 0.01
            // remains, about 8 in total.
            if (sgRecoil > 0.01f) {
                float move = sgRecoil * 0.4f;
                client.field_1724.method_36457(client.field_1724.method_36455() - move);
                sgRecoil -= move;
            }

            boolean isAR = held.method_31574(ModItems.ASSAULT_RIFLE);
            boolean isSG = held.method_31574(ModItems.PUMP_SHOTGUN);
            // Holding any item in tag field_15537 or one of three listed items counts as holding a
            // build block, which blocks firing and reloading below.
            boolean holdingBuildBlock = held.method_31573(class_3489.field_15537) || held.method_31574(class_1802.field_20412) || held.method_31574(class_1802.field_20391) || held.method_31574(class_1802.field_20390);

            // 0.1 per tick from 0; see equipProgress.
            if (!isAR && !isSG) equipProgress = 0f;
            else if (equipProgress < 1.0f) equipProgress += 0.1f;

            if (shotDelay > 0) shotDelay--;
            
            // Reload Interruption: if we switched away from the gun we were reloading
            if (reloadingStack != null && !held.method_31574(reloadingStack.method_7909())) {
                isReloadingAR = false;
                isReloadingSG = false;
                reloadTimer = 0;
                reloadingStack = null;
            }

            // The method_3215 call on the main hand each tick is what keeps the item lowered, as
            // the comment below says; the reload is settled on the tick the counter reaches 0.
            if (reloadTimer > 0) {
                reloadTimer--;
                // Keep the held item lowered while reloading
                if (isReloadingAR || isReloadingSG) {
                    client.field_1773.field_4012.method_3215(class_1268.field_5808);
                }

                if (reloadTimer == 0) {
                    // Rifle reload fills in one step: 12 rounds loaded with 10 bullets carried
                    // gives needed 18, toReload 10, leaving 22. With method_68878 true the whole
                    // shortfall is loaded without counting bullets.
                    if (isReloadingAR) {
                        int currentAmmo = getAmmo(held, maxArAmmo);
                        int needed = maxArAmmo - currentAmmo;
                        int toReload = Math.min(needed, client.field_1724.method_68878() ? needed : getAmmoCount(client.field_1724, ModItems.MEDIUM_BULLET));
                        if (toReload > 0) {
                            consumeAmmoAmount(client.field_1724, ModItems.MEDIUM_BULLET, toReload);
                            setAmmoClient(held, currentAmmo + toReload);
                            playSoundSafe(client.field_1724, "block.note_block.chime", 1.0f, 2.0f);
                        }
                        isReloadingAR = false;
                        reloadingStack = null;
                    } else if (isReloadingSG) {
                        // Shotgun loads one shell per 20-tick cycle while there is space and
                        // bullets or method_68878 is true; otherwise the reload ends without
                        // loading.
                        int currentAmmo = getAmmo(held, maxShotgunAmmo);
                        // consumeAmmoAmount only sends a request, so inventory counts read in this
                        // block still include the shell just requested.
                        if ((client.field_1724.method_68878() ? 1 : getAmmoCount(client.field_1724, ModItems.GUNPOWDER_BULLET)) > 0 && currentAmmo < maxShotgunAmmo) {
                            consumeAmmoAmount(client.field_1724, ModItems.GUNPOWDER_BULLET, 1);
                            setAmmoClient(held, currentAmmo + 1);
                            playSoundSafe(client.field_1724, "block.lever.click", 1.0f, 1.2f);
                            
                            // If the gun isn't full and there is more ammo to load, restart the 1s timer
                            if (currentAmmo + 1 < maxShotgunAmmo && (client.field_1724.method_68878() || getAmmoCount(client.field_1724, ModItems.GUNPOWDER_BULLET) > 0)) {
                                // Each further shell repeats the 20-tick wait, with a matching
                                // 20-tick cooldown on the shotgun as its progress display.
                                reloadTimer = 20; 
                                // Cooldown shows the progress of each shell
                                client.field_1724.method_7357().method_62835(new class_1799(ModItems.PUMP_SHOTGUN), 20);
                            } else {
                                isReloadingSG = false;
                                reloadingStack = null;
                                playSoundSafe(client.field_1724, "block.note_block.chime", 1.0f, 2.0f);
                            }
                        } else {
                            isReloadingSG = false;
                            reloadingStack = null;
                        }
                    }
                }
            }
            
            // Failsafe: ensure reload flags can't get stuck if the item isn't a gun anymore
            if (!isAR || holdingBuildBlock) isReloadingAR = false;
            // Clearing both flags also zeroes reloadTimer on the next line, so the timer never
            // keeps running without a gun that owns it.
            if (!isSG || holdingBuildBlock) isReloadingSG = false;
            if (!isReloadingAR && !isReloadingSG) reloadTimer = 0;

            // Consume any pending key presses from the rotate and reload keys to avoid queuing
            boolean rotateKeyPressed = rotateKey.method_1436();
            // Only the first queued press of each key counts; the while loops drain any further
            // presses so they cannot fire on later ticks. rotateKeyPressed is reused later for
            // rotation in build mode.
            boolean reloadKeyPressed = reloadKey.method_1436();
            while (rotateKey.method_1436()) {}
            while (reloadKey.method_1436()) {}
            boolean reloadPressed = !buildMode && (rotateKeyPressed || reloadKeyPressed);
            
            // AUTO-RELOAD: If we try to shoot but empty
            boolean autoReload = client.field_1690.field_1886.method_1434() && ((isAR && getAmmo(held, maxArAmmo) <= 0) || (isSG && getAmmo(held, maxShotgunAmmo) <= 0));

            // A reload starts only while no timer is running, when the magazine is not full and
            // bullets are carried (or method_68878 is true). The rifle takes 60 ticks with a
            // matching cooldown shown on the gun; the shotgun starts its first 20-tick shell
            // cycle.
            if (!holdingBuildBlock && (reloadPressed || autoReload) && reloadTimer <= 0) {
                if (isAR && getAmmo(held, maxArAmmo) < maxArAmmo && (client.field_1724.method_68878() || getAmmoCount(client.field_1724, ModItems.MEDIUM_BULLET) > 0)) {
                    isReloadingAR = true; reloadTimer = 60;
                    reloadingStack = held; // CAPTURE ITEM
                    client.field_1724.method_7357().method_62835(new class_1799(ModItems.ASSAULT_RIFLE), 60);
                    // Trigger empty transition
                    client.field_1724.method_6104(class_1268.field_5808);
                    client.field_1773.field_4012.method_3215(class_1268.field_5808);
                } else if (isSG && getAmmo(held, maxShotgunAmmo) < maxShotgunAmmo && (client.field_1724.method_68878() || getAmmoCount(client.field_1724, ModItems.GUNPOWDER_BULLET) > 0)) {
                    isReloadingSG = true; reloadTimer = 20;
                    reloadingStack = held; // CAPTURE ITEM
                    client.field_1724.method_7357().method_62835(new class_1799(ModItems.PUMP_SHOTGUN), 20);
                    client.field_1724.method_6104(class_1268.field_5808);
                    client.field_1773.field_4012.method_3215(class_1268.field_5808);
                }
            }

            // Pickaxe hits on build blocks outside build mode. The message names a block this
            // piece does not share with another, so the receiver resolves the intended piece;
            // health is also lowered locally for immediate feedback, with two hits for wood and
            // four for brick.
            if (client.field_1690.field_1886.method_1434() && !buildMode) {
                class_239 hit = client.field_1765;
                if (hit != null && hit.method_17783() == class_239.class_240.field_1332) {
                    class_2338 pos = ((class_3965)hit).method_17777();
                    class_2680 state = client.field_1687.method_8320(pos);
                    if (isValidBuildBlock(state.method_26204())) {
                        if (client.field_1761 != null) client.field_1761.method_2925();
                        
                        // The 10-tick pickaxe cooldown limits hits while attack is held down.
                        if (held.method_31574(ModItems.PICKAXE) && !client.field_1724.method_7357().method_7904(new class_1799(ModItems.PICKAXE))) {
                            Set<class_2338> hitPiece = getPieceAt(pos);
                            if (hitPiece != null) {
                                // Find a block in this piece that ISN'T shared with another piece
                                class_2338 uniquePos = null;
                                // HashSet order decides which unshared block is sent; any of them
                                // identifies the same piece.
                                for (class_2338 p : hitPiece) {
                                    if (!isBlockShared(p, hitPiece)) {
                                        uniquePos = p;
                                        break;
                                    }
                                }
                                if (uniquePos == null) uniquePos = pos; // Fallback
                                
                                ClientPlayNetworking.send(new DestroyPayload(uniquePos));
                                client.field_1724.method_7357().method_62835(new class_1799(ModItems.PICKAXE), 10);
                                client.field_1724.method_6104(class_1268.field_5808);
                                
                                boolean isStone = isStonePieceSafe(hitPiece);
                                int maxHP = isStone ? 4 : 2;
                                // Starting health is assumed full when the piece has no entry. For
                                // brick, the first hit leaves 3, stage 10 - 7 = 3; the fourth hit
                                // reaches 0 and destroys the piece locally.
                                int currHP = pieceHealth.getOrDefault(hitPiece, maxHP) - 1;
                                if (currHP <= 0) {
                                    destroyPiece(client.field_1687, hitPiece, isStone, client.field_1724);
                                } else {
                                    pieceHealth.put(hitPiece, currHP);
                                    updateBreakProgress(hitPiece, currHP, maxHP);
                                    playBlockSound(client.field_1724, pos, isStone, false);
                                }
                            }
                        }
                    }
                }
            }

            // Fires while attack is held and shotDelay has run out, unless a build block or the
            // pickaxe is held. A shot cancels any reload. At 20 ticks per second, a delay of 4
            // gives the rifle 5 shots a second and 20 gives the shotgun one.
            if (client.field_1690.field_1886.method_1434() && shotDelay <= 0 && !holdingBuildBlock && !held.method_31574(ModItems.PICKAXE)) {
                if (isSG) {
                    int ammo = getAmmo(held, maxShotgunAmmo);
                    // An empty magazine with bullets carried does nothing here; the auto-reload
                    // check above starts the reload instead.
                    if (ammo > 0) { isReloadingSG = false; reloadTimer = 0; shootShotgun(client); setAmmoClient(held, getAmmo(held, maxShotgunAmmo) - 1); shotDelay = 20; 
                    } else if (getAmmoCount(client.field_1724, ModItems.GUNPOWDER_BULLET) <= 0) { 
                        if (emptyClickTimer <= 0) { emptyClickTimer = 5; shotDelay = 10; } 
                    }
                } else if (isAR) {
                    int ammo = getAmmo(held, maxArAmmo);
                    if (ammo > 0) { isReloadingAR = false; reloadTimer = 0; shootAR(client); setAmmoClient(held, getAmmo(held, maxArAmmo) - 1); shotDelay = 4; 
                    } else if (getAmmoCount(client.field_1724, ModItems.MEDIUM_BULLET) <= 0) { 
                        if (emptyClickTimer <= 0) { emptyClickTimer = 5; shotDelay = 10; } 
                    }
                }
            }

            // Two clicks, on the first and fourth tick of the countdown; the shotDelay of 10 set
            // alongside it spaces repeats while attack stays held.
            if (emptyClickTimer > 0) {
                if (emptyClickTimer == 5 || emptyClickTimer == 2) playSoundSafe(client.field_1724, "ui.button.click", 1.0f, 2.0f);
                emptyClickTimer--;
            }

            // Without field_1761 the mode defaults to field_9215. In modes field_9216 and
            // field_9219 build mode is left and the rest of the tick is skipped, so the keys below
            // are not read.
            class_1934 gameMode = client.field_1761 != null ? client.field_1761.method_2920() : class_1934.field_9215;
            if (gameMode == class_1934.field_9216 || gameMode == class_1934.field_9219) { if (buildMode) exitBuildMode(client); return; }
            // Tab toggles build mode; the shape keys set the shape and enter build mode when
            // needed, so in build mode they only switch shape.
            if (tabKey.method_1436()) { if (!buildMode) enterBuildMode(client); else exitBuildMode(client); }
            if (keyZ.method_1436()) { mode = Mode.WALL; if (!buildMode) enterBuildMode(client); }
            if (keyX.method_1436()) { mode = Mode.FLOOR; if (!buildMode) enterBuildMode(client); }
            if (keyC.method_1436()) { mode = Mode.STAIR; if (!buildMode) enterBuildMode(client); }
            if (keyV.method_1436()) { mode = Mode.ROOF; if (!buildMode) enterBuildMode(client); }
            // Cycles 0, 1, 2, 3, 0 using the press captured above, since the queue was already
            // drained.
            if (buildMode && rotateKeyPressed) rotation = (rotation + 1) % 4;

            // The preview is updated only while the pencil is held in build mode; any other item
            // clears previewPos.
            if (buildMode && held.method_31574(ModItems.PENCIL)) {
                updatePreview(client);
                if (previewPos == null) return;
                long now = System.currentTimeMillis();
                class_2338[] targets = getTargets(client);
                if (client.field_1690.field_1886.method_1434() && targets != null && canPlace(client.field_1687, targets)) {
                    // Returning here also ends the tick early; placements are throttled to one per
                    // 100 ms of wall-clock time.
                    if (now - lastBuildTime < 100) return;
                    // consumeMaterial must run before place, because place reads lastConsumedItem
                    // to send the item id.
                    if (consumeMaterial(client)) { place(client); lastBuildTime = now; lastConsumedItem = null; }
                }
            } else previewPos = null;
        });
    }

    /**
     * Writes the same crack stage onto every block of the piece, keyed by each position's hashCode
     * so it replaces earlier stages. For brick with max 4: hp 3 gives stage 3, hp 2 gives 5, hp 1
     * gives 10 - (int)2.5 = 8.
     */
    private void updateBreakProgress(Set<class_2338> piece, int hp, int max) {
        // Minecraft breaking stages are 0-9.
        // Formula: 10 - (hp/max * 10), clamped to 0-9. If max is 2, 1hp = stage 5.
        int stage = Math.max(0, Math.min(9, 10 - (int)((float)hp / max * 10.0f)));
        for (class_2338 pos : piece) {
            class_310.method_1551().field_1769.method_8569(pos.hashCode(), pos, stage);
        }
    }

    /**
     * Clears each block's crack overlay, spawns break particles per block and drops the piece from
     * the list and both maps; the world blocks themselves are not changed here. Null does nothing.
     */
    private void destroyPiece(class_1937 world, Set<class_2338> piece, boolean isStone, class_1657 player) {
        if (piece == null) return;
        for (class_2338 pos : piece) {
            // Stage -1 removes the overlay set under the same hashCode id by updateBreakProgress
            // or the piece-update receiver.
            class_310.method_1551().field_1769.method_8569(pos.hashCode(), pos, -1); // CLEAR crack
            addParticles(pos, isStone);
        }
        
        builtPieces.remove(piece);
        pieceHealth.remove(piece);
        pieceIsStone.remove(piece);
    }

    /**
     * Casts a block ray from start to end; a shot counts as blocked only if a block is hit more
     * than 0.05 closer than end, so a block hit just at the target point does not block. No block
     * hit means not blocked.
     */
    private static boolean isBlockedByWall(class_310 client, class_243 start, class_243 end) {
        class_3965 hit = client.field_1687.method_17742(new class_3959(start, end, class_3959.class_3960.field_17558, class_3959.class_242.field_1348, client.field_1724));
        return hit != null && hit.method_17783() == class_239.class_240.field_1332 && start.method_1022(hit.method_17784()) < start.method_1022(end) - 0.05;
    }

    /**
     * Only when the shoulder-camera setting is on and the perspective is field_26665 does the ray
     * start move sideways by the configured offset along look × up, normalised; otherwise start is
     * returned unchanged.
     */
    private static class_243 applyShoulderOffset(class_310 client, class_243 start, class_243 look) {
        if (FortniteBuildConfig.useShoulderCamera && client.field_1690.method_31044() == class_5498.field_26665) {
            float offset = FortniteBuildConfig.shoulderCameraOffset;
            class_243 right = look.method_1036(new class_243(0, 1, 0)).method_1029();
            return start.method_1019(right.method_1021(offset));
        }
        return start;
    }

    /**
     * One hitscan shot up to 100 blocks: adds recoil, starts a 5-tick flash, plays a sound and
     * spawns a tracer particle. The nearest entity passing the filter along the ray gets 6 damage
     * sent to the server, unless a block lies in front of it.
     */
    private void shootAR(class_310 client) {
        class_746 player = client.field_1724;
        if (player == null) return;
        targetRecoil += 2.0f;
        arFlashTicks = 5;
        playSoundSafe(player, "entity.arrow.shoot", 0.8f, 1.5f);
        
        class_243 look = player.method_5663();
        // The shot starts from the shifted eye position, so its muzzle point can differ from the
        // one used for the tick flashes, which ignore the offset.
        class_243 start = applyShoulderOffset(client, player.method_5836(1.0f), look);
        class_243 right = look.method_1036(new class_243(0, 1, 0)).method_1029();
        class_243 muzzlePos = start.method_1019(look.method_1021(0.7)).method_1019(right.method_1021(0.3));
        
        client.field_1713.method_3056(class_2398.field_11248, muzzlePos.field_1352, muzzlePos.field_1351, muzzlePos.field_1350, look.field_1352 * 0.1, look.field_1351 * 0.1, look.field_1350 * 0.1);
        
        double range = 100.0;
        class_243 end = start.method_1019(look.method_1021(range));
        // The search box is the player's bounding box stretched along the ray and grown by 0.5;
        // only entities that fail method_7325 and pass method_5863 count, and the last argument is
        // the range squared, 10000.
        class_3966 hit = class_1675.method_18075(player, start, end, player.method_5829().method_18804(look.method_1021(range)).method_1014(0.5), e -> !e.method_7325() && e.method_5863(), range*range);
        if (hit != null && hit.method_17782() != null) {
            if (isBlockedByWall(client, start, hit.method_17784())) return;
            ClientPlayNetworking.send(new DamagePayload(hit.method_17782().method_5628(), 6.0f));
            // Five red dust particles at the hit point, with random velocities from the player's
            // random source.
            for (int i = 0; i < 5; i++) {
                client.field_1713.method_3056(new class_2390(0xFF0000, 1.0f), hit.method_17784().field_1352, hit.method_17784().field_1351, hit.method_17784().field_1350, (player.method_59922().method_43058()-0.5)*0.1, player.method_59922().method_43058()*0.1, (player.method_59922().method_43058()-0.5)*0.1);
            }
        }
    }

    /**
     * Eight pellets, each up to 20 blocks along the look vector jittered by up to ±0.1 per axis
     * and renormalised. Damage per pellet falls linearly from 2, gains 50% on a head-height hit,
     * and is summed per target so one message per entity is sent.
     */
    private void shootShotgun(class_310 client) {
        class_746 player = client.field_1724;
        if (player == null) return;
        sgRecoil += 8.0f; 
        shotgunFlashTicks = 10;
        playSoundSafe(player, "entity.generic.explode", 1.0f, 1.0f);
        
        class_243 look = player.method_5663();
        class_243 start = applyShoulderOffset(client, player.method_5836(1.0f), look);
        class_243 right = look.method_1036(new class_243(0, 1, 0)).method_1029();
        class_243 muzzlePos = start.method_1019(look.method_1021(0.5)).method_1019(right.method_1021(0.3));

        // Example: a pellet hitting at 5 blocks does 2 × (1 - 5/20) = 1.5, or 2.25 on the head;
        // all eight at that distance add up to 12.
        float maxDamage = 2.0f; 
        float maxRange = 20.0f;
        
        Map<class_1309, Float> totalDamage = new HashMap<>();

        // Each pellet also spawns one smoke particle with its own random spread, independent of
        // the pellet's own direction.
        for (int i = 0; i < 8; i++) {
            // Client-side particle smoke (Source)
            client.field_1713.method_3056(class_2398.field_11240, muzzlePos.field_1352, muzzlePos.field_1351, muzzlePos.field_1350, 
                (look.field_1352 + (player.method_59922().method_43057() - 0.5f) * 0.4f) * 0.3, 
                (look.field_1351 + (player.method_59922().method_43057() - 0.5f) * 0.4f) * 0.3, 
                (look.field_1350 + (player.method_59922().method_43057() - 0.5f) * 0.4f) * 0.3);

            class_243 pelletLook = look.method_1031((player.method_59922().method_43058() - 0.5) * 0.2, (player.method_59922().method_43058() - 0.5) * 0.2, (player.method_59922().method_43058() - 0.5) * 0.2).method_1029();
            class_243 end = start.method_1019(pelletLook.method_1021(maxRange));
            // Same entity filter and box growth as the rifle, with the range squared being 400.
            class_3966 hit = class_1675.method_18075(player, start, end, player.method_5829().method_18804(pelletLook.method_1021(maxRange)).method_1014(0.5), e -> !e.method_7325() && e.method_5863(), maxRange*maxRange);
            
            // Pellets that hit an entity which is not a class_1309 are ignored, as are pellets
            // with a block in front of the target.
            if (hit != null && hit.method_17782() instanceof class_1309 e) {
                if (isBlockedByWall(client, start, hit.method_17784())) continue;
                
                double dist = start.method_1022(hit.method_17784());
                // LINEAR TAPER: 100% at 0m, 0% at 20m
                float falloff = (float) Math.max(0.0, 1.0 - (dist / maxRange));
                // Distance is measured from the shot start, so the damage is proportional to the
                // remaining fraction of the 20-block range.
                float dmg = maxDamage * falloff;
                
                // Headshot check
                if (hit.method_17784().field_1351 > e.method_23318() + e.method_18381(e.method_18376()) - 0.25) {
                    // The head test is the hit's height above e.method_23318() plus
                    // e.method_18381(e.method_18376()) minus 0.25.
                    dmg *= 1.5f; // 50% extra headshot bonus
                    client.field_1713.method_3056(class_2398.field_11205, hit.method_17784().field_1352, hit.method_17784().field_1351, hit.method_17784().field_1350, 0, 0.2, 0);
                }

                client.field_1713.method_3056(class_2398.field_11209, hit.method_17784().field_1352, hit.method_17784().field_1351, hit.method_17784().field_1350, 0, 0.1, 0);
                // merge adds pellets on the same entity, keyed by the entity object.
                totalDamage.merge(e, dmg, Float::sum);
            }
        }
        
        // Totals of 0.1 or less are dropped: a lone pellet at 19.5 blocks does 2 × 0.025 = 0.05
        // and sends nothing.
        totalDamage.forEach((target, damage) -> {
            if (damage > 0.1f) ClientPlayNetworking.send(new DamagePayload(target.method_5628(), damage));
        });
    }

    /**
     * Emits six quads (24 vertices) in the order south, north, top, bottom, west, east, each
     * vertex transformed by the current matrix and given the same colour; no other vertex data is
     * written.
     */
    private static void drawFilledBox(class_4587 matrices, class_4588 vc, float x1, float y1, float z1, float x2, float y2, float z2, float r, float g, float b, float a) {
        // Read once, so all faces use the matrix as it stood when the call began.
        Matrix4f m = matrices.method_23760().method_23761();
        // South face
        vc.method_22918(m, x1, y1, z2).method_22915(r, g, b, a);
        vc.method_22918(m, x2, y1, z2).method_22915(r, g, b, a);
        vc.method_22918(m, x2, y2, z2).method_22915(r, g, b, a);
        vc.method_22918(m, x1, y2, z2).method_22915(r, g, b, a);
        // North face
        vc.method_22918(m, x1, y1, z1).method_22915(r, g, b, a);
        vc.method_22918(m, x1, y2, z1).method_22915(r, g, b, a);
        vc.method_22918(m, x2, y2, z1).method_22915(r, g, b, a);
        vc.method_22918(m, x2, y1, z1).method_22915(r, g, b, a);
        // Top face
        vc.method_22918(m, x1, y2, z1).method_22915(r, g, b, a);
        vc.method_22918(m, x1, y2, z2).method_22915(r, g, b, a);
        vc.method_22918(m, x2, y2, z2).method_22915(r, g, b, a);
        vc.method_22918(m, x2, y2, z1).method_22915(r, g, b, a);
        // Bottom face
        vc.method_22918(m, x1, y1, z1).method_22915(r, g, b, a);
        vc.method_22918(m, x2, y1, z1).method_22915(r, g, b, a);
        vc.method_22918(m, x2, y1, z2).method_22915(r, g, b, a);
        vc.method_22918(m, x1, y1, z2).method_22915(r, g, b, a);
        // West face
        vc.method_22918(m, x1, y1, z1).method_22915(r, g, b, a);
        vc.method_22918(m, x1, y1, z2).method_22915(r, g, b, a);
        vc.method_22918(m, x1, y2, z2).method_22915(r, g, b, a);
        vc.method_22918(m, x1, y2, z1).method_22915(r, g, b, a);
        // East face
        vc.method_22918(m, x2, y1, z1).method_22915(r, g, b, a);
        vc.method_22918(m, x2, y2, z1).method_22915(r, g, b, a);
        vc.method_22918(m, x2, y2, z2).method_22915(r, g, b, a);
        vc.method_22918(m, x2, y1, z2).method_22915(r, g, b, a);
    }

    /**
     * Draws six 0.005-thick plates lying on the box's faces, giving a thin hollow shell rather
     * than edge lines.
     */
    private static void drawOutlineBox(class_4587 matrices, class_4588 vc, float x1, float y1, float z1, float x2, float y2, float z2, float r, float g, float b, float a) {
        float t = 0.005f; // Edge thickness
        drawFilledBox(matrices, vc, x1, y1, z1, x2, y1 + t, z2, r, g, b, a);
        drawFilledBox(matrices, vc, x1, y2 - t, z1, x2, y2, z2, r, g, b, a);
        drawFilledBox(matrices, vc, x1, y1, z1, x1 + t, y2, z2, r, g, b, a);
        drawFilledBox(matrices, vc, x2 - t, y1, z1, x2, y2, z2, r, g, b, a);
        drawFilledBox(matrices, vc, x1, y1, z1, x2, y2, z1 + t, r, g, b, a);
        drawFilledBox(matrices, vc, x1, y1, z2 - t, x2, y2, z2, r, g, b, a);
    }

    /**
     * All three layer getters resolve to the same method_76003 layer, so drawing or flushing
     * through any of them uses the same buffer.
     */
    private static class_1921 getFillLayer() {
        return class_12249.method_76003();
    }

    private static class_1921 getOutlineLayer() {
        return class_12249.method_76003();
    }

    private static class_1921 getTranslucentLayer() {
        return getFillLayer();
    }

    /**
     * Draws the blueprint highlight and the build ghost in camera-relative coordinates. The two
     * camera rotations go onto the passed stack without a surrounding push, so they stay on it
     * after return. Each block's boxes are pushed, translated and popped on their own.
     */
    public void renderPreview(class_4587 matrices, class_4184 camera) {
        class_310 mc = class_310.method_1551();
        if (mc.field_1687 == null || mc.field_1724 == null || mc.field_1690.field_1842) return;
        
        // Every position below subtracts this camera position, turning world coordinates into
        // camera-relative ones.
        class_243 cam = camera.method_71156();
        matrices.method_22907(class_7833.field_40714.rotationDegrees(camera.method_19329()));
        matrices.method_22907(class_7833.field_40716.rotationDegrees(camera.method_19330() + 180.0f));
        class_4597.class_4598 provider = mc.method_22940().method_23000();

        // --- BLUEPRINT Preview ---
        if (!buildMode && blueprintTarget != null) {
            // Growing the box by 0.002 per side keeps the grey fill from fighting with the block's
            // own faces.
            class_238 hbox = new class_238(blueprintTarget).method_1014(0.002); // Slight expansion to avoid Z-fighting
            
            float x1 = (float) (hbox.field_1323 - cam.field_1352);
            float y1 = (float) (hbox.field_1322 - cam.field_1351);
            float z1 = (float) (hbox.field_1321 - cam.field_1350);
            
            // Translated to the box's lower corner, so the local box below runs from 0 to its
            // width in each axis.
            matrices.method_22903();
            matrices.method_46416(x1, y1, z1);
            
            // Use local coordinates based on width (usually 1 for blocks/slabs)
            class_238 local = new class_238(
                0, 0, 0,
                hbox.field_1320 - hbox.field_1323,
                hbox.field_1325 - hbox.field_1322,
                hbox.field_1324 - hbox.field_1321
            );
            
            // Opaque grey fill, flushed immediately after drawing.
            class_4588 fillVc = provider.method_73477(getFillLayer());
            drawFilledBox(matrices, fillVc, (float)local.field_1323, (float)local.field_1322, (float)local.field_1321, (float)local.field_1320, (float)local.field_1325, (float)local.field_1324, 0.35f, 0.35f, 0.35f, 1.0f); 
            provider.method_22994(getFillLayer());
            
            matrices.method_22909();
        }

        // The build ghost needs build mode and a preview anchor; targets come from getTargets with
        // the current mode and rotation.
        if (!buildMode || previewPos == null) return;
        class_2338[] targets = getTargets(mc);
        if (targets == null || targets.length == 0) return;
        boolean translucent = FortniteBuildConfig.useTranslucentPreview;

        for (int i = 0; i < targets.length; i++) {
            class_2338 pos = targets[i];
            // Each target is drawn with the shape of the state place would set there, so slabs and
            // stairs show their real outline.
            class_2680 state = getState(mc, pos, previewPos);
            class_265 shape = state.method_26218(mc.field_1687, pos);
            
            matrices.method_22903();
            matrices.method_22904(pos.method_10263() - cam.field_1352, pos.method_10264() - cam.field_1351, pos.method_10260() - cam.field_1350);

            for (class_238 box : shape.method_1090()) {
                // Green when canPlace is true and red otherwise, per updatePreview's last result.
                float r = canPlace ? 0.2f : 1.0f;
                float g = canPlace ? 1.0f : 0.2f;
                float b = 0.2f;

                // The translucent setting draws a 7%-brightness fill plus the thin shell from
                // drawOutlineBox; otherwise only the 12 edges are drawn.
                if (translucent) {
                    class_4588 vc = provider.method_73477(getFillLayer());
                    // Very dark fill (7%) so outline is the star of the show
                    drawFilledBox(matrices, vc, (float)box.field_1323, (float)box.field_1322, (float)box.field_1321, (float)box.field_1320, (float)box.field_1325, (float)box.field_1324, r * 0.07f, g * 0.07f, b * 0.07f, 1.0f);
                    provider.method_22994(getFillLayer());

                    class_4588 outVc = provider.method_73477(getOutlineLayer());
                    drawOutlineBox(matrices, outVc, (float)box.field_1323, (float)box.field_1322, (float)box.field_1321, (float)box.field_1320, (float)box.field_1325, (float)box.field_1324, r, g, b, 1.0f);
                    provider.method_22994(getOutlineLayer());
                } else {
                    // DRAW OUTLINE ONLY
                    class_4588 outVc = provider.method_73477(getOutlineLayer());
                    float x1 = (float)box.field_1323, y1 = (float)box.field_1322, z1 = (float)box.field_1321;
                    float x2 = (float)box.field_1320, y2 = (float)box.field_1325, z2 = (float)box.field_1324;
                    float t = 0.025f;
                    // Twelve 0.025-thick bars: four along the bottom edges, four along the top
                    // edges and four vertical corners.
                    drawFilledBox(matrices, outVc, x1, y1, z1, x2, y1 + t, z1 + t, r, g, b, 1.0f);
                    drawFilledBox(matrices, outVc, x1, y1, z2 - t, x2, y1 + t, z2, r, g, b, 1.0f);
                    drawFilledBox(matrices, outVc, x1, y1, z1, x1 + t, y1 + t, z2, r, g, b, 1.0f);
                    drawFilledBox(matrices, outVc, x2 - t, y1, z1, x2, y1 + t, z2, r, g, b, 1.0f);
                    drawFilledBox(matrices, outVc, x1, y2 - t, z1, x2, y2, z1 + t, r, g, b, 1.0f);
                    drawFilledBox(matrices, outVc, x1, y2 - t, z2 - t, x2, y2, z2, r, g, b, 1.0f);
                    drawFilledBox(matrices, outVc, x1, y2 - t, z1, x1 + t, y2, z2, r, g, b, 1.0f);
                    drawFilledBox(matrices, outVc, x2 - t, y2 - t, z1, x2, y2, z2, r, g, b, 1.0f);
                    drawFilledBox(matrices, outVc, x1, y1, z1, x1 + t, y2, z1 + t, r, g, b, 1.0f);
                    drawFilledBox(matrices, outVc, x2 - t, y1, z1, x2, y2, z1 + t, r, g, b, 1.0f);
                    drawFilledBox(matrices, outVc, x1, y1, z2 - t, x1 + t, y2, z2, r, g, b, 1.0f);
                    drawFilledBox(matrices, outVc, x2 - t, y1, z2 - t, x2, y2, z2, r, g, b, 1.0f);
                    provider.method_22994(getOutlineLayer());
                }
            }
            matrices.method_22909();
        }
        // Flush whatever is left in the translucent layer
        provider.method_22994(getTranslucentLayer());
    }

    /**
     * Casts a 3-block ray from the eyes; on a block hit the base is the neighbour on the hit face,
     * otherwise the block containing the ray's end. The base is then snapped to the build grid and
     * canPlace is recomputed.
     */
    private void updatePreview(class_310 client) {
        class_243 start = client.field_1724.method_5836(1.0f);
        class_243 look = client.field_1724.method_5828(1.0f);
        class_243 end = start.method_1019(look.method_1021(3.0)); // Short build reach
        class_3965 hit = client.field_1687.method_17742(new class_3959(start, end, class_3959.class_3960.field_17559, class_3959.class_242.field_1348, client.field_1724));
        class_2338 base = hit.method_17783() == class_239.class_240.field_1332 ? hit.method_17777().method_10093(hit.method_17780()) : class_2338.method_49638(end);
        
        int size = FortniteBuildConfig.getBuildSize();
        // Size 3 gives min -1 and offset 1; size 4 gives min -1 and offset 1 as well.
        int min = -(size / 2) + (size % 2 == 0 ? 1 : 0);
        int offset = -min; // Snap to the build grid

        // With size 3, x from 2 to 4 all snap to 3, the cell's centre, and the piece then covers
        // min..max = 2..4; with size 4, x from -1 to 2 snap to 0 and the piece covers -1..2.
        previewPos = new class_2338(
            Math.floorDiv(base.method_10263() + offset, size) * size,
            Math.floorDiv(base.method_10264() + offset, size) * size,
            Math.floorDiv(base.method_10260() + offset, size) * size
        );
        // Needs both free, connected targets and at least one usable material item.
        canPlace = canPlace(client.field_1687, getTargets(client)) && hasMaterial(client);
    }

    /**
     * Returns true without checking the inventory when method_68878 is true; otherwise any
     * non-empty slot holding an item from the list for the current material is enough. The lists
     * must match those in consumeMaterial, or the preview and the actual consumption disagree.
     */
    private boolean hasMaterial(class_310 client) {
        if (client.field_1724 == null) return false;
        if (client.field_1724.method_68878()) return true;
        
        class_1661 inv = client.field_1724.method_31548();
        List<class_1792> validMaterials = mat == Material.WOOD ? 
            Arrays.asList(class_1802.field_8118, class_1802.field_8113, class_1802.field_8191, class_1802.field_8842, class_1802.field_8651, class_1802.field_8404, class_1802.field_37507, class_1802.field_42687, class_1802.field_40213, class_1802.field_22031, class_1802.field_22032) :
            Arrays.asList(class_1802.field_20390, class_1802.field_20412, class_1802.field_20391, class_1802.field_20407, class_1802.field_20401, class_1802.field_20394);
        
        // Scans all method_5439 slots in index order and stops at the first match.
        for (int i = 0; i < inv.method_5439(); i++) {
            class_1799 stack = inv.method_5438(i);
            if (validMaterials.contains(stack.method_7909()) && stack.method_7947() > 0) return true;
        }
        return false;
    }

    /**
     * Every target must be air or a class_2482 block, or the answer is false at once. The piece
     * also needs at least one target with a non-air block among its 26 neighbours, diagonals
     * included. An empty list returns false.
     */
    private boolean canPlace(class_1937 world, class_2338[] list) {
        boolean connected = false;
        for(class_2338 pos : list) {
            class_2680 state = world.method_8320(pos);
            // Allow placing if the block is air OR it's a slab (for combining)
            if(!state.method_26215() && !(state.method_26204() instanceof class_2482)) return false;
            
            // Basic connectivity check
            for(int dx = -1; dx <= 1; dx++) 
                for(int dy = -1; dy <= 1; dy++) 
                    for(int dz = -1; dz <= 1; dz++) 
                        if (!((dx==0&&dy==0&&dz==0)||world.method_8320(pos.method_10069(dx,dy,dz)).method_26215())) connected = true;
        }
        return connected;
    }

    /**
     * Records the piece locally with its health and material, sets each target block in the client
     * world with the state getState chooses, then tells the server. Must follow a successful
     * consumeMaterial in the same tick.
     */
    private void place(class_310 client) {
        class_2338[] targets = getTargets(client);
        if (targets == null || targets.length == 0) return;
        // The set is stored as the piece key, with equal pieces replaced as in the sync receiver.
        Set<class_2338> newPiece = new HashSet<>(Arrays.asList(targets));
        builtPieces.removeIf(p -> p.equals(newPiece)); 
        builtPieces.add(newPiece);
        pieceHealth.put(newPiece, mat == Material.WOOD ? 2 : 4);
        pieceIsStone.put(newPiece, mat == Material.BRICK);
        
        // Flag 19 is passed through unchanged for every target.
        for(class_2338 target : targets) client.field_1687.method_8652(target, getState(client, target, previewPos), 19);
        
        // Pass the consumed item ID to the server
        int itemId = lastConsumedItem != null ? class_7923.field_41178.method_10206(lastConsumedItem) : -1;
        
        // Packing example: size 3, STAIR (ordinal 3), rotation 1, brick gives 3000 + 300 + 10 + 1
        // = 3311. The item id is -1 when consumeMaterial took nothing.
        int size = FortniteBuildConfig.getBuildSize();
        // Pack size, mode, rotation and material into one int
        int typeIndex = (size * 1000) + (mode.ordinal() * 100) + (rotation * 10) + (mat == Material.WOOD ? 0 : 1);
        
        // Sends the player's unrotated facing ordinal; the rotation travels separately inside the
        // packed int.
        ClientPlayNetworking.send(new BuildPayload(itemId, previewPos, typeIndex, client.field_1724.method_5735().ordinal()));
    }

    /**
     * Lists the block positions of the current shape around previewPos, or an empty array when
     * there is no anchor or the mode is NONE. getTargetsForSync holds the same shapes and the two
     * must change together, or synced pieces will not equal local ones.
     */
    private class_2338[] getTargets(class_310 client) {
        if (previewPos == null) return new class_2338[0];
        // Facing turned rotation times by method_10170, shared by WALL and STAIR.
        class_2350 dir = client.field_1724.method_5735();
        for(int i = 0; i < rotation; i++) dir = dir.method_10170();
        
        int size = FortniteBuildConfig.getBuildSize();
        // Calculate offsets to center on previewPos
        // For size 3: range -1 to 1
        // For size 4: range -1 to 2
        int min = -(size / 2) + (size % 2 == 0 ? 1 : 0);
        // These are the cell's bounds relative to previewPos, matching updatePreview's snapping.
        int max = size / 2;
        
        List<class_2338> list = new ArrayList<>();
        
        switch (mode) {
            case WALL -> {
                // Pushes the wall one block outside the cell on the facing side: size 4 gives max
                // + 1 = 3 for a facing with a field_11056 direction and |min - 1| = 2 otherwise;
                // size 3 gives 2 both ways.
                int dist = (dir.method_10171() == class_2350.class_2352.field_11056) ? max + 1 : Math.abs(min - 1);
                class_2338 base = previewPos.method_10079(dir, dist);
                for (int y = 0; y < size; y++) {
                    for (int x = min; x <= max; x++) {
                        // The wall spans the cell's width, along x when dir's axis is field_11051
                        // and along z otherwise, and rises size blocks from the base.
                        list.add(dir.method_10166() == class_2350.class_2351.field_11051 
                            ? base.method_10069(x, y, 0) 
                            : base.method_10069(0, y, x));
                    }
                }
            }
            // A flat square of size × size blocks at the anchor's height.
            case FLOOR -> {
                for(int x = min; x <= max; x++) 
                    for(int z = min; z <= max; z++) 
                        list.add(previewPos.method_10069(x, 0, z));
            }
            case STAIR -> {
                for (int s = 0; s < size; s++) {
                    // Each row rises one block; the offsets let rows cover the cell's min..max
                    // span in world terms either way: size 4 gives -1..2 steps along dir for
                    // field_11056 and -2..1 otherwise, which is world offsets 2..-1.
                    int forwardOffset = (dir.method_10171() == class_2350.class_2352.field_11056) ? (min + s) : -(max - s);
                    for (int side = min; side <= max; side++) {
                        list.add(dir.method_10166() == class_2350.class_2351.field_11051 
                            ? previewPos.method_10079(dir, forwardOffset).method_10086(s).method_10069(side, 0, 0) 
                            : previewPos.method_10079(dir, forwardOffset).method_10086(s).method_10069(0, 0, side));
                    }
                }
            }
            case ROOF -> {
                for(int x = min; x <= max; x++) {
                    for(int z = min; z <= max; z++) {
                        // Height equals distance to the nearest edge: size 3 gives a ring at y 0
                        // and the centre at y 1; size 4 gives a 2×2 top at y 1.
                        int ring = Math.min(Math.min(x - min, max - x), Math.min(z - min, max - z));
                        list.add(previewPos.method_10069(x, ring, z));
                    }
                }
            }
        }
        return list.toArray(new class_2338[0]);
    }

    /**
     * Rebuilds a piece's positions from synced numbers, with modeVal 1 to 4 meaning WALL, FLOOR,
     * STAIR and ROOF as in Mode ordinals; any other value gives an empty set. The result is a
     * HashSet so it can be compared to local pieces by equality.
     */
    private static Set<class_2338> getTargetsForSync(class_2338 previewPos, int modeVal, int rot, class_2350 dir, int size) {
        for(int i = 0; i < rot; i++) dir = dir.method_10170();
        Set<class_2338> targets = new HashSet<>();
        int min = -(size / 2) + (size % 2 == 0 ? 1 : 0);
        int max = size / 2;

        if (modeVal == 1) { // WALL
            int dist = (dir.method_10171() == class_2350.class_2352.field_11056) ? max + 1 : Math.abs(min - 1);
            class_2338 base = previewPos.method_10079(dir, dist);
            for (int y = 0; y < size; y++) {
                for (int x = min; x <= max; x++) {
                    targets.add(dir.method_10166() == class_2350.class_2351.field_11051 ? base.method_10069(x, y, 0) : base.method_10069(0, y, x));
                }
            }
        } else if (modeVal == 2) { // FLOOR
            for(int x = min; x <= max; x++) for(int z = min; z <= max; z++) targets.add(previewPos.method_10069(x, 0, z));
        } else if (modeVal == 3) { // STAIR
            for (int s = 0; s < size; s++) {
                int forwardOffset = (dir.method_10171() == class_2350.class_2352.field_11056) ? (min + s) : -(max - s);
                for (int side = min; side <= max; side++) {
                    targets.add(dir.method_10166() == class_2350.class_2351.field_11051 ? previewPos.method_10079(dir, forwardOffset).method_10086(s).method_10069(side, 0, 0) : previewPos.method_10079(dir, forwardOffset).method_10086(s).method_10069(0, 0, side));
                }
            }
        } else if (modeVal == 4) { // ROOF
            for(int x = min; x <= max; x++) {
                for(int z = min; z <= max; z++) {
                    int ring = Math.min(Math.min(x - min, max - x), Math.min(z - min, max - z));
                    targets.add(previewPos.method_10069(x, ring, z));
                }
            }
        }
        // Returned as built; the sync receiver stores this exact set as the key in all three
        // structures.
        return targets;
    }

    /**
     * Chooses the block state for one target from the material, mode and the rotated facing. FLOOR
     * gives a slab, STAIR a stair facing dir, ROOF a stair or slab by position, and WALL, NONE and
     * roof interiors the plain block.
     */
    private class_2680 getState(class_310 client, class_2338 pos, class_2338 basePos) {
        class_2248 plank = mat == Material.WOOD ? class_2246.field_10161 : class_2246.field_10104;
        class_2248 stair = mat == Material.WOOD ? class_2246.field_10563 : class_2246.field_10089;
        class_2248 slab = mat == Material.WOOD ? class_2246.field_10119 : class_2246.field_10191;
        class_2350 dir = client.field_1724.method_5735();
        for(int i = 0; i < rotation; i++) dir = dir.method_10170();
        
        if (mode == Mode.FLOOR) return slab.method_9564().method_11657(class_2482.field_11501, class_2771.field_12681);
        if (mode == Mode.STAIR) return stair.method_9564().method_11657(class_2510.field_11571, dir).method_11657(class_2510.field_11565, class_2778.field_12710);
        
        if (mode == Mode.ROOF) {
            int size = FortniteBuildConfig.getBuildSize();
            int min = -(size / 2) + (size % 2 == 0 ? 1 : 0);
            int max = size / 2;
            int dx = pos.method_10263() - basePos.method_10263();
            int dz = pos.method_10260() - basePos.method_10260();
            // basePos is previewPos, so these are offsets inside the cell, and the height offset
            // equals the ring number getTargets gave the block.
            int ring = pos.method_10264() - basePos.method_10264();

            // Top-most ring is the Slab
            // Top-most is (size-1)/2 from base
            if (ring == (size - 1) / 2) {
                // The top ring is (size - 1) / 2: 1 for sizes 3 and 4, 2 for size 5, matching the
                // highest ring ROOF produces.
                return slab.method_9564().method_11657(class_2482.field_11501, class_2771.field_12681);
            }

            // A block lies on an edge of its ring when its offset equals that ring's bound, so
            // corners match two flags and get the field_12708 shape.
            boolean minX = dx == min + ring;
            boolean maxX = dx == max - ring;
            boolean minZ = dz == min + ring;
            boolean maxZ = dz == max - ring;

            // Corners
            if (minX && minZ) return stair.method_9564().method_11657(class_2510.field_11571, class_2350.field_11035).method_11657(class_2510.field_11565, class_2778.field_12708);
            // Each corner gets a fixed facing that depends only on which two edges meet there, not
            // on the player's facing.
            if (maxX && minZ) return stair.method_9564().method_11657(class_2510.field_11571, class_2350.field_11039).method_11657(class_2510.field_11565, class_2778.field_12708);
            if (minX && maxZ) return stair.method_9564().method_11657(class_2510.field_11571, class_2350.field_11034).method_11657(class_2510.field_11565, class_2778.field_12708);
            if (maxX && maxZ) return stair.method_9564().method_11657(class_2510.field_11571, class_2350.field_11043).method_11657(class_2510.field_11565, class_2778.field_12708);

            // Sides
            if (minZ) return stair.method_9564().method_11657(class_2510.field_11571, class_2350.field_11035).method_11657(class_2510.field_11565, class_2778.field_12710);
            if (maxZ) return stair.method_9564().method_11657(class_2510.field_11571, class_2350.field_11043).method_11657(class_2510.field_11565, class_2778.field_12710);
            if (minX) return stair.method_9564().method_11657(class_2510.field_11571, class_2350.field_11034).method_11657(class_2510.field_11565, class_2778.field_12710);
            if (maxX) return stair.method_9564().method_11657(class_2510.field_11571, class_2350.field_11039).method_11657(class_2510.field_11565, class_2778.field_12710);
            
            // Reached only by ring blocks on no edge, which ROOF never produces, since every block
            // sits on its own ring's edge.
            return plank.method_9564();
        }

        return plank.method_9564();
    }

    /**
     * Draws four shape slots at the bottom right, larger in build mode, with a white frame around
     * the active shape; NONE has ordinal 0, so no slot is framed.
     */
    private void renderUI(class_332 context) {
        class_310 mc = class_310.method_1551();
        if (mc.field_1690.field_1842) return;
        
        // Scaling logic: Bigger when buildMode is active
        float scale = buildMode ? 1.5f : 1.0f;
        
        // Scales the whole HUD matrix; popped at the end so later HUD drawing is not scaled.
        context.method_51448().pushMatrix();
        context.method_51448().scale(scale, scale);
        
        // Divide screen size by the scale factor we just applied
        int baseX = (int)(mc.method_22683().method_4486() / scale) - 110;
        // Dividing by the scale before subtracting keeps the slots near the corner: at 1.5 the row
        // starts 165 screen pixels from the right edge and 60 above the bottom.
        int y = (int)(mc.method_22683().method_4502() / scale) - 40;
        
        // Icon order must match Mode ordinals 1 to 4 for the frame to land on the right slot.
        class_1799[] icons = {
            new class_1799(class_1802.field_8118),
            new class_1799(class_1802.field_8320),
            new class_1799(class_1802.field_8212),
            new class_1799(class_1802.field_8663)
        };
        // 20-unit slots on a 24-unit step, each with a translucent black backdrop.
        for (int i = 0; i < 4; i++) {
            int x = baseX + i * 24;
            context.method_25294(x, y, x + 20, y + 20, 0x88000000);
            context.method_51427(icons[i], x + 2, y + 2);
            if (i == mode.ordinal() - 1) {
                context.method_25294(x, y, x + 20, y + 1, -1);
                context.method_25294(x, y + 19, x + 20, y + 20, -1);
                context.method_25294(x, y, x + 1, y + 20, -1);
                context.method_25294(x + 19, y, x + 20, y + 20, -1);
            }
        }
        
        context.method_51448().popMatrix();
    }

    /**
     * Takes one item of the current material from the first matching slot in index order,
     * recording it in lastConsumedItem. When method_68878 is true it returns true without taking
     * anything and leaves lastConsumedItem as it is (null after any placement), so place sends -1.
     */
    private boolean consumeMaterial(class_310 client) {
        if (client.field_1724 == null) return false;
        if (client.field_1724.method_68878()) return true; // Always return true in creative but don't consume
        
        class_1661 inv = client.field_1724.method_31548();
        List<class_1792> validMaterials = mat == Material.WOOD ? 
            Arrays.asList(class_1802.field_8118, class_1802.field_8113, class_1802.field_8191, class_1802.field_8842, class_1802.field_8651, class_1802.field_8404, class_1802.field_37507, class_1802.field_42687, class_1802.field_40213, class_1802.field_22031, class_1802.field_22032) :
            Arrays.asList(class_1802.field_20390, class_1802.field_20412, class_1802.field_20391, class_1802.field_20407, class_1802.field_20401, class_1802.field_20394);
            
        for (int i = 0; i < inv.method_5439(); i++) {
            class_1799 stack = inv.method_5438(i);
            if (validMaterials.contains(stack.method_7909())) {
                lastConsumedItem = stack.method_7909();
                // Only the local stack is decremented; the server learns the item through the id
                // sent by place.
                stack.method_7934(1);
                return true;
            }
        }
        return false;
    }

    /**
     * Sets buildMode, puts a pencil in hand when one can be found, selects its slot on both the
     * server and locally, then notifies the server. Does nothing if already in build mode or there
     * is no player.
     */
    private void enterBuildMode(class_310 client) {
        if (client.field_1724 != null && !buildMode) {
            buildMode = true;
            class_1661 inv = client.field_1724.method_31548();
            
            // Find pencil to get slot
            int pencilSlot = -1;
            // Searches the hotbar first; the first pencil found there is selected without moving
            // anything.
            for (int i = 0; i < 9; i++) {
                if (inv.method_5438(i).method_31574(ModItems.PENCIL)) {
                    pencilSlot = i;
                    break;
                }
            }
            
            // With method_68878 true and no pencil in the hotbar, a new pencil overwrites whatever
            // is in slot 0.
            if (pencilSlot == -1 && client.field_1724.method_68878()) {
                inv.method_5447(0, new class_1799(ModItems.PENCIL));
                pencilSlot = 0;
            }

            // Otherwise the first pencil in slots 9 to 35 is swapped with slot 0's item.
            if (pencilSlot == -1) {
                // No pencil in the hotbar: swap one from the main inventory into slot 0
                for (int i = 9; i < 36; i++) {
                    if (inv.method_5438(i).method_31574(ModItems.PENCIL)) {
                        class_1799 pencil = inv.method_5438(i);
                        class_1799 displaced = inv.method_5438(0);
                        inv.method_5447(i, displaced);
                        inv.method_5447(0, pencil);
                        pencilSlot = 0;
                        break;
                    }
                }
            }

            // The slot is sent to the server and written locally through the accessor, keeping
            // both sides on the same selected slot.
            if (pencilSlot != -1) {
                client.method_1562().method_52787(new class_2868(pencilSlot));
                ((PlayerInventoryAccessor)client.field_1724.method_31548()).setSelectedSlot(pencilSlot);
            }
            
            // Sent even when no pencil was found, so build mode is entered regardless.
            ClientPlayNetworking.send(new FortniteBuildMod.ToggleBuildModePayload(true));
        }
    }

    /**
     * Clears the preview anchor so renderPreview stops drawing and notifies the server; the
     * selected slot and mode are left as they were.
     */
    private void exitBuildMode(class_310 client) {
        if (client.field_1724 != null && buildMode) {
            buildMode = false; previewPos = null;
            ClientPlayNetworking.send(new FortniteBuildMod.ToggleBuildModePayload(false));
        }
    }
}
