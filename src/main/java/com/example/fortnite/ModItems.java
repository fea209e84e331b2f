/*
 * Declares the mod's item keys and item instances as static fields, then registers the items and
 * adds some of them to two creative tabs when register is called. Each item's settings are given
 * its key before the item is constructed, and register stores the item under that same key, so the
 * two must stay paired. The items themselves are created at class load, before register runs.
 */
package com.example.fortnite;

import com.example.fortnite.item.AssaultRifleItem;
import com.example.fortnite.item.ChugSplashItem;
import com.example.fortnite.item.FlopperItem;
import com.example.fortnite.item.PumpShotgunItem;
import com.example.fortnite.item.ShieldPotionItem;
import com.example.fortnite.item.SlurpfishItem;

import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1792;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_7706;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

public class ModItems {

    /**
     * Every key goes into the item registry under the fortnitebuildmod namespace; name must be a
     * valid identifier path (lowercase letters, digits, _, -, . and /) or creating the identifier
     * throws.
     */
    private static class_5321<class_1792> keyOf(String name) {
        return class_5321.method_29179(class_7924.field_41197, class_2960.method_60655("fortnitebuildmod", name));
    }

    /**
     * Static fields initialize in text order and the item initializers below read these keys by
     * name, so the keys must stay above the items.
     */
    public static final class_5321<class_1792> BLUEPRINT_KEY = keyOf("blueprint");
    public static final class_5321<class_1792> PENCIL_KEY = keyOf("pencil");
    public static final class_5321<class_1792> PICKAXE_KEY = keyOf("pickaxe");
    public static final class_5321<class_1792> FLOPPER_KEY = keyOf("flopper");
    public static final class_5321<class_1792> CHUG_SPLASH_KEY = keyOf("chug_splash");
    public static final class_5321<class_1792> PUMP_SHOTGUN_KEY = keyOf("pump_shotgun");
    public static final class_5321<class_1792> ASSAULT_RIFLE_KEY = keyOf("assault_rifle");
    public static final class_5321<class_1792> GUNPOWDER_BULLET_KEY = keyOf("gunpowder_bullet");
    public static final class_5321<class_1792> MEDIUM_BULLET_KEY = keyOf("medium_bullet");

    public static final class_5321<class_1792> SLURPFISH_KEY = keyOf("slurpfish");
    public static final class_5321<class_1792> MINI_SHIELD_POTION_KEY = keyOf("mini_shield_potion");
    public static final class_5321<class_1792> BIG_SHIELD_POTION_KEY = keyOf("big_shield_potion");

    /**
     * Plain items whose settings hold only their key, so BLUEPRINT and PENCIL keep the default
     * stack size.
     */
    public static final class_1792 BLUEPRINT = new class_1792(new class_1792.class_1793().method_63686(BLUEPRINT_KEY));
    public static final class_1792 PENCIL = new class_1792(new class_1792.class_1793().method_63686(PENCIL_KEY));
    /**
     * Settings calls chain on the same builder, and the pickaxe adds a stack limit of 1.
     */
    public static final class_1792 PICKAXE = new class_1792(new class_1792.class_1793().method_63686(PICKAXE_KEY).method_7889(1));

