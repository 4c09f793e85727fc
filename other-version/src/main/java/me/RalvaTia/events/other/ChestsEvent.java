/*
 * Protects chests, keyed by an "x,y,z,world" location string in the shared chests configuration.
 * Placing a chest records the placer as owner with a "private" allowance when both protection
 * settings are on. Breaking and opening are then checked against the owner, an admin permission
 * and the allowance: "kingdom" admits members of the owner's kingdom, and "ally" also admits
 * kingdoms on the owner kingdom's allies list. Every change is saved to the chests file at once.
 */
package me.RalvaTia.events.other;

import java.util.List;

import me.RalvaTia.Kingdoms;
import me.RalvaTia.managers.Messages;

import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.player.PlayerInteractEvent;

public class ChestsEvent implements Listener{
	
	@EventHandler
	public void onChestCreation(BlockPlaceEvent e) {
		// Both settings must be true for a placed chest to be protected; if either is off, no
		// chest is recorded.
		if (!Kingdoms.config.getBoolean("settings.chests.automatic-chest-protection")) return;
		if (!Kingdoms.config.getBoolean("settings.chests.allow-protected-chests")) return;
		
		Player p = e.getPlayer();
		Material block = e.getBlock().getType();
		Block blk = e.getBlock();
		
		String rank = Kingdoms.users.getString("users." + p.getName() + ".rank");
		// Bukkit's getInt gives 0 for a missing path, so a rank with no max-amount entry gets a
		// limit of 0.
		Integer maxAmount = Kingdoms.config.getInt("settings.chests.max-amount." + rank);
		
		Integer chests = Kingdoms.users.getInt("users." + p.getName() + ".chests");
		// The limit check runs only for placed chests, so other blocks send no max-chests message.
		if ((block == Material.CHEST || block == Material.TRAPPED_CHEST) && maxAmount <= chests) {
			Messages.sendMessage().maxChests(p);
			return;
		}
		
		if (block == Material.CHEST || block == Material.TRAPPED_CHEST) {
			int x = blk.getX();
			int y = blk.getY();
			int z = blk.getZ();
			String world = blk.getWorld().getName();
			// For example, a chest at 10, 64, -5 in world "world" gets the key "10,64,-5,world".
			// Place, break and interact all build the key the same way.
			String location = x + "," + y + "," + z + "," + world;
			Kingdoms.chests.set("chests." + location + ".owner", p.getName());
			Kingdoms.chests.set("chests." + location + ".allowance", "private");
			try {
				Kingdoms.chests.save(Kingdoms.chestsFile);
			} catch (Exception ex) {
				ex.printStackTrace();
			}
			p.sendMessage("§aChest protected");
		}
	}
	
	@EventHandler
	public void onChestDestory(BlockBreakEvent e) {
		Player p = e.getPlayer();
		String name = p.getName();
		Material block = e.getBlock().getType();
		Block blk = e.getBlock();
		
		if (block == Material.CHEST || block == Material.TRAPPED_CHEST) {
			int x = blk.getX();
			int y = blk.getY();
			int z = blk.getZ();
			String world = blk.getWorld().getName();
			String location = x + "," + y + "," + z + "," + world;
			// Chests with no record here are not protected, so they can be broken with no check.
			if (!Kingdoms.chests.getConfigurationSection("chests").contains(location)) return;
			String owner = Kingdoms.chests.getString("chests." + location + ".owner");
			String allowance = Kingdoms.chests.getString("chests." + location + ".allowance");
			// The owner and holders of the admin permission skip the allowance check. For anyone
			// else, a "private" chest can never be broken, because neither branch of allowed
			// matches "private".
			if (!p.hasPermission("kingdoms.admin.chests.protected") && !name.equals(owner)) {
				String kingdom = Kingdoms.users.getString("users." + name + ".kingdom");
				String ownerKingdom = Kingdoms.users.getString("users." + owner + ".kingdom");
				List<String> allies = Kingdoms.kingdoms.getStringList("kingdoms." + ownerKingdom + ".allies");
				boolean sameKingdom = kingdom != null && kingdom.equals(ownerKingdom);
				boolean allowed = ("kingdom".equals(allowance) && sameKingdom)
						|| ("ally".equals(allowance) && (sameKingdom || allies.contains(kingdom)));
				if (!allowed) {
					Messages.sendMessage().chestProtected(p);
					e.setCancelled(true);
					return;
				}
			}
			// The record is removed only while both protection settings are on; otherwise it stays
			// in the file after the chest is broken.
			if (!Kingdoms.config.getBoolean("settings.chests.automatic-chest-protection")) return;
			if (!Kingdoms.config.getBoolean("settings.chests.allow-protected-chests")) return;
			Kingdoms.chests.set("chests." + location + ".owner", null);
			Kingdoms.chests.set("chests." + location + ".allowance", null);
			// Clearing the location section drops the whole entry, not just its two values.
			Kingdoms.chests.set("chests." + location, null);
			try {
				Kingdoms.chests.save(Kingdoms.chestsFile);
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
	}
	
	@EventHandler
	public void onBlockInteract(PlayerInteractEvent e) { 
		Player p = e.getPlayer();
		String name = p.getName();
		// Clicks in the air have no clicked block, so they return before the block is read.
		if (e.getAction() == Action.RIGHT_CLICK_AIR || e.getAction() == Action.LEFT_CLICK_AIR) return;
		Block b = e.getClickedBlock();
		Material block = b.getType();
		if (block == Material.CHEST || block == Material.TRAPPED_CHEST) {
			int x = b.getX();
			int y = b.getY();
			int z = b.getZ();
			String world = b.getWorld().getName();
			String location = x + "," + y + "," + z + "," + world;
			String owner = Kingdoms.chests.getString("chests." + location + ".owner");
			String allowance = Kingdoms.chests.getString("chests." + location + ".allowance");
			// Only recorded chests are restricted. An allowance other than the three named values
			// falls through every branch and leaves the event alone.
			if (Kingdoms.chests.getConfigurationSection("chests").contains(location)) {
				String kingdom = Kingdoms.users.getString("users." + name + ".kingdom");
				String ownerKingdom = Kingdoms.users.getString("users." + owner + ".kingdom");
				List<String> allies = Kingdoms.kingdoms.getStringList("kingdoms." + ownerKingdom + ".allies");
				if (allowance.equals("private")) {
					if (p.hasPermission("kingdoms.admin.chests.protected")) return;
					if (name.equals(owner)) return;
					Messages.sendMessage().chestProtected(p);
					e.setCancelled(true);
					return;
				} else if (allowance.equals("kingdom")) {
					if (p.hasPermission("kingdoms.admin.chests.protected")) return;
					if (name.equals(owner)) return;
					// A player with no kingdom entry has a null kingdom and is refused.
					if (kingdom != null && kingdom.equals(ownerKingdom)) return;
					Messages.sendMessage().chestProtected(p);
					e.setCancelled(true);
					return;
				} else if (allowance.equals("ally")) {
					if (p.hasPermission("kingdoms.admin.chests.protected")) return;
					// Under "ally", a player whose kingdom is on the owner kingdom's allies list
					// is admitted before the same-kingdom and owner checks.
					if (allies.contains(kingdom)) return;
					if (kingdom != null && kingdom.equals(ownerKingdom)) return;
					if (name.equals(owner)) return;
					Messages.sendMessage().chestProtected(p);
					e.setCancelled(true);
					return;
				}
			}
		}
	}

}
