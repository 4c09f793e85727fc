/*
 * Rebuilds a player's chat display name and tab-list name on every chat message, using their
 * stored kingdom and rank. Both handlers listen to the same AsyncPlayerChatEvent and read the
 * users, kingdoms and config YAML afresh each time. Changes to ranks, kingdoms or prefix settings
 * therefore show up on the player's next message. Each handler is gated by its own setting, and
 * each picks its text by comparing the stored rank with the configured rank names.
 */
package me.RalvaTia.events.player;

import me.RalvaTia.Core;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class ChatEvent implements Listener{

	/**
	 * With settings.use-kingdoms-prefix off, the display name is left untouched; otherwise it is
	 * replaced on every message.
	 */
	@EventHandler
	public void onPlayerChat(AsyncPlayerChatEvent e) {
		
		Player p = e.getPlayer();
		String name = p.getName();
		String uuid = p.getUniqueId().toString();
		String pKingdom = Core.users.getString("users." + uuid + ".kingdom");
		String pRank = Core.users.getString("users." + uuid + ".rank");
		// The kingdom prefix is looked up by the kingdom name stored for the player.
		String kdPrefix = Core.kingdoms.getString("kingdoms." + pKingdom + ".prefix");
		String kingPrefix = Core.config.getString("settings.prefixes.king");
		String dukePrefix = Core.config.getString("settings.prefixes.duke");
		String generalPrefix = Core.config.getString("settings.prefixes.general");
		String soldierPrefix = Core.config.getString("settings.prefixes.soldier");
		String messagePrefix = Core.config.getString("settings.prefixes.message");
		String namePrefix = Core.users.getString("users." + uuid + ".prefix");
		// Rank names are compared as configured, the spelling the ranks are stored with.
		String kingName = Core.config.getString("settings.rank-names.king");
		String dukeName = Core.config.getString("settings.rank-names.duke");
		String generalName = Core.config.getString("settings.rank-names.general");
		String soldierName = Core.config.getString("settings.rank-names.soldier");
		String peasantName = Core.config.getString("settings.rank-names.peasant");
		
    	if(Core.config.getBoolean("settings.use-kingdoms-prefix")){
    		
            if(pRank.equals(kingName)){
            	
            	// Parts are joined in this order: kingdom prefix, rank prefix, player prefix,
            	// name, then message prefix, before '&' codes become colours. For example,
            	// "&6[Rome]", "&c[King] ", "", "Alex" and "&f: " give "[Rome][King] Alex: " in
            	// gold, red and white.
            	p.setDisplayName(ChatColor.translateAlternateColorCodes('&', kdPrefix + kingPrefix + namePrefix +name + messagePrefix));
            	
			} else if (pRank.equals(dukeName)) {
				
				p.setDisplayName(ChatColor.translateAlternateColorCodes('&', kdPrefix + dukePrefix + namePrefix +name + messagePrefix));
				
			} else if (pRank.equals(generalName)) {
				
				p.setDisplayName(ChatColor.translateAlternateColorCodes('&', kdPrefix + generalPrefix + namePrefix +name + messagePrefix));
				
			} else if (pRank.equals(soldierName)) {
				
				p.setDisplayName(ChatColor.translateAlternateColorCodes('&', kdPrefix + soldierPrefix + namePrefix +name + messagePrefix));
				
			} else if (pRank.equals(peasantName)) {
				
				// Peasants get the kingdom prefix but no rank prefix, as no peasant prefix setting
				// is read here.
				p.setDisplayName(ChatColor.translateAlternateColorCodes('&', kdPrefix + namePrefix + name + messagePrefix));
				
			}else{
	        	
	        	// Any other rank, "default" included, drops both the kingdom and the rank prefix.
	        	p.setDisplayName(ChatColor.translateAlternateColorCodes('&', namePrefix + name + messagePrefix));
	        	
			}
    		
    	}
		
	}
	
	/**
	 * Sets the tab-list name as prefix + name + suffix, using the rank's configured tablist prefix
	 * and suffix; with settings.tablist.use-tablist off, nothing changes.
	 */
	@EventHandler
	public void PlayerChatEvent(AsyncPlayerChatEvent e){
		
		Player p = e.getPlayer();
		String name = p.getName();
		String uuid = p.getUniqueId().toString();
		
		if(Core.config.getBoolean("settings.tablist.use-tablist")){
			
			String kingdom = Core.users.getString("users."+uuid+".kingdom");
			String kingdomPrefix = Core.kingdoms.getString("kingdoms."+kingdom+".prefix");
			String pRank = Core.users.getString("users."+uuid+".rank");
			// A player in no kingdom has no kingdom prefix; placeholders are replaced literally.
			if(kingdomPrefix == null) { kingdomPrefix = ""; }
			// In each template, %kingdom% is replaced by the kingdom name and %kingdom_prefix% by
			// that kingdom's prefix before colour codes are translated. For example, a template
			// "&7[%kingdom%] " for kingdom "Rome" becomes a grey "[Rome] ".
			String kingTabprefix = ChatColor.translateAlternateColorCodes('&', Core.config.getString("settings.tablist.prefixes.king").replace("%kingdom%", kingdom).replace("%kingdom_prefix%", kingdomPrefix));
			String dukeTabprefix = ChatColor.translateAlternateColorCodes('&', Core.config.getString("settings.tablist.prefixes.duke").replace("%kingdom%", kingdom).replace("%kingdom_prefix%", kingdomPrefix));
			String generalTabprefix = ChatColor.translateAlternateColorCodes('&', Core.config.getString("settings.tablist.prefixes.general").replace("%kingdom%", kingdom).replace("%kingdom_prefix%", kingdomPrefix));
			String soldierTabprefix = ChatColor.translateAlternateColorCodes('&', Core.config.getString("settings.tablist.prefixes.soldier").replace("%kingdom%", kingdom).replace("%kingdom_prefix%", kingdomPrefix));
			String peasantTabprefix = ChatColor.translateAlternateColorCodes('&', Core.config.getString("settings.tablist.prefixes.peasant").replace("%kingdom%", kingdom).replace("%kingdom_prefix%", kingdomPrefix));
			String defaultTabprefix = ChatColor.translateAlternateColorCodes('&', Core.config.getString("settings.tablist.prefixes.default").replace("%kingdom%", kingdom).replace("%kingdom_prefix%", kingdomPrefix));
			String kingTabsuffix = ChatColor.translateAlternateColorCodes('&', Core.config.getString("settings.tablist.suffixes.king").replace("%kingdom%", kingdom).replace("%kingdom_prefix%", kingdomPrefix));
			String dukeTabsuffix = ChatColor.translateAlternateColorCodes('&', Core.config.getString("settings.tablist.suffixes.duke").replace("%kingdom%", kingdom).replace("%kingdom_prefix%", kingdomPrefix));
			String generalTabsuffix = ChatColor.translateAlternateColorCodes('&', Core.config.getString("settings.tablist.suffixes.general").replace("%kingdom%", kingdom).replace("%kingdom_prefix%", kingdomPrefix));
			String soldierTabsuffix = ChatColor.translateAlternateColorCodes('&', Core.config.getString("settings.tablist.suffixes.soldier").replace("%kingdom%", kingdom).replace("%kingdom_prefix%", kingdomPrefix));
			String peasantTabsuffix = ChatColor.translateAlternateColorCodes('&', Core.config.getString("settings.tablist.suffixes.peasant").replace("%kingdom%", kingdom).replace("%kingdom_prefix%", kingdomPrefix));
			String defaultTabsuffix = ChatColor.translateAlternateColorCodes('&', Core.config.getString("settings.tablist.suffixes.default").replace("%kingdom%", kingdom).replace("%kingdom_prefix%", kingdomPrefix));
			String kingName = Core.config.getString("settings.rank-names.king");
			String dukeName = Core.config.getString("settings.rank-names.duke");
			String generalName = Core.config.getString("settings.rank-names.general");
			String soldierName = Core.config.getString("settings.rank-names.soldier");
			String peasantName = Core.config.getString("settings.rank-names.peasant");
			
			if(pRank.equals(kingName)){
				e.getPlayer().setPlayerListName(kingTabprefix + name + kingTabsuffix);
			}else if(pRank.equals(dukeName)){
				e.getPlayer().setPlayerListName(dukeTabprefix + name + dukeTabsuffix);
			}else if(pRank.equals(generalName)){
				e.getPlayer().setPlayerListName(generalTabprefix + name + generalTabsuffix);
			}else if(pRank.equals(soldierName)){
				e.getPlayer().setPlayerListName(soldierTabprefix + name + soldierTabsuffix);
			}else if(pRank.equals(peasantName)){
				e.getPlayer().setPlayerListName(peasantTabprefix + name + peasantTabsuffix);
			}else if(pRank.equals("default")){
				e.getPlayer().setPlayerListName(defaultTabprefix + name + defaultTabsuffix);
			}
			
		}
		
	}
	
}
