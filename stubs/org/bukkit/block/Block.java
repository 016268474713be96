// Stand-in for Bukkit's org.bukkit.block.Block: a block in one biome.
package org.bukkit.block;

public class Block {
    private final Biome biome;

    public Block(Biome biome) {
        this.biome = biome;
    }

    public Biome getBiome() {
        return biome;
    }
}
