// Stand-in for the Bukkit API (org.bukkit.scheduler.BukkitRunnable): not the real server, only what the plug-in calls.
package org.bukkit.scheduler;

import org.bukkit.Bukkit;
import org.bukkit.plugin.Plugin;

/** A task that schedules itself. */
public abstract class BukkitRunnable implements Runnable {
    private BukkitTask task;

    public BukkitRunnable() {}

    /** Runs this after delay ticks, then every period ticks. */
    public BukkitTask runTaskTimer(Plugin plugin, long delay, long period) {
        // A second call schedules the task again here; Bukkit throws IllegalStateException.
        task = Bukkit.getScheduler().schedule(plugin, this, delay, period);
        return task;
    }

    /** Stops the runs still to come. */
    public void cancel() { Bukkit.getScheduler().cancel(task); }
}
