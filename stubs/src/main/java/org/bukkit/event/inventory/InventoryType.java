// Stand-in for the Bukkit API (org.bukkit.event.inventory.InventoryType): not the real server, only what the plug-in calls.
package org.bukkit.event.inventory;

/** Kind of inventory: a chest-like one, a player's own, or the crafting grid shown with it. */
public enum InventoryType {
    CHEST, PLAYER, CRAFTING
}
