/*
 * Holds the client's building and camera settings in public static fields that callers read and
 * change directly, and keeps them as pretty-printed JSON in fortnite_build.json in the loader's
 * config directory. load copies the file into the fields through the ConfigData mirror and resets
 * out-of-range values, or writes the current values out when no file exists. save copies the
 * fields back into ConfigData and overwrites the file.
 */
package com.example.fortnite.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.loader.api.FabricLoader;

@Environment(EnvType.CLIENT)
public class FortniteBuildConfig {

    public static boolean useTranslucentPreview = true;   // true=半透明, false=アウトライン
    public static boolean showBuildUI = true;             // true=UI表示, false=非表示
    public static boolean useEvenSize = false;            // true=偶数サイズ, false=奇数サイズ
    public static boolean useShoulderCamera = true;       // 建築時ショルダーカメラを使う
    public static float shoulderCameraOffset = 0.5f;      // 左右オフセット（0～1.5）
    public static float shoulderCameraZoom = 1.0f;        // ズーム倍率（0.5～1.5）
    public static int oddBuildSize = 3;                   // 奇数グリッドサイズ（3, 5, 7）
    public static int evenBuildSize = 4;                  // 偶数グリッドサイズ（4, 6）

    /**
     * Resolved once at class load from the loader's config directory.
     */
    private static final File CONFIG_FILE = new File(
            FabricLoader.getInstance().getConfigDir().toFile(),
            "fortnite_build.json"
    );
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();

    /**
     * Picks the size for the active grid mode: with defaults it returns 4 when useEvenSize is true
     * and 3 when it is false.
     */
    public static int getBuildSize() {
        return useEvenSize ? evenBuildSize : oddBuildSize;
    }

    public static void load() {
        if (CONFIG_FILE.exists()) {
            try (FileReader reader = new FileReader(CONFIG_FILE)) {
                // Gson returns null for an empty file, which leaves every field as it was.
                ConfigData data = GSON.fromJson(reader, ConfigData.class);
                if (data != null) {
                    useTranslucentPreview = data.useTranslucentPreview;
                    showBuildUI = data.showBuildUI;
                    useEvenSize = data.useEvenSize;
                    useShoulderCamera = data.useShoulderCamera;
                    shoulderCameraOffset = data.shoulderCameraOffset;
                    shoulderCameraZoom = data.shoulderCameraZoom;
                    oddBuildSize = data.oddBuildSize;
                    evenBuildSize = data.evenBuildSize;

                    // Sizes are checked only for parity and a lower bound, so 9 is kept while 4
                    // becomes 3; floats outside their range reset to their defaults rather than
                    // being clamped, e.g. a zoom of 2.0 becomes 1.0.
                    if (oddBuildSize < 3 || oddBuildSize % 2 == 0) oddBuildSize = 3;
                    if (evenBuildSize < 4 || evenBuildSize % 2 != 0) evenBuildSize = 4;
                    if (shoulderCameraOffset < 0f || shoulderCameraOffset > 1.5f) shoulderCameraOffset = 0.5f;
                    if (shoulderCameraZoom < 0.5f || shoulderCameraZoom > 1.5f) shoulderCameraZoom = 1.0f;
                }
            } catch (IOException e) {
                // A read failure is only printed and load returns normally, leaving any field not
                // yet assigned at its current value.
                e.printStackTrace();
            }
        } else {
            // With no file, the current values, the defaults on a first run, are written to create
            // it.
            save();
        }
    }

    /**
     * Writes every field and replaces the whole file; a write failure is printed and the in-memory
     * values stay as they are.
     */
    public static void save() {
        ConfigData data = new ConfigData();
        data.useTranslucentPreview = useTranslucentPreview;
        data.showBuildUI = showBuildUI;
        data.useEvenSize = useEvenSize;
        data.useShoulderCamera = useShoulderCamera;
        data.shoulderCameraOffset = shoulderCameraOffset;
        data.shoulderCameraZoom = shoulderCameraZoom;
        data.oddBuildSize = oddBuildSize;
        data.evenBuildSize = evenBuildSize;

        try (FileWriter writer = new FileWriter(CONFIG_FILE)) {
            GSON.toJson(data, writer);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * The mirror that Gson serializes; its field initializers act as defaults for keys missing
     * from the JSON, so a new setting needs a field here and matching lines in both load and save.
     */
    @Environment(EnvType.CLIENT)
    private static class ConfigData {
        public boolean useTranslucentPreview = true;
        public boolean showBuildUI = true;
        public boolean useEvenSize = false;
        public boolean useShoulderCamera = true;
        public float shoulderCameraOffset = 0.5f;
        public float shoulderCameraZoom = 1.0f;
        public int oddBuildSize = 3;
        public int evenBuildSize = 4;
    }
}
