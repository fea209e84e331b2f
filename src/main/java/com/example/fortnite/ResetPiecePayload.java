/*
 * A network payload carrying one block position under the id fortnite:reset_piece.
 */
package com.example.fortnite;

import net.minecraft.class_2338;
import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

public record ResetPiecePayload(class_2338 pos) implements class_8710 {
    public static final class_8710.class_9154<ResetPiecePayload> ID = new class_8710.class_9154<>(class_2960.method_60655("fortnite", "reset_piece"));
    /**
     * The codec writes and reads only the position, using the standard block-position packet
     * codec.
     */
    public static final class_9139<class_9129, ResetPiecePayload> CODEC = class_9139.method_56434(class_2338.field_48404, ResetPiecePayload::pos, ResetPiecePayload::new);

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        // Returns the shared ID so the networking layer can pair this payload with its registered
        // codec.
        return ID;
    }
}
