/*
 * Runs the kingdoms admin command. It accepts players only and turns away anyone whose current
 * world is not listed in the enabled-worlds setting. It then either shows a paged help menu or
 * hands the arguments to a subcommand. The number of arguments picks a group of subcommands. One
 * argument covers listings, reload, about and settings. Two cover kingdom creation and removal,
 * spawns, prefixes, info and the user list. Three cover rank changes, alliances and enmities,
 * kingdom text and user details. The work goes to KingdomManager, Messages, Inventories and
 * FileManager, while the YAML sections on Core are read, and for prefixes written, directly. Every
 * path returns true, so Bukkit never prints the command's usage text.
 */
package me.RalvaTia.commands;

import java.util.List;

import me.RalvaTia.Core;
import me.RalvaTia.managers.FileManager;
import me.RalvaTia.managers.Inventories;
import me.RalvaTia.managers.KingdomManager;
import me.RalvaTia.managers.Messages;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.OfflinePlayer;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginDescriptionFile;

/**
 * Holds no state of its own. Each call reads the static YAML handles on Core afresh, so whatever
 * the last load put there is what the next command sees.
 */
public class KingdomAdmin implements CommandExecutor {
	/**
	 * The checks run in a fixed order: sender type, world, help, permission, then argument count.
	 * The permission check comes before any subcommand matching, so a player lacking the node gets
	 * noPermission even for a word that names no command. More than three arguments pass the
	 * permission check and then reach the final return without any reply.
	 */
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// The commands act on and answer a player, so a console or command block is turned away.
		if (!(sender instanceof Player)) {
			// The refusal is written to the server console rather than to the sender.
			Bukkit.getConsoleSender().sendMessage("[Kingdoms] " + ChatColor.RED + "This command can only be excecuted by a player!");
			return true;
		}
		Player p = (Player) sender;
		// Check if the player is in an enabled world
		if(!Core.config.getStringList("settings.enabled-worlds").contains(p.getWorld().getName())){
			// Send the message telling the player that this plugin is not enabled in this world.
			Messages.sendMessage().worldNotEnabled(p);
			// Exit the command no matter what.
			return true;
		}
		
