/*
 * Registers the config screen with Mod Menu on the client only.
 */
package com.example.fortnite.config;

import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

/**
 * Mod Menu entry that opens the config screen.
 */
@Environment(EnvType.CLIENT)
public class FortniteBuildModMenu implements ModMenuApi {
    @Override
    public ConfigScreenFactory<?> getModConfigScreenFactory() {
        // A constructor reference, so each open builds a new FortniteBuildConfigScreen from the
        // parent screen that Mod Menu passes in.
        return FortniteBuildConfigScreen::new;
    }
}
