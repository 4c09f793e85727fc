// Stand-in for the Bukkit API (org.bukkit.scoreboard.DisplaySlot): not the real server, only what the plug-in calls.
package org.bukkit.scoreboard;

/** Where an objective is shown. */
public enum DisplaySlot {
    /**
     * Only SIDEBAR exists here; Bukkit also has BELOW_NAME and PLAYER_LIST.
     */
    SIDEBAR
}
