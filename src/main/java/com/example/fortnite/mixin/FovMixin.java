/*
 * A client mixin that scales the value returned by class_757.method_3196. When the held stack is
 * the assault rifle or pump shotgun and the interpolated ADS progress is above zero, it narrows
 * that value and returns. Otherwise, if the shoulder camera is on and the perspective is
 * field_26665, it multiplies the value by shoulderCameraZoom. ADS progress is read from static
 * fields on FortniteBuildModClient.
 */
package com.example.fortnite.mixin;

import com.example.fortnite.FortniteBuildModClient;
import com.example.fortnite.ModItems;
import com.example.fortnite.config.FortniteBuildConfig;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1799;
import net.minecraft.class_310;
import net.minecraft.class_3532;
import net.minecraft.class_4184;
import net.minecraft.class_5498;
import net.minecraft.class_757;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Environment(EnvType.CLIENT)
@Mixin(class_757.class)
public class FovMixin {
    @Inject(method = "method_3196", at = @At("RETURN"), cancellable = true)
    private void onGetFov(class_4184 camera, float tickDelta, boolean changingFov, CallbackInfoReturnable<Float> cir) {
        class_310 client = class_310.method_1551();
        if (client.field_1724 != null) {
            class_1799 stack = client.field_1724.method_6047();
            boolean isAR = stack.method_31574(ModItems.ASSAULT_RIFLE);
            boolean isShotgun = stack.method_31574(ModItems.PUMP_SHOTGUN);

            // ADS zoom for Assault Rifle (35%) and Pump Shotgun (15%)
            if (isAR || isShotgun) {
                // Blends the last and current progress by tickDelta so the zoom changes smoothly
                // between ticks.
                float lerpedProgress = class_3532.method_16439(tickDelta, FortniteBuildModClient.lastAdsProgress, FortniteBuildModClient.adsProgress);
                if (lerpedProgress > 0) {
                    float zoomFactor = isAR ? 0.35f : 0.15f;
                    // At full progress the rifle gives 0.65× and the shotgun 0.85×. For example,
                    // 70 at progress 0.5 with the rifle becomes 70 × 0.825 = 57.75.
                    float reduction = 1.0f - (zoomFactor * lerpedProgress);
                    cir.setReturnValue(cir.getReturnValue() * reduction);
                    // Returning here keeps the shoulder-camera multiplier from stacking on the ADS
                    // zoom.
                    return;
                }
            }

            // 3rd Person Zoom
            if (FortniteBuildConfig.useShoulderCamera && client.field_1690.method_31044() == class_5498.field_26665) {
                cir.setReturnValue(cir.getReturnValue() * FortniteBuildConfig.shoulderCameraZoom);
            }
        }
    }
}
