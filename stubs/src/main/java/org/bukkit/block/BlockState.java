// Stand-in for the Bukkit API (org.bukkit.block.BlockState): not the real server, only what the plug-in calls.
package org.bukkit.block;

import org.bukkit.Material;
import org.bukkit.material.MaterialData;
import org.bukkit.material.Sign;

/** A snapshot of a block; getData() is a material.Sign for a wall sign. */
public class BlockState {
    protected final Block block;

    public BlockState(Block block) { this.block = block; }

    public MaterialData getData() {
        Material m = block.getType();
        if (m == Material.WALL_SIGN) return new Sign(block.getWorld().getSignFace(block.getX(), block.getY(), block.getZ()));
        return new MaterialData(m);
    }
}
