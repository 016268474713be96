/*
 * Bukkit plugin that rewrites player commands before the server runs them, using three rule sets
 * read from config.yml when the plugin is enabled. Commands whose first word has biome rules get
 * their last word swapped for a value chosen by the player's current biome or biome group.
 * Otherwise an exact match on the whole command text either substitutes one command or runs a list
 * of commands. Any rewritten or redirected command has its original event cancelled, and anything
 * unmatched passes through untouched.
 */
package vallelin.multitallented.bukkit.commandrouter;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.logging.Logger;

import org.bukkit.block.Biome;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class CommandRouter extends JavaPlugin implements Listener {
    /**
     * Whole command text after the slash, arguments included, mapped to the commands run in its
     * place, in list order.
     */
    private HashMap<String, List<String>> redirects = new HashMap<>();
    /**
     * Whole command text mapped to a single replacement command.
     */
    private HashMap<String, String> replacements = new HashMap<>();
    /**
     * First command word, then last word (region), then biome or group name, mapped to the word
     * that replaces the region.
     */
    private HashMap<String, HashMap<String, HashMap<String, String>>> biomes = new HashMap<>();
    /**
     * Group name mapped to the biomes it covers; the group name can stand in for a biome name in
     * the biome rules.
     */
    private HashMap<String, List<Biome>> biomeGroups = new HashMap<>();
    public void onDisable(){
        Logger log = Logger.getLogger("Minecraft");
        log.info("[CommandRouter] is disabled!");
    }

    public void onEnable(){
        getServer().getPluginManager().registerEvents(this, this);
        // The default config is written only when the file is missing, so an edited config is
        // never overwritten before it is loaded below.
        File file = new File(this.getDataFolder(), "config.yml");
        if (!file.exists()) {
            this.saveDefaultConfig();
        }
        getCommandRedirects();
        Logger log = Logger.getLogger("Minecraft");
        log.info("[CommandRouter] is enabled!");
    }

    /**
     * Fills the four maps once at enable; each absent section is skipped, leaving its map empty so
     * no rule of that kind ever matches.
     */
    private void getCommandRedirects() {
        FileConfiguration config = this.getConfig();
        if (config.getConfigurationSection("commands") != null) {
            for (String s : config.getConfigurationSection("commands").getKeys(false)) {
                redirects.put(s, config.getStringList("commands." + s));
            }
        }
        if (config.getConfigurationSection("replace") != null) {
            for (String s : config.getConfigurationSection("replace").getKeys(false)) {
                replacements.put(s, config.getString("replace." + s));
            }
        }
        if (config.getConfigurationSection("biomes") != null) {
            for (String s : config.getConfigurationSection("biomes").getKeys(false)) {
                biomes.put(s, new HashMap<String, HashMap<String, String>>());
                for (String b : config.getConfigurationSection("biomes." + s).getKeys(false)) {
                    biomes.get(s).put(b, new HashMap<String, String>());
                    for (String t : config.getConfigurationSection("biomes." + s + "." + b).getKeys(false)) {
                        // A failing entry is logged and skipped so the remaining entries still
                        // load.
                        try {
                            biomes.get(s).get(b).put(t, config.getString("biomes." + s + "." + b + "." + t));
                        } catch (Exception e) {
                            Logger log = Logger.getLogger("Minecraft");
                            log.info("[CommandRouter] detected invalid biome " + t);
                        }
                    }
                }
            }
        }
        if (config.getConfigurationSection("biome-groups") != null) {
            for (String s : config.getConfigurationSection("biome-groups").getKeys(false)) {
                ArrayList<Biome> tempList = new ArrayList<>();
                for (String b : config.getStringList("biome-groups." + s)) {
                    try {
                        // A name that Biome.valueOf rejects is logged and left out, but the group
                        // is still stored with the valid biomes.
                        tempList.add(Biome.valueOf(b));
                    } catch (Exception e) {
                        Logger log = Logger.getLogger("Minecraft");
                        log.info("[CommandRouter] detected invalid biome-group " + b);
                    }
                }
                biomeGroups.put(s, tempList);
            }
        }
    }

    @EventHandler
    public void onCommandPreProcess(PlayerCommandPreprocessEvent event) {
        // Drops the leading slash, so "/warp spawn" gives the key "warp spawn".
        String key = event.getMessage().substring(1);
        Player p = event.getPlayer();
        String[] brokenCommand = key.split(" ");
        // For a one-word command this is the command word itself.
        String possibleRegionName = brokenCommand[brokenCommand.length - 1];
        if (biomes.containsKey(brokenCommand[0])) {
            Biome playerBiome = p.getLocation().getBlock().getBiome();
            HashMap<String, String> biomeMap = null;
            // A command with biome rules but an unknown region is left to run unchanged, and the
            // replace and redirect rules are not consulted.
            if (!biomes.get(brokenCommand[0]).containsKey(possibleRegionName)){
                return;
            }
            biomeMap = biomes.get(brokenCommand[0]).get(possibleRegionName);
            // Biome keys are compared with the string form of the player's biome, and an exact
            // biome entry wins over any group.
            if (biomeMap.containsKey(playerBiome.toString())) {
                String newCommand = "";
                // Only the last word is replaced. With the map entry spawn: desert,
                // "/warp spawn" becomes "warp desert".
                for (int i = 0; i < brokenCommand.length - 1; i++) {
                    newCommand += brokenCommand[i] + " ";
                }
                newCommand += biomeMap.get(playerBiome.toString());
                p.performCommand(newCommand);
                event.setCancelled(true);
                return;
            }
            // HashMap key order is unspecified, so when several matching groups have entries,
            // which one is used is not fixed; if none matches, the command runs unchanged.
            for (String biomeGroup : biomeGroups.keySet()) {
                if (biomeGroups.get(biomeGroup).contains(playerBiome) && biomeMap.containsKey(biomeGroup)) {
                    String newCommand = "";
                    for (int i = 0; i < brokenCommand.length - 1; i++) {
                        newCommand += brokenCommand[i] + " ";
                    }
                    newCommand += biomeMap.get(biomeGroup);
                    p.performCommand(newCommand);
                    event.setCancelled(true);
                    return;
                }
            }
        } else if (replacements.containsKey(key)) {
            p.performCommand(replacements.get(key));
            event.setCancelled(true);
        } else if (redirects.containsKey(key)) {
            for (String s : redirects.get(key)) {
                p.performCommand(s);
            }
            event.setCancelled(true);
        }
    }
}
