/*
 * Keeps a store of protected chests in Core.chests, where each entry is keyed by "x,y,z,world" and
 * holds owner, allowance and size, and keeps a per-player chest count in Core.users. Placing a
 * chest registers it if the player is under their rank's limit. Breaking one removes its entry or
 * shrinks it to size 1, and lowers the owner's count. Clicking a registered chest block is
 * cancelled unless allowed() grants access. A double chest is looked up first under its rounded
 * centre key (doubleLoc) and then under the block's own key. Placing and breaking do nothing
 * unless both chest settings are true, but the click check runs regardless of them.
 */
package me.RalvaTia.events.other;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.List;

import me.RalvaTia.Core;
import me.RalvaTia.managers.FileManager;
import me.RalvaTia.managers.Messages;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.OfflinePlayer;
import org.bukkit.block.Block;
import org.bukkit.block.Chest;
import org.bukkit.block.DoubleChest;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.InventoryHolder;

public class ChestEvents implements Listener {
	
	/**
	 * Rank display names are read once, when the listener is built, and rankMax compares the
	 * stored rank against them, so later config edits are not seen here.
	 */
	String king = Core.config.getString("settings.rank-names.king");
	String duke = Core.config.getString("settings.rank-names.duke");
	String general = Core.config.getString("settings.rank-names.general");
	String soldier = Core.config.getString("settings.rank-names.soldier");
	String peasant = Core.config.getString("settings.rank-names.peasant");

	@EventHandler
	public void onBlockPlaceEvent(BlockPlaceEvent e)
	{
		Player p = e.getPlayer();
		
		if(Core.config.getBoolean("settings.chests.allow-protected-chests") == false) { return; }		
		if(Core.config.getBoolean("settings.chests.automatic-chest-protection") == false) { return; }		
		// Only plain and trapped chests are handled; any other block leaves the event untouched.
		if(e.getBlock().getType() != Material.CHEST && e.getBlock().getType() != Material.TRAPPED_CHEST) { return; }
			
			Block block = e.getBlock();
			Chest chest = (Chest) block.getState();	
			// The key is built the same way in all three handlers, e.g. "10,64,-5,world", so
			// entries written here are found on break and click.
			String loc = block.getX()+","+block.getY()+","+block.getZ()+","+block.getWorld().getName();
			
			// DoubleChest gives a fractional centre, and pattern "0" with HALF_DOWN turns it into
			// an integer string, e.g. x 10.5 becomes "10", so it can be matched against stored
			// keys.
			DecimalFormat df = new DecimalFormat("0");
			df.setRoundingMode(RoundingMode.HALF_DOWN);
			
			// A player with no stored count reads as 0.
			Integer chests = Core.users.getInt("users."+p.getUniqueId().toString()+".chests");
			Integer max = rankMax(p);
			
			// Admins skip the limit; others need a count strictly below the max. With max 3 and
			// count 2 the chest is placed and the count becomes 3, and the next attempt fails
			// because 3 > 3 is false.
			if(p.hasPermission("kingdoms.admin.chest.protected") || max > chests)
			{							
				// 54 slots means the new chest joined a neighbour into a double chest.
				if(chest.getInventory().getSize() == 54)
				{							
					InventoryHolder ih = chest.getInventory().getHolder();
												
					// If the holder is not a DoubleChest, nothing is registered and the placement
					// is not cancelled.
					if(ih instanceof DoubleChest)
					{
						DoubleChest dc = (DoubleChest) ih;
						String doubleLoc = df.format(dc.getX())+","+df.format(dc.getY())+","+df.format(dc.getZ())+","+dc.getWorld().getName();	
												
						// With no entry at the centre key the neighbour was unprotected, so the
						// placer becomes owner of a size-2 entry under the new block's own key.
						if(!Core.chests.getConfigurationSection("chests").getKeys(false).contains(doubleLoc))
						{
							Core.chests.set("chests."+loc+".owner", p.getName());
							Core.chests.set("chests."+loc+".allowance", "private");
							Core.chests.set("chests."+loc+".size", "2");
							FileManager.manager().saveYamls("chests");
							
							Core.users.set("users."+p.getUniqueId().toString()+".chests", chests+1);
							FileManager.manager().saveYamls("users");
							
							Messages.sendMessage().chestProtected(p);
						}
						else if(Core.chests.getConfigurationSection("chests").getKeys(false).contains(doubleLoc))
						{							
							// The neighbour's entry already sits at doubleLoc, so only its size
							// changes and its owner and allowance stay.
							Core.chests.set("chests."+doubleLoc+".size", "2");
							FileManager.manager().saveYamls("chests");
							
							// The entry keeps its owner, so the new half counts for that owner.
							OfflinePlayer ownerOP = Bukkit.getOfflinePlayer(Core.chests.getString("chests."+doubleLoc+".owner"));
							Core.users.set("users."+ownerOP.getUniqueId().toString()+".chests", Core.users.getInt("users."+ownerOP.getUniqueId().toString()+".chests")+1);
							FileManager.manager().saveYamls("users");
							
							Messages.sendMessage().chestProtected(p);
						}
					}
				}
				else
				{
					// A single chest gets a private size-1 entry owned by the placer.
					Core.chests.set("chests."+loc+".owner", p.getName());
					Core.chests.set("chests."+loc+".allowance", "private");
					Core.chests.set("chests."+loc+".size", "1");
					FileManager.manager().saveYamls("chests");
					
					Core.users.set("users."+p.getUniqueId().toString()+".chests", chests+1);
					FileManager.manager().saveYamls("users");
					
					Messages.sendMessage().chestProtected(p);					
				}
			}
			else
			{
				// Over the limit, the chest is not placed.
				Messages.sendMessage().maxChests(p);
				e.setCancelled(true);
			}			
	}
	
