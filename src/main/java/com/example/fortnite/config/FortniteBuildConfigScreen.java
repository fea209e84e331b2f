/*
 * Builds a two-column settings screen whose toggles, size cycler and two sliders write straight
 * into FortniteBuildConfig's static fields on each click or drag, so changes apply in memory at
 * once. Each control relabels itself by calling its label helper after changing its field, and the
 * grid-mode toggle also relabels the size button because the size shown depends on the mode. The
 * file is written only by the bottom button and by method_25419, each of which saves and then
 * shows the parent screen.
 */
package com.example.fortnite.config;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_357;
import net.minecraft.class_4185;
import net.minecraft.class_437;
import net.minecraft.class_5244;

/**
 * フォートナイトビルドMのクライアント設定画面
 */
@Environment(EnvType.CLIENT)
public class FortniteBuildConfigScreen extends class_437 {
    /**
     * The screen shown again when this one is left.
     */
    private final class_437 parent;
    /**
     * Kept so the grid-mode toggle can relabel it; it is assigned only once method_25426 creates
     * the button, hence the null check in that toggle.
     */
    private class_4185 sizeButton;

    /**
     * Slider bounds: the offset slider maps 0..1 onto 0..1.5 with an implied minimum of 0, and the
     * zoom slider maps 0..1 onto 0.5..1.5, matching the ranges load enforces.
     */
    private static final double SHOULDER_OFFSET_MAX = 1.5;
    private static final double SHOULDER_ZOOM_MIN = 0.5;
    private static final double SHOULDER_ZOOM_MAX = 1.5;

    public FortniteBuildConfigScreen(class_437 parent) {
        super(class_2561.method_43471("config.fortnite.title"));
        this.parent = parent;
    }

    /**
     * Each label helper joins a translatable key, a literal ": " and the current value, so it must
     * be called after the field changes to show the new state.
     */
    private class_2561 getPreviewText() {
        return class_2561.method_43471("config.fortnite.preview")
                .method_27693(": ")
                .method_10852(class_2561.method_43471(
                        FortniteBuildConfig.useTranslucentPreview
                                ? "config.fortnite.preview.translucent"
                                : "config.fortnite.preview.outline"
                ));
    }

    private class_2561 getBuildUIText() {
        return class_2561.method_43471("config.fortnite.build_ui")
                .method_27693(": ")
                .method_10852(class_2561.method_43471(
                        FortniteBuildConfig.showBuildUI
                                ? "config.fortnite.on"
                                : "config.fortnite.off"
                ));
    }

    private class_2561 getGridModeText() {
        return class_2561.method_43471("config.fortnite.grid_mode")
                .method_27693(": ")
                .method_10852(class_2561.method_43471(
                        FortniteBuildConfig.useEvenSize
                                ? "config.fortnite.grid_even"
                                : "config.fortnite.grid_odd"
                ));
    }

    private class_2561 getShoulderCameraText() {
        return class_2561.method_43471("config.fortnite.shoulder_camera")
                .method_27693(": ")
                .method_10852(class_2561.method_43471(
                        FortniteBuildConfig.useShoulderCamera
                                ? "config.fortnite.on"
                                : "config.fortnite.off"
                ));
    }

    /**
     * String.format uses the default locale, so in some locales the two decimals appear after a
     * comma.
     */
    private class_2561 getShoulderOffsetText() {
        return class_2561.method_43471("config.fortnite.shoulder_offset")
                .method_27693(": " + String.format("%.2f", FortniteBuildConfig.shoulderCameraOffset));
    }

    private class_2561 getShoulderZoomText() {
        return class_2561.method_43471("config.fortnite.shoulder_zoom")
                .method_27693(": " + String.format("%.2f", FortniteBuildConfig.shoulderCameraZoom));
    }

    /**
     * Shows the active size on both sides, e.g. "3x3" in odd mode with defaults.
     */
    private class_2561 getSizeText() {
        return class_2561.method_43471("config.fortnite.build_size")
                .method_27693(": " + FortniteBuildConfig.getBuildSize() + "x" + FortniteBuildConfig.getBuildSize());
    }

