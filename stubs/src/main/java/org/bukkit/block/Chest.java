// Stand-in for the Bukkit API (org.bukkit.block.Chest): not the real server, only what the plug-in calls.
package org.bukkit.block;

import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;

/** A chest block; its inventory comes from the world (see World.chestInventory). */
public class Chest extends BlockState implements InventoryHolder {
    public Chest(Block block) { super(block); }

    public Inventory getInventory() { return block.getWorld().chestInventory(block); }
}
