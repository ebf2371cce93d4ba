package org.bukkit.command;

/** Stand-in for Bukkit's ConsoleCommandSender. */
public interface ConsoleCommandSender {

    /**
     * Bukkit's has many more methods; having this one alone lets a lambda implement it.
     */
    void sendMessage(String message);
}
