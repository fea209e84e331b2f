// Stand-in for Minecraft: MinecraftClient: the client's world copy, player, options, window and one tick of play.
package net.minecraft;

import java.util.*;
import java.util.concurrent.ConcurrentLinkedQueue;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;

public class class_310 {
    private static class_310 instance;
    public class_638 field_1687;
    public final class_315 field_1690 = new class_315();
    public final class_702 field_1713 = new class_702();
    public class_746 field_1724;
    public class_636 field_1761;
    public class_239 field_1765;
    public final class_761 field_1769 = new class_761();
    public final class_327 field_1772 = new class_327();
    public final class_757 field_1773 = new class_757(this);
    public class_437 field_1755;
    public final class_329 inGameHud = new class_329();
    private final class_1041 window;
    private final class_634 networkHandler;
    private final class_4599 bufferBuilders = new class_4599();
    private final Queue<Runnable> tasks = new ConcurrentLinkedQueue<>();
    private int itemUseCooldown;
    public final class_3222 serverPlayer;

    /** Joins the server world as the given player, with a copy of its blocks and entities. */
    public class_310(class_3222 serverPlayer) {
        // The client world is filled once by copying the server world's blocks and non-player
        // entities, where the game fills it from network packets.
        instance = this;
        this.serverPlayer = serverPlayer;
        window = new class_1041(854, 480);
        class_3218 sw = serverPlayer.method_51469();
        field_1687 = new class_638();
        sw.blocks().forEach((p, s) -> field_1687.method_8652(p, s, 0));
        sw.entityList().forEach(e -> { if (!(e instanceof class_1657)) field_1687.entities.put(e.method_5628(), e); });
        sw.clientCopy = field_1687;
        field_1724 = new class_746(field_1687);
        field_1724.method_5814(serverPlayer.method_23317(), serverPlayer.method_23318(), serverPlayer.method_23321());
        field_1724.creative = serverPlayer.creative;
        serverPlayer.client = this;
        field_1761 = new class_636(this, serverPlayer);
        networkHandler = new class_634(serverPlayer);
    }

    public static class_310 method_1551() { return instance; }
    public class_1041 method_22683() { return window; }
    public class_634 method_1562() { return networkHandler; }
    public class_4599 method_22940() { return bufferBuilders; }
    public void execute(Runnable task) { tasks.add(task); }
    public void method_1507(class_437 screen) {
        field_1755 = screen;
        if (screen != null) screen.init(this, window.method_4486(), window.method_4502());
    }

    /** One client tick: packets, the server player's health and absorption, crosshair target, attack and use keys, the player, then the mods' end-tick hooks. */
    public void tick() {
        for (Runnable r; (r = tasks.poll()) != null; ) r.run();
        field_1724.setHealth(serverPlayer.method_6032());
        field_1724.method_6073(serverPlayer.method_6067());
        org.lwjgl.glfw.GLFW.glfwPollEvents();
        updateCrosshairTarget();
        if (field_1755 == null) handleInputs();
        field_1724.tick();
        // Position and rotation go straight onto the server player, in place of movement packets.
        serverPlayer.method_5814(field_1724.method_23317(), field_1724.method_23318(), field_1724.method_23321());
        serverPlayer.method_36456(field_1724.method_36454());
        serverPlayer.method_36457(field_1724.method_36455());
        ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(this);
    }

    private void handleInputs() {
        // Each queued attack press acts with no miss cooldown, unlike the game, which waits 10
        // ticks after a miss outside creative.
        while (field_1690.field_1886.method_1436()) {
            if (field_1765 instanceof class_3966 e) field_1761.method_2918(field_1724, e.method_17782());
            else if (field_1765 instanceof class_3965 b && b.method_17783() == class_239.class_240.field_1332) field_1761.method_2910(b.method_17777(), b.method_17780());
            field_1724.method_6104(class_1268.field_5808);
        }
        if (itemUseCooldown > 0) itemUseCooldown--;
        if (field_1724.isUsingItem()) {
            if (!field_1690.field_1904.method_1434()) field_1761.stopUsingItem(field_1724);
            while (field_1690.field_1904.method_1436()) { }
        } else {
            boolean use = false;
            while (field_1690.field_1904.method_1436()) use = true;
            if (use || (field_1690.field_1904.method_1434() && itemUseCooldown == 0)) {
                itemUseCooldown = 4;
                // Only the held item is used, unlike the game's use key, which first tries the
                // entity or block under the crosshair.
                for (class_1268 hand : class_1268.values()) if (field_1761.method_2919(field_1724, hand).isAccepted()) break;
            }
        }
    }

    /** The block within 4.5 blocks of the eyes, or a nearer entity within 3. */
    private void updateCrosshairTarget() {
        // Reaches are fixed at 4.5 and 3 blocks even in creative, where the game's interaction
        // range attributes give 5 for both.
        class_243 eyes = field_1724.method_5836(1.0f), look = field_1724.method_5828(1.0f);
        class_3965 block = field_1687.method_17742(new class_3959(eyes, eyes.method_1019(look.method_1021(4.5)), class_3959.class_3960.field_17559, class_3959.class_242.field_1348, field_1724));
        double reach = block.method_17783() == class_239.class_240.field_1332 ? Math.min(3.0, eyes.method_1022(block.method_17784())) : 3.0;
        class_243 end = eyes.method_1019(look.method_1021(reach));
        class_3966 entity = class_1675.method_18075(field_1724, eyes, end, field_1724.method_5829().method_18804(look.method_1021(reach)).method_1014(1.0), e -> !e.method_7325() && e.method_5863(), reach * reach);
        field_1765 = entity != null ? entity : block;
    }
}
