/*
 * Cancels crafting when the result's material name appears in the block list configured for the
 * crafter's rank, and tells the player why. The rank comes from the users YAML and is matched
 * first against the configured rank names, which are read when the listener is constructed, and
 * then against the literal "default". A rank with no match is never blocked. The whole check is
 * skipped when settings.craft-blocker.enabled is false.
 */
package me.RalvaTia.events.player;

import me.RalvaTia.Core;
import me.RalvaTia.managers.Messages;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.CraftItemEvent;

public class PlayerCraft implements Listener {

	String king = Core.config.getString("settings.rank-names.king");
	String duke = Core.config.getString("settings.rank-names.duke");
	String general = Core.config.getString("settings.rank-names.general");
	String soldier = Core.config.getString("settings.rank-names.soldier");
	String peasant = Core.config.getString("settings.rank-names.peasant");
	
	@EventHandler
	public void onItemCraft(CraftItemEvent e){
		
		Player p = (Player) e.getWhoClicked();
		String rank = Core.users.getString("users."+p.getUniqueId().toString()+".rank");
		// The result is compared by Material name; for example, a diamond sword recipe gives
		// "DIAMOND_SWORD", which must match a list entry exactly, case included.
		String result = e.getRecipe().getResult().getType().toString();
		
		if(Core.config.getBoolean("settings.craft-blocker.enabled")){
			
			if(rank.equals(king)){
				
				// The first matching entry cancels the craft and returns, so the message is sent
				// once.
				for(String item : Core.config.getStringList("settings.craft-blocker.king")){
					
					if(result.equals(item)){
						
						e.setCancelled(true);
						Messages.sendMessage().notAllowedToCraft(p);
						return;
						
					}
					
				}	
				
			}else if(rank.equals(duke)){
				
				for(String item : Core.config.getStringList("settings.craft-blocker.duke")){
					
					if(result.equals(item)){
						
						e.setCancelled(true);
						Messages.sendMessage().notAllowedToCraft(p);
						return;
						
					}
					
				}
				
			}else if(rank.equals(general)){
				
				for(String item : Core.config.getStringList("settings.craft-blocker.general")){
					
					if(result.equals(item)){
						
						e.setCancelled(true);
						Messages.sendMessage().notAllowedToCraft(p);
						return;
						
					}
					
				}
				
			}else if(rank.equals(soldier)){
				
				for(String item : Core.config.getStringList("settings.craft-blocker.soldier")){
					
					if(result.equals(item)){
						
						e.setCancelled(true);
						Messages.sendMessage().notAllowedToCraft(p);
						return;
						
					}
					
				}
				
			}else if(rank.equals(peasant)){
				
				for(String item : Core.config.getStringList("settings.craft-blocker.peasant")){
					
					if(result.equals(item)){
						
						e.setCancelled(true);
						Messages.sendMessage().notAllowedToCraft(p);
						return;
						
					}
					
				}
				
			}else if(rank.equals("default")){
				
				// For "default", the all flag blocks every recipe, and the items list is consulted
				// only when that flag is false.
				if(Core.config.getBoolean("settings.craft-blocker.default.all")){
					
					e.setCancelled(true);
					Messages.sendMessage().notAllowedToCraft(p);
					
				}else{
					
					for(String item : Core.config.getStringList("settings.craft-blocker.default.items")){
						
						if(result.equals(item)){
							
							e.setCancelled(true);
							Messages.sendMessage().notAllowedToCraft(p);
							return;
							
						}
						
					}
					
				}
				
			}
			
		}
		
	}
	
}
