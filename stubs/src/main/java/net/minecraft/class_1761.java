// Stand-in for Minecraft: ItemGroup, a creative tab's items.
package net.minecraft;

import java.util.*;

public class class_1761 {
    public final List<class_1799> items = new ArrayList<>();
}
