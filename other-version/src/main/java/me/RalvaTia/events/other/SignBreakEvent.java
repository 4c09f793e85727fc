/*
 * Keeps a protected chest's sign from being broken by anyone but the chest's owner. When a sign
 * fixed to a chest or trapped chest breaks, the chest's record is looked up in the chests config
 * by an x,y,z,world key. A player other than the stored owner has the break cancelled. Otherwise
 * an existing record is deleted, the breaker's chest count in users drops by one, and both files
 * are saved.
 */
package me.RalvaTia.events.other;

import me.RalvaTia.Kingdoms;
import me.RalvaTia.managers.Messages;

import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.material.Sign;

public class SignBreakEvent implements Listener {
	
	@EventHandler
	public void onSignBreak(final BlockBreakEvent e) {
		Player p = e.getPlayer();
		String name = p.getName();
		Block block = e.getBlock();
		
		if (block.getType() != Material.SIGN_POST && block.getType() != Material.WALL_SIGN)
			return;

		// The legacy material data gives the face the sign hangs on, so getRelative finds the
		// block it is fixed to.
		Sign s = (Sign) block.getState().getData();
		Block attachedBlock = block.getRelative(s.getAttachedFace());
		Material attached = attachedBlock.getType();
		
		if (attached != Material.CHEST && attached != Material.TRAPPED_CHEST)
			return;
			
		int x = attachedBlock.getX();
		int y = attachedBlock.getY();
		int z = attachedBlock.getZ();
		String world = attachedBlock.getWorld().getName();
		// Same key format as SignCreateEvent: a chest at 10, 64, -5 in world "world" gives
		// 10,64,-5,world.
		String location = x + "," + y + "," + z + "," + world;
		String owner = Kingdoms.chests.getString("chests." + location + ".owner");
		
		// A missing owner falls through, so an unowned record can still be removed.
		if (owner != null && !name.equals(owner)) {
			Messages.sendMessage().chestProtected(p);
			e.setCancelled(true);
			return;
		}
		
		if (Kingdoms.chests.getConfigurationSection("chests").contains(location)) {
			Kingdoms.chests.set("chests." + location, null);
			Kingdoms.chests.set("chests." + location + ".owner", null);
			Kingdoms.chests.set("chests." + location + ".allowance", null);
			// Chest counts are keyed by player name.
			int chests = Kingdoms.users.getInt("users." + p.getName() + ".chests");
			Kingdoms.users.set("users." + name + ".chests", chests - 1);
			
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
			
			Messages.sendMessage().chestRemoved(p);
			return;
		}
	}
}
