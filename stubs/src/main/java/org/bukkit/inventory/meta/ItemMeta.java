// Stand-in for the Bukkit API (org.bukkit.inventory.meta.ItemMeta): not the real server, only what the plug-in calls.
package org.bukkit.inventory.meta;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.enchantments.Enchantment;

/** Display name, lore and enchantments of an item stack. */
public class ItemMeta {
    protected String displayName;
    protected List<String> lore;
    protected final Map<Enchantment, Integer> enchants = new LinkedHashMap<>();

    public ItemMeta() {}

    /** The display name, or null when none is set. */
    public String getDisplayName() { return displayName; }
    public void setDisplayName(String name) { displayName = name; }
    public void setLore(List<String> lore) { this.lore = lore == null ? null : new ArrayList<>(lore); }
    public boolean hasEnchant(Enchantment e) { return enchants.containsKey(e); }

    // Host side.
    public List<String> getLore() { return lore; }
    public boolean addEnchant(Enchantment e, int level, boolean ignoreLevelRestriction) {
        // ignoreLevelRestriction is ignored and true is always returned; Bukkit checks the level
        // limit.
        enchants.put(e, level);
        return true;
    }
    public boolean isEmpty() { return displayName == null && lore == null && enchants.isEmpty(); }

    public ItemMeta copy() { return copyInto(new ItemMeta()); }

    protected ItemMeta copyInto(ItemMeta m) {
        m.displayName = displayName;
        m.setLore(lore);
        m.enchants.putAll(enchants);
        return m;
    }
}
