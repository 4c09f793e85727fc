// Stand-in for the Bukkit API (org.bukkit.inventory.ItemStack): not the real server, only what the plug-in calls.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.SkullMeta;

/** A stack of items: material, amount and meta (a SkullMeta for SKULL_ITEM). */
public class ItemStack {
    private final Material type;
    private final int amount;
    private ItemMeta meta;

    public ItemStack(Material type, int amount) {
        this.type = type;
        this.amount = amount;
    }

    /** The data value (a pane's colour, a skull's kind) is not kept. */
    public ItemStack(Material type, int amount, short data) { this(type, amount); }

    public Material getType() { return type; }
    public boolean hasItemMeta() { return meta != null && !meta.isEmpty(); }

    /** A copy of the meta; changes show only after setItemMeta. */
    public ItemMeta getItemMeta() {
        if (meta != null) return meta.copy();
        // AIR gets a meta here; Bukkit gives null for AIR.
        return type == Material.SKULL_ITEM ? new SkullMeta() : new ItemMeta();
    }

    public boolean setItemMeta(ItemMeta m) {
        meta = m == null ? null : m.copy();
        return true;
    }

    // Host side.
    public int getAmount() { return amount; }
}
