/*
 * Stops players from right-clicking with items their rank may not use, checked at HIGH priority on
 * each interact event. The item in the hand is taken by Material name and looked up in the
 * click-blocker list for the player's rank. Rank names are read from config when the listener is
 * built. Matching right clicks, in the air or on a block, are cancelled with a message. Rank
 * "default" can instead be barred from every interaction, and a rank matching no branch is never
 * blocked.
 */
package me.RalvaTia.events.player;

import me.RalvaTia.Core;
import me.RalvaTia.managers.Messages;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;

public class PlayerEquip implements Listener{

	String king = Core.config.getString("settings.rank-names.king");
	String duke = Core.config.getString("settings.rank-names.duke");
	String general = Core.config.getString("settings.rank-names.general");
	String soldier = Core.config.getString("settings.rank-names.soldier");
	String peasant = Core.config.getString("settings.rank-names.peasant");
	
	@EventHandler(priority = EventPriority.HIGH)
	public void onItemClick(PlayerInteractEvent e){
		
		Player p = e.getPlayer();
		String rank = Core.users.getString("users."+p.getUniqueId().toString()+".rank");
		// An empty hand gives "AIR", which is blocked only if that name is listed.
		String item = p.getItemInHand().getType().toString();
		Action action = e.getAction();
		
		if(Core.config.getBoolean("settings.click-blocker.enabled")){
			
			if(rank.equals(king)){
				
				// The setting is a list of Material names; only a listed name matches.
				if(Core.config.getStringList("settings.click-blocker.king").contains(item)){
					
					// Left clicks and physical actions pass even with a listed item; only the two
					// right-click actions are cancelled.
					if(action.equals(Action.RIGHT_CLICK_AIR) || action.equals(Action.RIGHT_CLICK_BLOCK)){
						
						Messages.sendMessage().notAllowedToWear(p);
						e.setCancelled(true);
						
					}
					
				}
				
			}else if(rank.equals(duke)){
				
				if(Core.config.getStringList("settings.click-blocker.duke").contains(item)){
					
					if(action.equals(Action.RIGHT_CLICK_AIR) || action.equals(Action.RIGHT_CLICK_BLOCK)){
						
						Messages.sendMessage().notAllowedToWear(p);
						e.setCancelled(true);
						
					}
					
				}
				
			}else if(rank.equals(general)){
				
				if(Core.config.getStringList("settings.click-blocker.general").contains(item)){
					
					if(action.equals(Action.RIGHT_CLICK_AIR) || action.equals(Action.RIGHT_CLICK_BLOCK)){
						
						Messages.sendMessage().notAllowedToWear(p);
						e.setCancelled(true);
						
					}
					
				}
				
			}else if(rank.equals(soldier)){
				
				if(Core.config.getStringList("settings.click-blocker.soldier").contains(item)){
					
					if(action.equals(Action.RIGHT_CLICK_AIR) || action.equals(Action.RIGHT_CLICK_BLOCK)){
						
						Messages.sendMessage().notAllowedToWear(p);
						e.setCancelled(true);
						
					}
					
				}
				
			}else if(rank.equals(peasant)){
				
				if(Core.config.getStringList("settings.click-blocker.peasant").contains(item)){
					
					if(action.equals(Action.RIGHT_CLICK_AIR) || action.equals(Action.RIGHT_CLICK_BLOCK)){
						
						Messages.sendMessage().notAllowedToWear(p);
						e.setCancelled(true);
						
					}
					
				}
				
			}else if(rank.equals("default")){
				
				// With the all flag set, every interaction by a default-rank player is cancelled,
				// whatever the hand holds or the action. A different message is sent than for a
				// listed item.
				if(Core.config.getBoolean("settings.click-blocker.default.all")){
					
					e.setCancelled(true);
					Messages.sendMessage().notAllowedToInteract(p);
					
				}else{
					
					if(Core.config.getStringList("settings.click-blocker.default.items").contains(item)){
						
						if(action.equals(Action.RIGHT_CLICK_AIR) || action.equals(Action.RIGHT_CLICK_BLOCK)){
							
							Messages.sendMessage().notAllowedToWear(p);
							e.setCancelled(true);
							
						}
						
					}
					
				}
				
			}
				
		}
		
	}
	
}
