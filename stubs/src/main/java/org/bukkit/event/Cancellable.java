// Stand-in for the Bukkit API (org.bukkit.event.Cancellable): not the real server, only what the plug-in calls.
package org.bukkit.event;

/** An event a listener can cancel, so the server does not carry it out. */
public interface Cancellable {
    boolean isCancelled();
    void setCancelled(boolean cancel);
}
