// Stand-in for Fabric API: the entries of a creative tab being built.
package net.fabricmc.fabric.api.itemgroup.v1;

import net.minecraft.*;

public class FabricItemGroupEntries {
    public void method_45421(class_1935 item) { }
}
