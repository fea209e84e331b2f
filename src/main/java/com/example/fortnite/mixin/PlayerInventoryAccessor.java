/*
 * Uses a Mixin accessor so callers can write the int field field_7545 of class_1661 directly.
 */
package com.example.fortnite.mixin;

import net.minecraft.class_1661;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(class_1661.class)
public interface PlayerInventoryAccessor {
    @Accessor("field_7545")
    void setSelectedSlot(int slot);
}
