/*
 * A client mixin that, at the end of class_761.method_22710, passes a new pose stack and the
 * camera from field_1773 to FortniteBuildModClient.renderPreview.
 */
package com.example.fortnite.mixin;

import com.example.fortnite.FortniteBuildModClient;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_310;
import net.minecraft.class_4587;
import net.minecraft.class_761;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Environment(EnvType.CLIENT)
@Mixin(class_761.class)
public class PreviewRenderMixin {

    @Inject(method = "method_22710", at = @At("TAIL"))
    private void fortnitebuildmod$renderPreview(CallbackInfo ci) {
        class_310 mc = class_310.method_1551();
        // A missing player, world or field_1773 means there is nothing to draw against. INSTANCE
        // may also not be set yet. In all these cases the mixin returns before rendering.
        if (mc.field_1724 == null || mc.field_1687 == null || mc.field_1773 == null) return;
        if (FortniteBuildModClient.INSTANCE == null) return;

        // Build a fresh PoseStack using the identity matrix.
        class_4587 poseStack = new class_4587();
        FortniteBuildModClient.INSTANCE.renderPreview(poseStack, mc.field_1773.method_19418());
    }
}
