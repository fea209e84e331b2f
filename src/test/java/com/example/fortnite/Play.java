package com.example.fortnite;

import java.io.*;
import java.nio.file.*;
import net.minecraft.*;
import net.minecraft.client.main.Game;
import org.lwjgl.glfw.GLFW;

/** Test helper: plays the game started by the stand-in host the way a user would. */
final class Play {
    /** The config file in the folder the pom sets for tests; each test run starts without it, as on a first start. */
    static final Path CONFIG = Paths.get(System.getProperty("fabric.configDir"), "fortnite_build.json");
    static { try { Files.deleteIfExists(CONFIG); } catch (IOException e) { throw new UncheckedIOException(e); } }
    static final Game GAME = Game.start();

    static void ticks(int n) { GAME.tick(n); }
    static void key(int glfwKey) { GAME.press(glfwKey); ticks(2); }
    static void attack(int ticks) { hold(GAME.client.field_1690.field_1886, ticks); }
    static void use(int ticks) { hold(GAME.client.field_1690.field_1904, ticks); }

    private static void hold(class_304 binding, int ticks) {
        binding.method_23481(true);
        ticks(ticks);
        binding.method_23481(false);
        ticks(1);
    }

    /** Stands the player at (x, y, z), by default on the ground, looking along the yaw and pitch. */
    static void stand(double x, double z, float yaw, float pitch) { stand(x, 63, z, yaw, pitch); }
    static void stand(double x, double y, double z, float yaw, float pitch) {
        GAME.client.field_1724.method_5814(x, y, z);
        GAME.look(yaw, pitch);
        ticks(1);
    }

    /** Places the current piece from where the player stands: the build throttle is 100 ms of real time. */
    static void placePiece() throws InterruptedException {
        Thread.sleep(120);
        attack(1);
        ticks(2);
    }

    static class_2680 block(int x, int y, int z) { return GAME.world.method_8320(new class_2338(x, y, z)); }
    static class_1799 slot(int i) { return GAME.player.method_31548().method_5438(i); }
    static class_1792 item(String id) { return class_7923.field_41178.method_63535(class_2960.method_60654(id)); }
    static void give(String id, int count) { GAME.give(item(id), count); ticks(1); }
    /** The first inventory slot that holds the item. */
    static int slotOf(class_1792 item) {
        int slot = 0;
        while (!slot(slot).method_31574(item)) slot++;
        return slot;
    }
    static final int TAB = GLFW.GLFW_KEY_TAB, Z = GLFW.GLFW_KEY_Z, X = GLFW.GLFW_KEY_X, C = GLFW.GLFW_KEY_C, V = GLFW.GLFW_KEY_V, R = GLFW.GLFW_KEY_R, O = GLFW.GLFW_KEY_O;

    private Play() { }
}
