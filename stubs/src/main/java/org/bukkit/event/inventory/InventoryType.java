// Stand-in for the Bukkit API (org.bukkit.event.inventory.InventoryType): not the real server, only what the plug-in calls.
package org.bukkit.event.inventory;

/** Kind of inventory: a chest-like one, or a player's own. */
public enum InventoryType {
    CHEST, PLAYER
}
