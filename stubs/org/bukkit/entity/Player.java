// Stand-in for Bukkit's org.bukkit.entity.Player: one player on a server, standing in one biome.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.block.Biome;
import org.bukkit.block.Block;

public class Player {
    private final Server server;
    private final Biome biome;

    public Player(Server server, Biome biome) {
        this.server = server;
        this.biome = biome;
    }

    public Location getLocation() {
        return new Location(new Block(biome));
    }

    public boolean performCommand(String commandLine) {
        return server.dispatchCommand(this, commandLine);
    }
}
