/*
 * Runs the player-only kingdom command. It first checks that the sender is a player in an enabled
 * world, then either prints a paged help menu or checks the player's rank permission for the
 * chosen subcommand and hands the work to KingdomManager or Messages. The player's rank and
 * kingdom are read from Core.users by UUID, rank names come from Core.config, subcommand words
 * from Core.commands, and per-rank allow flags from Core.settings. Subcommands are matched,
 * ignoring case, against the configured words, so renaming a word in the commands file changes
 * what players type without touching this code. Every return in onCommand is true, so Bukkit never
 * prints the command's usage text.
 */
package me.RalvaTia.commands;

import java.util.List;

import me.RalvaTia.Core;
import me.RalvaTia.managers.KingdomManager;
import me.RalvaTia.managers.Messages;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Keeps no per-player state between calls; everything about the sender is looked up again from the
 * shared Core files on each command.
 */
public class Kingdom implements CommandExecutor {

	/**
	 * Rank names are read once, when the executor is built, and rankPermission and makeking
	 * compare the stored rank string to these exact values, so a rank name changed in config only
	 * counts for a new instance.
	 */
	String king = Core.config.getString("settings.rank-names.king");
	String duke = Core.config.getString("settings.rank-names.duke");
	String general = Core.config.getString("settings.rank-names.general");
	String soldier = Core.config.getString("settings.rank-names.soldier");
	String peasant = Core.config.getString("settings.rank-names.peasant");

	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

		if (!(sender instanceof Player)) {
			// Console and other non-player senders get the reply on the server console rather than
			// through sender.
			Bukkit.getConsoleSender().sendMessage("[Kingdoms] " + ChatColor.RED + "This command can only be excecuted by a player!");
			return true;
		}

		Player p = (Player) sender;

		String uuid = p.getUniqueId().toString();
		// Both values come from the users file keyed by the UUID string; a kingdom of "default" is
		// treated below as having no kingdom.
		String rank = Core.users.getString("users." + uuid + ".rank");
		String kingdom = Core.users.getString("users." + uuid + ".kingdom");

		// The world check runs before help, so even the help menu is refused outside the
		// enabled-worlds list.
		if (!Core.config.getStringList("settings.enabled-worlds").contains(p.getWorld().getName())) {
			Messages.sendMessage().worldNotEnabled(p);
			return true;
		}

		// With no arguments the || stops early, so args[0] is only read when at least one argument
		// exists; the word "help" is matched exactly, with case, unlike the other subcommands.
		if (args.length == 0 || args.length >= 1 & args[0].equals("help")) {

			// Players without a kingdom get a single page, with %page% filled as 1 and no footer.
			if (kingdom.equals("default")) {
				List<String> headerList = Core.messages.getStringList("help-menu.kingdom.kingdom-false.header");
				for (String header : headerList) {
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', header).replaceAll("%page%", "1"));
				}

				for (String page : Core.messages.getStringList("help-menu.kingdom.kingdom-false.1")) {
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', page));
				}

				return true;
			}

			List<String> headerList = Core.messages.getStringList("help-menu.kingdom.kingdom-true.header");
			List<String> footerList = Core.messages.getStringList("help-menu.kingdom.kingdom-true.footer");

			// Pages 1 to 4 each print header, page lines and footer, with %page% set to the page
			// and %next% to the one after; for example "/kingdom help 3" shows the header for page
			// 3, the lines under kingdom-true.3 and a footer pointing to 4. A bare "/kingdom" or
			// "/kingdom help" shows page 1.
			if (args.length == 0 || args.length == 1 || args[1].equals("1")) {
				for (String header : headerList) {
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', header).replaceAll("%page%", "1"));
				}

				for (String page : Core.messages.getStringList("help-menu.kingdom.kingdom-true.1")) {
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', page));
				}

				for (String footer : footerList) {
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', footer).replaceAll("%next%", "2"));
				}

				return true;
			} else if (args[1].equals("2")) {
				for (String header : headerList) {
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', header).replaceAll("%page%", "2"));
				}

				for (String page : Core.messages.getStringList("help-menu.kingdom.kingdom-true.2")) {
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', page));
				}

				for (String footer : footerList) {
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', footer).replaceAll("%next%", "3"));
				}

				return true;
			} else if (args[1].equals("3")) {
				for (String header : headerList) {
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', header).replaceAll("%page%", "3"));
				}

				for (String page : Core.messages.getStringList("help-menu.kingdom.kingdom-true.3")) {
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', page));
				}

				for (String footer : footerList) {
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', footer).replaceAll("%next%", "4"));
				}

				return true;
			} else if (args[1].equals("4")) {
				for (String header : headerList) {
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', header).replaceAll("%page%", "4"));
				}

				for (String page : Core.messages.getStringList("help-menu.kingdom.kingdom-true.4")) {
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', page));
				}

				for (String footer : footerList) {
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', footer).replaceAll("%next%", "5"));
				}

				return true;
			} else if (args[1].equals("5")) {
				// Page 5 prints no footer, as no later page exists.
				for (String header : headerList) {
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', header).replaceAll("%page%", "5"));
				}

				for (String page : Core.messages.getStringList("help-menu.kingdom.kingdom-true.5")) {
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', page));
				}

				return true;
			}
		}

