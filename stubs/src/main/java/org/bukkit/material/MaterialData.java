// Stand-in for the Bukkit API (org.bukkit.material.MaterialData): not the real server, only what the plug-in calls.
package org.bukkit.material;

import org.bukkit.Material;

/** The data of a block state. */
public class MaterialData {
    protected final Material type;

    public MaterialData(Material type) { this.type = type; }
}
