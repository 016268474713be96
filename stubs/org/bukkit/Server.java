// Stand-in for Bukkit's org.bukkit.Server: it has no commands of its own, so it prints each command
// line that it runs.
package org.bukkit;

import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;

public class Server {
    private final PluginManager pluginManager = new PluginManager();

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    public boolean dispatchCommand(Player sender, String commandLine) {
        System.out.println(commandLine);
        return true;
    }
}
