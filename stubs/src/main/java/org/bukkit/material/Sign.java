// Stand-in for the Bukkit API (org.bukkit.material.Sign): not the real server, only what the plug-in calls.
package org.bukkit.material;

import org.bukkit.Material;
import org.bukkit.block.BlockFace;

/** A wall sign's data: the face toward the block it hangs on. */
public class Sign extends MaterialData {
    private final BlockFace attachedFace;

    public Sign(BlockFace attachedFace) {
        super(Material.WALL_SIGN);
        this.attachedFace = attachedFace;
    }

    public BlockFace getAttachedFace() { return attachedFace; }
}
