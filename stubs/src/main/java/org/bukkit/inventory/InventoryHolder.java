// Stand-in for the Bukkit API (org.bukkit.inventory.InventoryHolder): not the real server, only what the plug-in calls.
package org.bukkit.inventory;

/** Whatever an inventory belongs to (a chest, a double chest, a player). */
public interface InventoryHolder {
}
