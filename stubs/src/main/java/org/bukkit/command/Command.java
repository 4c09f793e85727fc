// Stand-in for the Bukkit API (org.bukkit.command.Command): not the real server, only what the plug-in calls.
package org.bukkit.command;

/** A command the server knows by name. */
public class Command {
    private final String name;

    protected Command(String name) { this.name = name; }

    public String getName() { return name; }
}
