// Stand-in for the Bukkit API (org.bukkit.scoreboard.Scoreboard): not the real server, only what the plug-in calls.
package org.bukkit.scoreboard;

import java.util.LinkedHashMap;
import java.util.Map;

/** Objectives and teams; one objective may be shown in the sidebar. */
public class Scoreboard {
    private final Map<String, Objective> objectives = new LinkedHashMap<>();
    private final Map<String, Team> teams = new LinkedHashMap<>();
    final Map<String, Team> teamOfEntry = new LinkedHashMap<>();
    Objective sidebar;

    /**
     * A reused name silently replaces the old one here; Bukkit's register methods throw
     * IllegalArgumentException.
     */
    public Objective registerNewObjective(String name, String criteria) {
        Objective o = new Objective(this, name);
        objectives.put(name, o);
        return o;
    }

    public Team registerNewTeam(String name) {
        Team t = new Team(this);
        teams.put(name, t);
        return t;
    }

    public Team getTeam(String name) { return teams.get(name); }

    // Host side.
    /** The objective shown in the sidebar, or null. */
    public Objective getSidebar() { return sidebar; }
    /** The team the entry belongs to, or null. */
    public Team getEntryTeam(String entry) { return teamOfEntry.get(entry); }
}
