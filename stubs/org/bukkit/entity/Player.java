package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.World;

/** Stand-in for Bukkit's Player, printing what it sees. */
public class Player {

    private final String name;
    private Location location;

    public Player(String name, Location location) {
        this.name = name;
        this.location = location;
    }

    public String getName() {
        return name;
    }

    public World getWorld() {
        return location.getWorld();
    }

    public Location getLocation() {
        return location;
    }

    /**
     * Here teleport returns nothing and fires no event, while Bukkit's returns whether it
     * succeeded.
     */
    public void teleport(Location location) {
        this.location = location;
        System.out.println(name + " stands in " + location.getWorld().getName() + " at " + location.getX() + ", "
                + location.getY() + ", " + location.getZ() + ", yaw " + location.getYaw() + ", pitch " + location.getPitch());
    }

    public void sendMessage(String message) {
        System.out.println(name + " sees: " + message);
    }
}
