// Stand-in for Fabric API: the entries of a creative tab being built.
package net.fabricmc.fabric.api.itemgroup.v1;

import net.minecraft.*;

public class FabricItemGroupEntries {
    private final class_1761 group;
    public FabricItemGroupEntries(class_1761 group) { this.group = group; }
    public void method_45421(class_1935 item) { group.items.add(new class_1799(item)); }
}
