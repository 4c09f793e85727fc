/*
 * Blocks player-versus-player damage between members of the same kingdom or of allied kingdoms,
 * for melee hits and for arrows shot by players. Both players' kingdoms come from the users file.
 * The allies list is read from the victim's kingdom only, so protection follows what the victim's
 * kingdom lists. A blocked hit is cancelled and the attacker is told through Messages, except that
 * a melee hit with a stick named "§9Punish stick" that carries the DURABILITY enchantment skips
 * the check.
 */
package me.RalvaTia.events.player;

import java.util.List;

import me.RalvaTia.Core;
import me.RalvaTia.managers.Messages;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class PlayerPvP implements Listener {
	@EventHandler
	public void onPlayerDamage(EntityDamageByEntityEvent e) {
		// Damage causes other than melee and projectile match neither branch and pass through
		// untouched.
		if (e.getCause() == EntityDamageEvent.DamageCause.ENTITY_ATTACK) {
			if (!(e.getEntity() instanceof Player))
				return;
			if (!(e.getDamager() instanceof Player)) 
				return;
		  
			Player damaged = (Player)e.getEntity();
			Player killer = (Player)e.getDamager();
			String dmgName = damaged.getName();
			String dmgKd = Core.users.getString("users." + damaged.getUniqueId().toString() + ".kingdom");
			// Kingdom names are compared as strings, so two players who are both in "default"
			// count as the same kingdom and cannot hurt each other.
			String klrKd = Core.users.getString("users." + killer.getUniqueId().toString() + ".kingdom");
			List<String> allies = Core.kingdoms.getStringList("kingdoms." + dmgKd + ".allies");
			
			if(killer.getItemInHand().getType() == Material.STICK) {
				ItemStack item = killer.getItemInHand();
				

				if(item.hasItemMeta()) {
					ItemMeta itemMeta = item.getItemMeta();
					
					// Only a stick that passes both tests, the exact name and the enchantment,
					// bypasses protection. A stick with just the name, or just the enchantment, is
					// still checked.
					if(!("§9Punish stick".equals(itemMeta.getDisplayName()) && itemMeta.hasEnchant(Enchantment.DURABILITY))) {
						if(dmgKd.equals(klrKd)) {
							Messages.sendMessage().cantHurt(killer, dmgName);
							e.setCancelled(true);
						} else if(allies.contains(klrKd)) {
							Messages.sendMessage().cantHurt(killer, dmgName);
							e.setCancelled(true);
						}
					}
				} else {
					// A stick with no meta cannot be the punish stick, so the normal kingdom check
					// applies.
					if(dmgKd.equals(klrKd)) {
						Messages.sendMessage().cantHurt(killer, dmgName);
						e.setCancelled(true);
					} else if(allies.contains(klrKd)) {
						Messages.sendMessage().cantHurt(killer, dmgName);
						e.setCancelled(true);
					}
				}
			} else {
				if(dmgKd.equals(klrKd)) {
					Messages.sendMessage().cantHurt(killer, dmgName);
					e.setCancelled(true);
				} else if(allies.contains(klrKd)) {
					Messages.sendMessage().cantHurt(killer, dmgName);
					e.setCancelled(true);
				}
			}
		} else if (e.getCause() == EntityDamageEvent.DamageCause.PROJECTILE) {
			// Only arrows hitting players are handled here
			if (!(e.getDamager() instanceof Arrow) || !(e.getEntity() instanceof Player))
				return;
			final Arrow a = (Arrow)e.getDamager();
			  
			// Arrows whose shooter is not a player are left alone.
			if (a.getShooter() instanceof Player) {
				final Player killer = (Player)a.getShooter();
				Player damaged = (Player)e.getEntity();
				String dmgName = damaged.getName();
				String dmgKd = Core.users.getString("users." + damaged.getUniqueId().toString() + ".kingdom");
				String klrKd = Core.users.getString("users." + killer.getUniqueId().toString() + ".kingdom");
				List<String> allies = Core.kingdoms.getStringList("kingdoms." + dmgKd + ".allies");
				
				if(dmgKd.equals(klrKd)) {
					// Any burning on the target is put out whenever the arrow hit is blocked,
					// whatever set it alight.
					if(damaged.getFireTicks() != 0)
						damaged.setFireTicks(0);
					Messages.sendMessage().cantHurt(killer, dmgName);
					e.setCancelled(true);
				} else if(allies.contains(klrKd)) {
					if(damaged.getFireTicks() != 0) {
						damaged.setFireTicks(0);
					}
					Messages.sendMessage().cantHurt(killer, dmgName);
					e.setCancelled(true);
				}
			} 
		}
	}
}
