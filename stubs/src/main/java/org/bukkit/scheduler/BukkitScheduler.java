// Stand-in for the Bukkit API (org.bukkit.scheduler.BukkitScheduler): not the real server, only what the plug-in calls.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.Plugin;

/** Repeating tasks run on the ticks the host advances (20 ticks are one second). */
public class BukkitScheduler {
    private static final class Task implements BukkitTask {
        final int id;
        final Plugin plugin;
        final Runnable runnable;
        final long period;
        long next;

        Task(int id, Plugin plugin, Runnable runnable, long next, long period) {
            this.id = id;
            this.plugin = plugin;
            this.runnable = runnable;
            this.next = next;
            this.period = period;
        }
    }

    private final List<Task> tasks = new ArrayList<>();
    private long tick;
    private int nextId = 1;

    /** Runs the task delay ticks from now, then every period ticks; returns its id. */
    public int scheduleSyncRepeatingTask(Plugin plugin, Runnable task, long delay, long period) {
        return ((Task) schedule(plugin, task, delay, period)).id;
    }

    BukkitTask schedule(Plugin plugin, Runnable task, long delay, long period) {
        Task t = new Task(nextId++, plugin, task, tick + Math.max(1, delay), period);
        tasks.add(t);
        return t;
    }

    void cancel(BukkitTask task) { tasks.remove(task); }

    // Host side.
    /** Advances one tick and runs the tasks that are due, in the order they were scheduled. */
    public void tick() {
        tick++;
        for (Task t : new ArrayList<>(tasks)) {
            if (t.next > tick) continue;
            // A period of 0 or less runs the task once here; Bukkit treats a period of 0 as every
            // tick.
            if (t.period > 0) t.next = tick + t.period; else tasks.remove(t);
            try {
                t.runnable.run();
            } catch (Throwable e) {
                System.err.println("Task #" + t.id + " for " + t.plugin.getDescription().getName() + " generated an exception");
                e.printStackTrace();
            }
        }
    }
}
