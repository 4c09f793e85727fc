// Stand-in for the Bukkit API (org.bukkit.scoreboard.Objective): not the real server, only what the plug-in calls.
package org.bukkit.scoreboard;

import java.util.LinkedHashMap;
import java.util.Map;

/** A titled list of scores by entry. */
public class Objective {
    private final Scoreboard board;
    private final String name;
    private String displayName;
    final Map<String, Integer> scores = new LinkedHashMap<>();

    Objective(Scoreboard board, String name) {
        this.board = board;
        this.name = name;
        this.displayName = name;
    }

    public void setDisplayName(String s) { displayName = s; }

    public void setDisplaySlot(DisplaySlot slot) {
        if (slot == DisplaySlot.SIDEBAR) board.sidebar = this;
        else if (board.sidebar == this) board.sidebar = null;
    }

    public Score getScore(String entry) { return new Score(this, entry); }

    // Host side.
    public String getDisplayName() { return displayName; }
    /** Entries that have a score set, with their scores. */
    public Map<String, Integer> getScores() { return scores; }
}
