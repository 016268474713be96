// Stand-in for Bukkit's org.bukkit.plugin.java.JavaPlugin: a plugin with its server and data folder.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;

import org.bukkit.Server;
import org.bukkit.configuration.file.FileConfiguration;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin {
    private Server server;
    private File dataFolder;
    private FileConfiguration config;

    public void init(Server server, File dataFolder) {
        this.server = server;
        this.dataFolder = dataFolder;
    }

    public Server getServer() {
        return server;
    }

    public File getDataFolder() {
        return dataFolder;
    }

    public void saveDefaultConfig() {
        File file = new File(dataFolder, "config.yml");
        if (!file.exists()) {
            dataFolder.mkdirs();
            try (InputStream in = getClass().getResourceAsStream("/config.yml")) {
                Files.copy(in, file.toPath());
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
    }

    /**
     * A missing config.yml throws here and no bundled defaults are attached, whereas Bukkit gives
     * an empty config backed by the jar's defaults.
     */
    public FileConfiguration getConfig() {
        if (config == null) {
            try (InputStream in = new FileInputStream(new File(dataFolder, "config.yml"))) {
                config = new FileConfiguration(new Yaml().load(in));
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return config;
    }

    public void onEnable() {
    }

    public void onDisable() {
    }
}