	@EventHandler
	public void onBlockBreakEvent(BlockBreakEvent e)
	{
		Player p = e.getPlayer();
				
		if(Core.config.getBoolean("settings.chests.allow-protected-chests") == false) { return; }		
		if(Core.config.getBoolean("settings.chests.automatic-chest-protection") == false) { return; }
		if(e.getBlock().getType() != Material.CHEST && e.getBlock().getType() != Material.TRAPPED_CHEST)
		{ return; }
					
		Block block = e.getBlock();
		Chest chest = (Chest) block.getState();
		String loc = block.getX()+","+block.getY()+","+block.getZ()+","+block.getWorld().getName();

		DecimalFormat df = new DecimalFormat("0");
		df.setRoundingMode(RoundingMode.HALF_DOWN);
						
		// For a double chest the stored entry may sit under this block's key or under the rounded
		// doubleLoc, so both cases are handled separately; a chest with no entry is not protected.
		if(chest.getInventory().getSize() == 54)
		{
			InventoryHolder ih = chest.getInventory().getHolder();						
			if(ih instanceof DoubleChest)
			{
				DoubleChest dc = (DoubleChest) ih;
				// doubleLoc is computed while both halves still exist, since the break has not
				// happened yet.
				String doubleLoc = df.format(dc.getX())+","+df.format(dc.getY())+","+df.format(dc.getZ())+","+dc.getWorld().getName();
								
				if(!Core.chests.getConfigurationSection("chests").getKeys(false).contains(doubleLoc))
				{
					// A key absent under both doubleLoc and loc means the chest is unprotected and
					// the break proceeds.
					if(!Core.chests.getConfigurationSection("chests").getKeys(false).contains(loc)) { return; }
					OfflinePlayer ownerOP = Bukkit.getOfflinePlayer(Core.chests.getString("chests."+loc+".owner"));
					// The count belongs to the stored owner, not to the breaker.
					Integer chests = Core.users.getInt("users."+ownerOP.getUniqueId().toString()+".chests");
					
					String allowance = Core.chests.getString("chests."+loc+".allowance");
					String owner = Core.chests.getString("chests."+loc+".owner");
					
					if(p.hasPermission("kingdoms.admin.chest.protected"))
					{												
						// The remaining half is re-registered as a single chest of the same owner.
						Core.chests.set("chests."+loc+".owner", null);
						Core.chests.set("chests."+loc+".allowance", null);
						Core.chests.set("chests."+loc+".size", null);
						Core.chests.set("chests."+loc, null);
						
						// The entry moves from loc to doubleLoc as private size 1, so any kingdom
						// or ally allowance it had is dropped.
						Core.chests.set("chests."+doubleLoc+".owner", owner);
						Core.chests.set("chests."+doubleLoc+".allowance", "private");
						Core.chests.set("chests."+doubleLoc+".size", "1");
						FileManager.manager().saveYamls("chests");
						
						// Each half adds one to the owner's total on placement, so breaking one
						// half subtracts one.
						Core.users.set("users."+ownerOP.getUniqueId().toString()+".chests", chests-1);
						FileManager.manager().saveYamls("users");
						
						Messages.sendMessage().chestRemoved(p);
					}
					else
					{
						// Non-admins go through allowed(), which still lets the owner, their
						// kingdom or allies break it depending on allowance.
						if(!allowed(p, owner, allowance))
						{
							Messages.sendMessage().chestProtected(p);
							e.setCancelled(true);
						}
						else
						{							
							Core.chests.set("chests."+loc+".owner", null);
							Core.chests.set("chests."+loc+".allowance", null);
							Core.chests.set("chests."+loc+".size", null);
							Core.chests.set("chests."+loc, null);
							
							Core.chests.set("chests."+doubleLoc+".owner", owner);
							Core.chests.set("chests."+doubleLoc+".allowance", "private");
							Core.chests.set("chests."+doubleLoc+".size", "1");
							FileManager.manager().saveYamls("chests");
							
							Core.users.set("users."+ownerOP.getUniqueId().toString()+".chests", chests-1);
							FileManager.manager().saveYamls("users");
							
							Messages.sendMessage().chestRemoved(p);
						}
					}
				}
				else if(Core.chests.getConfigurationSection("chests").getKeys(false).contains(doubleLoc))
				{	
					OfflinePlayer ownerOP = Bukkit.getOfflinePlayer(Core.chests.getString("chests."+doubleLoc+".owner"));
					Integer chests = Core.users.getInt("users."+ownerOP.getUniqueId().toString()+".chests");
					
					String allowance = Core.chests.getString("chests."+doubleLoc+".allowance");
					String owner = Core.chests.getString("chests."+doubleLoc+".owner");
				
					if(p.hasPermission("kingdoms.admin.chest.protected"))
					{												
						// Here the entry keeps its key and allowance; only the size is lowered.
						Core.chests.set("chests."+doubleLoc+".size", "1");
						Core.users.set("users."+ownerOP.getUniqueId().toString()+".chests", chests-1);
						FileManager.manager().saveYamls("users");
						FileManager.manager().saveYamls("chests");
						
						Messages.sendMessage().chestRemoved(p);
					}
					else
					{
						if(!allowed(p, owner, allowance))
						{
							Messages.sendMessage().chestProtected(p);
							e.setCancelled(true);
						}
						else
						{										
							Core.chests.set("chests."+doubleLoc+".size", "1");
							Core.users.set("users."+ownerOP.getUniqueId().toString()+".chests", chests-1);
							FileManager.manager().saveYamls("users");
							FileManager.manager().saveYamls("chests");
							
							Messages.sendMessage().chestRemoved(p);
						}
					}
				}			
			}			
		}
		else
		{
			// A single chest with no entry is unprotected.
			if(!Core.chests.getConfigurationSection("chests").getKeys(false).contains(loc)) { return; }
			String allowance = Core.chests.getString("chests."+loc+".allowance");
			String owner = Core.chests.getString("chests."+loc+".owner");
			OfflinePlayer ownerOP = Bukkit.getOfflinePlayer(Core.chests.getString("chests."+loc+".owner"));
			Integer chests = Core.users.getInt("users."+ownerOP.getUniqueId().toString()+".chests");
			
			if(p.hasPermission("kingdoms.admin.chest.protected"))
			{												
				Core.chests.set("chests."+loc+".owner", null);
				Core.chests.set("chests."+loc+".allowance", null);
				Core.chests.set("chests."+loc+".size", null);
				// Setting the parent key to null drops the whole section from the chests file.
				Core.chests.set("chests."+loc, null);
				FileManager.manager().saveYamls("chests");				
				Core.users.set("users."+ownerOP.getUniqueId().toString()+".chests", chests-1);
				FileManager.manager().saveYamls("users");				
				Messages.sendMessage().chestRemoved(p);
			}
			else
			{
				if(!allowed(p, owner, allowance))
				{
					Messages.sendMessage().chestProtected(p);
					e.setCancelled(true);
				}
				else
				{				
					Core.chests.set("chests."+loc+".owner", null);
					Core.chests.set("chests."+loc+".allowance", null);
					Core.chests.set("chests."+loc+".size", null);
					Core.chests.set("chests."+loc, null);
					FileManager.manager().saveYamls("chests");
					
					Core.users.set("users."+ownerOP.getUniqueId().toString()+".chests", chests-1);
					FileManager.manager().saveYamls("users");
					
					Messages.sendMessage().chestRemoved(p);
				}
			}
		}
	}
	
