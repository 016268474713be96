// Stand-in for Bukkit's org.bukkit.entity.Player: one player, standing at a location on a server.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.Server;

public class Player {
    private final Server server;
    private final Location location;

    public Player(Server server, Location location) {
        this.server = server;
        this.location = location;
    }

    public Location getLocation() {
        return location;
    }

    public boolean performCommand(String commandLine) {
        return server.dispatchCommand(this, commandLine);
    }
}
