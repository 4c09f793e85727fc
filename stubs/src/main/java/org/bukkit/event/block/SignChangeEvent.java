// Stand-in for the Bukkit API (org.bukkit.event.block.SignChangeEvent): not the real server, only what the plug-in calls.
package org.bukkit.event.block;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;

/** A player writes the four lines of a sign; listeners may change them. */
public class SignChangeEvent extends Event implements Cancellable {
    private final Block block;
    private final Player player;
    private final String[] lines;
    private boolean cancelled;

    public SignChangeEvent(Block block, Player player, String[] lines) {
        this.block = block;
        this.player = player;
        this.lines = lines;
    }

    public Block getBlock() { return block; }
    public Player getPlayer() { return player; }
    public String getLine(int i) { return lines[i]; }
    public void setLine(int i, String line) { lines[i] = line; }
    @Override public boolean isCancelled() { return cancelled; }
    @Override public void setCancelled(boolean cancel) { cancelled = cancel; }

    /** Host side: the four lines as they are now. */
    public String[] getLines() { return lines; }
}