	@EventHandler
	public void onBlockInteract(PlayerInteractEvent e)
	{
		Player p = e.getPlayer();
		
		// Clicks in the air have no clicked block, so they fall through with nothing done; every
		// other action reads the block.
		if(e.getAction() == Action.RIGHT_CLICK_AIR || e.getAction() == Action.LEFT_CLICK_AIR) { }
		else
		{
			Block block = e.getClickedBlock();
			Material mat = block.getType();		
			
			if(mat == Material.CHEST || mat == Material.TRAPPED_CHEST)
			{				
				int x = block.getX(); 
				int y = block.getY(); 
				int z = block.getZ();
				String world = block.getWorld().getName();
				String loc = x+","+y+","+z+","+world;

				Chest chest = (Chest) block.getState();
				
				// For a double chest a match under doubleLoc decides the result and returns;
				// otherwise control falls to the check on the block's own key below.
				if(chest.getInventory().getSize() == 54)
				{
					DecimalFormat df = new DecimalFormat("0");
					df.setRoundingMode(RoundingMode.HALF_DOWN);
					
					InventoryHolder ih = chest.getInventory().getHolder();						
					if(ih instanceof DoubleChest)
					{
						DoubleChest dc = (DoubleChest) ih;
						String doubleLoc = df.format(dc.getX())+","+df.format(dc.getY())+","+df.format(dc.getZ())+","+dc.getWorld().getName();
						
						if(Core.chests.getConfigurationSection("chests").getKeys(false).contains(doubleLoc))
						{
							String owner = Core.chests.getString("chests."+doubleLoc+".owner");
							
							if(allowed(p, owner, Core.chests.getString("chests."+doubleLoc+".allowance")))
							{
								return;
							}
							else
							{
								// Cancelling the interaction keeps the chest from opening.
								e.setCancelled(true);
								Messages.sendMessage().chestProtected(p);
								return;
							}
						}							
					}
				}
				
				if(Core.chests.getConfigurationSection("chests").getKeys(false).contains(loc))
				{							
					String owner = Core.chests.getString("chests."+loc+".owner");
					
					if(allowed(p, owner, Core.chests.getString("chests."+loc+".allowance")))
					{
						return;
					}
					else
					{
						e.setCancelled(true);
						Messages.sendMessage().chestProtected(p);
						return;
					}
				}					
			}
		}
	}
	
