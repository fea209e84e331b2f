/*
 * A client-only renderer for ChugSplashEntity that keeps the parent's rendering and forwards
 * method_55269 to the parent's method_62547.
 */
package com.example.fortnite.entity;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_10017;
import net.minecraft.class_5617;
import net.minecraft.class_953;

@Environment(EnvType.CLIENT)
public class ChugSplashRenderer extends class_953<ChugSplashEntity> {

    public ChugSplashRenderer(class_5617.class_5618 context) {
        super(context);
    }

    @Override
    public class_10017 method_55269() {
        return super.method_62547();
    }
}
