/*
 * Turns a right-click on a sign into a teleport to a kingdom's stored spawn point.
 * onPlayerInteract narrows the event down to right-clicks on sign blocks and hands it to
 * teleportPlayer. teleportPlayer reads the sign's header and kingdom line, then checks the
 * kingdom, the permission, membership, the cooldown and the stored spawn coordinates before it
 * teleports the player. Shared state lives in static Core fields: the users and kingdoms
 * configurations, the settings config, and the kdSpawnCooldown map keyed by player name.
 */
package me.RalvaTia.events.other;

import me.RalvaTia.Core;
import me.RalvaTia.managers.Messages;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.block.Sign;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;

public class SignClickEvent implements Listener {
	
	@EventHandler
	public void onPlayerInteract(final PlayerInteractEvent e) {
		
		Player p = e.getPlayer();
		Block block = e.getClickedBlock();
		
		// getClickedBlock is null for air clicks, so every action other than a right-click on a
		// block leaves before block.getType() is reached.
		if (e.getAction().equals(Action.RIGHT_CLICK_AIR))
			return;
		
		if (!e.getAction().equals(Action.RIGHT_CLICK_BLOCK))
			return;
		
		// Three sign materials are accepted, and all of them take the same path.
		if (block.getType() == Material.SIGN)
			teleportPlayer(p, e);
		else if (block.getType() == Material.SIGN_POST)
			teleportPlayer(p, e);
		else if (block.getType() == Material.WALL_SIGN)
			teleportPlayer(p, e);
		else 
			return;
	}

	/**
	 * Expects e to be the PlayerInteractEvent from onPlayerInteract with a sign as its clicked
	 * block, because the casts below rely on that.
	 */
	public void teleportPlayer(final Player p, final Event e) {
		String name = p.getName();
		// The player's kingdom comes from users.<uuid>.kingdom, and the value default is treated
		// as having no kingdom.
		String pKd = Core.users.getString("users." + p.getUniqueId().toString() + ".kingdom");
		Sign sign = (Sign) ((PlayerInteractEvent) e).getClickedBlock().getState();
		// The kingdom name is the second line with the §7 colour code removed, so a greyed name
		// still matches its key under kingdoms.
		String kingdom = sign.getLine(1).replaceAll("§7", "");
		
		if (!sign.getLine(0).equals("§3[Kingdoms]"))
			return;
		
		// The words private, kingdom and ally mark chest protection signs, which get a message
		// instead of a teleport; this check uses the unstripped line.
		if (!sign.getLine(1).equals("private") && !sign.getLine(1).equals("kingdom") && !sign.getLine(1).equals("ally")) {
			
			if (Core.kingdoms.getConfigurationSection("kingdoms").contains(kingdom)) {
				if (p.hasPermission("kingdoms.sign.teleport")) {
					
					if (pKd.equals("default")) {
						Messages.sendMessage().notInKingdom(p);
						return;
					}
					
					// A name present in kdSpawnCooldown means the player is still cooling down,
					// and the else branch reports it.
					if (!Core.kdSpawnCooldown.containsKey(name)) {
						
						Integer kdSpawnCooldown = Core.config.getInt("settings.cooldowns.kd-spawn");
						
						// Each coordinate and the world name must be present, and an x stored as
						// "0" also counts as no spawn.
						if (Core.kingdoms.getString("kingdoms." + kingdom + ".spawn-point.x") == null || Core.kingdoms.getString("kingdoms." + kingdom + ".spawn-point.x").equals("0")) {
							Messages.sendMessage().spawnNotSet(p, kingdom);
							return;
						}
						if (Core.kingdoms.getString("kingdoms." + kingdom + ".spawn-point.y") == null) {
							Messages.sendMessage().spawnNotSet(p, kingdom);
							return;
						}
						if (Core.kingdoms.getString("kingdoms." + kingdom + ".spawn-point.z") == null) {
							Messages.sendMessage().spawnNotSet(p, kingdom);
							return;
						}
						if (Core.kingdoms.getString("kingdoms." + kingdom + ".spawn-point.world") == null) {
							Messages.sendMessage().spawnNotSet(p, kingdom);
							return;
						}
						
						double x = Core.kingdoms.getDouble("kingdoms." + kingdom + ".spawn-point.x");
						double y = Core.kingdoms.getDouble("kingdoms." + kingdom + ".spawn-point.y");
						double z = Core.kingdoms.getDouble("kingdoms." + kingdom + ".spawn-point.z");
						World world = Bukkit.getWorld((String) Core.kingdoms.get("kingdoms." + kingdom + ".spawn-point.world"));
						Location loc = new Location(world, x, y, z);
						
						String location = x + ", " + y + ", " + z;
						p.teleport(loc);
						Messages.sendMessage().teleported(p, location, kingdom);
						// The entry is added only after a teleport, starting at the configured
						// kd-spawn value.
						Core.kdSpawnCooldown.put(name, kdSpawnCooldown);
						return;
						
					}
					else {
						// Integer division, so a stored 150 is shown as 2 and anything under 60 as
						// 0.
						Integer cooldownInt = Core.kdSpawnCooldown.get(name) / 60;
						String cooldown = cooldownInt.toString();
						Messages.sendMessage().onCooldown(p, cooldown);
						return;
					}
				}
				Messages.sendMessage().noPermission(p);
				return;
			}
			Messages.sendMessage().kingdomNotFound(p, kingdom);
			return;
		}
		else {
			p.sendMessage("§cChest protected");
			return;
		}
	}
}
