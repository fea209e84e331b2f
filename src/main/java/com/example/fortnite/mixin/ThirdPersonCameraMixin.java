/*
 * A client mixin that moves the camera after class_4184.method_19321 has placed it, giving the
 * shoulder view that FovMixin also depends on through useShoulderCamera.
 */
package com.example.fortnite.mixin;

import com.example.fortnite.config.FortniteBuildConfig;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1297;
import net.minecraft.class_1937;
import net.minecraft.class_4184;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Environment(EnvType.CLIENT)
@Mixin(class_4184.class)
public abstract class ThirdPersonCameraMixin {
    /**
     * Shadow of the camera's own method_19324. It is called with zeros for the first two
     * arguments, so only the third moves the camera.
     */
    @Shadow protected abstract void method_19324(float dist, float deltaPitch, float deltaYaw);

    @Inject(method = "method_19321", at = @At("TAIL"))
    private void fortnitebuildmod$offsetRightShoulder(class_1937 area, class_1297 focusedEntity, boolean thirdPerson, boolean inverseView, float tickProgress, CallbackInfo ci) {
        // Skipped when thirdPerson is false, when inverseView is true, or when the shoulder camera
        // is off. Because it runs at TAIL, the offset acts on the position method_19321 has
        // already set.
        if (thirdPerson && !inverseView && FortniteBuildConfig.useShoulderCamera) {
            method_19324(0.0f, 0.0f, FortniteBuildConfig.shoulderCameraOffset);
        }
    }
}