	/**
	 * Who may open or break a protected chest: the owner and a holder of
	 * kingdoms.admin.chest.protected pass, a kingdom chest also lets in the owner's kingdom, and an
	 * ally chest also the kingdoms in its allies list.
	 */
	private boolean allowed(Player p, String owner, String allowance)
	{
		// Name comparison uses the stored owner name, not a UUID.
		if(owner.equals(p.getName()) || p.hasPermission("kingdoms.admin.chest.protected")) { return true; }
		String kingdom = Core.users.getString("users."+p.getUniqueId().toString()+".kingdom");
		String ownerKingdom = Core.users.getString("users."+Bukkit.getOfflinePlayer(owner).getUniqueId().toString()+".kingdom");
		List<String> allies = Core.kingdoms.getStringList("kingdoms." + ownerKingdom + ".allies");
		// A player with no kingdom never counts as sharing the owner's kingdom.
		boolean sameKingdom = kingdom != null && kingdom.equals(ownerKingdom);
		// Any allowance other than "kingdom" or "ally", including "private", admits only the owner
		// and admins.
		return ("kingdom".equals(allowance) && sameKingdom)
				|| ("ally".equals(allowance) && (sameKingdom || allies.contains(kingdom)));
	}
	
	/**
	 * Ranks are matched in order king, duke, general, soldier, peasant, then the literal
	 * "default"; an unmatched rank gives 0, which refuses placement while the count is 0 or more.
	 */
	private Integer rankMax(Player p)
	{
		String rank = Core.users.getString("users."+p.getUniqueId().toString()+".rank");
		
		if(rank.equals(king)) { return Core.config.getInt("settings.chests.max-amount.king"); }
		if(rank.equals(duke)) { return Core.config.getInt("settings.chests.max-amount.duke"); }
		if(rank.equals(general)) { return Core.config.getInt("settings.chests.max-amount.general"); }
		if(rank.equals(soldier)) { return Core.config.getInt("settings.chests.max-amount.soldier"); }
		if(rank.equals(peasant)) { return Core.config.getInt("settings.chests.max-amount.peasant"); }
		if(rank.equals("default")) { return Core.config.getInt("settings.chests.max-amount.default"); }
		return 0;		
	}
}
