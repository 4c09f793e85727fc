// Stand-in for the Bukkit API (org.bukkit.event.inventory.InventoryClickEvent): not the real server, only what the plug-in calls.
package org.bukkit.event.inventory;

import org.bukkit.entity.HumanEntity;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

/** A player clicks a slot of an inventory; the view's top inventory is the open one, or the own crafting grid. */
public class InventoryClickEvent extends Event implements Cancellable {
    private final HumanEntity who;
    private final Inventory inventory;
    private final Inventory clicked;
    private final int slot;
    private final ItemStack current;
    private boolean cancelled;

    public InventoryClickEvent(HumanEntity who, Inventory inventory, Inventory clicked, int slot, ItemStack current) {
        this.who = who;
        this.inventory = inventory;
        this.clicked = clicked;
        this.slot = slot;
        this.current = current;
    }

    public HumanEntity getWhoClicked() { return who; }
    public Inventory getInventory() { return inventory; }
    public Inventory getClickedInventory() { return clicked; }
    public int getSlot() { return slot; }
    public ItemStack getCurrentItem() { return current; }
    @Override public boolean isCancelled() { return cancelled; }
    @Override public void setCancelled(boolean cancel) { cancelled = cancel; }
}
