package org.bukkit.plugin.java;

/** Stand-in for Bukkit's JavaPlugin. */
public abstract class JavaPlugin {

    public void onEnable() {
    }
}
