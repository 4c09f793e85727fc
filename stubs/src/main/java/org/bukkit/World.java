// Stand-in for the Bukkit API (org.bukkit.World): not the real server, only what the plug-in calls.
package org.bukkit;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.block.Chest;
import org.bukkit.block.DoubleChest;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;

/** A world: a material per x,y,z (AIR where nothing was set), wall-sign faces and lines, chest contents. */
public class World {
    private static final BlockFace[] SIDES = {BlockFace.NORTH, BlockFace.SOUTH, BlockFace.EAST, BlockFace.WEST};
    private final String name;
    private final Map<String, Material> blocks = new HashMap<>();
    private final Map<String, BlockFace> signFaces = new HashMap<>();
    private final Map<String, String[]> signLines = new HashMap<>();
    private final Map<String, Inventory> chests = new HashMap<>();

    public World(String name) { this.name = name; }

    public String getName() { return name; }

    private static String key(int x, int y, int z) { return x + "," + y + "," + z; }

    // Host side.
    public Block getBlockAt(int x, int y, int z) { return new Block(this, x, y, z); }

    public Material getType(int x, int y, int z) { return blocks.getOrDefault(key(x, y, z), Material.AIR); }

    /** Sets a block's material; a changed block loses its sign text and chest contents. */
    public void setType(int x, int y, int z, Material m) {
        String k = key(x, y, z);
        if (getType(x, y, z) != m) {
            signFaces.remove(k);
            signLines.remove(k);
            chests.keySet().removeIf(ck -> ck.equals(k) || ck.startsWith(k + "|") || ck.endsWith("|" + k));
        }
        if (m == Material.AIR) blocks.remove(k); else blocks.put(k, m);
    }

    /** The face of the block a wall sign here hangs on (NORTH if none was given). */
    public BlockFace getSignFace(int x, int y, int z) { return signFaces.getOrDefault(key(x, y, z), BlockFace.NORTH); }
    public void setSignFace(int x, int y, int z, BlockFace f) { signFaces.put(key(x, y, z), f); }
    public String[] getSignLines(int x, int y, int z) { return signLines.getOrDefault(key(x, y, z), new String[] {"", "", "", ""}).clone(); }
    public void setSignLines(int x, int y, int z, String[] lines) { signLines.put(key(x, y, z), lines.clone()); }

    /**
     * The inventory of the chest at this block: 27 slots held by the chest, or 54 slots held by a
     * DoubleChest when a chest of the same material stands north, south, east or west of it; the
     * content is kept per chest location and shared by both halves.
     */
    public Inventory chestInventory(Block b) {
        Material m = b.getType();
        for (BlockFace f : SIDES) {
            Block n = b.getRelative(f);
            if (n.getType() == m) {
                String k1 = key(b.getX(), b.getY(), b.getZ()), k2 = key(n.getX(), n.getY(), n.getZ());
                String k = k1.compareTo(k2) < 0 ? k1 + "|" + k2 : k2 + "|" + k1;
                DoubleChest dc = new DoubleChest(this, (b.getX() + n.getX()) / 2.0, (b.getY() + n.getY()) / 2.0, (b.getZ() + n.getZ()) / 2.0);
                return chests.computeIfAbsent(k, x -> new Inventory(dc, 54, "Large chest", InventoryType.CHEST));
            }
        }
        return chests.computeIfAbsent(key(b.getX(), b.getY(), b.getZ()), x -> new Inventory(new Chest(b), 27, "Chest", InventoryType.CHEST));
    }
}
