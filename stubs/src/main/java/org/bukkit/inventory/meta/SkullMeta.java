// Stand-in for the Bukkit API (org.bukkit.inventory.meta.SkullMeta): not the real server, only what the plug-in calls.
package org.bukkit.inventory.meta;

/** Item meta of a head, with the name of the player whose skin it shows. */
public class SkullMeta extends ItemMeta {
    private String owner;

    /**
     * Always true in this stub; Bukkit returns false for an owner name longer than 16 characters.
     */
    public boolean setOwner(String owner) {
        this.owner = owner;
        return true;
    }

    // Host side.
    @Override public boolean isEmpty() { return super.isEmpty() && owner == null; }

    @Override
    public ItemMeta copy() {
        SkullMeta m = new SkullMeta();
        m.owner = owner;
        return copyInto(m);
    }
}
