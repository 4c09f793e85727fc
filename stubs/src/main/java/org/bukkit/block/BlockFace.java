// Stand-in for the Bukkit API (org.bukkit.block.BlockFace): not the real server, only what the plug-in calls.
package org.bukkit.block;

/** The four sides of a block (north is -z, east is +x). */
public enum BlockFace {
    NORTH(0, 0, -1), SOUTH(0, 0, 1), EAST(1, 0, 0), WEST(-1, 0, 0);

    final int dx, dy, dz;

    BlockFace(int dx, int dy, int dz) {
        this.dx = dx;
        this.dy = dy;
        this.dz = dz;
    }
}
