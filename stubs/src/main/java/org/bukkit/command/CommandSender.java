// Stand-in for the Bukkit API (org.bukkit.command.CommandSender): not the real server, only what the plug-in calls.
package org.bukkit.command;

/** Whoever typed a command: a player or the console. */
public interface CommandSender {
    void sendMessage(String message);
}
