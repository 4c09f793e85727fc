// Stand-in for the Bukkit API (org.bukkit.permissions.Permission): not the real server, only what the plug-in calls.
package org.bukkit.permissions;

/** A named permission node a plug-in declares. */
public class Permission {
    private final String name;

    public Permission(String name) { this.name = name; }

    public String getName() { return name; }
}
