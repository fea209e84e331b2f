// Stand-in for Minecraft: Text: translatable keys resolved from the language files on the class path.
package net.minecraft;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.*;

public abstract class class_2561 {
    private static Map<String, String> language;

    public static class_5250 method_43471(String key) { return new class_5250(key, null, new Object[0]); }
    public static class_5250 method_43469(String key, Object... args) { return new class_5250(key, null, args); }
    public static class_5250 method_43470(String literal) { return new class_5250(null, literal, new Object[0]); }

    public abstract String getString();
    @Override public String toString() { return getString(); }

    /** Loads every assets/NAMESPACE/lang/en_us.json, as the game's language manager does. */
    static synchronized String translate(String key) {
        // Other namespaces are found only under directory class path roots, and inside jars only
        // the minecraft language file is read. The game reads every namespace's language file.
        if (language == null) {
            language = new HashMap<>();
            try {
                Enumeration<URL> roots = class_2561.class.getClassLoader().getResources("assets");
                while (roots.hasMoreElements()) {
                    URL root = roots.nextElement();
                    if (root.getProtocol().equals("file")) {
                        java.io.File[] dirs = new java.io.File(root.toURI()).listFiles();
                        for (java.io.File d : dirs == null ? new java.io.File[0] : dirs) load(new java.io.File(d, "lang/en_us.json").toURI().toURL());
                    }
                }
                Enumeration<URL> all = class_2561.class.getClassLoader().getResources("assets/minecraft/lang/en_us.json");
                while (all.hasMoreElements()) load(all.nextElement());
            } catch (Exception e) { throw new IllegalStateException(e); }
        }
        return language.getOrDefault(key, key);
    }
    private static void load(URL url) {
        try (InputStreamReader r = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
            Map<String, String> m = new Gson().fromJson(r, new TypeToken<Map<String, String>>() { }.getType());
            if (m != null) language.putAll(m);
        } catch (java.io.FileNotFoundException missing) {
        } catch (Exception e) { throw new IllegalStateException(e); }
    }
}
