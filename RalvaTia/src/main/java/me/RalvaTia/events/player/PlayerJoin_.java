/*
 * Keeps the kingdoms data in step with a joining player, in three stages run in order on each join
 * event. A player whose UUID is not yet a key under users gets a full default record, which is
 * saved at once. If the stored name differs from the current one, the name is rewritten everywhere
 * it is used as a key: the per-kingdom member list, the rank slot in the kingdoms data, and the
 * owner field of chests. Last, when the tab list option is on, the list name is built from the
 * rank's configured prefix and suffix. All state lives in the shared Core file sections, and
 * changes are written through FileManager.
 */
package me.RalvaTia.events.player;

import java.util.List;

import me.RalvaTia.Core;
import me.RalvaTia.managers.FileManager;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class PlayerJoin_ implements Listener {
			
		@EventHandler
		public void onPlayerJoin(PlayerJoinEvent e) {
			Player p = e.getPlayer();
			String name = p.getName();
			// The UUID string is the record key, so a player who changes their account name still
			// finds their old entry.
			String uuid = p.getUniqueId().toString();
			// The message prefix is copied into the new record only, so a later change to this
			// setting does not reach players already stored.
			String messageColor = Core.messages.getString("prefixes.message");
			
			// Add player to user database if they dont already exists in it //
			if(!(Core.users.getConfigurationSection("users").getKeys(false).contains(uuid))){	
				// Rank and kingdom both start as the literal "default"; the tab list code below
				// falls back to its default prefix and suffix for this rank.
				Core.users.set("users." + uuid + ".player-name", name);
				Core.users.set("users." + uuid + ".rank", "default");
				Core.users.set("users." + uuid + ".kingdom", "default");
				Core.users.set("users." + uuid + ".total-play-time.days", 0);
				Core.users.set("users." + uuid + ".total-play-time.hours", 0);
				Core.users.set("users." + uuid + ".total-play-time.minutes", 0);
				Core.users.set("users." + uuid + ".prefix", "&f");
				Core.users.set("users." + uuid + ".message-prefix", messageColor);
				Core.users.set("users." + uuid + ".chests", 0);
				// These hold "default" until the quit handler overwrites them with a formatted
				// date and a "world, x, y, z" string.
				Core.users.set("users." + uuid + ".last-logout", "default");
				Core.users.set("users." + uuid + ".logout-location", "default");
			
				// Saved straight away; the check below reads the same in-memory section, sees the
				// new record with a matching name and skips the rename.
				FileManager.manager().saveYamls("users");
			
				Bukkit.getConsoleSender().sendMessage("[Kingdoms] " + ChatColor.GREEN + "Player " + name + " with uuid: " +  uuid + " has been added to the kingdoms user database!");
			}
            
			// Checks to see if a player has changed their name since their last login
            if(Core.users.getConfigurationSection("users").getKeys(false).contains(uuid)){
            	// On first join the stored name was just set to the current name, so this branch
            	// runs only for a returning player whose name changed, e.g. stored "Alex" and now
            	// "Sam".
            	if(!(Core.users.getString("users." + uuid + ".player-name").equals(name))){
            		// Read before the overwrite below, since the old name is what must be found
            		// and replaced in the other lists.
            		String oldName = Core.users.getString("users." + uuid + ".player-name");
                    
            		Core.users.set("users." + uuid + ".player-name", name);
                    
            		String kingdom = Core.users.getString("users." + uuid + ".kingdom");
            		String rank = Core.users.getString("users." + uuid + ".rank");
            		String king = Core.config.getString("settings.rank-names.king");
            		String duke = Core.config.getString("settings.rank-names.duke");
            		String general = Core.config.getString("settings.rank-names.general");
            		String soldier = Core.config.getString("settings.rank-names.soldier");
            		String peasant = Core.config.getString("settings.rank-names.peasant");
            		// All four rank lists are read on every rename, though only the one matching
            		// the player's rank is written back.
            		List<String> dukes = Core.kingdoms.getStringList("kingdoms." + kingdom + ".dukes");
            		List<String> generals = Core.kingdoms.getStringList("kingdoms." + kingdom + ".generals");
            		List<String> soldiers = Core.kingdoms.getStringList("kingdoms." + kingdom + ".soldiers");
            		List<String> peasants = Core.kingdoms.getStringList("kingdoms." + kingdom + ".peasants");
            		// The member list is read from and written to the users file under
            		// kingdoms.<kingdom>, not the kingdoms file that holds the rank lists.
            		List<String> users = Core.users.getStringList("kingdoms." + kingdom);
            		
            		// remove drops only the first occurrence and add appends, so [Alex, Bo] with
            		// Alex renamed to Sam becomes [Bo, Sam].
            		users.remove(oldName);
            		users.add(name);
            		
            		Core.users.set("kingdoms." + kingdom, users);
            		
            		// The first configured rank name that matches wins. A king is a single field,
            		// so it is overwritten rather than edited as a list. A rank matching none,
            		// such as "default", changes no kingdom data and saves nothing here.
            		if(rank.equals(king)) {
            			Core.kingdoms.set("kingdoms." + kingdom + ".king", p.getName());
            			FileManager.manager().saveYamls("kingdoms");
            		} else if(rank.equals(duke)) {
            			dukes.remove(oldName);
            			dukes.add(p.getName());
            			Core.kingdoms.set("kingdoms." + kingdom + ".dukes", dukes);
            			FileManager.manager().saveYamls("kingdoms");
            		} else if(rank.equals(general)) {
            			generals.remove(oldName);
            			generals.add(p.getName());
            			Core.kingdoms.set("kingdoms." + kingdom + ".generals", generals);
            			FileManager.manager().saveYamls("kingdoms");
            		} else if(rank.equals(soldier)) {
            			soldiers.remove(oldName);
            			soldiers.add(p.getName());
            			Core.kingdoms.set("kingdoms." + kingdom + ".soldiers", soldiers);
            			FileManager.manager().saveYamls("kingdoms");
            		} else if(rank.equals(peasant)) {
            			peasants.remove(oldName);
            			peasants.add(p.getName());
            			Core.kingdoms.set("kingdoms." + kingdom + ".peasants", peasants);
            			FileManager.manager().saveYamls("kingdoms");
            		}
            		
            		// Chests are scanned only when the stored chest count is non-zero.
            		Integer chests = Core.users.getInt("users." + uuid + ".chests");
            		
            		if(!chests.equals(0)) {
            			// Chests are keyed by location, so every entry is checked by owner name,
            			// and the chests file is saved once for each chest that matches.
            			for (String location : Core.chests.getConfigurationSection("chests").getKeys(false)) {
            				if(Core.chests.getString("chests." + location + ".owner").equals(oldName)){
            					Core.chests.set("chests." + location + ".owner", p.getName());
            					FileManager.manager().saveYamls("chests");
            				}
            			}
            		}
            		// Sets the same name already set above, just before the users file is written
            		// once for all of the rename's changes.
            		Core.users.set("users." + uuid + ".player-name", p.getName());
            		
            		FileManager.manager().saveYamls("users");
            		
            		if(Core.config.getBoolean("settings.broadcast-name-change") == true) {
            			// replaceAll treats each placeholder as a regular expression. %player%
            			// becomes the old name and %name% the new one, then & colour codes are
            			// translated.
            			Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', Core.messages.getString("messages.player-rename").replaceAll("%player%", oldName).replaceAll("%name%", name)));
            		}
            	}
            }
            
            if(Core.config.getBoolean("settings.tablist.use-tablist") == true) {
            	// For a player just added, the kingdom is "default", so kingdoms.default.prefix is
            	// the prefix looked up.
            	String kingdom = Core.users.getString("users." + uuid + ".kingdom");
    			String kingdomPrefix = Core.kingdoms.getString("kingdoms."  + kingdom + ".prefix");
    			// A player in no kingdom has no kingdom prefix; placeholders are replaced literally.
    			if(kingdomPrefix == null) { kingdomPrefix = ""; }
    			String pRank = Core.users.getString("users." + uuid + ".rank");
    			// All six prefixes and six suffixes are built the same way, whether or not they
    			// are used. In each configured template, %kingdom% is replaced by the kingdom name
    			// and %kingdom_prefix% by its prefix, then & codes become colour codes.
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
    			
    			// Rank names are compared as configured, the spelling the ranks are stored with.
    			String kingName = Core.config.getString("settings.rank-names.king");
    			String dukeName = Core.config.getString("settings.rank-names.duke");
    			String generalName = Core.config.getString("settings.rank-names.general");
    			String soldierName = Core.config.getString("settings.rank-names.soldier");
    			String peasantName = Core.config.getString("settings.rank-names.peasant");
    			
    			// Checked in order king, duke, general, soldier, peasant, then the literal
    			// "default", and the first match wins. A rank matching none leaves the list name
    			// unchanged. Example: rank "default" with the prefix template "&7[%kingdom%] "
    			// gives a grey "[default] " before the name, followed by the default suffix.
    			if(pRank.equals(kingName)) {
    				e.getPlayer().setPlayerListName(kingTabprefix + name + kingTabsuffix);
    			} else if (pRank.equals(dukeName)) {
    				e.getPlayer().setPlayerListName(dukeTabprefix + name + dukeTabsuffix);
    			} else if (pRank.equals(generalName)) {
    				e.getPlayer().setPlayerListName(generalTabprefix + name + generalTabsuffix);
    			} else if (pRank.equals(soldierName)) {
    				e.getPlayer().setPlayerListName(soldierTabprefix + name + soldierTabsuffix);
    			} else if (pRank.equals(peasantName)) {
    				e.getPlayer().setPlayerListName(peasantTabprefix + name + peasantTabsuffix);
    			} else if (pRank.equals("default")) {
    				e.getPlayer().setPlayerListName(defaultTabprefix + name + defaultTabsuffix);
    			}
            }
        }
}
