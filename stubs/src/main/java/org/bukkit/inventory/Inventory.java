// Stand-in for the Bukkit API (org.bukkit.inventory.Inventory): not the real server, only what the plug-in calls.
package org.bukkit.inventory;

import org.bukkit.event.inventory.InventoryType;

/** Slots of item stacks with a holder, a title and a type. */
public class Inventory {
    private final InventoryHolder holder;
    private final String title;
    private final InventoryType type;
    private final ItemStack[] items;

    public Inventory(InventoryHolder holder, int size, String title, InventoryType type) {
        this.holder = holder;
        this.title = title;
        this.type = type;
        this.items = new ItemStack[size];
    }

    public InventoryHolder getHolder() { return holder; }
    public InventoryType getType() { return type; }
    public String getTitle() { return title; }
    public int getSize() { return items.length; }
    public void setItem(int slot, ItemStack item) { items[slot] = item; }

    /** Host side: the stack in that slot, or null when empty. */
    public ItemStack getItem(int slot) { return items[slot]; }
}
