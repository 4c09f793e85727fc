// Stand-in for the Bukkit API (org.bukkit.inventory.Recipe): not the real server, only what the plug-in calls.
package org.bukkit.inventory;

/** A crafting recipe, known by its result. */
public class Recipe {
    private final ItemStack result;

    public Recipe(ItemStack result) { this.result = result; }

    public ItemStack getResult() { return result; }
}
