// Stand-in for the Bukkit API (org.bukkit.event.inventory.CraftItemEvent): not the real server, only what the plug-in calls.
package org.bukkit.event.inventory;

import org.bukkit.entity.HumanEntity;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.inventory.Recipe;

/** A player takes the result of a recipe. */
public class CraftItemEvent extends Event implements Cancellable {
    private final HumanEntity who;
    private final Recipe recipe;
    private boolean cancelled;

    public CraftItemEvent(HumanEntity who, Recipe recipe) {
        this.who = who;
        this.recipe = recipe;
    }

    public HumanEntity getWhoClicked() { return who; }
    public Recipe getRecipe() { return recipe; }
    @Override public boolean isCancelled() { return cancelled; }
    @Override public void setCancelled(boolean cancel) { cancelled = cancel; }
}
