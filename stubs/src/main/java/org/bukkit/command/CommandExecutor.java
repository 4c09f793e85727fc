// Stand-in for the Bukkit API (org.bukkit.command.CommandExecutor): not the real server, only what the plug-in calls.
package org.bukkit.command;

/** Runs a command; false makes the server show the command's usage. */
public interface CommandExecutor {
    boolean onCommand(CommandSender sender, Command command, String label, String[] args);
}
