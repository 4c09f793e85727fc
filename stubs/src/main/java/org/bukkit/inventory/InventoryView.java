// Stand-in for the Bukkit API (org.bukkit.inventory.InventoryView): not the real server, only what the plug-in calls.
package org.bukkit.inventory;

/** An inventory a player has open. */
public class InventoryView {
    private final Inventory top;

    public InventoryView(Inventory top) { this.top = top; }

    public Inventory getTopInventory() { return top; }
}
