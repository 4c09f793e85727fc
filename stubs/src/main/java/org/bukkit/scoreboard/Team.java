// Stand-in for the Bukkit API (org.bukkit.scoreboard.Team): not the real server, only what the plug-in calls.
package org.bukkit.scoreboard;

/** A team: its entries are shown with its prefix in front. */
public class Team {
    private final Scoreboard board;
    private String prefix = "";

    Team(Scoreboard board) { this.board = board; }

    /** Adds the entry (an entry belongs to one team at a time). */
    public void addEntry(String entry) { board.teamOfEntry.put(entry, this); }
    public void setPrefix(String prefix) { this.prefix = prefix; }

    // Host side.
    public String getPrefix() { return prefix; }
}
