// Stand-in for Fabric Loader: the config folder (system property fabric.configDir, default config/) and the mods' entrypoints.
package net.fabricmc.loader.api;

import com.google.gson.*;
import java.io.*;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;

public class FabricLoader {
    private static final FabricLoader INSTANCE = new FabricLoader();
    public static FabricLoader getInstance() { return INSTANCE; }

    public Path getConfigDir() {
        Path dir = Paths.get(System.getProperty("fabric.configDir", "config")).toAbsolutePath();
        try { Files.createDirectories(dir); } catch (IOException e) { throw new UncheckedIOException(e); }
        return dir;
    }

    /** Creates the classes named under this entrypoint in every fabric.mod.json on the class path. */
    public <T> List<T> getEntrypoints(String key, Class<T> type) {
        List<T> out = new ArrayList<>();
        try {
            Enumeration<URL> mods = FabricLoader.class.getClassLoader().getResources("fabric.mod.json");
            while (mods.hasMoreElements()) {
                try (Reader r = new InputStreamReader(mods.nextElement().openStream(), StandardCharsets.UTF_8)) {
                    JsonObject entrypoints = JsonParser.parseReader(r).getAsJsonObject().getAsJsonObject("entrypoints");
                    if (entrypoints == null || !entrypoints.has(key)) continue;
                    // Only plain class names are read; Fabric also takes objects with an adapter
                    // and a value, and member references such as Class::field.
                    for (JsonElement e : entrypoints.getAsJsonArray(key))
                        out.add(type.cast(Class.forName(e.getAsString()).getDeclaredConstructor().newInstance()));
                }
            }
        } catch (IOException | ReflectiveOperationException e) { throw new IllegalStateException("Could not load entrypoint " + key, e); }
        return out;
    }
}
