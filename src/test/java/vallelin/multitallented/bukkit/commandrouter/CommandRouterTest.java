/*
 * Runs the plugin end to end on the stub server. Each test gets an empty temporary plugins folder,
 * enables the plugin there and types lines as a player standing in one biome. It then compares the
 * command lines the server printed. Expected outputs come from the default config.yml that appears
 * on enable, except in the last test, which writes its own config before enabling.
 */
package vallelin.multitallented.bukkit.commandrouter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;

import org.bukkit.Server;
import org.bukkit.block.Biome;
import org.bukkit.entity.Player;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class CommandRouterTest {
    @Rule
    public TemporaryFolder plugins = new TemporaryFolder();

    private String run(String biome, String... lines) throws Exception {
        ByteArrayOutputStream ran = new ByteArrayOutputStream();
        // Capture has to start before the plugin loads, since the stub server prints each
        // dispatched command to System.out and the returned text is everything printed.
        System.setOut(new PrintStream(ran));
        Server server = new Server();
        server.loadPlugin(plugins.getRoot());
        Player player = new Player(server, Biome.valueOf(biome));
        for (String line : lines) {
            // A line the plugin cancels is not printed itself; only the commands the plugin
            // dispatches in its place appear.
            server.type(player, line);
        }
        return ran.toString();
    }

    @Test
    public void enableSavesTheDefaultConfig() throws Exception {
        run("PLAINS");
        assertTrue(new File(plugins.getRoot(), "CommandRouter/config.yml").isFile());
    }

    @Test
    public void commandsRunInOrderInsteadOfTheLine() throws Exception {
        assertEquals("warp spawn\nheal\n", run("PLAINS", "/spawn"));
    }

    @Test
    public void replaceRunsTheOneCommand() throws Exception {
        assertEquals("home\n", run("PLAINS", "/h"));
    }

    @Test
    public void biomesTakeTheBiomesOwnEntry() throws Exception {
        assertEquals("warp desert\n", run("DESERT", "/warp spawn"));
    }

    @Test
    public void biomesSwapOnlyTheLastWord() throws Exception {
        // Example: in DESERT, "/warp spawn spawn" keeps "warp spawn" and only the final "spawn"
        // becomes "desert".
        assertEquals("warp spawn desert\n", run("DESERT", "/warp spawn spawn"));
    }

    @Test
    public void biomeGroupsTakeTheGroupsEntry() throws Exception {
        assertEquals("warp snowbase\n", run("TAIGA", "/warp spawn"));
    }

    @Test
    public void unmatchedLinesRunAsTyped() throws Exception {
        assertEquals("hello\nwarp spawn\n", run("PLAINS", "/hello", "/warp spawn"));
    }

    @Test
    public void unknownGroupBiomeIsSkipped() throws Exception {
        File config = new File(plugins.getRoot(), "CommandRouter/config.yml");
        config.getParentFile().mkdirs();
        // NOPE is no Biome constant, yet TAIGA after it in the same group still routes to
        // snowbase.
        Files.write(config.toPath(), "biomes: {warp: {spawn: {cold: snowbase}}}\nbiome-groups: {cold: [NOPE, TAIGA]}\n".getBytes());
        assertEquals("warp snowbase\n", run("TAIGA", "/warp spawn"));
    }
}
