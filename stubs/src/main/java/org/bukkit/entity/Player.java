// Stand-in for the Bukkit API (org.bukkit.entity.Player): not the real server, only what the plug-in calls.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.OfflinePlayer;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.bukkit.projectiles.ProjectileSource;
import org.bukkit.scoreboard.Scoreboard;

/** A connected player (a new one each time the account joins). Messages sent to it are recorded and printed. */
public class Player implements HumanEntity, ProjectileSource, CommandSender, OfflinePlayer, InventoryHolder {
    private final Server.Account account;
    private final String name;
    private final List<String> messages = new ArrayList<>();
    private final Inventory inventory = new Inventory(this, 36, "Inventory", InventoryType.PLAYER);
    private String displayName, listName;
    private Location location;
    private Scoreboard scoreboard = Bukkit.getScoreboardManager().getMainScoreboard();
    private InventoryView view;
    private int fireTicks;
    private boolean online = true;

    public Player(Server.Account account, Location location) {
        this.account = account;
        this.name = account.name;
        this.displayName = name;
        this.listName = name;
        this.location = location;
    }

    public String getName() { return name; }
    @Override public UUID getUniqueId() { return account.uuid; }
    @Override public boolean hasPlayedBefore() { return account.played; }
    public boolean isOnline() { return online; }
    /**
     * In this stub an op holds every node; in Bukkit an op gets only nodes whose default grants
     * them to ops, plus those set explicitly.
     */
    public boolean hasPermission(String node) { return account.op || account.permissions.contains(node); }

    @Override
    public void sendMessage(String message) {
        messages.add(message);
        System.out.println("[" + name + "] " + Server.strip(message));
    }

    public void setDisplayName(String s) { displayName = s; }
    public void setPlayerListName(String s) { listName = s; }
    public Location getLocation() { return location; }
    public World getWorld() { return location.getWorld(); }

    public boolean teleport(Location to) {
        if (to.getWorld() == null) throw new IllegalArgumentException("location has no world");
        location = to;
        return true;
    }

    /** Slot 0 of the player's own inventory; AIR when empty. */
    public ItemStack getItemInHand() {
        // This stub always reads slot 0, while Bukkit returns the item in the player's currently
        // selected hotbar slot.
        ItemStack i = inventory.getItem(0);
        return i != null ? i : new ItemStack(Material.AIR, 0);
    }

    public void setScoreboard(Scoreboard board) { scoreboard = board; }
    public int getFireTicks() { return fireTicks; }
    public void setFireTicks(int ticks) { fireTicks = ticks; }

    public InventoryView openInventory(Inventory inv) {
        view = new InventoryView(inv);
        return view;
    }

    // Host side.
    /** Every message this player was sent, as sent (with colour codes). */
    public List<String> getMessages() { return messages; }
    public String getDisplayName() { return displayName; }
    public String getPlayerListName() { return listName; }
    public Scoreboard getScoreboard() { return scoreboard; }
    public Inventory getInventory() { return inventory; }
    /** The inventory the player has open, or null. */
    public Inventory getOpenTopInventory() { return view == null ? null : view.getTopInventory(); }
    public void closeInventory() { view = null; }
    public void setOnline(boolean b) { online = b; }
}