    @Override
    protected void method_25426() {
        int colWidth = 150;
        int gap = 10;

        // Two 150-wide columns are centred with a 10-pixel gap: at width 400 the left column
        // starts at 200 - 150 - 5 = 45 and the right at 205.
        int leftX = this.field_22789 / 2 - colWidth - gap / 2;
        int rightX = this.field_22789 / 2 + gap / 2;
        // Rows start 70 above the vertical centre and step by 24, leaving 4 pixels between the
        // 20-high controls.
        int startY = this.field_22790 / 2 - 70;
        int rowH = 24;

        method_37063(class_4185.method_46430(getPreviewText(), button -> {
            FortniteBuildConfig.useTranslucentPreview = !FortniteBuildConfig.useTranslucentPreview;
            button.method_25355(getPreviewText());
        }).method_46434(leftX, startY, colWidth, 20).method_46431());

        method_37063(class_4185.method_46430(getBuildUIText(), button -> {
            FortniteBuildConfig.showBuildUI = !FortniteBuildConfig.showBuildUI;
            button.method_25355(getBuildUIText());
        }).method_46434(leftX, startY + rowH, colWidth, 20).method_46431());

        method_37063(class_4185.method_46430(getGridModeText(), button -> {
            FortniteBuildConfig.useEvenSize = !FortniteBuildConfig.useEvenSize;
            button.method_25355(getGridModeText());
            // Switching mode changes what getSizeText reports, so the size button's label is
            // refreshed as well.
            if (sizeButton != null) {
                sizeButton.method_25355(getSizeText());
            }
        }).method_46434(leftX, startY + rowH * 2, colWidth, 20).method_46431());

        sizeButton = method_37063(class_4185.method_46430(getSizeText(), button -> {
            // Only the active mode's size changes: even mode steps 4, 6 and wraps (6 + 2 = 8 > 6
            // gives 4); odd mode steps 3, 5, 7 and wraps back to 3.
            if (FortniteBuildConfig.useEvenSize) {
                FortniteBuildConfig.evenBuildSize += 2;
                if (FortniteBuildConfig.evenBuildSize > 6) FortniteBuildConfig.evenBuildSize = 4;
            } else {
                FortniteBuildConfig.oddBuildSize += 2;
                if (FortniteBuildConfig.oddBuildSize > 7) FortniteBuildConfig.oddBuildSize = 3;
            }
            button.method_25355(getSizeText());
        }).method_46434(leftX, startY + rowH * 3, colWidth, 20).method_46431());

        method_37063(class_4185.method_46430(getShoulderCameraText(), button -> {
            FortniteBuildConfig.useShoulderCamera = !FortniteBuildConfig.useShoulderCamera;
            button.method_25355(getShoulderCameraText());
        }).method_46434(rightX, startY, colWidth, 20).method_46431());

        // The slider starts at offset / 1.5, so the default 0.5 places it at about 0.33.
        method_37063(new class_357(rightX, startY + rowH, colWidth, 20, getShoulderOffsetText(), FortniteBuildConfig.shoulderCameraOffset / SHOULDER_OFFSET_MAX) {
            @Override
            protected void method_25346() {
                this.method_25355(getShoulderOffsetText());
            }

            @Override
            protected void method_25344() {
                // Converts the 0..1 slider value back to an offset, e.g. 0.33 gives roughly 0.5.
                FortniteBuildConfig.shoulderCameraOffset = (float)(this.field_22753 * SHOULDER_OFFSET_MAX);
            }
        });

        // Zoom is shifted by 0.5 before dividing by the 1.0 span, so the default 1.0 starts the
        // slider at 0.5.
        method_37063(new class_357(rightX, startY + rowH * 2, colWidth, 20, getShoulderZoomText(), (FortniteBuildConfig.shoulderCameraZoom - SHOULDER_ZOOM_MIN) / (SHOULDER_ZOOM_MAX - SHOULDER_ZOOM_MIN)) {
            @Override
            protected void method_25346() {
                this.method_25355(getShoulderZoomText());
            }

            @Override
            protected void method_25344() {
                // The inverse of the starting position: a slider value of 0.25 gives 0.5 + 0.25 =
                // 0.75.
                FortniteBuildConfig.shoulderCameraZoom = (float)(SHOULDER_ZOOM_MIN + this.field_22753 * (SHOULDER_ZOOM_MAX - SHOULDER_ZOOM_MIN));
            }
        });

        // A centred 200-wide button 40 pixels above the bottom edge; saving before switching
        // screens keeps the edits in the file.
        method_37063(class_4185.method_46430(class_5244.field_24334, button -> {
            FortniteBuildConfig.save();
            this.field_22787.method_1507(this.parent);
        }).method_46434(this.field_22789 / 2 - 100, this.field_22790 - 40, 200, 20).method_46431());
    }

    @Override
    public void method_25419() {
        // This close path saves too, so leaving by it or by the button writes the same file.
        FortniteBuildConfig.save();
        this.field_22787.method_1507(this.parent);
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        super.method_25394(context, mouseX, mouseY, delta);
        // Drawn after super so the title sits above the widgets, centred at y 20 in colour -1,
        // opaque white.
        context.method_27534(this.field_22793, this.field_22785, this.field_22789 / 2, 20, -1);
    }
}
