// Stand-in for the Bukkit API (org.bukkit.scoreboard.ScoreboardManager): not the real server, only what the plug-in calls.
package org.bukkit.scoreboard;

/** Makes scoreboards. */
public class ScoreboardManager {
    private final Scoreboard main = new Scoreboard();

    public Scoreboard getNewScoreboard() { return new Scoreboard(); }

    /** Host side: the board players see until given another. */
    public Scoreboard getMainScoreboard() { return main; }
}
