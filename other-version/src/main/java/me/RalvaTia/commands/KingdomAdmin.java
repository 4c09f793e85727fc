/*
 * Runs an in-game admin command for kingdoms: it shows a six-page help menu, lists, creates,
 * removes and describes kingdoms, assigns players to five ranks, links kingdoms as allies or
 * enemies, sets chat prefixes and reloads the data files. Its data lives in four shared YAML
 * configurations reached through static fields of Kingdoms: config for settings and rank names,
 * kingdoms for each kingdom's ranks, prefix and relations, users for each player's rank and
 * kingdom, and messages for reply templates and prefixes. A call first requires a player sender in
 * an enabled world. It then picks a branch by the first argument, checks that branch's permission
 * node and argument count, edits the configurations in memory and saves the files it touched. A
 * player's rank is kept in two places, the kingdom's rank list and the player's users entry, and
 * each rank-changing branch writes both before saving.
 */
package me.RalvaTia.commands;

import java.util.List;

import me.RalvaTia.Kingdoms;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginDescriptionFile;

/**
 * Holds no fields of its own. Each call reads the shared configurations afresh, so the next call
 * sees the result of a reload or of another command's edit.
 */
public class KingdomAdmin implements CommandExecutor {
	/**
	 * Called by Bukkit as a command executor. args holds the words after the label, so for
	 * "/kdadmin addally rome avalon" args is ["addally", "rome", "avalon"]. Every path returns
	 * true, which tells Bukkit the command was handled and keeps it from printing the usage text.
	 * Branches compare args[0] ignoring case and are tried in order. After the help and list
	 * branches, the rest form one else-if chain, so only the first match runs.
	 */
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// The world check and every reply below need a Player, so console and command-block
		// senders get a plain refusal and nothing else happens.
		if (sender instanceof Player == false) {
			sender.sendMessage("You must be a player to use this command!");
			return true;
		}
		Player p = (Player) sender;
		// Compared exactly, case included, against the enabled-worlds list read next.
		String world = p.getWorld().getName();
		// Read on each call, so after a reload the new list applies straight away.
		List<String> enabledWorlds = Kingdoms.config.getStringList("settings.enabled-worlds");
		// Rank names are read from config on every call and lowercased once here. They feed help
		// text, subcommand words such as "set" + kingName, keys in the kingdoms file and rank
		// values stored in the users file. With a duke name of "Baron", the add command is
		// "addbaron" (matched ignoring case), the list key is kingdoms.<kingdom>.barons and the
		// stored rank is "baron". The king key stays singular, while the other four get an "s".
		// All five config keys must exist, since toLowerCase is called on each lookup's result.
		String kingName = Kingdoms.config.getString("settings.rank-names.king").toLowerCase();
		String dukeName = Kingdoms.config.getString("settings.rank-names.duke").toLowerCase();
		String generalName = Kingdoms.config.getString("settings.rank-names.general").toLowerCase();
		String soldierName = Kingdoms.config.getString("settings.rank-names.soldier").toLowerCase();
		String peasantName = Kingdoms.config.getString("settings.rank-names.peasant").toLowerCase();
		// This check runs before any permission check, so in a world outside the list even help is
		// refused. The rank names above have already been read by then.
		if(!enabledWorlds.contains(world)) {
			p.sendMessage(ChatColor.RED + "Kingdoms isn't enabled in this world!");
			return true;
		}
		// No arguments, or a first argument of "help" in any case, opens the help menu; anything
		// else falls to the branch below.
		if(args.length == 0 || (args.length >= 1 && args[0].equalsIgnoreCase("help"))) {
			// A single permission node gates all six help pages.
			if(!p.hasPermission("kingdoms.admin.help")) {
				p.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages.getString("messages.no-permission")));
				return true;
			}
			// Page 1 answers "/kdadmin", "/kdadmin help" and "/kdadmin help 1". Here args.length 1
			// can only mean "help", because the enclosing test already matched it. A page word
			// outside 1 to 6, or a third argument, matches none of these branches and sends no
			// text.
			if(args.length == 0 || args.length == 1 || (args.length == 2 && args[1].equalsIgnoreCase("1"))) {
				p.sendMessage("");
				// The empty string between two ChatColor values turns the expression into String
				// concatenation. Without it, the first + would be applied to two enum values,
				// which Java does not allow.
				p.sendMessage(ChatColor.AQUA + "" + ChatColor.STRIKETHROUGH + "----------" + ChatColor.AQUA + "[" + ChatColor.GRAY + "KDAdmin Help" + ChatColor.RED + " (1/6)" + ChatColor.AQUA + "]" + ChatColor.AQUA + "" + ChatColor.STRIKETHROUGH + "----------");
				p.sendMessage(ChatColor.DARK_AQUA + "/kdadmin help <page>" + ChatColor.WHITE + " - " + ChatColor.GRAY + "Displays the help menu");
				p.sendMessage(ChatColor.DARK_AQUA + "/kdadmin kingdoms" + ChatColor.WHITE + " - " + ChatColor.GRAY + "Lists all available kingdoms");
				p.sendMessage(ChatColor.DARK_AQUA + "/kdadmin createkingdom <kingdom>" + ChatColor.WHITE + " - " + ChatColor.GRAY + "Create a kingdom");
				p.sendMessage(ChatColor.DARK_AQUA + "/kdadmin removekingdom <kingdom>" + ChatColor.WHITE + " - " + ChatColor.GRAY + "Remove a kingdom");
				p.sendMessage(ChatColor.DARK_AQUA + "/kdadmin info <kingdom>" + ChatColor.WHITE + " - " + ChatColor.GRAY + "Show all info about the kingdom");
				p.sendMessage("");
				p.sendMessage(ChatColor.GRAY + "Type " + ChatColor.DARK_AQUA + "/kdadmin help 2" + ChatColor.GRAY + " for page 2 of the help menu.");
			}
			else if(args.length == 2 && args[1].equalsIgnoreCase("2")) {
				p.sendMessage("");
				p.sendMessage(ChatColor.AQUA + "" + ChatColor.STRIKETHROUGH + "----------" + ChatColor.AQUA + "[" + ChatColor.GRAY + "KDAdmin Help" + ChatColor.RED + " (2/6)" + ChatColor.AQUA + "]" + ChatColor.AQUA + "" + ChatColor.STRIKETHROUGH + "----------");
				// Pages 2 to 4 build each command word from the configured rank names, so the help
				// shows the exact words the dispatcher below accepts. With a king name of
				// "emperor", this line reads /kdadmin setemperor <player> <kingdom>.
				p.sendMessage(ChatColor.DARK_AQUA + "/kdadmin set" + kingName + " <player> <kingdom> " + ChatColor.WHITE + " - " + ChatColor.GRAY + "Set the " + kingName + " of the kingdom");
				p.sendMessage(ChatColor.DARK_AQUA + "/kdadmin add" + dukeName + " <player> <kingdom>" + ChatColor.WHITE + " - " + ChatColor.GRAY + "Add a " + dukeName + " for the kingdom");
				p.sendMessage(ChatColor.DARK_AQUA + "/kdadmin add" + generalName + " <player> <kingdom>" + ChatColor.WHITE + " - " + ChatColor.GRAY + "Add a " + generalName + " for the kingdom");
				p.sendMessage(ChatColor.DARK_AQUA + "/kdadmin add" + soldierName + " <player> <kingdom>" + ChatColor.WHITE + " - " + ChatColor.GRAY + "Add a " + soldierName + " for the kingdom");
				p.sendMessage(ChatColor.DARK_AQUA + "/kdadmin add" + peasantName + " <player> <kingdom>" + ChatColor.WHITE + " - " + ChatColor.GRAY + "Add a " + peasantName + " for the kingdom");
				p.sendMessage("");
				p.sendMessage(ChatColor.GRAY + "Type " + ChatColor.DARK_AQUA + "/kdadmin help 3" + ChatColor.GRAY + " for page 3 of the help menu.");
			}
			else if(args.length == 2 && args[1].equalsIgnoreCase("3")) {
				p.sendMessage("");
				p.sendMessage(ChatColor.AQUA + "" + ChatColor.STRIKETHROUGH + "----------" + ChatColor.AQUA + "[" + ChatColor.GRAY + "KDAdmin Help" + ChatColor.RED + " (3/6)" + ChatColor.AQUA + "]" + ChatColor.AQUA + "" + ChatColor.STRIKETHROUGH + "----------");
				// Page 3's remove commands use the same "remove" + rank-name words that the chain
				// matches further down.
				p.sendMessage(ChatColor.DARK_AQUA + "/kdadmin remove" + dukeName + " <player> <kingdom>" + ChatColor.WHITE + " - " + ChatColor.GRAY + "Remove a " + dukeName + " for the kingdom");
				p.sendMessage(ChatColor.DARK_AQUA + "/kdadmin remove" + generalName + " <player> <kingdom>" + ChatColor.WHITE + " - " + ChatColor.GRAY + "Remove a " + generalName + " for the kingdom");
				p.sendMessage(ChatColor.DARK_AQUA + "/kdadmin remove" + soldierName + " <player> <kingdom>" + ChatColor.WHITE + " - " + ChatColor.GRAY + "Remove a " + soldierName + " for the kingdom");
				p.sendMessage(ChatColor.DARK_AQUA + "/kdadmin remove" + peasantName + " <player> <kingdom>" + ChatColor.WHITE + " - " + ChatColor.GRAY + "Remove a " + peasantName + " for the kingdom");
				p.sendMessage(ChatColor.DARK_AQUA + "/kdadmin setprefix <prefix> <kingdom>" + ChatColor.WHITE + " - " + ChatColor.GRAY + "Set the prefix for the kingdom");
				p.sendMessage("");
				p.sendMessage(ChatColor.GRAY + "Type " + ChatColor.DARK_AQUA + "/kdadmin help 4" + ChatColor.GRAY + " for page 4 of the help menu.");
			}
			else if(args.length == 2 && args[1].equalsIgnoreCase("4")) {
				p.sendMessage("");
				p.sendMessage(ChatColor.AQUA + "" + ChatColor.STRIKETHROUGH + "----------" + ChatColor.AQUA + "[" + ChatColor.GRAY + "KDAdmin Help" + ChatColor.RED + " (4/6)" + ChatColor.AQUA + "]" + ChatColor.AQUA + "" + ChatColor.STRIKETHROUGH + "----------");
				// Page 4 lists four role prefix commands; peasants have none. The command words
				// follow the rank names, while the values are stored under fixed keys such as
				// prefixes.king in the messages file.
				p.sendMessage(ChatColor.DARK_AQUA + "/kdadmin set" + kingName + "prefix <prefix>" + ChatColor.WHITE + " - " + ChatColor.GRAY + "Set the prefix for the " + kingName + "s");
				p.sendMessage(ChatColor.DARK_AQUA + "/kdadmin set" + dukeName + "prefix <prefix>" + ChatColor.WHITE + " - " + ChatColor.GRAY + "Set the prefix for the " + dukeName + "s");
				p.sendMessage(ChatColor.DARK_AQUA + "/kdadmin set" + generalName + "prefix <prefix>" + ChatColor.WHITE + " - " + ChatColor.GRAY + "Set the prefix for the " + generalName + "s");
				p.sendMessage(ChatColor.DARK_AQUA + "/kdadmin set" + soldierName + "prefix <prefix>" + ChatColor.WHITE + " - " + ChatColor.GRAY + "Set the prefix for the " + soldierName + "s");
				p.sendMessage(ChatColor.DARK_AQUA + "/kdadmin setmessageprefix <prefix>" + ChatColor.WHITE + " - " + ChatColor.GRAY + "Set the color of the player message");
				p.sendMessage("");
				p.sendMessage(ChatColor.GRAY + "Type " + ChatColor.DARK_AQUA + "/kdadmin help 5" + ChatColor.GRAY + " for page 5 of the help menu.");
			}
			else if(args.length == 2 && args[1].equalsIgnoreCase("5")) {
				p.sendMessage("");
				p.sendMessage(ChatColor.AQUA + "" + ChatColor.STRIKETHROUGH + "----------" + ChatColor.AQUA + "[" + ChatColor.GRAY + "KDAdmin Help" + ChatColor.RED + " (5/6)" + ChatColor.AQUA + "]" + ChatColor.AQUA + "" + ChatColor.STRIKETHROUGH + "----------");
				// The ally and enemy commands on page 5 take the other kingdom first and the
				// edited kingdom second.
				p.sendMessage(ChatColor.DARK_AQUA + "/kdadmin addally <ally> <kingdom> " + ChatColor.WHITE + " - " + ChatColor.GRAY + "Add an ally to the kingdom");
				p.sendMessage(ChatColor.DARK_AQUA + "/kdadmin addenemy <enemy> <kingdom>" + ChatColor.WHITE + " - " + ChatColor.GRAY + "Add an enemy to the kingdom");
				p.sendMessage(ChatColor.DARK_AQUA + "/kdadmin removeally <ally> <kingdom>" + ChatColor.WHITE + " - " + ChatColor.GRAY + "Remove an ally from the kingdom");
				p.sendMessage(ChatColor.DARK_AQUA + "/kdadmin removeenemy <enemy> <kingdom>" + ChatColor.WHITE + " - " + ChatColor.GRAY + "Remove an enemy from the kingdom");
				p.sendMessage(ChatColor.DARK_AQUA + "/kdadmin about" + ChatColor.WHITE + " - " + ChatColor.GRAY + "Show all information about the plugin");
				p.sendMessage("");
				p.sendMessage(ChatColor.GRAY + "Type " + ChatColor.DARK_AQUA + "/kdadmin help 6" + ChatColor.GRAY + " for page 6 of the help menu.");
			}
			else if(args.length == 2 && args[1].equalsIgnoreCase("6")) {
				p.sendMessage("");
				p.sendMessage(ChatColor.AQUA + "" + ChatColor.STRIKETHROUGH + "----------" + ChatColor.AQUA + "[" + ChatColor.GRAY + "KDAdmin Help" + ChatColor.RED + " (6/6)" + ChatColor.AQUA + "]" + ChatColor.AQUA + "" + ChatColor.STRIKETHROUGH + "----------");
				p.sendMessage(ChatColor.DARK_AQUA + "/kdadmin reload" + ChatColor.WHITE + " - " + ChatColor.GRAY + "Add an enemy to the kingdom");
			}
		}
		else if(args.length >= 1) {
			// "kingdoms" and "list" reach the same listing.
			if(args[0].equalsIgnoreCase("kingdoms") || args[0].equalsIgnoreCase("list")) {
				if(!p.hasPermission("kingdoms.admin.listkingdoms")) {
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages.getString("messages.no-permission")));
					return true;
				}
				p.sendMessage("");
				p.sendMessage(ChatColor.AQUA + "Here is a list of all the kingdoms:");
				// getKeys(false) returns only the direct children of the kingdoms section, that
				// is, the kingdom names, and none of their rank, prefix or relation keys. Names
				// appear as stored, which is lowercase for kingdoms made by createkingdom. The
				// kingdoms file must hold a kingdoms section, since getKeys is called on the
				// lookup's result.
				for(String kingdomName : Kingdoms.kingdoms.getConfigurationSection("kingdoms").getKeys(false)) {
					p.sendMessage(ChatColor.GRAY + "- " + kingdomName);
				}
				// This branch returns here because it is a separate if, not part of the else-if
				// chain that begins with reload.
				return true;
			}
			// Start of the else-if chain. The reload branch has no return of its own and ends at
			// the final return true.
			if(args[0].equalsIgnoreCase("reload")) {
				if(!p.hasPermission("kingdoms.admin.reload")) {
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages.getString("messages.no-permission")));
					return true;
				}
				try {
					p.sendMessage(ChatColor.GREEN + "Reloading Yaml files...");
					// All four configurations are loaded from their files first, so edits made to
					// the files by hand are seen by the next command, and then each is saved back.
					// The calls run one after another inside one try block. An exception at any
					// file therefore skips every later call, including all saves if it happens
					// while loading. The admin sees only the failure line, while the stack trace
					// goes to the server log.
					Kingdoms.config.load(Kingdoms.configFile);
					Kingdoms.kingdoms.load(Kingdoms.kingdomsFile);
					Kingdoms.users.load(Kingdoms.usersFile);
					Kingdoms.messages.load(Kingdoms.messagesFile);
					Kingdoms.config.save(Kingdoms.configFile);
					Kingdoms.kingdoms.save(Kingdoms.kingdomsFile);
					Kingdoms.users.save(Kingdoms.usersFile);
					Kingdoms.messages.save(Kingdoms.messagesFile);
					p.sendMessage(ChatColor.GREEN + "Reload complete");
				} catch (Exception e) {
					e.printStackTrace();
					p.sendMessage(ChatColor.RED + "Reload failed");
				}
			}
			else if(args[0].equalsIgnoreCase("createkingdom")) {
				if(!p.hasPermission("kingdoms.admin.createkingdom")) {
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages.getString("messages.no-permission")));
					return true;
				}
				if(args.length == 1) {
					// With only the subcommand word there is no kingdom name to create.
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages.getString("messages.insufficient-arguments")));
					return true;
				}
				String kingdomName = args[1].toLowerCase();
				if(Kingdoms.kingdoms.contains("kingdoms." + kingdomName) == false) {
					// The reply goes out before the section is written, and a save exception
					// reaches only the server log.
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages.getString("messages.kingdom-created").replace("%kingdom%", kingdomName)));
					// Each key is written as an empty string so that it exists in the file from
					// the start. With rank names king and duke, createkingdom avalon writes
					// kingdoms.avalon.king and kingdoms.avalon.dukes, each "". getStringList later
					// reads a non-list value such as "" as an empty list, which the add commands
					// extend and store back as a real list. The info branch relies on these keys
					// existing, since it calls replace on the strings it reads.
					Kingdoms.kingdoms.createSection("kingdoms." + kingdomName);
					Kingdoms.kingdoms.set("kingdoms." + kingdomName + "." + kingName, "");
					Kingdoms.kingdoms.set("kingdoms." + kingdomName + "." + dukeName + "s", "");
					Kingdoms.kingdoms.set("kingdoms." + kingdomName + "." + generalName + "s", "");
					Kingdoms.kingdoms.set("kingdoms." + kingdomName + "." + soldierName + "s", "");
					Kingdoms.kingdoms.set("kingdoms." + kingdomName + "." + peasantName + "s", "");
					Kingdoms.kingdoms.set("kingdoms." + kingdomName + ".prefix", "");
					Kingdoms.kingdoms.set("kingdoms." + kingdomName + ".allies", "");
					Kingdoms.kingdoms.set("kingdoms." + kingdomName + ".enemies", "");
					try {
						Kingdoms.kingdoms.save(Kingdoms.kingdomsFile);
					} catch (Exception e) {
						e.printStackTrace();
					}
					return true;
				}
				else {
					// An existing kingdom is left untouched, and the reply names it in its
					// lowercased form.
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages.getString("messages.kingdom-already-exists").replace("%kingdom%", kingdomName)));
					return true;
				}
			}
			else if(args[0].equalsIgnoreCase("removekingdom")) {
				// Handles removekingdom <kingdom>. It acts only when the kingdom exists and
				// exactly two arguments are given; with more, nothing is changed and nothing is
				// sent.
				if(!p.hasPermission("kingdoms.admin.removekingdom")) {
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages.getString("messages.no-permission")));
					return true;
				}
				if(args.length == 1) {
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages.getString("messages.insufficient-arguments")));
					return true;
				}
				String kingdomName = args[1].toLowerCase();
				if(Kingdoms.kingdoms.contains("kingdoms." + kingdomName) == true) {
					if(args.length == 2) {
						// Every player in the kingdom's rank lists who is still in this kingdom goes
						// back to no kingdom and no rank before the lists are dropped.
						List<String> members = Kingdoms.kingdoms.getStringList("kingdoms." + kingdomName + "." + dukeName + "s");
						members.addAll(Kingdoms.kingdoms.getStringList("kingdoms." + kingdomName + "." + generalName + "s"));
						members.addAll(Kingdoms.kingdoms.getStringList("kingdoms." + kingdomName + "." + soldierName + "s"));
						members.addAll(Kingdoms.kingdoms.getStringList("kingdoms." + kingdomName + "." + peasantName + "s"));
						// The king slot is a single string rather than a list, so getString
						// supplies it and it is added on its own.
						members.add(Kingdoms.kingdoms.getString("kingdoms." + kingdomName + "." + kingName));
						for(String member : members) {
							// Calling equals on kingdomName rather than on the lookup means a name
							// with no users entry yields false and is skipped instead of throwing.
							// A name listed twice is reset on its first pass; on the second pass
							// its kingdom already reads "default", so it is skipped.
							if(kingdomName.equals(Kingdoms.users.getString("users." + member + ".kingdom")) == false) continue;
							// Both fields become "default", which the set-king and add branches
							// accept as an unranked player.
							Kingdoms.users.set("users." + member + ".kingdom", "default");
							Kingdoms.users.set("users." + member + ".rank", "default");
						}
						// Writing null removes the kingdom's section, and with it every key below
						// it.
						Kingdoms.kingdoms.set("kingdoms." + kingdomName, null);
						Kingdoms.kingdoms.set("kingdoms." + kingdomName + "." + kingName, null);
						Kingdoms.kingdoms.set("kingdoms." + kingdomName + "." + dukeName + "s", null);
						Kingdoms.kingdoms.set("kingdoms." + kingdomName + "." + generalName + "s", null);
						Kingdoms.kingdoms.set("kingdoms." + kingdomName + "." + soldierName + "s", null);
						Kingdoms.kingdoms.set("kingdoms." + kingdomName + "." + peasantName + "s", null);
						Kingdoms.kingdoms.set("kingdoms." + kingdomName + ".prefix", null);
						Kingdoms.kingdoms.set("kingdoms." + kingdomName + ".allies", null);
						Kingdoms.kingdoms.set("kingdoms." + kingdomName + ".enemies", null);
						// The reply is sent before saving. Each file is saved in its own try, so a
						// failure on the kingdoms file does not stop the users file from being
						// saved, or the reverse.
						p.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages.getString("messages.kingdom-removed").replace("%kingdom%", kingdomName)));
						try {
							Kingdoms.kingdoms.save(Kingdoms.kingdomsFile);
						} catch (Exception e) {
							e.printStackTrace();
						}
						try {
							Kingdoms.users.save(Kingdoms.usersFile);
						} catch (Exception e) {
							e.printStackTrace();
						}
						return true;
					}
				}
				else {
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages.getString("messages.kingdom-not-found").replace("%kingdom%", kingdomName)));
					return true;
				}
			}
			else if(args[0].equalsIgnoreCase("set" + kingName)) {
				if(!p.hasPermission("kingdoms.admin.setking")) {
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages.getString("messages.no-permission")));
					return true;
				}
				// One and two arguments are both too few, because the checks that follow read
				// args[1] and args[2].
				if(args.length == 1) {
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages.getString("messages.insufficient-arguments")));
					return true;
				}
				if(args.length == 2) {
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages.getString("messages.insufficient-arguments")));
					return true;
				}
				// The named player must be online for Bukkit.getPlayer to find them. Everything
				// after this uses args[1], as typed, as the users key and list entry, not the name
				// of the player found.
				if(Bukkit.getPlayer(args[1]) == null) {
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages.getString("messages.player-not-found").replace("%player%", args[1])));
					return true;
				}
				if(Kingdoms.kingdoms.contains("kingdoms." + args[2].toLowerCase()) == false) {
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages.getString("messages.kingdom-not-found").replaceAll("%kingdom%", args[2].toLowerCase())));
					return true;
				}
				// Changes happen only with exactly three arguments.
				if(args.length == 3) {
					// Only a player ranked as peasant or "default" can become king. Anyone holding
					// a higher rank, including the king of any kingdom, is refused with
					// player-already-rank. The player must already have a users entry with a rank,
					// since equals is called on the value read.
					if(Kingdoms.users.getString("users." + args[1] + ".rank").equals(peasantName) || Kingdoms.users.getString("users." + args[1] + ".rank").equals("default") ) {
						// oldKing is "" for a kingdom from createkingdom that has never had a
						// king. The branch relies on the king key existing, since isEmpty is
						// called on it.
						String oldKing = Kingdoms.kingdoms.getString("kingdoms." + args[2].toLowerCase() + "." + kingName);
						List<String> peasants = Kingdoms.kingdoms.getStringList("kingdoms." + args[2].toLowerCase()  + "." + peasantName + "s");
						// The new king leaves the peasant list and any previous king joins it.
						// Example: with peasants [ann, bob] and king cal, setting bob gives
						// peasants [ann, cal] and king bob. In the users file, bob's rank becomes
						// the king name and his kingdom this one, and cal's rank becomes the
						// peasant name.
						peasants.remove(args[1]);
						if(oldKing.isEmpty() == false) peasants.add(oldKing);
						Kingdoms.kingdoms.set("kingdoms." + args[2].toLowerCase() + "." + peasantName + "s", peasants);
						// The king slot holds one name, so it is overwritten rather than appended
						// to.
						Kingdoms.kingdoms.set("kingdoms." + args[2].toLowerCase() + "." + kingName, args[1]);
						Kingdoms.users.set("users." + args[1] + ".rank", kingName);
						Kingdoms.users.set("users." + args[1] + ".kingdom", args[2].toLowerCase());
						// The two branches differ only in demoting the old king. Both save
						// kingdoms and then users, each in its own try, and both send king-set.
						if(oldKing.isEmpty()) {
							try {
								Kingdoms.kingdoms.save(Kingdoms.kingdomsFile);
							} catch (Exception e) {
								e.printStackTrace();
							}
							try {
								Kingdoms.users.save(Kingdoms.usersFile);
							} catch (Exception e) {
								e.printStackTrace();
							}
							p.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages.getString("messages.king-set").replace("%player%", args[1]).replace("%kingdom%", args[2].toLowerCase())));
							return true;
							
						}
						if(oldKing.isEmpty() == false) {
							// The old king keeps their kingdom in the users file and only drops to
							// the peasant rank.
							Kingdoms.users.set("users." + oldKing + ".rank", peasantName);
							try {
								Kingdoms.kingdoms.save(Kingdoms.kingdomsFile);
							} catch (Exception e) {
								e.printStackTrace();
							}
							try {
								Kingdoms.users.save(Kingdoms.usersFile);
							} catch (Exception e) {
								e.printStackTrace();
							}
							p.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages.getString("messages.king-set").replace("%player%", args[1]).replace("%kingdom%", args[2].toLowerCase())));
							return true;
						}
					}
					else {
						p.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages.getString("messages.player-already-rank").replace("%player%", args[1])));
						return true;
					}
				}
			}
			else if(args[0].equalsIgnoreCase("info")) {
				if(!p.hasPermission("kingdoms.admin.info")) {
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages.getString("messages.no-permission")));
					return true;
				}
				if(args.length == 1) {
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages.getString("messages.insufficient-arguments")));
					return true;
				}
				String kingdomName = args[1].toLowerCase();
				// All values are read before the existence check. For a missing kingdom they come
				// back null, but they are used only in the branch where the kingdom exists.
				String king = Kingdoms.kingdoms.getString("kingdoms." + kingdomName + "." + kingName);
				String dukes = Kingdoms.kingdoms.getString("kingdoms." + kingdomName + "." + dukeName + "s");
				String generals = Kingdoms.kingdoms.getString("kingdoms." + kingdomName + "." + generalName + "s");
				String soldiers = Kingdoms.kingdoms.getString("kingdoms." + kingdomName + "." + soldierName + "s");
				String peasants = Kingdoms.kingdoms.getString("kingdoms." + kingdomName + "." + peasantName + "s");
				String prefix = Kingdoms.kingdoms.getString("kingdoms." + kingdomName + ".prefix");
				String allies = Kingdoms.kingdoms.getString("kingdoms." + kingdomName + ".allies");
				String enemies = Kingdoms.kingdoms.getString("kingdoms." + kingdomName + ".enemies");
				if(Kingdoms.kingdoms.contains("kingdoms." + kingdomName) == false) {
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages.getString("messages.kingdom-not-found").replace("%kingdom%", kingdomName)));
				}
				else if(Kingdoms.kingdoms.contains("kingdoms." + kingdomName) == true) {
					p.sendMessage("");
					p.sendMessage(ChatColor.GRAY + "" + ChatColor.STRIKETHROUGH + "----------" + ChatColor.GRAY + "[" + ChatColor.BOLD + kingdomName + ChatColor.GRAY + "]" + ChatColor.STRIKETHROUGH + "----------");
					p.sendMessage(ChatColor.GRAY + kingName + ": " + ChatColor.DARK_AQUA + king);
					// getString on a list returns the list's toString form. A stored list [ann,
					// bob] therefore reads as "[ann, bob]" and prints as "ann, bob" once the
					// brackets are stripped, and an empty-string value from createkingdom prints
					// as nothing. Each key must exist, since replace is called on the value.
					p.sendMessage(ChatColor.GRAY + dukeName + "s: " + ChatColor.DARK_AQUA + dukes.replace("[", "").replace("]", ""));
					p.sendMessage(ChatColor.GRAY + generalName + "s: " + ChatColor.DARK_AQUA + generals.replace("[", "").replace("]", ""));
					p.sendMessage(ChatColor.GRAY + soldierName + "s: " + ChatColor.DARK_AQUA + soldiers.replace("[", "").replace("]", ""));
					p.sendMessage(ChatColor.GRAY + peasantName + "s: " + ChatColor.DARK_AQUA + peasants.replace("[", "").replace("]", ""));
					// The prefix is the only value whose '&' codes are translated, so it shows in
					// its own colors.
					p.sendMessage(ChatColor.GRAY + "prefix: " + ChatColor.DARK_AQUA + ChatColor.translateAlternateColorCodes('&', prefix));
					p.sendMessage(ChatColor.GRAY + "allies: " + ChatColor.DARK_AQUA + allies.replace("[", "").replace("]", ""));
					p.sendMessage(ChatColor.GRAY + "enemies: " + ChatColor.DARK_AQUA + enemies.replace("[", "").replace("]", ""));
				}
			}
			else if(args[0].equalsIgnoreCase("add" + dukeName)) {
				if(!p.hasPermission("kingdoms.admin.addduke")) {
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages.getString("messages.no-permission")));
					return true;
				}
				if(args.length == 1) {
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages.getString("messages.insufficient-arguments")));
					return true;
				}
				if(args.length == 2) {
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages.getString("messages.insufficient-arguments")));
					return true;
				}
				if(Bukkit.getPlayer(args[1]) == null) {
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages.getString("messages.player-not-found").replace("%player%", args[1])));
					return true;
				}
				if(Kingdoms.kingdoms.contains("kingdoms." + args[2].toLowerCase()) == false) {
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages.getString("messages.kingdom-not-found").replace("%kingdom%", args[2].toLowerCase())));
					return true;
				}
				if(args.length == 3) {
					List<String> section = Kingdoms.kingdoms.getStringList("kingdoms." + args[2].toLowerCase() + "." + dukeName + "s");
					// A player whose users rank is anything other than peasant or "default" is
					// refused here. The list check below therefore fires only when the rank is one
					// of those two yet the name is already in the duke list. The target needs a
					// users entry with a rank, since equals is called on the value read.
					if(Kingdoms.users.getString("users." + args[1] + ".rank").equals(peasantName) == false && Kingdoms.users.getString("users." + args[1] + ".rank").equals("default") == false) {
						p.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages.getString("messages.player-already-rank").replace("%player%", args[1])));
						return true;
					}
					if(section.contains(args[1])) {
						p.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages.getString("messages.player-already-duke").replace("%player%", args[1])));
						return true;
					}
					if(section.contains(args[1]) == false) {
						// remove leaves the peasant list unchanged if the name isn't in it.
						// Example with duke name duke: peasants [ann, bob] and dukes [] become
						// [bob] and [ann], and ann's users entry gets rank "duke" and this
						// kingdom.
						List<String> peasants = Kingdoms.kingdoms.getStringList("kingdoms." + args[2].toLowerCase() + "." + peasantName + "s");
						peasants.remove(args[1]);
						Kingdoms.kingdoms.set("kingdoms." + args[2].toLowerCase() + "." + peasantName + "s", peasants);
						section.add(args[1]);
						Kingdoms.kingdoms.set("kingdoms." + args[2].toLowerCase() + "." + dukeName + "s", section);
						// The users entry is written in the same step, so rank and kingdom match
						// the lists. Both files are then saved, each in its own try.
						Kingdoms.users.set("users." + args[1] + ".rank", dukeName);
						Kingdoms.users.set("users." + args[1] + ".kingdom", args[2].toLowerCase());
						try {
							Kingdoms.kingdoms.save(Kingdoms.kingdomsFile);
						} catch (Exception e) {
							e.printStackTrace();
						}
						try {
							Kingdoms.users.save(Kingdoms.usersFile);
						} catch (Exception e) {
							e.printStackTrace();
						}
						p.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages.getString("messages.duke-set").replace("%player%", args[1]).replace("%kingdom%", args[2].toLowerCase())));
						return true;
					}
				}
			}
			else if(args[0].equalsIgnoreCase("add" + generalName)) {
				if(!p.hasPermission("kingdoms.admin.addgeneral")) {
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages.getString("messages.no-permission")));
					return true;
				}
				if(args.length == 1) {
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages.getString("messages.insufficient-arguments")));
					return true;
				}
				if(args.length == 2) {
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages.getString("messages.insufficient-arguments")));
					return true;
				}
				if(Bukkit.getPlayer(args[1]) == null) {
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages.getString("messages.player-not-found").replace("%player%", args[1])));
					return true;
				}
				if(Kingdoms.kingdoms.contains("kingdoms." + args[2].toLowerCase()) == false) {
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages.getString("messages.kingdom-not-found").replace("%kingdom%", args[2].toLowerCase())));
					return true;
				}
				if(args.length == 3) {
					List<String> section = Kingdoms.kingdoms.getStringList("kingdoms." + args[2].toLowerCase() + "." + generalName + "s");
					if(Kingdoms.users.getString("users." + args[1] + ".rank").equals(peasantName) == false && Kingdoms.users.getString("users." + args[1] + ".rank").equals("default") == false) {
						p.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages.getString("messages.player-already-rank").replace("%player%", args[1])));
						return true;
					}
					if(section.contains(args[1])) {
						p.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages.getString("messages.player-already-general").replace("%player%", args[1])));
						return true;
					}
					if(section.contains(args[1]) == false) {
						List<String> peasants = Kingdoms.kingdoms.getStringList("kingdoms." + args[2].toLowerCase() + "." + peasantName + "s");
						peasants.remove(args[1]);
						Kingdoms.kingdoms.set("kingdoms." + args[2].toLowerCase() + "." + peasantName + "s", peasants);
						section.add(args[1]);
						Kingdoms.kingdoms.set("kingdoms." + args[2].toLowerCase() + "." + generalName + "s", section);
						Kingdoms.users.set("users." + args[1] + ".rank", generalName);
						Kingdoms.users.set("users." + args[1] + ".kingdom", args[2].toLowerCase());
						try {
							Kingdoms.kingdoms.save(Kingdoms.kingdomsFile);
						} catch (Exception e) {
							e.printStackTrace();
						}
						try {
							Kingdoms.users.save(Kingdoms.usersFile);
						} catch (Exception e) {
							e.printStackTrace();
						}
						p.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages.getString("messages.general-set").replace("%player%", args[1]).replace("%kingdom%", args[2].toLowerCase())));
						return true;
					}
				}
			}
			else if(args[0].equalsIgnoreCase("add" + soldierName)) {
				if(!p.hasPermission("kingdoms.admin.addsoldier")) {
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages.getString("messages.no-permission")));
					return true;
				}
				if(args.length == 1) {
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages.getString("messages.insufficient-arguments")));
					return true;
				}
				if(args.length == 2) {
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages.getString("messages.insufficient-arguments")));
					return true;
				}
				if(Bukkit.getPlayer(args[1]) == null) {
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages.getString("messages.player-not-found").replace("%player%", args[1])));
					return true;
				}
				if(Kingdoms.kingdoms.contains("kingdoms." + args[2].toLowerCase()) == false) {
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages.getString("messages.kingdom-not-found").replace("%kingdom%", args[2].toLowerCase())));
					return true;
				}
				if(args.length == 3) {
					List<String> section = Kingdoms.kingdoms.getStringList("kingdoms." + args[2].toLowerCase() + "." + soldierName + "s");
					if(Kingdoms.users.getString("users." + args[1] + ".rank").equals(peasantName) == false && Kingdoms.users.getString("users." + args[1] + ".rank").equals("default") == false) {
						p.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages.getString("messages.player-already-rank").replace("%player%", args[1])));
						return true;
					}
					if(section.contains(args[1])) {
						p.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages.getString("messages.player-already-soldier").replace("%player%", args[1])));
						return true;
					}
					if(section.contains(args[1]) == false) {
						List<String> peasants = Kingdoms.kingdoms.getStringList("kingdoms." + args[2].toLowerCase() + "." + peasantName + "s");
						peasants.remove(args[1]);
						Kingdoms.kingdoms.set("kingdoms." + args[2].toLowerCase() + "." + peasantName + "s", peasants);
						section.add(args[1]);
						Kingdoms.kingdoms.set("kingdoms." + args[2].toLowerCase() + "." + soldierName + "s", section);
						Kingdoms.users.set("users." + args[1] + ".rank", soldierName);
						Kingdoms.users.set("users." + args[1] + ".kingdom", args[2].toLowerCase());
						try {
							Kingdoms.kingdoms.save(Kingdoms.kingdomsFile);
						} catch (Exception e) {
							e.printStackTrace();
						}
						try {
							Kingdoms.users.save(Kingdoms.usersFile);
						} catch (Exception e) {
							e.printStackTrace();
						}
						p.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages.getString("messages.soldier-set").replace("%player%", args[1]).replace("%kingdom%", args[2].toLowerCase())));
						return true;
					}
				}
			}
			else if(args[0].equalsIgnoreCase("add" + peasantName)) {
				if(!p.hasPermission("kingdoms.admin.addpeasant")) {
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages.getString("messages.no-permission")));
					return true;
				}
				if(args.length == 1) {
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages.getString("messages.insufficient-arguments")));
					return true;
				}
				if(args.length == 2) {
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages.getString("messages.insufficient-arguments")));
					return true;
				}
				if(Bukkit.getPlayer(args[1]) == null) {
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages.getString("messages.player-not-found").replace("%player%", args[1])));
					return true;
				}
				if(Kingdoms.kingdoms.contains("kingdoms." + args[2].toLowerCase()) == false) {
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages.getString("messages.kingdom-not-found").replace("%kingdom%", args[2].toLowerCase())));
					return true;
				}
				if(args.length == 3) {
					List<String> section = Kingdoms.kingdoms.getStringList("kingdoms." + args[2].toLowerCase() + "." + peasantName + "s");
					if(Kingdoms.users.getString("users." + args[1] + ".rank").equals(peasantName) == false && Kingdoms.users.getString("users." + args[1] + ".rank").equals("default") == false) {
						p.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages.getString("messages.player-already-rank").replace("%player%", args[1])));
						return true;
					}
					if(section.contains(args[1])) {
						p.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages.getString("messages.player-already-peasant").replace("%player%", args[1])));
						return true;
					}
					if(section.contains(args[1]) == false) {
						List<String> peasants = Kingdoms.kingdoms.getStringList("kingdoms." + args[2].toLowerCase() + "." + peasantName + "s");
						peasants.remove(args[1]);
						section.add(args[1]);
						Kingdoms.kingdoms.set("kingdoms." + args[2].toLowerCase() + "." + peasantName + "s", section);
						Kingdoms.users.set("users." + args[1] + ".rank", peasantName);
						Kingdoms.users.set("users." + args[1] + ".kingdom", args[2].toLowerCase());
						try {
							Kingdoms.kingdoms.save(Kingdoms.kingdomsFile);
						} catch (Exception e) {
							e.printStackTrace();
						}
						try {
							Kingdoms.users.save(Kingdoms.usersFile);
						} catch (Exception e) {
							e.printStackTrace();
						}
						p.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages.getString("messages.peasant-set").replace("%player%", args[1]).replace("%kingdom%", args[2].toLowerCase())));
						return true;
					}
				}
			}
			else if(args[0].equalsIgnoreCase("addally")) {
				if(!p.hasPermission("kingdoms.admin.addally")) {
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages.getString("messages.no-permission")));
					return true;
				}
				if(args.length == 1) {
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages.getString("messages.insufficient-arguments")));
					return true;
				}
				if(args.length == 2) {
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages.getString("messages.insufficient-arguments")));
					return true;
				}
				if(Kingdoms.kingdoms.contains("kingdoms." + args[1].toLowerCase()) == false) {
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages.getString("messages.kingdom-not-found").replace("%kingdom%", args[1].toLowerCase())));
					return true;
				}
				if(Kingdoms.kingdoms.contains("kingdoms." + args[2].toLowerCase()) == false) {
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages.getString("messages.kingdom-not-found").replace("%kingdom%", args[2].toLowerCase())));
					return true;
				}
				if(args.length == 3) {
					// section holds the kingdom's allies, allySection the ally's allies and
					// enemySection the kingdom's enemies, so a kingdom already listed as an enemy
					// can't also be added as an ally. The paths lowercase the names, but the lists
					// take them as typed, and contains compares exactly, case included.
					List<String> section = Kingdoms.kingdoms.getStringList("kingdoms." + args[2].toLowerCase() + ".allies");
					List<String> allySection = Kingdoms.kingdoms.getStringList("kingdoms." + args[1].toLowerCase() + ".allies");
					List<String> enemySection = Kingdoms.kingdoms.getStringList("kingdoms." + args[2].toLowerCase() + ".enemies");
					if(section.contains(args[1])) {
						p.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages.getString("messages.kingdom-already-ally").replace("%ally%", args[1].toLowerCase()).replace("%kingdom%", args[2].toLowerCase())));
						return true;
					}
					if(enemySection.contains(args[1])) {
						p.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages.getString("messages.kingdom-already-enemy").replace("%enemy%", args[1].toLowerCase()).replace("%kingdom%", args[2].toLowerCase())));
						return true;
					}
					if(section.contains(args[1]) == false) {
						// Both lists are set before a single save, so the two sides reach the file
						// together.
						section.add(args[1]);
						allySection.add(args[2]);
						Kingdoms.kingdoms.set("kingdoms." + args[2].toLowerCase() + ".allies", section);
						Kingdoms.kingdoms.set("kingdoms." + args[1].toLowerCase() + ".allies", allySection);
						try {
							Kingdoms.kingdoms.save(Kingdoms.kingdomsFile);
						} catch (Exception e) {
							e.printStackTrace();
						}
						p.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages.getString("messages.ally-set").replace("%ally%", args[1].toLowerCase()).replace("%kingdom%", args[2].toLowerCase())));
						return true;
					}
				}
			}
			else if(args[0].equalsIgnoreCase("addenemy")) {
				if(!p.hasPermission("kingdoms.admin.addenemy")) {
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages.getString("messages.no-permission")));
					return true;
				}
				if(args.length == 1) {
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages.getString("messages.insufficient-arguments")));
					return true;
				}
				if(args.length == 2) {
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages.getString("messages.insufficient-arguments")));
					return true;
				}
				if(Kingdoms.kingdoms.contains("kingdoms." + args[1].toLowerCase()) == false) {
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages.getString("messages.kingdom-not-found").replace("%kingdom%", args[1].toLowerCase())));
					return true;
				}
				if(Kingdoms.kingdoms.contains("kingdoms." + args[2].toLowerCase()) == false) {
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages.getString("messages.kingdom-not-found").replace("%kingdom%", args[2].toLowerCase())));
					return true;
				}
				if(args.length == 3) {
					List<String> section = Kingdoms.kingdoms.getStringList("kingdoms." + args[2].toLowerCase() + ".enemies");
					List<String> enemySection = Kingdoms.kingdoms.getStringList("kingdoms." + args[1].toLowerCase() + ".enemies");
					List<String> allySection = Kingdoms.kingdoms.getStringList("kingdoms." + args[2].toLowerCase() + ".allies");
					if(section.contains(args[1])) {
						p.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages.getString("messages.kingdom-already-enemy").replace("%enemy%", args[1].toLowerCase()).replace("%kingdom%", args[2].toLowerCase())));
						return true;
					}
					if(allySection.contains(args[1])) {
						p.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages.getString("messages.kingdom-already-ally").replace("%ally%", args[1].toLowerCase()).replace("%kingdom%", args[2].toLowerCase())));
						return true;
					}
					if(section.contains(args[1]) == false) {
						section.add(args[1]);
						enemySection.add(args[2]);
						Kingdoms.kingdoms.set("kingdoms." + args[2].toLowerCase() + ".enemies", section);
						Kingdoms.kingdoms.set("kingdoms." + args[1].toLowerCase() + ".enemies", enemySection);
						try {
							Kingdoms.kingdoms.save(Kingdoms.kingdomsFile);
						} catch (Exception e) {
							e.printStackTrace();
						}
						p.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages.getString("messages.enemy-set").replace("%enemy%", args[1].toLowerCase())));
						return true;
					}
				}
			}
			else if(args[0].equalsIgnoreCase("remove" + dukeName)) {
				if(!p.hasPermission("kingdoms.admin.removeduke")) {
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages.getString("messages.no-permission")));
					return true;
				}
				if(args.length == 1) {
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages.getString("messages.insufficient-arguments")));
					return true;
				}
				if(args.length == 2) {
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages.getString("messages.insufficient-arguments")));
					return true;
				}
				if(Bukkit.getPlayer(args[1]) == null) {
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages.getString("messages.player-not-found").replace("%player%", args[1])));
					return true;
				}
				if(Kingdoms.kingdoms.contains("kingdoms." + args[2].toLowerCase()) == false) {
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages.getString("messages.kingdom-not-found").replace("%kingdom%", args[2].toLowerCase())));
					return true;
				}
				if(args.length == 3) {
					List<String> section = Kingdoms.kingdoms.getStringList("kingdoms." + args[2].toLowerCase() + "." + dukeName + "s");
					if(section.contains(args[1]) == false) {
						p.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages.getString("messages.player-not-duke").replace("%player%", args[1])));
						return true;
					}
					if(section.contains(args[1])) {
						section.remove(args[1]);
						Kingdoms.kingdoms.set("kingdoms." + args[2].toLowerCase() + "." + dukeName + "s", section);
						// The player stays in the kingdom but now holds the peasant rank, which
						// the add commands accept for a later promotion.
						Kingdoms.users.set("users." + args[1] + ".rank", peasantName);
						Kingdoms.users.set("users." + args[1] + ".kingdom", args[2].toLowerCase());
						try {
							Kingdoms.kingdoms.save(Kingdoms.kingdomsFile);
						} catch (Exception e) {
							e.printStackTrace();
						}
						try {
							Kingdoms.users.save(Kingdoms.usersFile);
						} catch (Exception e) {
							e.printStackTrace();
						}
						p.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages.getString("messages.duke-removed").replace("%player%", args[1]).replace("%kingdom%", args[2].toLowerCase())));
						return true;
					}
				}
			}
			else if(args[0].equalsIgnoreCase("remove" + generalName)) {
				if(!p.hasPermission("kingdoms.admin.removegeneral")) {
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages.getString("messages.no-permission")));
					return true;
				}
				if(args.length == 1) {
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages.getString("messages.insufficient-arguments")));
					return true;
				}
				if(args.length == 2) {
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages.getString("messages.insufficient-arguments")));
					return true;
				}
				if(Bukkit.getPlayer(args[1]) == null) {
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages.getString("messages.player-not-found").replace("%player%", args[1])));
					return true;
				}
				if(Kingdoms.kingdoms.contains("kingdoms." + args[2].toLowerCase()) == false) {
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages.getString("messages.kingdom-not-found").replace("%kingdom%", args[2].toLowerCase())));
					return true;
				}
				if(args.length == 3) {
					List<String> section = Kingdoms.kingdoms.getStringList("kingdoms." + args[2].toLowerCase() + "." + generalName + "s");
					if(section.contains(args[1]) == false) {
						p.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages.getString("messages.player-not-general").replace("%player%", args[1])));
						return true;
					}
					if(section.contains(args[1])) {
						section.remove(args[1]);
						Kingdoms.kingdoms.set("kingdoms." + args[2].toLowerCase() + "." + generalName + "s", section);
						Kingdoms.users.set("users." + args[1] + ".rank", peasantName);
						Kingdoms.users.set("users." + args[1] + ".kingdom", args[2].toLowerCase());
						try {
							Kingdoms.kingdoms.save(Kingdoms.kingdomsFile);
						} catch (Exception e) {
							e.printStackTrace();
						}
						try {
							Kingdoms.users.save(Kingdoms.usersFile);
						} catch (Exception e) {
							e.printStackTrace();
						}
						p.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages.getString("messages.general-removed").replace("%player%", args[1]).replace("%kingdom%", args[2].toLowerCase())));
						return true;
					}
				}
			}
			else if(args[0].equalsIgnoreCase("remove" + soldierName)) {
				if(!p.hasPermission("kingdoms.admin.removesoldier")) {
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages.getString("messages.no-permission")));
					return true;
				}
				if(args.length == 1) {
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages.getString("messages.insufficient-arguments")));
					return true;
				}
				if(args.length == 2) {
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages.getString("messages.insufficient-arguments")));
					return true;
				}
				if(Bukkit.getPlayer(args[1]) == null) {
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages.getString("messages.player-not-found").replace("%player%", args[1])));
					return true;
				}
				if(Kingdoms.kingdoms.contains("kingdoms." + args[2].toLowerCase()) == false) {
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages.getString("messages.kingdom-not-found").replace("%kingdom%", args[2].toLowerCase())));
					return true;
				}
				if(args.length == 3) {
					List<String> section = Kingdoms.kingdoms.getStringList("kingdoms." + args[2].toLowerCase() + "." + soldierName + "s");
					if(section.contains(args[1]) == false) {
						p.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages.getString("messages.player-not-soldier").replace("%player%", args[1])));
						return true;
					}
					if(section.contains(args[1])) {
						section.remove(args[1]);
						Kingdoms.kingdoms.set("kingdoms." + args[2].toLowerCase() + "." + soldierName + "s", section);
						Kingdoms.users.set("users." + args[1] + ".rank", peasantName);
						Kingdoms.users.set("users." + args[1] + ".kingdom", args[2].toLowerCase());
						try {
							Kingdoms.kingdoms.save(Kingdoms.kingdomsFile);
						} catch (Exception e) {
							e.printStackTrace();
						}
						try {
							Kingdoms.users.save(Kingdoms.usersFile);
						} catch (Exception e) {
							e.printStackTrace();
						}
						p.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages.getString("messages.soldier-removed").replace("%player%", args[1]).replace("%kingdom%", args[2].toLowerCase())));
						return true;
					}
				}
			}
			else if(args[0].equalsIgnoreCase("remove" + peasantName)) {
				if(!p.hasPermission("kingdoms.admin.removepeasant")) {
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages.getString("messages.no-permission")));
					return true;
				}
				if(args.length == 1) {
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages.getString("messages.insufficient-arguments")));
					return true;
				}
				if(args.length == 2) {
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages.getString("messages.insufficient-arguments")));
					return true;
				}
				if(Bukkit.getPlayer(args[1]) == null) {
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages.getString("messages.player-not-found").replace("%player%", args[1])));
					return true;
				}
				if(Kingdoms.kingdoms.contains("kingdoms." + args[2].toLowerCase()) == false) {
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages.getString("messages.kingdom-not-found").replace("%kingdom%", args[2].toLowerCase())));
					return true;
				}
				if(args.length == 3) {
					List<String> section = Kingdoms.kingdoms.getStringList("kingdoms." + args[2].toLowerCase() + "." + peasantName + "s");
					if(section.contains(args[1]) == false) {
						p.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages.getString("messages.player-not-peasant").replace("%player%", args[1])));
						return true;
					}
					if(section.contains(args[1])) {
						section.remove(args[1]);
						Kingdoms.kingdoms.set("kingdoms." + args[2].toLowerCase() + "." + peasantName + "s", section);
						Kingdoms.users.set("users." + args[1] + ".rank", "default");
						Kingdoms.users.set("users." + args[1] + ".kingdom", "");
						try {
							Kingdoms.kingdoms.save(Kingdoms.kingdomsFile);
						} catch (Exception e) {
							e.printStackTrace();
						}
						try {
							Kingdoms.users.save(Kingdoms.usersFile);
						} catch (Exception e) {
							e.printStackTrace();
						}
						p.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages.getString("messages.peasant-removed").replace("%player%", args[1]).replace("%kingdom%", args[2].toLowerCase())));
						return true;
					}
				}
			}
			else if(args[0].equalsIgnoreCase("removeally")) {
				if(!p.hasPermission("kingdoms.admin.removeally")) {
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages.getString("messages.no-permission")));
					return true;
				}
				if(args.length == 1) {
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages.getString("messages.insufficient-arguments")));
					return true;
				}
				if(args.length == 2) {
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages.getString("messages.insufficient-arguments")));
					return true;
				}
				if(Kingdoms.kingdoms.contains("kingdoms." + args[1].toLowerCase()) == false) {
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages.getString("messages.kingdom-not-found").replace("%kingdom%", args[1].toLowerCase())));
					return true;
				}
				if(Kingdoms.kingdoms.contains("kingdoms." + args[2].toLowerCase()) == false) {
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages.getString("messages.kingdom-not-found").replace("%kingdom%", args[2].toLowerCase())));
					return true;
				}
				if(args.length == 3) {
					List<String> section = Kingdoms.kingdoms.getStringList("kingdoms." + args[2].toLowerCase() + ".allies");
					List<String> allySection = Kingdoms.kingdoms.getStringList("kingdoms." + args[1].toLowerCase() + ".allies");
					if(section.contains(args[1]) == false) {
						p.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages.getString("messages.kingdom-not-ally").replace("%ally%", args[1].toLowerCase()).replace("%kingdom%", args[2].toLowerCase())));
						return true;
					}
					if(section.contains(args[1])) {
						section.remove(args[1]);
						allySection.remove(args[2]);
						Kingdoms.kingdoms.set("kingdoms." + args[2].toLowerCase() + ".allies", section);
						Kingdoms.kingdoms.set("kingdoms." + args[1].toLowerCase() + ".allies", allySection);
						try {
							Kingdoms.kingdoms.save(Kingdoms.kingdomsFile);
						} catch (Exception e) {
							e.printStackTrace();
						}
						p.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages.getString("messages.ally-removed").replace("%ally%", args[1].toLowerCase()).replace("%kingdom%", args[2].toLowerCase())));
						return true;
					}
				}
			}
			else if(args[0].equalsIgnoreCase("removeenemy")) {
				if(!p.hasPermission("kingdoms.admin.removeenemy")) {
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages.getString("messages.no-permission")));
					return true;
				}
				if(args.length == 1) {
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages.getString("messages.insufficient-arguments")));
					return true;
				}
				if(args.length == 2) {
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages.getString("messages.insufficient-arguments")));
					return true;
				}
				if(Kingdoms.kingdoms.contains("kingdoms." + args[1].toLowerCase()) == false) {
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages.getString("messages.kingdom-not-found").replace("%kingdom%", args[1].toLowerCase())));
					return true;
				}
				if(Kingdoms.kingdoms.contains("kingdoms." + args[2].toLowerCase()) == false) {
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages.getString("messages.kingdom-not-found").replace("%kingdom%", args[2].toLowerCase())));
					return true;
				}
				if(args.length == 3) {
					List<String> section = Kingdoms.kingdoms.getStringList("kingdoms." + args[2].toLowerCase() + ".enemies");
					List<String> enemySection = Kingdoms.kingdoms.getStringList("kingdoms." + args[1].toLowerCase() + ".enemies");
					if(section.contains(args[1]) == false) {
						p.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages.getString("messages.kingdom-not-enemy").replace("%enemy%", args[1].toLowerCase()).replace("%kingdom%", args[2].toLowerCase())));
						return true;
					}
					if(section.contains(args[1])) {
						section.remove(args[1]);
						enemySection.remove(args[2]);
						Kingdoms.kingdoms.set("kingdoms." + args[2].toLowerCase() + ".enemies", section);
						Kingdoms.kingdoms.set("kingdoms." + args[1].toLowerCase() + ".enemies", enemySection);
						try {
							Kingdoms.kingdoms.save(Kingdoms.kingdomsFile);
						} catch (Exception e) {
							e.printStackTrace();
						}
						p.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages.getString("messages.enemy-removed").replace("%enemy%", args[1].toLowerCase()).replace("%kingdom%", args[2].toLowerCase())));
						return true;
					}
				}
			}
			else if(args[0].equalsIgnoreCase("set" + kingName + "prefix")) {
				if(!p.hasPermission("kingdoms.admin.setkingprefix")) {
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages.getString("messages.no-permission")));
					return true;
				}
				if(args.length == 2) {
					Kingdoms.messages.set("prefixes.king", args[1]);
					try {
						Kingdoms.messages.save(Kingdoms.messagesFile);
					} catch (Exception e) {
						e.printStackTrace();
					}
					// The reply echoes the raw argument inside the template, so its '&' codes are
					// translated together with the template's.
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages.getString("messages.prefix-set").replace("%prefix%", args[1])));
					return true;
				}
				else {
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages.getString("messages.insufficient-arguments")));
					return true;
				}
			}
			else if(args[0].equalsIgnoreCase("set" + dukeName + "prefix")) {
				if(!p.hasPermission("kingdoms.admin.setdukeprefix")) {
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages.getString("messages.no-permission")));
					return true;
				}
				if(args.length == 2) {
					Kingdoms.messages.set("prefixes.duke", args[1]);
					try {
						Kingdoms.messages.save(Kingdoms.messagesFile);
					} catch (Exception e) {
						e.printStackTrace();
					}
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages.getString("messages.prefix-set").replace("%prefix%", args[1])));
					return true;
				}
				else {
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages.getString("messages.insufficient-arguments")));
					return true;
				}
			}
			else if(args[0].equalsIgnoreCase("set" + generalName + "prefix")) {
				if(!p.hasPermission("kingdoms.admin.setgeneralprefix")) {
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages.getString("messages.no-permission")));
					return true;
				}
				if(args.length == 2) {
					Kingdoms.messages.set("prefixes.general", args[1]);
					try {
						Kingdoms.messages.save(Kingdoms.messagesFile);
					} catch (Exception e) {
						e.printStackTrace();
					}
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages.getString("messages.prefix-set").replace("%prefix%", args[1])));
					return true;
				}
				else {
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages.getString("messages.insufficient-arguments")));
					return true;
				}
			}
			else if(args[0].equalsIgnoreCase("set" + soldierName + "prefix")) {
				if(!p.hasPermission("kingdoms.admin.setsoldierprefix")) {
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages.getString("messages.no-permission")));
					return true;
				}
				if(args.length == 2) {
					Kingdoms.messages.set("prefixes.soldier", args[1]);
					try {
						Kingdoms.messages.save(Kingdoms.messagesFile);
					} catch (Exception e) {
						e.printStackTrace();
					}
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages.getString("messages.prefix-set").replace("%prefix%", args[1])));
					return true;
				}
				else {
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages.getString("messages.insufficient-arguments")));
					return true;
				}
			}
			else if(args[0].equalsIgnoreCase("setmessageprefix")) {
				if(!p.hasPermission("kingdoms.admin.setmessageprefix")) {
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages.getString("messages.no-permission")));
					return true;
				}
				if(args.length == 2) {
					Kingdoms.messages.set("prefixes.message", args[1]);
					try {
						Kingdoms.messages.save(Kingdoms.messagesFile);
					} catch (Exception e) {
						e.printStackTrace();
					}
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages.getString("messages.prefix-set").replace("%prefix%", args[1])));
					return true;
				}
				else {
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages.getString("messages.insufficient-arguments")));
					return true;
				}
			}
			else if(args[0].equalsIgnoreCase("about")) {
				if(!p.hasPermission("kingdoms.admin.about")) {
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages.getString("messages.no-permission")));
					return true;
				}
				// The plugin must be registered with the plugin manager under the name "Kingdoms",
				// since getDescription is called on the lookup's result.
				PluginDescriptionFile pdfFile = Bukkit.getPluginManager().getPlugin("Kingdoms").getDescription();
				p.sendMessage(ChatColor.AQUA + "" + ChatColor.STRIKETHROUGH + "------------" + ChatColor.AQUA + "[" + ChatColor.GRAY + "About: Kingdom" + ChatColor.AQUA + "]" + ChatColor.AQUA + "" + ChatColor.STRIKETHROUGH + "------------");
				p.sendMessage(ChatColor.DARK_AQUA + "Plugin name: " + ChatColor.AQUA + pdfFile.getName());
				p.sendMessage(ChatColor.DARK_AQUA + "Plugin version: " + ChatColor.AQUA + pdfFile.getVersion());
				// getAuthors returns a list, so the authors print in list form, for example [a,
				// b].
				p.sendMessage(ChatColor.DARK_AQUA + "Author: " + ChatColor.AQUA + pdfFile.getAuthors());
				p.sendMessage(ChatColor.DARK_AQUA + "Date modified: " + ChatColor.AQUA + "1-1-2016");
				p.sendMessage(ChatColor.DARK_AQUA + "Wiki:" + ChatColor.AQUA + "wiki.example/kingdoms");
				p.sendMessage(ChatColor.DARK_AQUA + "Latest version: " + ChatColor.AQUA + "downloads.example/kingdoms");
			}
			else {
				p.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages.getString("messages.command-does-not-exist")));
			}
		}
		// Reached by branches that have no return of their own, such as reload, info and about,
		// and by rank and relation commands given more than three arguments.
		return true;
	}
}
