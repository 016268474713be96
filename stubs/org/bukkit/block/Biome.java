// Stand-in for Bukkit's org.bukkit.block.Biome: a dozen of the game's biome names.
package org.bukkit.block;

public enum Biome {
    PLAINS, FOREST, DESERT, TAIGA, SNOWY_PLAINS, JUNGLE, SWAMP, SAVANNA, BADLANDS, BEACH, RIVER, OCEAN
}
