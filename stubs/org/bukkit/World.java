package org.bukkit;

/** Stand-in for Bukkit's World: a name. */
public class World {

    private final String name;

    /**
     * Bukkit's World is an interface, not a class.
     */
    World(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
