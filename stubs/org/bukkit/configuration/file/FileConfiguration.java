// Stand-in for Bukkit's org.bukkit.configuration.file.FileConfiguration: YAML read with SnakeYAML,
// whose sections are FileConfigurations too. Paths are dotted, as in biomes.warp.spawn.
package org.bukkit.configuration.file;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public class FileConfiguration {
    private final Map<String, Object> map;

    public FileConfiguration(Map<String, Object> map) {
        this.map = map;
    }

    private Object get(String path) {
        Object value = map;
        for (String key : path.split("\\.")) {
            value = value instanceof Map ? ((Map<?, ?>) value).get(key) : null;
        }
        return value;
    }

    public FileConfiguration getConfigurationSection(String path) {
        Object value = get(path);
        return value instanceof Map ? new FileConfiguration((Map<String, Object>) value) : null;
    }

    /**
     * The deep flag is ignored and only this section's own keys come back, whereas Bukkit with
     * deep true also lists nested keys as dotted paths.
     */
    public Set<String> getKeys(boolean deep) {
        return map.keySet();
    }

    public String getString(String path) {
        return Objects.toString(get(path), null);
    }

    public List<String> getStringList(String path) {
        List<String> list = new ArrayList<>();
        Object value = get(path);
        if (value instanceof List) {
            for (Object item : (List<?>) value) {
                list.add(String.valueOf(item));
            }
        }
        return list;
    }
}
