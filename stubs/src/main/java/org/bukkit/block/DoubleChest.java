// Stand-in for the Bukkit API (org.bukkit.block.DoubleChest): not the real server, only what the plug-in calls.
package org.bukkit.block;

import org.bukkit.World;
import org.bukkit.inventory.InventoryHolder;

/** Holder of a 54-slot chest inventory; its position is the midpoint of the two halves. */
public class DoubleChest implements InventoryHolder {
    private final World world;
    private final double x, y, z;

    public DoubleChest(World world, double x, double y, double z) {
        this.world = world;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public World getWorld() { return world; }
    public double getX() { return x; }
    public double getY() { return y; }
    public double getZ() { return z; }
}
