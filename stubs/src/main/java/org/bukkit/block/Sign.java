// Stand-in for the Bukkit API (org.bukkit.block.Sign): not the real server, only what the plug-in calls.
package org.bukkit.block;

/** A sign block; its lines are read from the world. */
public class Sign extends BlockState {
    public Sign(Block block) { super(block); }

    public String getLine(int index) { return block.getWorld().getSignLines(block.getX(), block.getY(), block.getZ())[index]; }
}
