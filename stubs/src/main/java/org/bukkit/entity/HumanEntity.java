// Stand-in for the Bukkit API (org.bukkit.entity.HumanEntity): not the real server, only what the plug-in calls.
package org.bukkit.entity;

/** A human entity (a player here). */
public interface HumanEntity extends Entity {
}
