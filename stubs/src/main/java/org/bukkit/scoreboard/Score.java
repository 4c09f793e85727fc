// Stand-in for the Bukkit API (org.bukkit.scoreboard.Score): not the real server, only what the plug-in calls.
package org.bukkit.scoreboard;

/** One entry's score in an objective. */
public class Score {
    private final Objective objective;
    private final String entry;

    Score(Objective objective, String entry) {
        this.objective = objective;
        this.entry = entry;
    }

    public void setScore(int score) { objective.scores.put(entry, score); }
}
