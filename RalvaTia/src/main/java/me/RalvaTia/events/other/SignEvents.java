/*
 * Turns signs whose first line is "[Kingdoms]" into either chest-protection signs or kingdom
 * teleport signs, and clears a protection when its wall sign is broken. Protections live in the
 * chests YAML under a key built from the attached chest's block coordinates and world name. Each
 * player's protected-chest count lives in the users YAML; creating a protection raises that count
 * and breaking the sign lowers the owner's count, with every change saved straight away. rankMax
 * maps the player's stored rank to a configured chest limit.
 */
package me.RalvaTia.events.other;

import me.RalvaTia.Core;
import me.RalvaTia.managers.FileManager;
import me.RalvaTia.managers.Messages;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.OfflinePlayer;
import org.bukkit.block.Block;
import org.bukkit.block.Chest;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.material.Sign;

public class SignEvents implements Listener {

	/**
	 * Rank names are read once, when this listener is constructed, so rankMax compares against the
	 * configuration as it stood at that moment.
	 */
	String king = Core.config.getString("settings.rank-names.king");
	String duke = Core.config.getString("settings.rank-names.duke");
	String general = Core.config.getString("settings.rank-names.general");
	String soldier = Core.config.getString("settings.rank-names.soldier");
	String peasant = Core.config.getString("settings.rank-names.peasant");
	
    @EventHandler
    public void onSignCreate(SignChangeEvent e){
    	
    	Player p = e.getPlayer();
    	ConfigurationSection kingdoms = Core.kingdoms.getConfigurationSection("kingdoms");
    	
    	// Line two picks the sign kind: "private", "kingdom" or "ally" ask for a chest protection,
    	// any other non-empty text is taken as a kingdom name for a teleport sign, and an empty
    	// line two is rejected.
    	if(e.getLine(0).equals("[Kingdoms]")){
    		
    		if(e.getLine(1).equals("private") || e.getLine(1).equals("kingdom") || e.getLine(1).equals("ally")){
    			
    			if(p.hasPermission("kingdoms.sign.protect")){
    				
    				// With this setting off, a protect sign is left as written and no message is
    				// sent.
    				if(Core.config.getBoolean("settings.chests.allow-protected-chests")){
    					
    	    			Block block = e.getBlock();
    	    			Sign s = (Sign) block.getState().getData();
    	    			// The sign's attached face leads to the block it hangs on; a sign not on a
    	    			// chest or trapped chest gets the invalid-sign message but the sign change
    	    			// is not cancelled.
    	    			Block attachedBlock = block.getRelative(s.getAttachedFace());
    	    			Material attached = attachedBlock.getType();
    	    			int x = attachedBlock.getX();
    	    			int y = attachedBlock.getY();
    	    			int z = attachedBlock.getZ();
    	    			String world = attachedBlock.getWorld().getName();
    	    			// Key format is "x,y,z,world"; for example, a chest at 10, 64, -5 in
    	    			// "world" is stored under "10,64,-5,world", and onSignBreak must build the
    	    			// same string to find it.
    	    			String location = x+","+y+","+z+","+world;
    	    			// getInt yields 0 for a player with no stored count, so a first protection
    	    			// starts from zero.
    	    			Integer chests = Core.users.getInt("users."+p.getUniqueId().toString()+".chests");
    	    			
    	    			if(attached.equals(Material.CHEST) || attached.equals(Material.TRAPPED_CHEST)){
    	    				
    	    				// A chest that another player already protects keeps its owner.
    	    				String owner = Core.chests.getString("chests."+location+".owner");
    	    				if(owner != null && !owner.equals(p.getName())){
    	    					Messages.sendMessage().chestProtected(p);
    	    					e.setCancelled(true);
    	    					return;
    	    				}
    	    				
    	    				Integer max = rankMax(p);
    	    				// Protection is allowed when the player holds the admin permission or
    	    				// is still under the rank limit. With a limit of 3 and 2 chests the
    	    				// check passes and the count becomes 3; the next attempt fails because
    	    				// 3 <= 3.
    	    				if(p.hasPermission("kingdoms.admin.chest.protected") || !(max <= chests)){
    	    					
    	    					Chest chest = (Chest) attachedBlock.getState();
    	    					// A double chest has a 54-slot inventory and is recorded as size
    	    					// "2"; any other size, such as a single chest's 27, is recorded as
    	    					// "1".
    	    					if(chest.getInventory().getSize() == 54){
    	    						
    	    						Core.chests.set("chests."+location+".owner", p.getName());
    	    						// The allowance is stored from the raw line two before the
    	    						// sign text is rewritten below, because after that rewrite
    	    						// line two holds the formatted display text.
    	    						Core.chests.set("chests."+location+".allowance", e.getLine(1));
    	    						Core.chests.set("chests."+location+".size", "2");
    	    						FileManager.manager().saveYamls("chests");
    	    						Core.users.set("users."+p.getUniqueId().toString()+".chests", chests+1);
    	    						FileManager.manager().saveYamls("users");
    	    						
    	    					}else{
    	    						
    	    						Core.chests.set("chests."+location+".owner", p.getName());
    	    						Core.chests.set("chests."+location+".allowance", e.getLine(1));
    	    						Core.chests.set("chests."+location+".size", "1");
    	    						FileManager.manager().saveYamls("chests");
    	    						Core.users.set("users."+p.getUniqueId().toString()+".chests", chests+1);
    	    						FileManager.manager().saveYamls("users");
    	    						
    	    					}
    	    					
    	    					e.setLine(0, ChatColor.translateAlternateColorCodes('&', Core.config.getString("settings.signs.protect.line-one")));
    	    					// getLine(1) here still returns the player's typed word, because
    	    					// the argument is evaluated before setLine replaces it.
    	    					e.setLine(1, ChatColor.translateAlternateColorCodes('&', Core.config.getString("settings.signs.protect.line-two").replaceAll("%allowance%", e.getLine(1))));
    	    					e.setLine(2, ChatColor.translateAlternateColorCodes('&', Core.config.getString("settings.signs.protect.line-three").replaceAll("%player%", p.getName())));
    	    					Messages.sendMessage().chestProtected(p);
    	    					
    	    				}else{
    	    					
    	    					Messages.sendMessage().maxChests(p);
    	    					e.setCancelled(true);
    	    					
    	    				}
    	    				
    	    			}else{
    	    				
    	    				Messages.sendMessage().signInvalid(p);
    	    				
    	    			}
    					
    				}
        			
        		}else{
        			
        			Messages.sendMessage().noPermission(p);
        			
        		}
    			
    		}else if(!e.getLine(1).isEmpty()){
    			
    			if(p.hasPermission("kingdoms.sign.teleport")){
    				
    				// Only an existing key under "kingdoms" is accepted; for an unknown name the
    				// sign keeps its typed text and the player is told the kingdom was not found.
    				if(kingdoms.contains(e.getLine(1))){
    					
    					e.setLine(0, ChatColor.translateAlternateColorCodes('&', Core.config.getString("settings.signs.teleport.line-one")));
    					e.setLine(1, ChatColor.translateAlternateColorCodes('&', Core.config.getString("settings.signs.teleport.line-two").replaceAll("%kingdom%", e.getLine(1))));
    					Messages.sendMessage().signCreated(p);
    					
    				}else if(!kingdoms.contains(e.getLine(1))){
    					
    					Messages.sendMessage().kingdomNotFound(p, e.getLine(1));
    					
    				}
    				
    			}else{
    				
    				Messages.sendMessage().noPermission(p);
    				
    			}
    			
    		}else{
    			
    			Messages.sendMessage().signInvalid(p);
    			
    		}
    		
    	}
    	
    }
    
