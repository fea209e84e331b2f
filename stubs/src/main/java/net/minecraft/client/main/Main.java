// Stand-in for Minecraft's launcher: starts the game with the mods and plays it from typed lines, printing what a player would see.
package net.minecraft.client.main;

import java.io.*;
import java.util.*;
import java.util.concurrent.*;
import net.minecraft.*;
import org.lwjgl.glfw.GLFW;

public final class Main {
    private static final Map<String, Integer> KEYS = Map.of("TAB", GLFW.GLFW_KEY_TAB, "Z", GLFW.GLFW_KEY_Z, "X", GLFW.GLFW_KEY_X, "C", GLFW.GLFW_KEY_C,
            "V", GLFW.GLFW_KEY_V, "R", GLFW.GLFW_KEY_R, "O", GLFW.GLFW_KEY_O);
    private static final String USAGE = "commands: key <Tab|Z|X|C|V|R|O> | attack <ticks> | use <ticks> | look <yaw> <pitch> | slot <0-8> | give <item id> [count]"
            + " | spawn | config | click <widget number> [0-1 across] | wait <ticks> | quit";

    private final Game game = Game.start();
    private final Map<class_1297, String> health = new HashMap<>();
    private final Map<Integer, String> slots = new HashMap<>();
    private List<String> hud = List.of();
    private int serverLog, clientLog, playerMessages, serverMessages, attackTicks, useTicks;

    /**
     * Ignores its arguments and reads commands from standard input on a daemon thread, which
     * queues a final quit when input ends. Minecraft's own launcher instead parses command-line
     * options, such as the username and game directory, and hands them to the client.
     */
    public static void main(String[] args) throws Exception {
        BlockingQueue<String> lines = new LinkedBlockingQueue<>();
        Thread reader = new Thread(() -> {
            try (BufferedReader in = new BufferedReader(new InputStreamReader(System.in))) {
                for (String l; (l = in.readLine()) != null; ) lines.add(l);
            } catch (IOException ignored) { }
            lines.add("quit");
        });
        reader.setDaemon(true);
        reader.start();
        new Main().run(lines);
    }

    /**
     * Plays one game tick per pass, at most one every 50 ms, and takes no new command while a
     * wait, attack or use count is still running. Minecraft's launcher instead hands control to
     * the client's own loop, which renders frames to a window.
     */
    private void run(BlockingQueue<String> lines) throws InterruptedException {
        System.out.println("Game started with the mods loaded. " + USAGE);
        serverLog = game.world.log.size();
        int wait = 0;
        while (true) {
            long start = System.nanoTime();
            String line = wait > 0 || attackTicks > 0 || useTicks > 0 ? null : lines.poll();
            if (line != null) {
                System.out.println("> " + line);
                if (line.trim().equalsIgnoreCase("quit")) break;
                try { wait = command(line.trim().split("\\s+")); } catch (RuntimeException e) { System.out.println("! " + e.getMessage() + "\n" + USAGE); }
            }
            if (wait > 0) wait--;
            if (attackTicks > 0 && --attackTicks == 0) game.client.field_1690.field_1886.method_23481(false);
            if (useTicks > 0 && --useTicks == 0) game.client.field_1690.field_1904.method_23481(false);
            game.tick();
            report();
            Thread.sleep(Math.max(0, 50 - (System.nanoTime() - start) / 1_000_000));
        }
        GLFW.glfwTerminate();
    }

    private int command(String[] a) {
        switch (a[0].toLowerCase()) {
            case "key" -> { Integer k = KEYS.get(a[1].toUpperCase()); if (k == null) throw new IllegalArgumentException("unknown key " + a[1]); game.press(k); }
            case "attack" -> { attackTicks = Integer.parseInt(a[1]); game.client.field_1690.field_1886.method_23481(true); }
            case "use" -> { useTicks = Integer.parseInt(a[1]); game.client.field_1690.field_1904.method_23481(true); }
            case "look" -> game.look(Float.parseFloat(a[1]), Float.parseFloat(a[2]));
            case "slot" -> game.selectSlot(Integer.parseInt(a[1]));
            case "give" -> {
                class_1792 item = class_7923.field_41178.method_63535(class_2960.method_60654(a[1]));
                if (item == null || item == class_1802.field_8162) throw new IllegalArgumentException("unknown item " + a[1]);
                game.give(item, a.length > 2 ? Integer.parseInt(a[2]) : 1);
            }
            case "spawn" -> System.out.println("[spawn] " + game.spawnMob(3));
            case "config" -> game.openModMenuConfig();
            case "click" -> {
                class_437 screen = game.client.field_1755;
                if (screen == null) throw new IllegalArgumentException("no screen is open");
                class_339 w = screen.children.get(Integer.parseInt(a[1]));
                double across = a.length > 2 ? Double.parseDouble(a[2]) : 0.5;
                screen.method_25402(w.getX() + 4 + across * (w.getWidth() - 8), w.getY() + 1, 0);
            }
            case "wait" -> { return Integer.parseInt(a[1]); }
            default -> throw new IllegalArgumentException("unknown command " + a[0]);
        }
        return 0;
    }

    /** Prints what changed this tick: messages, HUD text, blocks, sounds, inventory, health and the open screen. */
    private void report() {
        class_746 p = game.client.field_1724;
        for (; playerMessages < p.messages.size(); playerMessages++) System.out.println("[message] " + p.messages.get(playerMessages));
        for (; serverMessages < game.player.messages.size(); serverMessages++) System.out.println("[message] " + game.player.messages.get(serverMessages));
        for (; serverLog < game.world.log.size(); serverLog++) System.out.println("[world] " + game.world.log.get(serverLog));
        for (; clientLog < game.client.field_1687.log.size(); clientLog++) if (game.client.field_1687.log.get(clientLog).startsWith("sound")) System.out.println("[client] " + game.client.field_1687.log.get(clientLog));
        List<String> texts = game.client.field_1773.lastFrame.texts;
        if (!texts.equals(hud)) { hud = new ArrayList<>(texts); System.out.println("[hud] " + String.join(" | ", hud)); }
        for (int i = 0; i < p.method_31548().method_5439(); i++) {
            String s = p.method_31548().method_5438(i).toString();
            if (!s.equals(slots.getOrDefault(i, "empty"))) { slots.put(i, s); System.out.println("[inventory] slot " + i + (i == p.method_31548().method_67532() ? " (selected)" : "") + ": " + s); }
        }
        List<class_1309> living = new ArrayList<>(game.world.method_18467(class_1309.class, new class_238(-1e4, -1e4, -1e4, 1e4, 1e4, 1e4)));
        health.keySet().removeIf(e -> { if (e.isRemoved()) { System.out.println("[health] " + e + " is gone"); return true; } return false; });
        for (class_1309 e : living) {
            String h = String.format("health %.1f/%.1f absorption %.1f", e.method_6032(), e.method_6063(), e.method_6067());
            if (!h.equals(health.put(e, h))) System.out.println("[health] " + (e == game.player ? "player" : e.toString()) + " " + h);
        }
    }
}
