// Stand-in for the Bukkit API (org.bukkit.entity.Entity): not the real server, only what the plug-in calls.
package org.bukkit.entity;

/** Something in a world that can deal or take damage. */
public interface Entity {
}
