// Stand-in for Minecraft: VoxelShape, the boxes of a block's outline.
package net.minecraft;

import java.util.List;

public class class_265 {
    private final List<class_238> boxes;
    public class_265(List<class_238> boxes) { this.boxes = boxes; }
    public List<class_238> method_1090() { return boxes; }
}