		// Help is handled before the general permission check and needs its own
		// kingdoms.admin.help node. So a bare command with no arguments also needs that node.
		if(args.length == 0 || args[0].equalsIgnoreCase("help")){
			if(!permission(p, "help")){
				Messages.sendMessage().noPermission(p); return true;
			}
			// The header and footer lists are shared by every page. Only the %page% and %next%
			// placeholders change from page to page.
			List<String> headerList = Core.messages.getStringList("help-menu.admin.header");
			List<String> footerList = Core.messages.getStringList("help-menu.admin.footer");
			// No page number, or "1", shows page 1. A page outside 1-6 matches no branch and drops
			// to the permission check for "help" and the dispatch by argument count below.
			if(args.length == 0 || args.length == 1 || args[1].equals("1")){
				for(String header : headerList){
					// For example, a header line "&6Admin help %page%" becomes "Admin help 1" in
					// gold. replaceAll takes a regex, but this placeholder has no special
					// characters, so it matches literally.
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', header).replaceAll("%page%", "1"));
				}
				for(String page : Core.messages.getStringList("help-menu.admin.1")){
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', page));
				}
				for(String footer : footerList){
					// The footer's %next% always holds the page after the one shown, here 2.
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', footer).replaceAll("%next%", "2"));
				}
				return true;
			}
			else if(args[1].equals("2")){
				for(String header : headerList){
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', header).replaceAll("%page%", "2"));
				}
				for(String page : Core.messages.getStringList("help-menu.admin.2")){
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', page));
				}
				for(String footer : footerList){
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', footer).replaceAll("%next%", "3"));
				}
				return true;
			}
			else if(args[1].equals("3")){
				for(String header : headerList){
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', header).replaceAll("%page%", "3"));
				}
				for(String page : Core.messages.getStringList("help-menu.admin.3")){
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', page));
				}
				for(String footer : footerList){
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', footer).replaceAll("%next%", "4"));
				}
				return true;
			}
			else if(args[1].equals("4")){
				for(String header : headerList){
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', header).replaceAll("%page%", "4"));
				}
				for(String page : Core.messages.getStringList("help-menu.admin.4")){
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', page));
				}
				for(String footer : footerList){
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', footer).replaceAll("%next%", "5"));
				}
				return true;
			}
			else if(args[1].equals("5")){
				for(String header : headerList){
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', header).replaceAll("%page%", "5"));
				}
				for(String page : Core.messages.getStringList("help-menu.admin.5")){
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', page));
				}
				for(String footer : footerList){
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', footer).replaceAll("%next%", "6"));
				}
				return true;
			}
			else if(args[1].equals("6")){
				for(String header : headerList){
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', header).replaceAll("%page%", "6"));
				}
				for(String page : Core.messages.getStringList("help-menu.admin.6")){
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', page));
				}
				// Page 6 is the last, so the footer is left out because there is no next page to
				// name.
				return true;
			}
		}
		// The node is built from the word as typed, lowercased, not from the configured command
		// name. For example, "CreateKingdom" checks kingdoms.admin.createkingdom. If the
		// configured name differs from its config key, the node follows what the player typed.
		if(!permission(p, args[0].toLowerCase())){
			Messages.sendMessage().noPermission(p); return true;
		}
		if(args.length == 1){
			// commandName returns the configured word. If the key is missing it yields null,
			// equalsIgnoreCase(null) is false, and that subcommand simply never matches.
			if(args[0].equalsIgnoreCase(commandName("kingdoms"))){
				p.sendMessage(ChatColor.AQUA + "Here is a list of all the kingdoms:");
				// getKeys(false) returns only the direct children of the kingdoms section, which
				// are the kingdom names, and not their nested settings.
				for(String kingdomName : Core.kingdoms.getConfigurationSection("kingdoms").getKeys(false)){
					p.sendMessage(ChatColor.GRAY + "- " + kingdomName);
				}
				return true;
			}
			else if(args[0].equalsIgnoreCase("reload")){
				p.sendMessage(ChatColor.GREEN + "Reloading all files...");
				Bukkit.getConsoleSender().sendMessage("[Kingdoms] " + ChatColor.GREEN + "Reloading all files...");
				// Load all files
				FileManager.manager().loadYamls("all");
				p.sendMessage(ChatColor.GREEN + "Reloaded all files");
				Bukkit.getConsoleSender().sendMessage("[Kingdoms] " + ChatColor.GREEN + "Reloaded all files");
			}
			else if(args[0].equalsIgnoreCase("about")){
				PluginDescriptionFile pdfFile = Bukkit.getPluginManager().getPlugin("Kingdoms").getDescription();
				// A List's toString gives "[a, b]". Stripping the brackets leaves "a, b" for
				// display.
				String authorList = pdfFile.getAuthors().toString();
				String authors = authorList.replace("[", "").replace("]", "");
				
				p.sendMessage(ChatColor.AQUA + "" + ChatColor.STRIKETHROUGH + "------------" + ChatColor.AQUA + "[" + ChatColor.GRAY + "About: Kingdom" + ChatColor.AQUA + "]" + ChatColor.AQUA + "" + ChatColor.STRIKETHROUGH + "------------");
				p.sendMessage(ChatColor.DARK_AQUA + "Plugin name: " + ChatColor.AQUA + pdfFile.getName());
				p.sendMessage(ChatColor.DARK_AQUA + "Plugin version: " + ChatColor.AQUA + pdfFile.getVersion());
				p.sendMessage(ChatColor.DARK_AQUA + "Author: " + ChatColor.AQUA + authors);
				p.sendMessage(ChatColor.DARK_AQUA + "Wiki: " + ChatColor.AQUA + "http://wiki.example");
				p.sendMessage(ChatColor.DARK_AQUA + "Spigot page: " + ChatColor.AQUA + "http://plugin-page.example");
				p.sendMessage(ChatColor.DARK_AQUA + "Discord server: " + ChatColor.AQUA + "http://chat-server.example");
			}
			else if(args[0].equalsIgnoreCase("settings")){
				// Settings is handled in an inventory screen rather than in chat.
				Inventories.openInventory().mainSettings(p);
				return true;
			}
			else if(args[0].equalsIgnoreCase("users")){
				// "users" needs a second word, "list" or "about", so on its own it only reports
				// missing arguments.
				Messages.sendMessage().insufficientArguments(p);
			}
			else{
				Messages.sendMessage().commandDoesNotExist(p);
				return true;
			}
		}
		else if(args.length == 2){
			if(args[0].equalsIgnoreCase(commandName("createkingdom"))){
				// Kingdom names are lowercased here and in every other branch, so a kingdom typed
				// in any case maps to the same key. The third argument is null because create,
				// remove and info involve no second value.
				KingdomManager.manager().kingdoms(p, args[1].toLowerCase(), null, "create");
				return true;
			}
			else if(args[0].equalsIgnoreCase(commandName("removekingdom"))){
				KingdomManager.manager().kingdoms(p, args[1].toLowerCase(), null, "remove");
				return true;
			}
			else if(args[0].equalsIgnoreCase(commandName("setspawn"))){
				// All three spawn actions pass the fixed string "admin" as the last argument to
				// spawns.
				KingdomManager.manager().spawns(p, args[1].toLowerCase(), "setspawn", "admin");
				return true;
			}
			else if(args[0].equalsIgnoreCase(commandName("delspawn"))){
				KingdomManager.manager().spawns(p, args[1].toLowerCase(), "delspawn", "admin");
				return true;
			}
			else if(args[0].equalsIgnoreCase(commandName("spawn"))){
				KingdomManager.manager().spawns(p, args[1].toLowerCase(), "spawn", "admin");
				return true;
			}
			else if(args[0].equalsIgnoreCase(commandName("setkingprefix"))){
				// The prefix is stored exactly as typed, case included. The config is saved
				// straight away so the change reaches the file on disk.
				Core.config.set("settings.prefixes.king", args[1]);
				Messages.sendMessage().prefixSet(p, args[1]);
				FileManager.manager().saveYamls("config");
				return true;
			}
			else if(args[0].equalsIgnoreCase(commandName("setdukeprefix"))){
				Core.config.set("settings.prefixes.duke", args[1]);
				Messages.sendMessage().prefixSet(p, args[1]);
				FileManager.manager().saveYamls("config");
				return true;
			}
			else if(args[0].equalsIgnoreCase(commandName("setgeneralprefix"))){
				Core.config.set("settings.prefixes.general", args[1]);
				Messages.sendMessage().prefixSet(p, args[1]);
				FileManager.manager().saveYamls("config");
				return true;
			}
			else if(args[0].equalsIgnoreCase(commandName("setsoldierprefix"))){
				Core.config.set("settings.prefixes.soldier", args[1]);
				Messages.sendMessage().prefixSet(p, args[1]);
				FileManager.manager().saveYamls("config");
				return true;
			}
			else if(args[0].equalsIgnoreCase(commandName("setmessageprefix"))){
				Core.config.set("settings.prefixes.message", args[1]);
				Messages.sendMessage().prefixSet(p, args[1]);
				FileManager.manager().saveYamls("config");
				return true;
			}
			else if(args[0].equalsIgnoreCase(commandName("info"))){
				// Info has the same shape as create and remove: one lowercased kingdom name, no
				// second value.
				KingdomManager.manager().kingdoms(p, args[1].toLowerCase(), null, "info");
				return true;
			}
			else if(args[0].equalsIgnoreCase("users") && args[1].equalsIgnoreCase("list")){
				Messages.sendMessage().userList(p);
				for(String string : Core.users.getConfigurationSection("users").getKeys(false)){
					String user = Core.users.getString("users." + string + ".player-name");
					p.sendMessage(ChatColor.GRAY + " - " + user);
				}
				return true;
			}
			else{
				Messages.sendMessage().commandDoesNotExist(p);
				return true;
			}
		}
		else if(args.length == 3){
			// Bukkit.getPlayer returns null for a player who is not online; the rank changes then
			// tell the sender the player was not found, so they need the target to be online.
			Player targ = Bukkit.getPlayer(args[1]);
			// The online player's exact name is preferred over the typed text. For example,
			// "steve" typed while "Steve" is online gives "Steve". Offline, the typed text is used
			// as is and targ stays null.
			String target = targ == null ? args[1] : targ.getName();
			if(args[0].equalsIgnoreCase(commandName("setking"))){
				// addRank and removeRank take the sender, the online player or null, the resolved
				// name, the rank word and the lowercased kingdom.
				KingdomManager.manager().addRank(p, targ, target, "king", args[2].toLowerCase());
				return true;
			}
			else if(args[0].equalsIgnoreCase(commandName("addduke"))){
				KingdomManager.manager().addRank(p, targ, target, "duke", args[2].toLowerCase());
				return true;
			}
			else if(args[0].equalsIgnoreCase(commandName("addgeneral"))){
				KingdomManager.manager().addRank(p, targ, target, "general", args[2].toLowerCase());
				return true;
			}
			else if(args[0].equalsIgnoreCase(commandName("addsoldier"))){
				KingdomManager.manager().addRank(p, targ, target, "soldier", args[2].toLowerCase());
				return true;
			}
			else if(args[0].equalsIgnoreCase(commandName("addpeasant"))){
				KingdomManager.manager().addRank(p, targ, target, "peasant", args[2].toLowerCase());
				return true;
			}
			else if(args[0].equalsIgnoreCase(commandName("removeking"))){
				KingdomManager.manager().removeRank(p, targ, target, "king", args[2].toLowerCase());
				return true;
			}
			else if(args[0].equalsIgnoreCase(commandName("removeduke"))){
				KingdomManager.manager().removeRank(p, targ, target, "duke", args[2].toLowerCase());
				return true;
			}
			else if(args[0].equalsIgnoreCase(commandName("removegeneral"))){
				KingdomManager.manager().removeRank(p, targ, target, "general", args[2].toLowerCase());
				return true;
			}
			else if(args[0].equalsIgnoreCase(commandName("removesoldier"))){
				KingdomManager.manager().removeRank(p, targ, target, "soldier", args[2].toLowerCase());
				return true;
			}
			else if(args[0].equalsIgnoreCase(commandName("removepeasant"))){
				KingdomManager.manager().removeRank(p, targ, target, "peasant", args[2].toLowerCase());
				return true;
			}
			else if(args[0].equalsIgnoreCase(commandName("addally"))){
				// The typed order is reversed when passed on. For "addally north south", south
				// goes in as the kingdom being changed and north as the other kingdom.
				KingdomManager.manager().kingdoms(p, args[2].toLowerCase(), args[1].toLowerCase(), "addally");
				return true;
			}
			else if(args[0].equalsIgnoreCase(commandName("addenemy"))){
				KingdomManager.manager().kingdoms(p, args[2].toLowerCase(), args[1].toLowerCase(), "addenemy");
				return true;
			}
			else if(args[0].equalsIgnoreCase(commandName("removeally"))){
				KingdomManager.manager().kingdoms(p, args[2].toLowerCase(), args[1].toLowerCase(), "removeally");
				return true;
			}
			else if(args[0].equalsIgnoreCase(commandName("removeenemy"))){
				KingdomManager.manager().kingdoms(p, args[2].toLowerCase(), args[1].toLowerCase(), "removeenemy");
				return true;
			}
			else if(args[0].equalsIgnoreCase(commandName("setdesc"))){
				// The description keeps its case, unlike kingdom names. Because the branch needs
				// exactly three arguments, only a single space-free word can be set this way.
				KingdomManager.manager().kingdoms(p, args[1].toLowerCase(), args[2], "setdesc");
				return true;
			}
			else if(args[0].equalsIgnoreCase(commandName("setprefix"))){
				KingdomManager.manager().kingdoms(p, args[1].toLowerCase(), args[2], "setprefix");
				return true;
			}
			else if(args[0].equalsIgnoreCase("users") && args[1].equalsIgnoreCase("about")){
				// The users file is reloaded before the lookup, so the details come from its
				// current contents.
				FileManager.manager().loadYamls("users");
				// getOfflinePlayer by name always returns an object, even for unknown names.
				// Whether the player is known is decided by hasPlayedBefore and the users entry
				// below.
				OfflinePlayer op = Bukkit.getOfflinePlayer(args[2]);
				// The UUID string is the key under which each player's entry sits in the users
				// section.
				String OPuuid = op.getUniqueId().toString();
				if(args[2].equals(null)){
					Messages.sendMessage().insufficientArguments(p);
					return true;
				} else if(!op.hasPlayedBefore() || !Core.users.contains("users." + OPuuid)){
					Messages.sendMessage().playerNotFound(p, args[2]);
					return true;
				} else if(op.hasPlayedBefore()){
					// The header shows the name as typed, not a stored player name.
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', Core.messages.getString("messages.user-about.header").replaceAll("%player%", args[2])));
					// Each stored field is put in literally; a player without a users entry was
					// turned away above.
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', Core.messages.getString("messages.user-about.rank").replace("%rank%", Core.users.getString("users." + OPuuid + ".rank"))));
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', Core.messages.getString("messages.user-about.kingdom").replace("%kingdom%", Core.users.getString("users." + OPuuid + ".kingdom"))));
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', Core.messages.getString("messages.user-about.uuid").replaceAll("%uuid%", OPuuid)));
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', Core.messages.getString("messages.user-about.last-logout").replace("%logout%", Core.users.getString("users." + OPuuid + ".last-logout"))));
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', Core.messages.getString("messages.user-about.logout-location").replace("%location%", Core.users.getString("users." + OPuuid + ".logout-location"))));
					// getInt returns 0 for a missing path, so a user with no recorded play time
					// shows 0 days, 0 hours and 0 minutes.
					Integer days = Core.users.getInt("users." + OPuuid + ".total-play-time.days");
					Integer hours = Core.users.getInt("users." + OPuuid + ".total-play-time.hours");
					Integer minutes = Core.users.getInt("users." + OPuuid + ".total-play-time.minutes");
					// For example, "%days%d %hours%h %minutes%m" with 1, 2 and 3 gives "1d 2h 3m".
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', Core.messages.getString("messages.user-about.play-time").replaceAll("%days%", days.toString()).replaceAll("%hours%", hours.toString()).replaceAll("%minutes%", minutes.toString())));
					return true;
				}
				else{
					Messages.sendMessage().playerNotFound(p, args[2]);
					return true;
				}
			}
			else{
				Messages.sendMessage().commandDoesNotExist(p);
				return true;
			}
		}
		
		// This is reached with more than three arguments, and by the one-argument reload, about
		// and bare users branches, which do not return on their own.
		return true;
	}

	// Checks the kingdoms.admin.<permission> node for the player.
	public boolean permission(Player p, String permission){
		// If they don't have permission, return false
		if(!p.hasPermission("kingdoms.admin." + permission)){
			// The full node is "kingdoms.admin." plus the given word. For example, "reload" checks
			// kingdoms.admin.reload. The method returns the same answer hasPermission gives.
			return false; 
		}
		// If they have permission, return true
		else{
			return true;
		}
	}
	
	// Get string by command name (configurable)
	public String commandName(String commandPath){
		// Keys sit under "command.". For example, commandName("setspawn") reads command.setspawn,
		// and the value stored there is the word a player must type. It returns null when the key
		// is absent.
		return Core.commands.getString("command." + commandPath);
	}

}
