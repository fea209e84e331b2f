// Stand-in for Minecraft: ClientPlayerInteractionManager: attacks and item use, with the Fabric callbacks, on the client then on the server.
package net.minecraft;

import net.fabricmc.fabric.api.event.player.AttackBlockCallback;
import net.fabricmc.fabric.api.event.player.AttackEntityCallback;
import net.fabricmc.fabric.api.event.player.UseItemCallback;

public class class_636 {
    private final class_310 client;
    private final class_3222 serverPlayer;
    public class_636(class_310 client, class_3222 serverPlayer) { this.client = client; this.serverPlayer = serverPlayer; }
    public class_1934 method_2920() { return serverPlayer.method_68878() ? class_1934.field_9220 : class_1934.field_9215; }
    public void method_2925() { }
    private void onServer(Runnable r) { serverPlayer.method_51469().server.execute(r); }

    /**
     * Only fires AttackBlockCallback on each side; no block breaking starts here, unlike
     * Minecraft.
     */
    public void method_2910(class_2338 pos, class_2350 side) {
        class_746 p = client.field_1724;
        if (AttackBlockCallback.EVENT.invoker().interact(p, client.field_1687, class_1268.field_5808, pos, side) != class_1269.field_5811) return;
        onServer(() -> AttackBlockCallback.EVENT.invoker().interact(serverPlayer, serverPlayer.method_51469(), class_1268.field_5808, pos, side));
    }

    public void method_2918(class_1657 player, class_1297 target) {
        if (AttackEntityCallback.EVENT.invoker().interact(player, client.field_1687, class_1268.field_5808, target, null) != class_1269.field_5811) return;
        onServer(() -> {
            // Deals a fixed 1 damage, unlike Minecraft, where the attack strength and weapon
            // decide it.
            if (AttackEntityCallback.EVENT.invoker().interact(serverPlayer, serverPlayer.method_51469(), class_1268.field_5808, target, null) == class_1269.field_5811)
                target.method_64397(serverPlayer.method_51469(), serverPlayer.method_48923().method_48802(serverPlayer), 1.0f);
        });
    }

    public class_1269 method_2919(class_1657 player, class_1268 hand) {
        class_1269 result = UseItemCallback.EVENT.invoker().interact(player, client.field_1687, hand);
        if (result != class_1269.field_5811) {
            if (result == class_1269.field_5812) onServer(() -> serverUse(hand));
            return result;
        }
        onServer(() -> serverUse(hand));
        class_1799 stack = player.method_5998(hand);
        if (player.method_7357().method_7904(stack)) return class_1269.field_5811;
        return stack.method_7909().method_7836(client.field_1687, player, hand);
    }

    private void serverUse(class_1268 hand) {
        class_3218 world = serverPlayer.method_51469();
        if (UseItemCallback.EVENT.invoker().interact(serverPlayer, world, hand) != class_1269.field_5811) return;
        class_1799 stack = serverPlayer.method_5998(hand);
        if (!serverPlayer.method_7357().method_7904(stack)) stack.method_7909().method_7836(world, serverPlayer, hand);
    }

    public void stopUsingItem(class_1657 player) {
        player.stopUsingItem();
        onServer(serverPlayer::stopUsingItem);
    }
}
