/*
 * A client mixin that cancels class_329.method_1736 at its head whenever the held stack is the
 * assault rifle or pump shotgun, so no crosshair is drawn for those weapons. If there is no
 * player, or any other item is held, the method runs as normal.
 */
package com.example.fortnite.mixin;

import com.example.fortnite.ModItems;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1799;
import net.minecraft.class_310;
import net.minecraft.class_329;
import net.minecraft.class_332;
import net.minecraft.class_9779;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Environment(EnvType.CLIENT)
@Mixin(class_329.class)
public class InGameHudMixin {

    @Inject(method = "method_1736", at = @At("HEAD"), cancellable = true)
    private void onRenderCrosshair(class_332 context, class_9779 tickCounter, CallbackInfo ci) {
        class_310 client = class_310.method_1551();
        if (client.field_1724 != null) {
            class_1799 stack = client.field_1724.method_6047();
            if (stack.method_31574(ModItems.ASSAULT_RIFLE) || stack.method_31574(ModItems.PUMP_SHOTGUN)) {
                ci.cancel(); // Hide crosshair
            }
        }
    }
}
