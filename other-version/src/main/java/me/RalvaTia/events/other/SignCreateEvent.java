/*
 * Turns a newly written [Kingdoms] sign into either a chest protection sign or a kingdom teleport
 * sign. A second line of private, kingdom or ally starts the protection path. That path checks
 * permission, a config switch, an attached chest and a per-rank limit, then stores owner and
 * allowance under chests.<x,y,z,world>, raises the creator's chest count, rewrites the sign from
 * configured templates and saves both files. Any other second line is taken as a kingdom name that
 * must exist, and the sign is rewritten into the configured teleport format without saving
 * anything. Shared state lives in static fields of Kingdoms.
 */
package me.RalvaTia.events.other;

import me.RalvaTia.Kingdoms;
import me.RalvaTia.managers.Messages;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.material.Sign;

public class SignCreateEvent implements Listener {
	
	@EventHandler
	public void onSignCreate(final SignChangeEvent e) {
		Player p = e.getPlayer();
		ConfigurationSection kingdoms = Kingdoms.kingdoms.getConfigurationSection("kingdoms");
		
		// Line one is compared before any rewrite, so only the plain typed text [Kingdoms]
		// qualifies.
		if (!e.getLine(0).equals("[Kingdoms]"))
			return;
		
		if (e.getLine(1).equals("private") || e.getLine(1).equals("kingdom") || e.getLine(1).equals("ally")) {
			
			if (!p.hasPermission("kingdoms.user.protect,create")) {
				Messages.sendMessage().noPermission(p);
				return;
			}
			
			// With protected chests switched off, the sign is left as typed and no message is
			// sent.
			if (!Kingdoms.config.getBoolean("settings.chests.allow-protected-chests"))
				return;	
			
			Block block = e.getBlock();
			Sign s = (Sign) block.getState().getData();
			Block attachedBlock = block.getRelative(s.getAttachedFace());
			Material attached = attachedBlock.getType();
			
			if (attached != Material.CHEST && attached != Material.TRAPPED_CHEST)
				return;
			
			String rank = Kingdoms.users.getString("users." + p.getName() + ".rank");
			// The limit is read per rank, and a rank with no entry reads as 0, which refuses every
			// chest. With a limit of 3, a player holding 3 is refused, while one holding 2 goes on
			// to 3.
			int maxAmount = Kingdoms.config.getInt("settings.chests.max-amount." + rank);
			int chests = Kingdoms.users.getInt("users." + p.getName() + ".chests");
			
			if (maxAmount <= chests) {
				Messages.sendMessage().maxChests(p);
				return;
			}
			
			int x = attachedBlock.getX();
			int y = attachedBlock.getY();
			int z = attachedBlock.getZ();
			String world = attachedBlock.getWorld().getName();
			
			String location = x + "," + y + "," + z + "," + world;
			
			// A chest already protected by someone else is not taken over
			String owner = Kingdoms.chests.getString("chests." + location + ".owner");
			if (owner != null && !owner.equals(p.getName())) {
				Messages.sendMessage().chestProtected(p);
				return;
			}
			
			// An empty third line makes the creator the owner. Otherwise the third line names the
			// owner, who must already be a key under users, and the creator needs the
			// protect.other permission.
			if (e.getLine(2).equals("")) {
				Kingdoms.chests.set("chests." + location + ".owner", p.getName());
				Kingdoms.chests.set("chests." + location + ".allowance", e.getLine(1));
			} else {
				
				// An unknown name returns silently, before anything is stored.
				if (!Kingdoms.users.getConfigurationSection("users").contains(e.getLine(2)))
					return;
				if (!p.hasPermission("kingdoms.user.sign.protect.other")) {
					Messages.sendMessage().noPermission(p);
					return;
				}
				Kingdoms.chests.set("chests." + location + ".owner", e.getLine(2));
				Kingdoms.chests.set("chests." + location + ".allowance", e.getLine(1));
				String protectLineOne = ChatColor.translateAlternateColorCodes('&', Kingdoms.config.getString("settings.signs.protect.line-one"));
				String protectLineTwo = ChatColor.translateAlternateColorCodes('&', Kingdoms.config.getString("settings.signs.protect.line-two").replaceAll("%allowance%", e.getLine(1)));
				String protectLineThree = ChatColor.translateAlternateColorCodes('&', Kingdoms.config.getString("settings.signs.protect.line-three").replaceAll("%player%", e.getLine(2)));
				
				// The count raised is the creator's, even though the chest is owned by the named
				// player.
				Kingdoms.users.set("users." + p.getName() + ".chests", chests + 1);
				e.setLine(0, protectLineOne);
				e.setLine(1, protectLineTwo);
				e.setLine(2, protectLineThree);
				try {
					Kingdoms.chests.save(Kingdoms.chestsFile);
				} catch (Exception ex) {
					ex.printStackTrace();
				}
				
				try {
					Kingdoms.users.save(Kingdoms.usersFile);
				} catch (Exception ex) {
					ex.printStackTrace();
				}
				p.sendMessage("§aChest protected");
				return;
			}
			
			// Only lines one and two are rewritten here, and the empty third line stays as it is.
			String protectLineOne = ChatColor.translateAlternateColorCodes('&', Kingdoms.config.getString("settings.signs.protect.line-one"));
			String protectLineTwo = ChatColor.translateAlternateColorCodes('&', Kingdoms.config.getString("settings.signs.protect.line-two").replaceAll("%allowance%", e.getLine(1)));
			
			e.setLine(0, protectLineOne);
			e.setLine(1, protectLineTwo);
			Kingdoms.users.set("users." + p.getName() + ".chests", chests + 1);
			
			try {
				Kingdoms.chests.save(Kingdoms.chestsFile);
			} catch (Exception ex) {
				ex.printStackTrace();
			}
			
			try {
				Kingdoms.users.save(Kingdoms.usersFile);
			} catch (Exception ex) {
				ex.printStackTrace();
			}
			
			p.sendMessage("§aChest protected");
			return;
		}
		else {
			
			if (!p.hasPermission("kingdoms.admin.sign.create")) {
				Messages.sendMessage().noPermission(p);
				return;
			}
			// Kingdom keys are matched in lower case, but the name written into the template below
			// keeps the case typed on the sign.
			if (!kingdoms.contains(e.getLine(1).toLowerCase())) {
				Messages.sendMessage().kingdomNotFound(p, e.getLine(1).toLowerCase());
				return;
			}
			if (e.getLine(1).equals("")) {
				Messages.sendMessage().signNoKingdom(p);
				return;
			}
			Messages.sendMessage().signCreated(p);
			String teleportLineOne = ChatColor.translateAlternateColorCodes('&', Kingdoms.config.getString("settings.signs.teleport.line-one"));
			String teleportLineTwo = ChatColor.translateAlternateColorCodes('&', Kingdoms.config.getString("settings.signs.teleport.line-two").replaceAll("%kingdom%", e.getLine(1)));
			
			// No file is saved on this path, so the kingdom name is kept only on the sign.
			e.setLine(0, teleportLineOne);
			e.setLine(1, teleportLineTwo);
			return;
		}
	}
}
