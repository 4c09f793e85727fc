// Stand-in for the Bukkit API (org.bukkit.event.Event): not the real server, only what the plug-in calls.
package org.bukkit.event;

/** Something that happened on the server, handed to the registered listeners. */
public abstract class Event {
    public String getEventName() { return getClass().getSimpleName(); }
}
