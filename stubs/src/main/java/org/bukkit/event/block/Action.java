// Stand-in for the Bukkit API (org.bukkit.event.block.Action): not the real server, only what the plug-in calls.
package org.bukkit.event.block;

/** How a player clicked. */
public enum Action {
    /**
     * Bukkit also has PHYSICAL.
     */
    LEFT_CLICK_AIR, RIGHT_CLICK_AIR, LEFT_CLICK_BLOCK, RIGHT_CLICK_BLOCK
}
