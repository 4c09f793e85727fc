// Stand-in for the Bukkit API (org.bukkit.event.EventPriority): not the real server, only what the plug-in calls.
package org.bukkit.event;

/** Order in which handlers run, first to last. */
public enum EventPriority {
    LOWEST, LOW, NORMAL, HIGH, HIGHEST, MONITOR
}
