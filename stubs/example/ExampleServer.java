/*
 * Unlike Bukkit, enable only builds the main class named in plugin.yml through its no-argument
 * constructor and calls onEnable, with no onLoad.
 */
package example;

import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

import me.dorritec.api.LocationAPI;
import me.dorritec.api.LocationType;

/** Example: does the server's part and a calling plug-in's. */
public class ExampleServer {

    public static void enable() throws Exception {
        Map<String, String> pluginYml = new Yaml().load(ExampleServer.class.getResourceAsStream("/plugin.yml"));
        ((JavaPlugin) Class.forName(pluginYml.get("main")).getDeclaredConstructor().newInstance()).onEnable();
    }

    public static void main(String[] args) throws Exception {
        enable();
        World world = Bukkit.createWorld("world");
        Player steve = new Player("Steve", new Location(world, 10, 64, -20));
        LocationAPI.saveLocation(LocationType.PLAYER_LOCATION, steve, "home");
        steve.teleport(new Location(world, 0, 70, 0));
        LocationAPI.saveLocation(LocationType.GLOBAL_LOCATION, steve, "spawn");
        LocationAPI.teleportLocation(LocationType.PLAYER_LOCATION, steve, "home", "§aWelcome home");
        LocationAPI.teleportLocation(LocationType.GLOBAL_LOCATION, steve, "spawn", null);
    }
}