		// Reached for any non-help subcommand, and also when a help page argument is not 1 to 5;
		// rankPermission sends its own denial message, so returning here only stops further
		// handling.
		if (!rankPermission(p, args[0])) {
			return true;
		}

		// One-argument subcommands act on the player's own kingdom; the "default" argument passed
		// to spawns is used as given.
		if (args.length == 1) {
			if (args[0].equalsIgnoreCase(commandName("leave"))) {
				// The player is passed as both actor and target, with their own name, so leaving
				// runs through the same removal call as kick.
				KingdomManager.manager().removePlayer(p, p, p.getName(), kingdom);
				Messages.sendMessage().left(p, kingdom);
				return true;
			} else if (args[0].equalsIgnoreCase(commandName("setspawn"))) {
				KingdomManager.manager().spawns(p, kingdom, "setspawn", "default");
				return true;
			} else if (args[0].equalsIgnoreCase(commandName("delspawn"))) {
				KingdomManager.manager().spawns(p, kingdom, "delspawn", "default");
				return true;
			} else if (args[0].equalsIgnoreCase(commandName("spawn"))) {
				KingdomManager.manager().spawns(p, kingdom, "spawn", "default");
				return true;
			} else if (args[0].equalsIgnoreCase(commandName("disband"))) {
				KingdomManager.manager().kingdoms(p, kingdom, null, "remove");
				return true;
			} else if (args[0].equalsIgnoreCase(commandName("info"))) {
				KingdomManager.manager().kingdoms(p, kingdom, null, "info");
				return true;
			} else {
				Messages.sendMessage().commandDoesNotExist(p);
				return true;
			}
		} else if (args.length == 2) {
			// Bukkit.getPlayer returns null when no online player has this name, which is why the
			// typed name is also passed to each manager call.
			Player target = Bukkit.getPlayer(args[1]);
			if (args[0].equalsIgnoreCase(commandName("makeking"))) {
				// Transferring the crown has a check on top of rankPermission: only a player whose
				// rank equals the configured king name may use it.
				if (!rank.equals(king)) {
					Messages.sendMessage().noPermission(p);
					return true;
				}

				// The current king is stored by name in the kingdoms file and must be online,
				// since the demotion needs a Player object.
				String oldKing = Core.kingdoms.getString("kingdoms." + kingdom + ".king");
				Player ok = Bukkit.getPlayer(oldKing);
				if (ok == null || !ok.isOnline()) {
					Messages.sendMessage().kingOffline(p, kingdom);
					return true;
				}

				// The old king is demoted to peasant before the target is promoted to king.
				KingdomManager.manager().addRank(p, ok, ok.getName(), "peasant", kingdom);
				KingdomManager.manager().addRank(p, target, args[1], "king", kingdom);
				return true;
			} else if (args[0].equalsIgnoreCase(commandName("makeduke"))) {
				KingdomManager.manager().addRank(p, target, args[1], "duke", kingdom);
				return true;
			} else if (args[0].equalsIgnoreCase(commandName("makegeneral"))) {
				KingdomManager.manager().addRank(p, target, args[1], "general", kingdom);
				return true;
			} else if (args[0].equalsIgnoreCase(commandName("makesoldier"))) {
				KingdomManager.manager().addRank(p, target, args[1], "soldier", kingdom);
				return true;
			} else if (args[0].equalsIgnoreCase(commandName("makepeasant"))) {
				KingdomManager.manager().addRank(p, target, args[1], "peasant", kingdom);
				return true;
			} else if (args[0].equalsIgnoreCase(commandName("removeduke"))) {
				KingdomManager.manager().removeRank(p, target, args[1], "duke", kingdom);
				return true;
			} else if (args[0].equalsIgnoreCase(commandName("removegeneral"))) {
				KingdomManager.manager().removeRank(p, target, args[1], "general", kingdom);
				return true;
			} else if (args[0].equalsIgnoreCase(commandName("removesoldier"))) {
				KingdomManager.manager().removeRank(p, target, args[1], "soldier", kingdom);
				return true;
			} else if (args[0].equalsIgnoreCase(commandName("removepeasant"))) {
				KingdomManager.manager().removeRank(p, target, args[1], "peasant", kingdom);
				return true;
			} else if (args[0].equalsIgnoreCase(commandName("kick"))) {
				KingdomManager.manager().removePlayer(p, target, args[1], kingdom);
				Messages.sendMessage().kickedPlayer(p, args[1]);
				Messages.sendMessage().kicked(target, kingdom);
				return true;
			} else if (args[0].equalsIgnoreCase(commandName("requestally"))) {
				// Target kingdom names are lowercased before reaching the manager; the action
				// string picks which relation change is made.
				KingdomManager.manager().relations(p, kingdom, args[1].toLowerCase(), "request-ally");
				return true;
			} else if (args[0].equalsIgnoreCase(commandName("acceptally"))) {
				KingdomManager.manager().relations(p, kingdom, args[1].toLowerCase(), "accept-ally");
				return true;
			} else if (args[0].equalsIgnoreCase(commandName("denyally"))) {
				KingdomManager.manager().relations(p, kingdom, args[1].toLowerCase(), "deny-ally");
				return true;
			} else if (args[0].equalsIgnoreCase(commandName("declareenemy"))) {
				KingdomManager.manager().relations(p, kingdom, args[1].toLowerCase(), "declare-enemy");
				return true;
			} else if (args[0].equalsIgnoreCase(commandName("requestneutral"))) {
				KingdomManager.manager().relations(p, kingdom, args[1].toLowerCase(), "request-neutral");
				return true;
			} else if (args[0].equalsIgnoreCase(commandName("acceptneutral"))) {
				KingdomManager.manager().relations(p, kingdom, args[1].toLowerCase(), "accept-neutral");
				return true;
			} else if (args[0].equalsIgnoreCase(commandName("denyneutral"))) {
				KingdomManager.manager().relations(p, kingdom, args[1].toLowerCase(), "deny-neutral");
				return true;
			} else if (args[0].equalsIgnoreCase(commandName("invite"))) {
				// The player's kingdom is passed twice, filling both kingdom parameters of users.
				KingdomManager.manager().users(p, target, args[1], kingdom, kingdom, "invite");
				return true;
			} else if (args[0].equalsIgnoreCase(commandName("setprefix"))) {
				KingdomManager.manager().kingdoms(p, kingdom, args[1], "setprefix");
				return true;
			} else if (args[0].equalsIgnoreCase(commandName("setdesc"))) {
				KingdomManager.manager().kingdoms(p, kingdom, args[1], "setdesc");
				return true;
			} else if (args[0].equalsIgnoreCase(commandName("acceptinvite"))) {
				// Accept and deny pass only the lowercased kingdom name besides the player and the
				// action string.
				KingdomManager.manager().users(p, null, null, args[1].toLowerCase(), null, "accept-invite");
				return true;
			} else if (args[0].equalsIgnoreCase(commandName("denyinvite"))) {
				KingdomManager.manager().users(p, null, null, args[1].toLowerCase(), null, "deny-invite");
				return true;
			} else {
				Messages.sendMessage().commandDoesNotExist(p);
				return true;
			}
		} else {
			// Three or more arguments are rejected here, so setprefix and setdesc only ever
			// receive a single word.
			Messages.sendMessage().insufficientArguments(p);
			return true;
		}

	}

	// Checks whether the player's rank may use the given subcommand, based on the per-rank settings.
	public boolean rankPermission(Player p, String permission) {

		// The stored rank is compared with each configured rank name and then the literal
		// "default", and the matching branch reads settings.<rank>.<key>. For example, a duke
		// typing the word configured at command.kick reads settings.duke.kick: true allows it,
		// false sends noPermission.
		String rank = Core.users.getString("users." + p.getUniqueId().toString() + ".rank");
		if (rank.equals(king)) {

			// Keys under "command" are tried in order, and the first whose configured word equals
			// the typed argument, ignoring case, decides the result.
			for (String string : Core.commands.getConfigurationSection("command").getKeys(false)) {
				if (Core.commands.getString("command." + string).equalsIgnoreCase(permission)) {
					Boolean perm = Core.settings.getBoolean("settings.king." + string);

					// getBoolean gives false for a missing setting, so a subcommand with no flag
					// for this rank is denied.
					if (perm) {
						return true;
					} else if (!perm) {
						Messages.sendMessage().noPermission(p);
						return false;
					}
				} else {
					// During the scan, a non-matching key named removeenemy sends the
					// does-not-exist message, even if a later key then matches.
					if (string.equals("removeenemy")) {
						Messages.sendMessage().commandDoesNotExist(p);
					}
				}
			}
		} else if (rank.equals(duke)) {
			for (String string : Core.commands.getConfigurationSection("command").getKeys(false)) {
				if (Core.commands.getString("command." + string).equalsIgnoreCase(permission)) {
					Boolean perm = Core.settings.getBoolean("settings.duke." + string);

					if (perm) {
						return true;
					} else if (!perm) {
						Messages.sendMessage().noPermission(p);
						return false;
					}
				} else {
					if (string.equals("removeenemy")) {
						Messages.sendMessage().commandDoesNotExist(p);
					}
				}
			}
		} else if (rank.equals(general)) {
			for (String string : Core.commands.getConfigurationSection("command").getKeys(false)) {
				if (Core.commands.getString("command." + string).equalsIgnoreCase(permission)) {
					Boolean perm = Core.settings.getBoolean("settings.general." + string);

					if (perm) {
						return true;
					} else if (!perm) {
						Messages.sendMessage().noPermission(p);
						return false;
					}
				} else {
					if (string.equals("removeenemy")) {
						Messages.sendMessage().commandDoesNotExist(p);
					}
				}
			}
		} else if (rank.equals(soldier)) {
			for (String string : Core.commands.getConfigurationSection("command").getKeys(false)) {
				if (Core.commands.getString("command." + string).equalsIgnoreCase(permission)) {
					Boolean perm = Core.settings.getBoolean("settings.soldier." + string);

					if (perm) {
						return true;
					} else if (!perm) {
						Messages.sendMessage().noPermission(p);
						return false;
					}
				} else {
					if (string.equals("removeenemy")) {
						Messages.sendMessage().commandDoesNotExist(p);
					}
				}
			}
		} else if (rank.equals(peasant)) {
			for (String string : Core.commands.getConfigurationSection("command").getKeys(false)) {
				if (Core.commands.getString("command." + string).equalsIgnoreCase(permission)) {
					Boolean perm = Core.settings.getBoolean("settings.peasant." + string);

					if (perm) {
						return true;
					} else if (!perm) {
						Messages.sendMessage().noPermission(p);
						return false;
					}
				} else {
					if (string.equals("removeenemy")) {
						Messages.sendMessage().commandDoesNotExist(p);
					}
				}
			}
		} else if (rank.equals("default")) {
			for (String string : Core.commands.getConfigurationSection("command").getKeys(false)) {
				if (Core.commands.getString("command." + string).equalsIgnoreCase(permission)) {
					Boolean perm = Core.settings.getBoolean("settings.default." + string);

					if (perm) {
						return true;
					} else if (!perm) {
						Messages.sendMessage().noPermission(p);
						return false;
					}
				} else {
					if (string.equals("removeenemy")) {
						Messages.sendMessage().commandDoesNotExist(p);
					}
				}
			}
		}

		// Reached when the rank is none of the known names or the typed word is not configured
		// under "command"; no denial message is sent on this path.
		return false;
	}

	public String commandName(String commandPath) {

		// Turns an internal subcommand key into the word players type, e.g. commandName("kick")
		// returns the string at command.kick; an unset key gives null, and equalsIgnoreCase(null)
		// is false, so that subcommand can never match.
		return Core.commands.getString("command." + commandPath);
	}

}
