/*
 * Exercises LocationAPI's static save and teleport calls against stub Bukkit classes, checking the
 * YAML files under plugins/LocationAPI and the lines printed to standard output. Before each test,
 * setUp deletes both files, places Steve at a fixed spot in world_nether and sends System.out into
 * a buffer that the assertions read. Homes are checked per player and name, and warps by name
 * alone.
 */
package me.dorritec.api;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.util.stream.Stream;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import example.ExampleServer;

class LocationAPITest {

    private static final File HOMES = new File("plugins/LocationAPI/playerlocations.yml");
    private static final File WARPS = new File("plugins/LocationAPI/globallocations.yml");
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private Player steve;

    @BeforeEach
    void setUp() {
        // Clears saves from earlier tests, and also removes the empty directories that the
        // write-failure test makes at these paths.
        HOMES.delete();
        WARPS.delete();
        Location at = new Location(Bukkit.createWorld("world_nether"), 1.5, 64, -3);
        at.setYaw(90);
        at.setPitch(-15);
        steve = new Player("Steve", at);
        System.setOut(new PrintStream(out, true, UTF_8));
    }

    /**
     * Reads the six keys under path in a fixed order into a list string, so path must end in a
     * dot, and a missing key shows as null.
     */
    private static String saved(File file, String path) {
        YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
        return Stream.of("world", "x", "y", "z", "yaw", "pitch").map(key -> cfg.getString(path + key)).toList().toString();
    }

    @Test
    void enablingThroughPluginYmlGreetsTheConsole() throws Exception {
        ExampleServer.enable();
        assertTrue(out.toString(UTF_8).contains("[LocationAPI] §aEnabled\n"));
    }

    @Test
    void savesHomesApartPerPlayerAndWarps() {
        LocationAPI.saveLocation(LocationType.PLAYER_LOCATION, steve, "home");
        Player alex = new Player("Alex", new Location(Bukkit.createWorld("world"), 7, 70, 8));
        LocationAPI.saveLocation(LocationType.PLAYER_LOCATION, alex, "home");
        LocationAPI.saveLocation(LocationType.GLOBAL_LOCATION, steve, "spawn");
        String steveAt = "[world_nether, 1.5, 64.0, -3.0, 90.0, -15.0]";
        assertEquals(steveAt, saved(HOMES, "Location.Steve.home."));
        // Alex's location never had yaw or pitch set, so both are expected as 0.0.
        assertEquals("[world, 7.0, 70.0, 8.0, 0.0, 0.0]", saved(HOMES, "Location.Alex.home."));
        assertEquals(steveAt, saved(WARPS, "Location.spawn."));
    }

    @Test
    void teleportsOneBlockAboveAHomeOrWarpWithTheMessageWhenGiven() {
        LocationAPI.saveLocation(LocationType.PLAYER_LOCATION, steve, "home");
        LocationAPI.saveLocation(LocationType.GLOBAL_LOCATION, steve, "spawn");
        LocationAPI.teleportLocation(LocationType.PLAYER_LOCATION, steve, "home", "Welcome home");
        LocationAPI.teleportLocation(LocationType.GLOBAL_LOCATION, steve, "spawn", null);
        // The expected output has no line for these unsaved names, so they must neither move nor
        // message the player.
        Stream.of(LocationType.values()).forEach(type -> LocationAPI.teleportLocation(type, steve, "unsaved", "Hi"));
        // y is 65.0, one above the saved 64, while x, z, yaw and pitch stay as saved.
        String above = "Steve stands in world_nether at 1.5, 65.0, -3.0, yaw 90.0, pitch -15.0\n";
        assertEquals(above + "Steve sees: Welcome home\n" + above, out.toString(UTF_8));
    }

    @Test
    void saveThatCannotBeWrittenTellsThePlayer() {
        // Directories sitting at both file paths make each save fail to write.
        assertTrue(HOMES.mkdirs() && WARPS.mkdirs());
        LocationAPI.saveLocation(LocationType.PLAYER_LOCATION, steve, "home");
        LocationAPI.saveLocation(LocationType.GLOBAL_LOCATION, steve, "spawn");
        assertEquals("Steve sees: §cAn error occured while saving location\n".repeat(2), out.toString(UTF_8));
    }
}