    @EventHandler
    public void onSignBreak(BlockBreakEvent e){
    	
    	Player p = e.getPlayer();
    	Block block = e.getBlock();
    	
    	// Only wall signs are checked, since protections are registered from the face a sign is
    	// attached to.
    	if(block.getType() == Material.WALL_SIGN){
    		
			Sign s = (Sign) block.getState().getData();
			Block attachedBlock = block.getRelative(s.getAttachedFace());
			Material attached = attachedBlock.getType();
			
    		if(attached == Material.CHEST || attached == Material.TRAPPED_CHEST){
    			
    			int x = attachedBlock.getX();
    			int y = attachedBlock.getY();
    			int z = attachedBlock.getZ();
    			String world = attachedBlock.getWorld().getName();
    			String location = x+","+y+","+z+","+world;
    			
        		// A sign on an unregistered chest breaks normally with no further action.
        		if(Core.chests.getConfigurationSection("chests").getKeys(false).contains(location)){
        			
        			String owner = Core.chests.getString("chests."+location+".owner");
        			
        			// Ownership is matched by player name, as stored when the protection was
        			// created.
        			if(owner.equals(p.getName()) || p.hasPermission("kingdoms.admin.chest.protected")){
        				
        				// The count is lowered for the recorded owner, not the breaker, so an
        				// admin removing another player's sign frees one of that owner's slots.
        				OfflinePlayer op = Bukkit.getOfflinePlayer(Core.chests.getString("chests."+location+".owner"));
        				Integer chests = Core.users.getInt("users."+op.getUniqueId().toString()+".chests");
        				Core.users.set("users."+op.getUniqueId().toString()+".chests", chests-1);
        				FileManager.manager().saveYamls("users");
        				
        				// Setting the key to null removes the whole entry: owner, allowance and
        				// size.
        				Core.chests.set("chests."+location, null);
        				FileManager.manager().saveYamls("chests");
        				Messages.sendMessage().chestRemoved(p);
        				
        			}else{
        				
        				e.setCancelled(true);
        				Messages.sendMessage().chestProtected(p);
        				
        			}
        			
        		}
    			
    		}
    		
    	}
    	
    }
    
	/**
	 * Returns the chest limit for the player's stored rank, checking the five configured rank
	 * names and then the literal "default". A rank matching none of these returns 0, which leaves
	 * only the admin permission able to protect a chest.
	 */
	private Integer rankMax(Player p){
		
		String rank = Core.users.getString("users."+p.getUniqueId().toString()+".rank");
		
		if (rank.equals(king)){
			
			return Core.config.getInt("settings.chests.max-amount.king");
			
		} else if(rank.equals(duke)){
			
			return Core.config.getInt("settings.chests.max-amount.duke");
			
		} else if(rank.equals(general)){
			
			return Core.config.getInt("settings.chests.max-amount.general");
			
		}else if(rank.equals(soldier)){
			
			return Core.config.getInt("settings.chests.max-amount.soldier");
			
		}else if(rank.equals(peasant)){
			
			return Core.config.getInt("settings.chests.max-amount.peasant");
			
		} else if(rank.equals("default")){
			
			return Core.config.getInt("settings.chests.max-amount.default");
			
		}
		
		return 0;
	}
	
}
