// Stand-in for Minecraft: ServerWorld.
package net.minecraft;

public class class_3218 extends class_1937 {
    public final net.minecraft.server.MinecraftServer server;
    public class_3218(net.minecraft.server.MinecraftServer server) { this.server = server; }
    @Override public boolean method_8608() { return false; }
}
