package org.bukkit;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.command.ConsoleCommandSender;

/** Stand-in for Bukkit's server: worlds by name and a console that prints. */
public final class Bukkit {

    private static final Map<String, World> worlds = new HashMap<>();

    public static ConsoleCommandSender getConsoleSender() {
        // Prints § colour codes unchanged, unlike Bukkit's console.
        return System.out::println;
    }

    public static World getWorld(String name) {
        return worlds.get(name);
    }

    public static World createWorld(String name) {
        return worlds.computeIfAbsent(name, World::new);
    }
}
