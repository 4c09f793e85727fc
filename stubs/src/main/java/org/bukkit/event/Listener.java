// Stand-in for the Bukkit API (org.bukkit.event.Listener): not the real server, only what the plug-in calls.
package org.bukkit.event;

/** A class whose @EventHandler methods receive events. */
public interface Listener {
}
