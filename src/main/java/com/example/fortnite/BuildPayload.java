package com.example.fortnite;

import net.minecraft.class_2338;
import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

/**
 * A piece placed by the client: the consumed item's raw id, the preview position, the packed
 * size/mode/rotation/material digits and the player's facing.
 */
public record BuildPayload(int itemId, class_2338 pos, int typeIndex, int directionIndex) implements class_8710 {
    public static final class_8710.class_9154<BuildPayload> ID = new class_8710.class_9154<>(class_2960.method_60655("fortnite", "build"));
    public static final class_9139<class_9129, BuildPayload> CODEC = class_9139.method_56905(
            class_9135.field_49675, BuildPayload::itemId,
            class_2338.field_48404, BuildPayload::pos,
            class_9135.field_49675, BuildPayload::typeIndex,
            class_9135.field_49675, BuildPayload::directionIndex,
            BuildPayload::new
    );

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return ID;
    }
}
