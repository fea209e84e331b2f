// Stand-in for Minecraft: ItemGroup, a creative tab's items.
package net.minecraft;

public class class_1761 { }
