// Stand-in for Bukkit's org.bukkit.Server: loads the plugin that plugin.yml names, feeds it a player's
// typed lines and, having no commands of its own, prints each command line that runs.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;

import org.bukkit.block.Biome;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
    private final PluginManager pluginManager = new PluginManager();

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    public boolean dispatchCommand(Player sender, String commandLine) {
        System.out.println(commandLine);
        // True for any line here, even an unknown command, whereas Bukkit's dispatchCommand
        // returns false when no command matches.
        return true;
    }

    public JavaPlugin loadPlugin(File pluginsFolder) throws Exception {
        FileConfiguration description = new FileConfiguration(new Yaml().load(getClass().getResourceAsStream("/plugin.yml")));
        JavaPlugin plugin = (JavaPlugin) Class.forName(description.getString("main")).getConstructor().newInstance();
        plugin.init(this, new File(pluginsFolder, description.getString("name")));
        plugin.onEnable();
        return plugin;
    }

    public void type(Player player, String line) throws Exception {
        PlayerCommandPreprocessEvent event = new PlayerCommandPreprocessEvent(player, line);
        pluginManager.callEvent(event);
        if (!event.isCancelled()) {
            player.performCommand(line.substring(1));
        }
    }

    public static void main(String[] args) throws Exception {
        Server server = new Server();
        JavaPlugin plugin = server.loadPlugin(new File("plugins"));
        Player player = new Player(server, Biome.valueOf(args[0]));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            if (line.startsWith("/")) {
                server.type(player, line);
            }
        }
        plugin.onDisable();
    }
}
