// Stand-in for Minecraft: LootNumberProvider.
package net.minecraft;

public interface class_5658 {
    float method_366(class_5819 random);
}
