// Stand-in for the Bukkit API (org.bukkit.scheduler.BukkitTask): not the real server, only what the plug-in calls.
package org.bukkit.scheduler;

/** A scheduled task. */
public interface BukkitTask {
}
