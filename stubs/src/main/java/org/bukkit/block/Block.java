// Stand-in for the Bukkit API (org.bukkit.block.Block): not the real server, only what the plug-in calls.
package org.bukkit.block;

import org.bukkit.Material;
import org.bukkit.World;

/** One block position in a world; its material is read from the world. */
public class Block {
    private final World world;
    private final int x, y, z;

    public Block(World world, int x, int y, int z) {
        this.world = world;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public World getWorld() { return world; }
    public int getX() { return x; }
    public int getY() { return y; }
    public int getZ() { return z; }
    public Material getType() { return world.getType(x, y, z); }

    public Block getRelative(BlockFace face) {
        return new Block(world, x + face.dx, y + face.dy, z + face.dz);
    }

    /** A Chest for CHEST and TRAPPED_CHEST blocks, a Sign for WALL_SIGN, SIGN and SIGN_POST, else a plain BlockState. */
    public BlockState getState() {
        // States read the world live, not a snapshot as in Bukkit.
        Material m = getType();
        if (m == Material.WALL_SIGN || m == Material.SIGN || m == Material.SIGN_POST) return new Sign(this);
        return m == Material.CHEST || m == Material.TRAPPED_CHEST ? new Chest(this) : new BlockState(this);
    }
}