    /**
     * The custom item classes take the same settings builder; the stack limits here are 4, 6 and
     * 3, and the 6 for the splash item matches the fixed count its chest-loot pool hands out.
     */
    public static final class_1792 FLOPPER = new FlopperItem(new class_1792.class_1793().method_63686(FLOPPER_KEY).method_7889(4));
    public static final class_1792 CHUG_SPLASH = new ChugSplashItem(new class_1792.class_1793().method_63686(CHUG_SPLASH_KEY).method_7889(6));
    public static final class_1792 SLURPFISH = new SlurpfishItem(new class_1792.class_1793().method_63686(SLURPFISH_KEY).method_7889(3));
    /**
     * The three trailing arguments are the shield given at 20 max HP, the shield cap as a fraction
     * of max health, and the drink time in ticks.
     */
    public static final class_1792 MINI_SHIELD_POTION = new ShieldPotionItem(new class_1792.class_1793().method_63686(MINI_SHIELD_POTION_KEY).method_7889(6), 5.0f, 0.5f, 40);
    /**
     * Twice the mini potion's shield and cap, a longer drink and a stack of 3.
     */
    public static final class_1792 BIG_SHIELD_POTION = new ShieldPotionItem(new class_1792.class_1793().method_63686(BIG_SHIELD_POTION_KEY).method_7889(3), 10.0f, 1.0f, 100);
    /**
     * Both guns are limited to a stack of 1.
     */
    public static final class_1792 PUMP_SHOTGUN = new PumpShotgunItem(new class_1792.class_1793().method_63686(PUMP_SHOTGUN_KEY).method_7889(1));
    public static final class_1792 ASSAULT_RIFLE = new AssaultRifleItem(new class_1792.class_1793().method_63686(ASSAULT_RIFLE_KEY).method_7889(1));

    /**
     * The two bullet items keep the default stack size and, like all items here, need register to
     * run before the game can use them.
     */
    public static final class_1792 GUNPOWDER_BULLET = new class_1792(new class_1792.class_1793().method_63686(GUNPOWDER_BULLET_KEY));
    public static final class_1792 MEDIUM_BULLET = new class_1792(new class_1792.class_1793().method_63686(MEDIUM_BULLET_KEY));

    /**
     * Call it once during initialization; it uses the key-taking register overload, so each item
     * lands under exactly the key its settings were built with.
     */
    public static void register() {
        class_2378.method_39197(class_7923.field_41178, BLUEPRINT_KEY, BLUEPRINT);
        class_2378.method_39197(class_7923.field_41178, PENCIL_KEY, PENCIL);
        class_2378.method_39197(class_7923.field_41178, PICKAXE_KEY, PICKAXE);
        class_2378.method_39197(class_7923.field_41178, FLOPPER_KEY, FLOPPER);
        class_2378.method_39197(class_7923.field_41178, CHUG_SPLASH_KEY, CHUG_SPLASH);
        class_2378.method_39197(class_7923.field_41178, SLURPFISH_KEY, SLURPFISH);
        class_2378.method_39197(class_7923.field_41178, MINI_SHIELD_POTION_KEY, MINI_SHIELD_POTION);
        class_2378.method_39197(class_7923.field_41178, BIG_SHIELD_POTION_KEY, BIG_SHIELD_POTION);
        class_2378.method_39197(class_7923.field_41178, PUMP_SHOTGUN_KEY, PUMP_SHOTGUN);
        class_2378.method_39197(class_7923.field_41178, ASSAULT_RIFLE_KEY, ASSAULT_RIFLE);
        class_2378.method_39197(class_7923.field_41178, GUNPOWDER_BULLET_KEY, GUNPOWDER_BULLET);
        class_2378.method_39197(class_7923.field_41178, MEDIUM_BULLET_KEY, MEDIUM_BULLET);

        // Five items go into the first tab in this order; the blueprint, pencil and pickaxe are
        // registered but added to neither tab.
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_41061).register(entries -> {
            entries.method_45421(FLOPPER);
            entries.method_45421(SLURPFISH);
            entries.method_45421(CHUG_SPLASH);
            entries.method_45421(MINI_SHIELD_POTION);
            entries.method_45421(BIG_SHIELD_POTION);
        });

        // The two guns and both bullet items go into the second tab; the listener runs when the
        // tab's entries are built, by which time register has stored the items.
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_40202).register(entries -> {
            entries.method_45421(PUMP_SHOTGUN);
            entries.method_45421(ASSAULT_RIFLE);
            entries.method_45421(GUNPOWDER_BULLET);
            entries.method_45421(MEDIUM_BULLET);
        });
    }
}
