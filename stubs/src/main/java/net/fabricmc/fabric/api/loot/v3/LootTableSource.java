// Stand-in for Fabric API: where a loot table came from.
package net.fabricmc.fabric.api.loot.v3;

public enum LootTableSource { VANILLA, MOD, DATA_PACK }
