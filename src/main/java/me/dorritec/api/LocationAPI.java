package me.dorritec.api;

import java.io.File;
import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Saves player locations to YAML files and teleports players back to them.
 */
public class LocationAPI extends JavaPlugin {


    public void onEnable(){
        super.onEnable();
        System.out.println();
        synchronized (this) {
            try {
                wait(200);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        Bukkit.getConsoleSender().sendMessage("[LocationAPI] §aEnabled");
    }

    /**
     * Saves the player location for further use.
     * This can be done with GLOBAL_LOCATION (Server warps) or PLAYER_LOCATION (Player homes)
     * @param locationtype GLOBAL_LOCATION OR PLAYER_LOCATION
     * @param p Player whose current location is saved
     * @param locationname name under which the location is stored
     */
    public static void saveLocation(LocationType locationtype, Player p, String locationname){
        // locationtype must not be null, since equals is called on it; with only two enum values,
        // one branch always runs.
        if(locationtype.equals(LocationType.PLAYER_LOCATION)){
            // The relative path resolves against the server's working directory. The file is
            // re-read and fully rewritten on every save.
            File file = new File("plugins/LocationAPI/playerlocations.yml");
            YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);

            // Keys take the form Location.<player name>.<locationname>. A dot in locationname
            // nests a deeper section, and saving an existing name overwrites it.
            cfg.set("Location." + p.getName() + "." + locationname + ".world", p.getWorld().getName());
            cfg.set("Location." + p.getName() + "." + locationname + ".x", p.getLocation().getX());
            cfg.set("Location." + p.getName() + "." + locationname + ".y", p.getLocation().getY());
            cfg.set("Location." + p.getName() + "." + locationname + ".z", p.getLocation().getZ());
            cfg.set("Location." + p.getName() + "." + locationname + ".yaw", p.getLocation().getYaw());
            cfg.set("Location." + p.getName() + "." + locationname + ".pitch", p.getLocation().getPitch());
            try {
                cfg.save(file);
            }catch (IOException e){
                // If saving fails, the player is told and the location is not stored on disk.
                p.sendMessage("§cAn error occured while saving location");
            }
        }else if (locationtype.equals(LocationType.GLOBAL_LOCATION)){
            File file = new File("plugins/LocationAPI/globallocations.yml");
            YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);

            // Global entries are keyed by locationname alone, so any player can overwrite them.
            cfg.set("Location." + locationname + ".world", p.getWorld().getName());
            cfg.set("Location." + locationname + ".x", p.getLocation().getX());
            cfg.set("Location." + locationname + ".y", p.getLocation().getY());
            cfg.set("Location." + locationname + ".z", p.getLocation().getZ());
            cfg.set("Location." + locationname + ".yaw", p.getLocation().getYaw());
            cfg.set("Location." + locationname + ".pitch", p.getLocation().getPitch());
            try {
                cfg.save(file);
            }catch (IOException e){
                p.sendMessage("§cAn error occured while saving location");
            }
        }
    }

    /**
     * This method is for teleporting the player between locations
     * The teleportmessage can be null, in which case no message is sent.
     * The player is placed one block above the saved height.
     * @param locationtype GLOBAL_LOCATION OR PLAYER_LOCATION
     * @param p Player
     * @param locationname String for the location that have been set by the 'saveLocation' method
     * @param teleportmessage message sent to the player after teleporting, or null
     */
    public static void teleportLocation(LocationType locationtype, Player p, String locationname, String teleportmessage){
        if(locationtype.equals(LocationType.PLAYER_LOCATION)){
            File file = new File("plugins/LocationAPI/playerlocations.yml");
            YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);

            // If there is no stored world, the location was never saved, and the method returns
            // without teleporting or sending a message.
            String world = cfg.getString("Location." + p.getName() + "." + locationname + ".world");
            if(world == null) return;
            // Coordinates missing from the file read as 0.0.
            double x = cfg.getDouble("Location." + p.getName() + "." + locationname + ".x");
            double y = cfg.getDouble("Location." + p.getName() + "." + locationname + ".y");
            double z = cfg.getDouble("Location." + p.getName() + "." + locationname + ".z");
            double yaw = cfg.getDouble("Location." + p.getName() + "." + locationname + ".yaw");
            double pitch = cfg.getDouble("Location." + p.getName() + "." + locationname + ".pitch");
            // The stored height is raised by one block, so a location saved at y 64.0 teleports to
            // 65.0.
            Location loc = new Location(Bukkit.getWorld(world), x, y + 1, z);
            // Yaw and pitch are saved as floats and read back as doubles, so they are cast back to
            // float.
            loc.setYaw((float) yaw);
            loc.setPitch((float) pitch);

            p.teleport(loc);
            if(teleportmessage != null){
                p.sendMessage(teleportmessage );
            }
        }else if(locationtype.equals(LocationType.GLOBAL_LOCATION)){
            File file = new File("plugins/LocationAPI/globallocations.yml");
            YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);

            String world = cfg.getString("Location." + locationname + ".world");
            if(world == null) return;
            double x = cfg.getDouble("Location." + locationname + ".x");
            double y = cfg.getDouble("Location." + locationname + ".y");
            double z = cfg.getDouble("Location." + locationname + ".z");
            double yaw = cfg.getDouble("Location." + locationname + ".yaw");
            double pitch = cfg.getDouble("Location." + locationname + ".pitch");
            Location locglobal = new Location(Bukkit.getWorld(world), x, y + 1, z);
            locglobal.setYaw((float) yaw);
            locglobal.setPitch((float) pitch);

            p.teleport(locglobal);
            if(teleportmessage != null){
                p.sendMessage(teleportmessage);
            }
        }
    }
}
