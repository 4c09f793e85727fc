/*
 * Handles the kingdom player command. It loads the sender's kingdom and rank from the shared users
 * configuration, then branches on the first argument to change ranks, manage alliance requests,
 * enmity and invites, kick or leave, show info and help, and set, use or delete a kingdom spawn.
 * Most branches first ask rankPermission whether the sender's rank may run that subcommand, as
 * stored in the settings configuration. Changes follow one order: read a list, edit it, write it
 * back with set, then save the matching file. Replies come from the messages configuration with
 * placeholders filled in and ampersand colour codes translated.
 */
package me.RalvaTia.commands;

import java.util.List;

import me.RalvaTia.Kingdoms;
import me.RalvaTia.managers.KingdomManager;
import me.RalvaTia.managers.Messages;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Executor for the kingdom command. It keeps no fields, so every call reads kingdom, user and
 * request state afresh from the static configurations on Kingdoms. Any change lasts only through
 * those objects and the files they are saved to.
 */
public class COMMAND_Kingdom implements CommandExecutor{
	/**
	 * Every return in this method returns true, so Bukkit never falls back to the command's usage
	 * text. Each branch sends its own reply, and a few paths reach the final return without
	 * sending anything.
	 */
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		
		// Pending ally requests, held as the names of the kingdoms that asked; the matching
		// requested.<kingdom> entry names the kingdom that was asked. The ally branches edit this
		// local list and write it back under requests.
		List<String> requests = Kingdoms.config.getStringList("requests");
		// Pending invites, held as the names of invited players; invited.<player> names the
		// kingdom that sent the invite. Invite, acceptinvite and denyinvite edit this list and
		// write it back under invites.
		List<String> invites = Kingdoms.config.getStringList("invites");
		
		// Only players have a name, rank and location to work with, so console senders are turned
		// away here, before the cast below.
		if (!(sender instanceof Player)){
			sender.sendMessage("You must be a player to use this command!");
			return true;
		}
		
		Player p = (Player) sender;
		
		String player = p.getName();
		// The value default marks a player who is in no kingdom. Both entries must exist for the
		// sender, because later branches call equals on them directly.
		String kingdom = Kingdoms.users.getString("users." + player + ".kingdom");
		String rank = Kingdoms.users.getString("users." + player + ".rank");
		
		/* Get the kings until peasants and turn it into a string */
		
		String King = Kingdoms.kingdoms.getString("kingdoms." + kingdom + ".king");
		// Member lists of the sender's kingdom, read once per call. Makeduke counts them against
		// its member cap, and makeking uses King to find the current crown holder.
		List<String> Dukes = Kingdoms.kingdoms.getStringList("kingdoms." + kingdom + ".dukes");
		List<String> Generals = Kingdoms.kingdoms.getStringList("kingdoms." + kingdom + ".generals");
		List<String> Soldiers = Kingdoms.kingdoms.getStringList("kingdoms." + kingdom + ".soldiers");
		List<String> Peasants = Kingdoms.kingdoms.getStringList("kingdoms." + kingdom + ".peasants");
		String Users = King + Dukes + Generals + Soldiers + Peasants;
		
		/* Get the max players from the config */
		
		Integer maxPlayers = Kingdoms.config.getInt("settings.max-kingdom-users");
		
		// With no subcommand, help is shown. A sender of rank default gets the three commands open
		// to players outside a kingdom; everyone else gets page one.
		if (args.length == 0){
			if (rank.equals("default")){
				p.sendMessage("");
				p.sendMessage(ChatColor.AQUA + "" + ChatColor.STRIKETHROUGH + "----------" + ChatColor.AQUA + "[" + ChatColor.GRAY + "Kingdoms Help" + ChatColor.AQUA + "]" + ChatColor.AQUA + "" + ChatColor.STRIKETHROUGH + "----------");
				p.sendMessage(ChatColor.DARK_AQUA + "/kd acceptinvite <kingdom>" + ChatColor.WHITE + " - " + ChatColor.GRAY + "Accept kingdom invite");
				p.sendMessage(ChatColor.DARK_AQUA + "/kd denyinvite <kingdom>" + ChatColor.WHITE + " - " + ChatColor.GRAY + "Deny kingdom invite");
				p.sendMessage(ChatColor.DARK_AQUA + "/kd leave <kingdom>" + ChatColor.WHITE + " - " + ChatColor.GRAY + "Leave your current kingdom");
				return true;
			} else {
				p.sendMessage("");
				p.sendMessage(ChatColor.AQUA + "" + ChatColor.STRIKETHROUGH + "----------" + ChatColor.AQUA + "[" + ChatColor.GRAY + "Kingdoms Help" + ChatColor.RED + " (1/4)" + ChatColor.AQUA + "]" + ChatColor.AQUA + "" + ChatColor.STRIKETHROUGH + "----------");
				p.sendMessage(ChatColor.DARK_AQUA + "/kd help <page>" + ChatColor.WHITE + " - " + ChatColor.GRAY + "Displays the help menu");
				p.sendMessage(ChatColor.DARK_AQUA + "/kd invite <player>" + ChatColor.WHITE + " - " + ChatColor.GRAY + "Invite the player to your kingdom");
				p.sendMessage(ChatColor.DARK_AQUA + "/kd kick <player>" + ChatColor.WHITE + " - " + ChatColor.GRAY + "Kick the player out of your kingdom");
				p.sendMessage(ChatColor.DARK_AQUA + "/kd info" + ChatColor.WHITE + " - " + ChatColor.GRAY + "Show the info for your kingdom");
				p.sendMessage(ChatColor.DARK_AQUA + "/kd leave" + ChatColor.WHITE + " - " + ChatColor.GRAY + "Leave your current kingdom");
				p.sendMessage("");
				p.sendMessage(ChatColor.GRAY + "Type " + ChatColor.DARK_AQUA + "/kd help 2" + ChatColor.GRAY + " for page 2 of the help menu.");
				return true;
			}
			
		}
		
		/* Start the commands */
		
		else if (args.length >= 1){
			// Hands the crown to another member. The target must be online and in the sender's
			// kingdom. The target leaves its old rank list, and the current king drops to peasant.
			if (args[0].equalsIgnoreCase("makeking")){
				if (rankPermission(p, args[0])){
					if (args.length == 1){
						Messages.sendMessage().insufficientArguments(p);
						return true;
					} else {
						// The named player must be online; the name lookup returns null otherwise,
						// and the not-found reply is sent.
						if (Bukkit.getPlayer(args[1]) == null){
							Messages.sendMessage().playerNotFound(p, args[1]);
							return true;
						}
						// The target's kingdom is lowercased before the comparison, so it only
						// matches when the sender's stored kingdom is also lowercase, as
						// acceptinvite writes it.
						String argKingdom = Kingdoms.users.getString("users." + args[1] + ".kingdom").toLowerCase();
						if (!argKingdom.equals(kingdom)){
							Messages.sendMessage().playerNotInSameKingdom(p, args[1], kingdom);				
							return true;
						} else {
							if (args[1].equals(King)){
								Messages.sendMessage().playerAlreadyRank(p, args[1]);
								return true;
							}
							// The rank name plus s gives the list key, so rank duke maps to dukes
							// and peasant to peasants. The target is then removed from that list
							// and the list is written back.
							String oldRank = Kingdoms.users.getString("users." + args[1] + ".rank");
							List<String> oldList = Kingdoms.kingdoms.getStringList("kingdoms." + kingdom + "." + oldRank + "s");
							oldList.remove(args[1]);
							Kingdoms.kingdoms.set("kingdoms." + kingdom + "." + oldRank + "s", oldList);
							// Peasants are read again only after the old list has been written
							// back. So a target who was a peasant is already gone from it when the
							// old king is appended. Reading the list earlier would put the new
							// king back among the peasants.
							List<String> peasants = Kingdoms.kingdoms.getStringList("kingdoms." + kingdom + ".peasants");
							peasants.add(King);
							Kingdoms.kingdoms.set("kingdoms." + kingdom + ".peasants", peasants);
							Kingdoms.users.set("users." + King + ".rank", "peasant");
							Kingdoms.users.set("users." + args[1] + ".rank", "king");
							Kingdoms.kingdoms.set("kingdoms." + kingdom + ".king", args[1]);
							// Each file is saved in its own try block. A failure in one is printed
							// and the other file is still saved, and the reply below is sent
							// either way.
							try {
								Kingdoms.kingdoms.save(Kingdoms.kingdomsFile);
							} catch (Exception e){
								e.printStackTrace();
							}
							try {
								Kingdoms.users.save(Kingdoms.usersFile);
							} catch (Exception e){
								e.printStackTrace();
							}
							Messages.sendMessage().kingSet(p, args[1], kingdom);
							return true;
						}
					}
				} else {
					Messages.sendMessage().noPermission(p);
					return true;
				}
			} else if (args[0].equalsIgnoreCase("makeduke")){
				// Promotes a peasant of the same kingdom to duke. It is subject to a total member
				// cap and to a cap on dukes plus generals that depends on roster size.
				if (rankPermission(p, args[0])){
					if (args.length == 1){
						Messages.sendMessage().insufficientArguments(p);
						return true;
					} else {
						// The 1 counts the king. With a limit of 10 and 2 dukes, 1 general, 3
						// soldiers and 3 peasants, the total is 1 + 9 = 10. That meets the limit,
						// so the promotion is refused.
						if (1 + Dukes.size() + Generals.size() + Soldiers.size() + Peasants.size() >= maxPlayers){
							Messages.sendMessage().maxAmountReached(p, kingdom);
							return true;
						}
						// This roster lives in the users configuration under kingdoms.<kingdom>,
						// the list that acceptinvite appends to. Its size drives the duke and
						// general tiers below.
						List<String> users = Kingdoms.users.getStringList("kingdoms." + kingdom);
						Integer amount = users.size();
						List<String> dukeList = Kingdoms.kingdoms.getStringList("kingdoms." + kingdom + ".dukes");
						List<String> generalList = Kingdoms.kingdoms.getStringList("kingdoms." + kingdom + ".generals");
						Integer dukes = dukeList.size();
						Integer generals = generalList.size();
						Integer dukesAndGenerals = dukes + generals;
						// Each tier refuses only on an exact count. For a roster of 8, one
						// existing duke or general passes every test: 8 is over 5 for the first,
						// and the second and third need exactly 2 and 3. Two existing dukes or
						// generals are refused by the second test. A roster above 15 meets none of
						// these tests.
						if (amount <= 5 && dukesAndGenerals == 1){
							p.sendMessage("§cMax amount of dukes / generals reached");
							return true;
						}
						if (amount <= 10 && dukesAndGenerals == 2){
							p.sendMessage("§cMax amount of dukes / generals reached");
							return true;
						}
						if (amount <= 15 && dukesAndGenerals == 3){
							p.sendMessage("§cMax amount of dukes / generals reached");
							return true;
						}
						// The promoted player must be online, otherwise the not-found reply is
						// sent.
						if (Bukkit.getPlayer(args[1]) == null){
							// From here on, replies are built inline rather than through the
							// Messages helper. The raw text from messages gets its placeholders
							// through replaceAll, and translateAlternateColorCodes turns ampersand
							// codes into section-sign colour codes.
							p.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages.getString("messages.player-not-found").replaceAll("%player%", args[1])));
							return true;
						}
						// Only the form with exactly one player name is handled. With extra
						// arguments nothing below runs, and the method reaches the final return
						// without a reply.
						if (args.length == 2){
							List<String> section = Kingdoms.kingdoms.getStringList("kingdoms." + kingdom + ".dukes");
							String argKingdom = Kingdoms.users.getString("users." + args[1] + ".kingdom").toLowerCase();
							if (!argKingdom.equals(kingdom)){
								p.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages.getString("messages.player-not-in-same-kingdom").replaceAll("%player%", args[1]).replaceAll("%kingdom%", kingdom)));				
								return true;
							} else {
								// Only peasants can be promoted. Any other stored rank, including
								// one that is already duke, gets the already-rank reply.
								if (!Kingdoms.users.getString("users." + args[1] + ".rank").equals("peasant")){
									p.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages.getString("messages.player-already-rank").replaceAll("%player%", args[1])));
									return true;
								} else if (Kingdoms.users.getString("users." + args[1] + ".rank").equals("duke")){
									p.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages.getString("messages.player-already-duke").replaceAll("%player%", args[1])));
									return true;
								} else {
									// If the name already sits in the dukes list, nothing is
									// changed and no reply is sent.
									if (!section.contains(args[1])){
										// The player moves from the peasants list to the dukes
										// list. Both lists are written back before the rank and
										// kingdom are updated in the users configuration.
										List<String> peasants = Kingdoms.kingdoms.getStringList("kingdoms." + kingdom + ".peasants");
										peasants.remove(args[1]);
										Kingdoms.kingdoms.set("kingdoms." + kingdom + ".peasants", peasants);
										section.add(args[1]);
										Kingdoms.kingdoms.set("kingdoms." + kingdom + ".dukes", section);
										Kingdoms.users.set("users." + args[1] + ".rank", "duke");
										Kingdoms.users.set("users." + args[1] + ".kingdom", kingdom);
										try {
											Kingdoms.kingdoms.save(Kingdoms.kingdomsFile);
										}catch (Exception e){
											e.printStackTrace();
										}
										try {
											Kingdoms.users.save(Kingdoms.usersFile);
										}catch (Exception e){
											e.printStackTrace();
										}
										p.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages.getString("messages.duke-set").replaceAll("%player%", args[1]).replaceAll("%kingdom%", kingdom)));
										return true;
									}
								}
								
							}
						}
					}
				} else {
					Messages.sendMessage().noPermission(p);
					return true;
				}
			} else if (args[0].equalsIgnoreCase("makegeneral")){
				// Same flow as makeduke, but writing the generals list and the general rank. It
				// applies the duke and general tiers but not the total member cap.
				if (rankPermission(p, args[0])){
					if (args.length == 1){
						p.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages.getString("messages.insufficient-arguments")));					
						return true;
					} else {
						// Same tiers as makeduke, so dukes and generals count together toward one
						// limit.
						List<String> users = Kingdoms.users.getStringList("kingdoms." + kingdom);
						Integer amount = users.size();
						List<String> dukeList = Kingdoms.kingdoms.getStringList("kingdoms." + kingdom + ".dukes");
						List<String> generalList = Kingdoms.kingdoms.getStringList("kingdoms." + kingdom + ".generals");
						Integer dukes = dukeList.size();
						Integer generals = generalList.size();
						Integer dukesAndGenerals = dukes + generals;
						if (amount <= 5 && dukesAndGenerals == 1){
							p.sendMessage("§cMax amount of dukes / generals reached");
							return true;
						}
						if (amount <= 10 && dukesAndGenerals == 2){
							p.sendMessage("§cMax amount of dukes / generals reached");
							return true;
						}
						if (amount <= 15 && dukesAndGenerals == 3){
							p.sendMessage("§cMax amount of dukes / generals reached");
							return true;
						}
						if (Bukkit.getPlayer(args[1]) == null){
							p.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages.getString("messages.player-not-found").replaceAll("%player%", args[1])));
							return true;
						}
						if (args.length == 2){
							List<String> section = Kingdoms.kingdoms.getStringList("kingdoms." + kingdom + ".generals");
							String argKingdom = Kingdoms.users.getString("users." + args[1] + ".kingdom").toLowerCase();
							if (!argKingdom.equals(kingdom)){
								p.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages.getString("messages.player-not-in-same-kingdom").replaceAll("%player%", args[1]).replaceAll("%kingdom%", kingdom)));				
								return true;
							} else {
								if (!Kingdoms.users.getString("users." + args[1] + ".rank").equals("peasant")){
									p.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages.getString("messages.player-already-rank").replaceAll("%player%", args[1])));
									return true;
								} else if (Kingdoms.users.getString("users." + args[1] + ".rank").equals("general")){
									p.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages.getString("messages.player-already-general").replaceAll("%player%", args[1])));
									return true;
								} else {
									if (!section.contains(args[1])){
										List<String> peasants = Kingdoms.kingdoms.getStringList("kingdoms." + kingdom + ".peasants");
										peasants.remove(args[1]);
										Kingdoms.kingdoms.set("kingdoms." + kingdom + ".peasants", peasants);
										section.add(args[1]);
										Kingdoms.kingdoms.set("kingdoms." + kingdom + ".generals", section);
										Kingdoms.users.set("users." + args[1] + ".rank", "general");
										Kingdoms.users.set("users." + args[1] + ".kingdom", kingdom);
										try {
											Kingdoms.kingdoms.save(Kingdoms.kingdomsFile);
										}catch (Exception e){
											e.printStackTrace();
										}
										try {
											Kingdoms.users.save(Kingdoms.usersFile);
										}catch (Exception e){
											e.printStackTrace();
										}
										p.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages.getString("messages.general-set").replaceAll("%player%", args[1]).replaceAll("%kingdom%", kingdom)));
										return true;
									}
								}
								
							}
						}
					}
				} else {
					Messages.sendMessage().noPermission(p);
					return true;
				}
			} else if (args[0].equalsIgnoreCase("makesoldier")){
				// Same flow as makeduke for the soldiers list, with neither the member cap nor the
				// duke and general tiers.
				if (rankPermission(p, args[0])){
					if (args.length == 1){
						p.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages.getString("messages.insufficient-arguments")));					
						return true;
					} else {
						if (Bukkit.getPlayer(args[1]) == null){
							p.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages.getString("messages.player-not-found").replaceAll("%player%", args[1])));
							return true;
						}
						if (args.length == 2){
							List<String> section = Kingdoms.kingdoms.getStringList("kingdoms." + kingdom + ".soldiers");
							String argKingdom = Kingdoms.users.getString("users." + args[1] + ".kingdom").toLowerCase();
							if (!argKingdom.equals(kingdom)){
								p.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages.getString("messages.player-not-in-same-kingdom").replaceAll("%player%", args[1]).replaceAll("%kingdom%", kingdom)));				
								return true;
							} else {
								if (!Kingdoms.users.getString("users." + args[1] + ".rank").equals("peasant")){
									p.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages.getString("messages.player-already-rank").replaceAll("%player%", args[1])));
									return true;
								} else if (Kingdoms.users.getString("users." + args[1] + ".rank").equals("soldier")){
									p.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages.getString("messages.player-already-soldier").replaceAll("%player%", args[1])));
									return true;
								} else {
									// If the name is already in the soldiers list, everything
									// stays unchanged and no reply is sent.
									if (!section.contains(args[1])){
										List<String> peasants = Kingdoms.kingdoms.getStringList("kingdoms." + kingdom + ".peasants");
										peasants.remove(args[1]);
										Kingdoms.kingdoms.set("kingdoms." + kingdom + ".peasants", peasants);
										section.add(args[1]);
										Kingdoms.kingdoms.set("kingdoms." + kingdom + ".soldiers", section);
										Kingdoms.users.set("users." + args[1] + ".rank", "soldier");
										Kingdoms.users.set("users." + args[1] + ".kingdom", kingdom);
										try {
											Kingdoms.kingdoms.save(Kingdoms.kingdomsFile);
										}catch (Exception e){
											e.printStackTrace();
										}
										try {
											Kingdoms.users.save(Kingdoms.usersFile);
										}catch (Exception e){
											e.printStackTrace();
										}
										p.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages.getString("messages.soldier-set").replaceAll("%player%", args[1]).replaceAll("%kingdom%", kingdom)));
										return true;
									}
								}
								
							}
						}
					}
				} else {
					Messages.sendMessage().noPermission(p);
					return true;
				}
			} else if (args[0].equalsIgnoreCase("makepeasant")){
				// Demotes a duke, general or soldier of the same kingdom to peasant. The target is
				// looked up before anything else so each demotion branch can notify the demoted
				// player. The online check below returns first when no player by that name is
				// online.
				Player target = args.length > 1 ? p.getServer().getPlayer(args[1]) : null;
				if (rankPermission(p, args[0])){
					if (args.length == 1){
						p.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages.getString("messages.insufficient-arguments")));					
						return true;
					} else {
						if (Bukkit.getPlayer(args[1]) == null){
							p.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages.getString("messages.player-not-found").replaceAll("%player%", args[1])));
							return true;
						}
						if (args.length == 2){
							List<String> section = Kingdoms.kingdoms.getStringList("kingdoms." + kingdom + ".peasants");
							String argKingdom = Kingdoms.users.getString("users." + args[1] + ".kingdom").toLowerCase();
							if (!argKingdom.equals(kingdom)){
								p.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages.getString("messages.player-not-in-same-kingdom").replaceAll("%player%", args[1]).replaceAll("%kingdom%", kingdom)));				
								return true;
							} else {
								// The stored rank and the peasants list are checked separately. If
								// either one says peasant, the change is refused with the
								// already-peasant reply.
								if (Kingdoms.users.getString("users." + args[1] + ".rank").equals("peasant")){
									p.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages.getString("messages.player-already-peasant").replaceAll("%player%", args[1])));
									return true;
								} else if (section.contains(args[1])){
									p.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages.getString("messages.player-already-peasant").replaceAll("%player%", args[1])));
									return true;
								} else {
									String pRank = Kingdoms.users.getString("users." + args[1] + ".rank");
									List<String> dukeSection = Kingdoms.kingdoms.getStringList("kingdoms." + kingdom + ".dukes");
									List<String> generalSection = Kingdoms.kingdoms.getStringList("kingdoms." + kingdom + ".generals");
									List<String> soldierSection = Kingdoms.kingdoms.getStringList("kingdoms." + kingdom + ".soldiers");
									// A king cannot be demoted here; the crown moves only through
									// makeking.
									if (pRank.equals("king")){
										p.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages.getString("messages.player-is-king").replaceAll("%player%", args[1])));
										return true;
									} else if (pRank.equals("duke")){
										// Each rank branch edits only its own list, then sets the
										// rank to peasant, rewrites the kingdom, appends the name
										// to peasants and saves both files. A stored rank outside
										// these four leaves everything unchanged and sends no
										// reply.
										dukeSection.remove(args[1]);
										Kingdoms.kingdoms.set("kingdoms." + kingdom + ".dukes", dukeSection);
										Kingdoms.users.set("users." + args[1] + ".rank", "peasant");
										Kingdoms.users.set("users." + args[1] + ".kingdom", kingdom);
										section.add(args[1]);
										Kingdoms.kingdoms.set("kingdoms." + kingdom + ".peasants", section);
										try {
											Kingdoms.kingdoms.save(Kingdoms.kingdomsFile);
										}catch (Exception e){
											e.printStackTrace();
										}
										try {
											Kingdoms.users.save(Kingdoms.usersFile);
										}catch (Exception e){
											e.printStackTrace();
										}
										// The demoted player is told first, then the sender gets
										// the confirmation.
										target.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages.getString("messages.new-rank-peasant").replaceAll("%kingdom%", kingdom)));
										p.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages.getString("messages.peasant-set").replaceAll("%player%", args[1]).replaceAll("%kingdom%", kingdom)));
										return true;
									} else if (pRank.equals("general")){
										generalSection.remove(args[1]);
										Kingdoms.kingdoms.set("kingdoms." + kingdom + ".generals", generalSection);
										Kingdoms.users.set("users." + args[1] + ".rank", "peasant");
										Kingdoms.users.set("users." + args[1] + ".kingdom", kingdom);
										section.add(args[1]);
										Kingdoms.kingdoms.set("kingdoms." + kingdom + ".peasants", section);
										try {
											Kingdoms.kingdoms.save(Kingdoms.kingdomsFile);
										}catch (Exception e){
											e.printStackTrace();
										}
										try {
											Kingdoms.users.save(Kingdoms.usersFile);
										}catch (Exception e){
											e.printStackTrace();
										}
										target.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages.getString("messages.new-rank-peasant").replaceAll("%kingdom%", kingdom)));
										p.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages.getString("messages.peasant-set").replaceAll("%player%", args[1]).replaceAll("%kingdom%", kingdom)));
										return true;
									} else if (pRank.equals("soldier")){
										soldierSection.remove(args[1]);
										Kingdoms.kingdoms.set("kingdoms." + kingdom + ".soldiers", soldierSection);
										Kingdoms.users.set("users." + args[1] + ".rank", "peasant");
										Kingdoms.users.set("users." + args[1] + ".kingdom", kingdom);
										section.add(args[1]);
										Kingdoms.kingdoms.set("kingdoms." + kingdom + ".peasants", section);
										try {
											Kingdoms.kingdoms.save(Kingdoms.kingdomsFile);
										}catch (Exception e){
											e.printStackTrace();
										}
										try {
											Kingdoms.users.save(Kingdoms.usersFile);
										}catch (Exception e){
											e.printStackTrace();
										}
										target.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages.getString("messages.new-rank-peasant").replaceAll("%kingdom%", kingdom)));
										p.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages.getString("messages.peasant-set").replaceAll("%player%", args[1]).replaceAll("%kingdom%", kingdom)));
										return true;
									}
								}
								
							}
						}
					}
				} else {
					Messages.sendMessage().noPermission(p);
					return true;
				}
			} else if (args[0].equalsIgnoreCase("requestally")){
				// Starts an alliance. It records that the sender's kingdom asks the named kingdom
				// and tells that kingdom's king, who must be online.
				if (rankPermission(p, args[0])){
					if (args.length == 1){
						p.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages.getString("messages.insufficient-arguments")));					
						return true;
					} else {
						// Kingdom names are lowercased throughout the ally, enemy and neutral
						// branches, so North and north name the same kingdom.
						String targetKingdom = args[1].toLowerCase();
						// Null when the target kingdom has no king entry or its king is not
						// online.
						Player targetKing = Kingdoms.kingdoms.contains("kingdoms." + targetKingdom + ".king") ? p.getServer().getPlayer(Kingdoms.kingdoms.getString("kingdoms." + targetKingdom + ".king")) : null;
						List<String> allySection = Kingdoms.kingdoms.getStringList("kingdoms." + kingdom + ".allies");
						List<String> enemySection = Kingdoms.kingdoms.getStringList("kingdoms." + kingdom + ".enemies");
						// The target must exist as a key directly under kingdoms.
						if (!Kingdoms.kingdoms.getConfigurationSection("kingdoms").contains(targetKingdom)){
							p.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages.getString("messages.kingdom-not-found").replaceAll("%kingdom%", targetKingdom)));
							return true;
						} else {
							if (requests.contains(targetKing)){
								p.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages.getString("messages.already-requesting").replaceAll("%kingdom%", targetKingdom)));
								return true;
							} else {
								// An existing alliance or enmity with the target blocks the
								// request.
								if (allySection.contains(targetKingdom)){
									p.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages.getString("messages.kingdom-already-ally").replaceAll("%kingdom%", targetKingdom)));
									return true;
								} else {
									if (enemySection.contains(targetKingdom)){
										p.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages.getString("messages.kingdom-already-enemy").replaceAll("%kingdom%", targetKingdom)));
										return true;
									} else {
										// A kingdom may have only one request outstanding at a
										// time, whichever kingdom it went to.
										if (requests.contains(kingdom)){
											p.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages.getString("messages.already-requesting").replaceAll("%kingdom%", targetKingdom)));
											return true;
										} else {
											// An offline target king ends the command here, with
											// no reply and no request stored.
											if ((targetKingdom == null) || (targetKing == null)){
												return true;
											} else {
												// Both entries are needed, because acceptally and
												// denyally check that requests holds the asking
												// kingdom and that requested.<asker> names their own
												// kingdom. For north asking south, requests gains
												// north and requested.north becomes south.
												requests.add(kingdom);
												Kingdoms.config.set("requests", requests);
												Kingdoms.config.set("requested." + kingdom, targetKingdom);
												try {
													Kingdoms.config.save(Kingdoms.configFile);
												} catch (Exception e){
													e.printStackTrace();
												}
												p.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages.getString("messages.request-send").replaceAll("%kingdom%", targetKingdom)));
												targetKing.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages.getString("messages.request-ally-recieved").replaceAll("%kingdom%", kingdom)));
												return true;
											}
										}
									}
								}
							}
						}
					}
				} else {
					Messages.sendMessage().noPermission(p);
					return true;
				}
			} else if (args[0].equalsIgnoreCase("acceptally")){
				// Completes an alliance requested by the named kingdom, adding each kingdom to the
				// other's allies list.
				if (rankPermission(p, args[0])){
					if (args.length == 1){
						p.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages.getString("messages.insufficient-arguments")));					
						return true;
					} else {
						String targetKingdom = args[1].toLowerCase();
						if (!Kingdoms.kingdoms.getConfigurationSection("kingdoms").contains(targetKingdom)){
							p.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages.getString("messages.kingdom-not-found").replaceAll("%kingdom%", targetKingdom)));
							return true;
						} else {
							// Matches only a request aimed at the sender's kingdom. For south
							// accepting north, requests must hold north and requested.north must
							// equal south.
							if (requests.contains(targetKingdom) && kingdom.equals(Kingdoms.config.getString("requested." + targetKingdom))){
								if (!args[1].equalsIgnoreCase(targetKingdom)){
									p.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages.getString("messages.request-not-found").replaceAll("%kingdom%", targetKingdom)));
									return true;
								} else if (args[1].equalsIgnoreCase(targetKingdom)){
									List<String> section = Kingdoms.kingdoms.getStringList("kingdoms." + kingdom + ".allies");
									List<String> allySection = Kingdoms.kingdoms.getStringList("kingdoms." + args[1].toLowerCase() + ".allies");
									Player targetKing = p.getServer().getPlayer(Kingdoms.kingdoms.getString("kingdoms." + targetKingdom + ".king"));
									// Removing the asker from requests closes the request, because
									// any later accept or deny checks requests first. The config
									// is saved before the allies lists change.
									requests.remove(targetKingdom);
									Kingdoms.config.set("requests", requests);
									try {
										Kingdoms.config.save(Kingdoms.configFile);
									} catch(Exception e){
										e.printStackTrace();
									}
									// Allies are recorded on both sides, so either kingdom's list
									// shows the alliance, and neutral later removes both entries.
									section.add(args[1]);
									allySection.add(kingdom);
									Kingdoms.kingdoms.set("kingdoms." + kingdom + ".allies", section);
									Kingdoms.kingdoms.set("kingdoms." + args[1].toLowerCase() + ".allies", allySection);
									try {
										Kingdoms.kingdoms.save(Kingdoms.kingdomsFile);
									} catch (Exception e){
										e.printStackTrace();
									}
									p.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages.getString("messages.request-accepting").replaceAll("%kingdom%", targetKingdom)));
									// The asking king is told only when online; the alliance
									// stands either way.
									if (targetKing != null) targetKing.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages.getString("messages.request-accepted").replaceAll("%kingdom%", kingdom)));
									return true;
								}
							}
							// When no request matched, the not-found reply is sent only if no
							// requests are pending at all. Otherwise the command ends without a
							// reply.
							if (requests.isEmpty()){
								p.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages.getString("messages.request-not-found").replaceAll("%kingdom%", targetKingdom)));
							}
						}
					}
				} else {
					Messages.sendMessage().noPermission(p);
					return true;
				}
			} else if (args[0].equalsIgnoreCase("denyally")){
				// Refuses an alliance request aimed at the sender's kingdom. It removes the
				// request from the pending list and tells the asking king if that king is online.
				if (rankPermission(p, args[0])){
					if (args.length == 1){
						p.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages.getString("messages.insufficient-arguments")));					
						return true;
					} else {
						String targetKingdom = args[1].toLowerCase();
						Player targetKing = Kingdoms.kingdoms.contains("kingdoms." + targetKingdom + ".king") ? p.getServer().getPlayer(Kingdoms.kingdoms.getString("kingdoms." + targetKingdom + ".king")) : null;
						// Uses the same pair test as acceptally. On a mismatch the not-found reply
						// goes out, and the code below still runs.
						if (!requests.contains(targetKingdom) || !kingdom.equals(Kingdoms.config.getString("requested." + targetKingdom))){
							p.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages.getString("messages.request-not-found").replaceAll("%kingdom%", targetKingdom)));
						}
						if (requests.contains(targetKingdom) && kingdom.equals(Kingdoms.config.getString("requested." + targetKingdom))){
							if (!args[1].equalsIgnoreCase(targetKingdom)){
								p.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages.getString("messages.request-not-found").replaceAll("%kingdom%", targetKingdom)));
								return true;
							} else if (args[1].equalsIgnoreCase(targetKingdom)){
								// Only the pending entry is dropped; no allies list is touched.
								requests.remove(targetKingdom);
								Kingdoms.config.set("requests", requests);
								try {
									Kingdoms.config.save(Kingdoms.configFile);
								} catch(Exception e){
									e.printStackTrace();
								}
								p.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages.getString("messages.request-deniing").replaceAll("%kingdom%", targetKingdom)));
								if (targetKing != null) targetKing.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages.getString("messages.request-denied").replaceAll("%kingdom%", kingdom)));
								return true;
							}
						}
						if (requests.isEmpty()){
							p.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages.getString("messages.request-not-found").replaceAll("%kingdom%", targetKingdom)));
						}
					}
				} else {
					Messages.sendMessage().noPermission(p);
					return true;
				}
			} else if (args[0].equalsIgnoreCase("declareenemy")){
				// Makes the named kingdom an enemy at once on both sides. Unlike alliances, this
				// needs no request or consent.
				if (rankPermission(p, args[0])){
					if (args.length == 1){
						p.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages.getString("messages.insufficient-arguments")));					
						return true;
					} else {
						String targetKingdom = args[1].toLowerCase();
						List<String> section = Kingdoms.kingdoms.getStringList("kingdoms." + targetKingdom + ".enemies");
						List<String> enemySection = Kingdoms.kingdoms.getStringList("kingdoms." + kingdom + ".enemies");
						if (!Kingdoms.kingdoms.getConfigurationSection("kingdoms").contains(targetKingdom)){
							p.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages.getString("messages.kingdom-not-found").replaceAll("%kingdom%", targetKingdom)));
							return true;
						} else if (enemySection.contains(targetKingdom)){
							p.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages.getString("messages.kingdom-already-enemy").replaceAll("%enemy%", targetKingdom)));
							return true;
						} else if (!enemySection.contains(targetKingdom)){
							// Each kingdom's enemies list gains the other, both lists are set, and
							// a single save writes them together.
							enemySection.add(targetKingdom);
							section.add(kingdom);
							Kingdoms.kingdoms.set("kingdoms." + targetKingdom + ".enemies", section);
							Kingdoms.kingdoms.set("kingdoms." + kingdom + ".enemies", enemySection);
							try {
								Kingdoms.kingdoms.save(Kingdoms.kingdomsFile);
							} catch (Exception e){
								e.printStackTrace();
							}
							p.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages.getString("messages.enemy-declared").replaceAll("%kingdom%", targetKingdom)));
							return true;
						}
					}
				} else {
					Messages.sendMessage().noPermission(p);
					return true;
				}
			} else if (args[0].equalsIgnoreCase("neutral")){
				// Clears one relation with the named kingdom, checking enmity first. When the two
				// are enemies, only the enemies entries are removed; an alliance is examined only
				// otherwise.
				if (rankPermission(p, args[0])){
					if (args.length == 1){
						p.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages.getString("messages.insufficient-arguments")));					
						return true;
					} else {
						String targetKingdom = args[1].toLowerCase();
						List<String> enemySection = Kingdoms.kingdoms.getStringList("kingdoms." + kingdom + ".enemies");
						List<String> targEnemySection = Kingdoms.kingdoms.getStringList("kingdoms." + targetKingdom + ".enemies");
						List<String> allySection = Kingdoms.kingdoms.getStringList("kingdoms." + kingdom + ".allies");
						List<String> targAllySection = Kingdoms.kingdoms.getStringList("kingdoms." + targetKingdom + ".allies");
						// Both sides are edited so the relation stays symmetric, matching how
						// declareenemy and acceptally write it.
						if (enemySection.contains(targetKingdom)){
							enemySection.remove(targetKingdom);
							targEnemySection.remove(kingdom);
							Kingdoms.kingdoms.set("kingdoms." + kingdom + ".enemies", enemySection);
							Kingdoms.kingdoms.set("kingdoms." + targetKingdom + ".enemies", targEnemySection);
							try {
								Kingdoms.kingdoms.save(Kingdoms.kingdomsFile);
							} catch (Exception e){
								e.printStackTrace();
							}
							p.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages.getString("messages.kingdom-neutral").replaceAll("%kingdom%", targetKingdom)));
							return true;
						} else if (allySection.contains(targetKingdom)){
							allySection.remove(targetKingdom);
							targAllySection.remove(kingdom);
							Kingdoms.kingdoms.set("kingdoms." + kingdom + ".allies", allySection);
							Kingdoms.kingdoms.set("kingdoms." + targetKingdom + ".allies", targAllySection);
							try {
								Kingdoms.kingdoms.save(Kingdoms.kingdomsFile);
							} catch (Exception e){
								e.printStackTrace();
							}
							p.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages.getString("messages.kingdom-neutral").replaceAll("%kingdom%", targetKingdom)));
							return true;
						} else if (!allySection.contains(targetKingdom)){
							// The kingdom is neither an enemy nor an ally, so the not-ally reply
							// is sent.
							p.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages.getString("messages.kingdom-not-ally").replaceAll("%kingdom%", targetKingdom)));
							return true;
						} else if (!enemySection.contains(targetKingdom)){
							p.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages.getString("messages.kingdom-not-enemy").replaceAll("%kingdom%", targetKingdom)));
							return true;
						}
					}
				} else {
					Messages.sendMessage().noPermission(p);
					return true;
				}
			} else if (args[0].equalsIgnoreCase("invite")){
				// Invites an online player who belongs to no kingdom. The invite is recorded in
				// the pending invites list together with the inviting kingdom.
				if (rankPermission(p, args[0])){
					if (args.length == 1){
						p.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages.getString("messages.insufficient-arguments")));					
						return true;
					} else {
						/* Check if the kingdom is full or not */
						List<String> users = Kingdoms.users.getStringList("kingdoms." + kingdom);
						// The roster size is compared for equality with settings.max-user-amount,
						// a different key from makeduke's limit. With a limit of 20, a roster of
						// exactly 20 gets the kingdom-full reply.
						Integer amount = users.size();
						Integer maxAmount = Kingdoms.config.getInt("settings.max-user-amount");
						if (amount.equals(maxAmount)){
							p.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages.getString("messages.kingdom-full").replaceAll("%kingdom%", kingdom)));
							return true;
						} else {
							Player targ = Bukkit.getPlayer(args[1]);
							if (targ == null){
								p.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages.getString("messages.player-not-found").replaceAll("%player%", args[1])));
								return true;
							} else {
								// The invites list is shared by every kingdom, so a player can
								// hold only one pending invite at a time.
								if (invites.contains(targ.getName())){
									p.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages.getString("messages.already-inviting").replaceAll("%player%", args[1])));
									return true;
								} else {
									// A target already in a kingdom is refused. The users entry
									// for the target must exist, since equals is called on it.
									String Pkingdom = Kingdoms.users.getString("users." + args[1] + ".kingdom");
									if (!Pkingdom.equals("default")){
										p.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages.getString("messages.player-already-in-kingdom").replaceAll("%player%", args[1]).replaceAll("%kingdom%", Pkingdom)));
										return true;
									} else {
										if (Pkingdom.equals("default")){
											// For a player named x invited by north, invites gains
											// x and invited.x becomes north. Acceptinvite and
											// denyinvite check both entries.
											invites.add(args[1]);
											Kingdoms.config.set("invites", invites);
											Kingdoms.config.set("invited." + args[1], kingdom);
											try {
												Kingdoms.config.save(Kingdoms.configFile);
											}catch (Exception e){
												e.printStackTrace();
											}
											p.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages.getString("messages.inviting").replaceAll("%player%", args[1]).replaceAll("%kingdom%", kingdom)));
											// In the target's message, %player% is filled with the
											// inviter's name, not the target's.
											targ.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages.getString("messages.invited").replaceAll("%player%", player).replaceAll("%kingdom%", kingdom)));
											return true;
										}
									}
								}
							}
						}
					}
				} else {
					Messages.sendMessage().noPermission(p);
					return true;
				}
			} else if (args[0].equalsIgnoreCase("kick")){
				// Removes an online member of the sender's kingdom. The name leaves its rank list,
				// the rank becomes an empty string and the kingdom becomes default.
				if (rankPermission(p, args[0])){
					if (args.length == 1){
						p.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages.getString("messages.insufficient-arguments")));					
						return true;
					} else {
						Player targ = Bukkit.getPlayer(args[1]);
						String target = args[1];
						if (targ == null){
							p.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages.getString("messages.player-not-found").replaceAll("%player%", args[1])));
							return true;
						} else {
							// The stored kingdom is compared exactly here, without lowercasing.
							if (!Kingdoms.users.getString("users." + target + ".kingdom").equals(kingdom)){
								p.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages.getString("messages.player-not-in-same-kingdom").replaceAll("%player%", args[1]).replaceAll("%kingdom%", kingdom)));
								return true;
							} else {
								if (Kingdoms.users.getString("users." + target + ".kingdom").equals(kingdom)){
									String targetRank = Kingdoms.users.getString("users." + target + ".rank");
									// One branch per removable rank, each editing only its own
									// list. In these branches the users file is saved before the
									// kingdoms file.
									if (targetRank.equals("duke")){
										List<String> list = Kingdoms.kingdoms.getStringList("kingdoms." + kingdom + ".dukes");
										list.remove(target);
										Kingdoms.users.set("users." + target + ".rank", "");
										Kingdoms.users.set("users." + target + ".kingdom", "default");
										Kingdoms.kingdoms.set("kingdoms." + kingdom + ".dukes", list);
										try {
											Kingdoms.users.save(Kingdoms.usersFile);
										} catch (Exception e) {
											e.printStackTrace();
										}
										try {
											Kingdoms.kingdoms.save(Kingdoms.kingdomsFile);
										} catch (Exception e) {
											e.printStackTrace();
										}
										p.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages.getString("messages.kicked-player").replace("%player%", args[1])));
										targ.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages.getString("messages.kicked").replace("%kingdom%", kingdom)));
										return true;
									} else if (targetRank.equals("general")){
										List<String> list = Kingdoms.kingdoms.getStringList("kingdoms." + kingdom + ".generals");
										list.remove(target);
										Kingdoms.users.set("users." + target + ".rank", "");
										Kingdoms.users.set("users." + target + ".kingdom", "default");
										Kingdoms.kingdoms.set("kingdoms." + kingdom + ".generals", list);
										try {
											Kingdoms.users.save(Kingdoms.usersFile);
										} catch (Exception e) {
											e.printStackTrace();
										}
										try {
											Kingdoms.kingdoms.save(Kingdoms.kingdomsFile);
										} catch (Exception e) {
											e.printStackTrace();
										}
										p.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages.getString("messages.kicked-player").replace("%player%", args[1])));
										targ.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages.getString("messages.kicked").replace("%kingdom%", kingdom)));
										return true;
									} else if (targetRank.equals("soldier")){
										List<String> list = Kingdoms.kingdoms.getStringList("kingdoms." + kingdom + ".soldiers");
										list.remove(target);
										Kingdoms.users.set("users." + target + ".rank", "");
										Kingdoms.users.set("users." + target + ".kingdom", "default");
										Kingdoms.kingdoms.set("kingdoms." + kingdom + ".soldiers", list);
										try {
											Kingdoms.users.save(Kingdoms.usersFile);
										} catch (Exception e) {
											e.printStackTrace();
										}
										try {
											Kingdoms.kingdoms.save(Kingdoms.kingdomsFile);
										} catch (Exception e) {
											e.printStackTrace();
										}
										p.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages.getString("messages.kicked-player").replace("%player%", args[1])));
										targ.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages.getString("messages.kicked").replace("%kingdom%", kingdom)));
										return true;
									} else if (targetRank.equals("peasant")){
										List<String> list = Kingdoms.kingdoms.getStringList("kingdoms." + kingdom + ".peasants");
										list.remove(target);
										Kingdoms.users.set("users." + target + ".rank", "");
										Kingdoms.users.set("users." + target + ".kingdom", "default");
										Kingdoms.kingdoms.set("kingdoms." + kingdom + ".peasants", list);
										try {
											Kingdoms.users.save(Kingdoms.usersFile);
										} catch (Exception e) {
											e.printStackTrace();
										}
										try {
											Kingdoms.kingdoms.save(Kingdoms.kingdomsFile);
										} catch (Exception e) {
											e.printStackTrace();
										}
										p.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages.getString("messages.kicked-player").replace("%player%", args[1])));
										targ.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages.getString("messages.kicked").replace("%kingdom%", kingdom)));
										return true;
									} else {
										// A king, or any stored rank not listed above, gets a
										// plain error reply and nothing changes.
										p.sendMessage(ChatColor.RED + "Error!");
										return true;
									}
								}
							}
						}
					}
				} else {
					Messages.sendMessage().noPermission(p);
					return true;
				}
			} else if (args[0].equalsIgnoreCase("acceptinvite")){
				// Open to any rank, with no rankPermission check. The sender joins the kingdom
				// that sent the invite, provided the named kingdom matches it.
				if (args.length == 1){
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages.getString("messages.insufficient-arguments")));					
					return true;
				} else {
					String targetKingdom = args[1].toLowerCase();
					List<String> peasantsList = Kingdoms.kingdoms.getStringList("kingdoms." + targetKingdom + ".peasants");
					// The sender must be in the pending list, and invited.<player> must equal the
					// lowercased argument. Otherwise the request-not-found reply is used.
					if (!invites.contains(player) || !targetKingdom.equals(Kingdoms.config.getString("invited." + player))){
						p.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages.getString("messages.request-not-found").replaceAll("%kingdom%", targetKingdom)));
						return true;
					} else {
						if (invites.contains(player)){
							// The sender leaves invites and joins both the peasants list and the
							// roster under kingdoms.<kingdom> in the users configuration. The
							// sender's rank becomes peasant and the kingdom is stored in
							// lowercase.
							List<String> users = Kingdoms.users.getStringList("kingdoms." + targetKingdom);
							invites.remove(player);
							peasantsList.add(player);
							users.add(player);
							Kingdoms.config.set("invites", invites);
							Kingdoms.kingdoms.set("kingdoms." + targetKingdom + ".peasants", peasantsList);
							Kingdoms.users.set("users." + player + ".rank", "peasant");
							Kingdoms.users.set("users." + player + ".kingdom", targetKingdom);
							Kingdoms.users.set("kingdoms." + targetKingdom, users);
							// Three configurations change, so all three are saved, each in its own
							// try block.
							try {
								Kingdoms.config.save(Kingdoms.configFile);
							} catch (Exception e) {
								e.printStackTrace();
							}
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
							p.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages.getString("messages.joined-kingdom").replaceAll("%kingdom%", targetKingdom)));
							return true;
						} 
					}
				}
			} else if (args[0].equalsIgnoreCase("denyinvite")){
				// Drops the pending invite when it names the given kingdom. The invited.<player>
				// entry is left as it was, and no kingdom data changes.
				if (args.length == 1){
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages.getString("messages.insufficient-arguments")));					
					return true;
				} else {
					String targetKingdom = args[1].toLowerCase();
					if (!invites.contains(player) || !targetKingdom.equals(Kingdoms.config.getString("invited." + player))){
						p.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages.getString("messages.request-not-found").replaceAll("%kingdom%", targetKingdom)));
						return true;
					} else {
						if (invites.contains(player)){
							invites.remove(player);
							Kingdoms.config.set("invites", invites);
							try {
								Kingdoms.config.save(Kingdoms.configFile);
							} catch (Exception e) {
								e.printStackTrace();
							}
							p.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages.getString("messages.request-deniing").replaceAll("%kingdom%", targetKingdom)));
							return true;
						}
					}
				}
			} else if (args[0].equalsIgnoreCase("leave")){
				// Leave has no rankPermission check. It removes the sender from its rank list and
				// resets both rank and kingdom to default.
				if (args.length == 0){
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages.getString("messages.insufficient-arguments")));					
					return true;
				} else {
					// A king cannot leave; the crown must first pass to someone else through
					// makeking.
					if (rank.equals("king")){
						p.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages.getString("messages.player-is-king")));
						return true;
					} else if (rank.equals("duke")){
						// Each rank branch edits only its own list, then resets the user entries
						// and saves both files.
						List<String> dukes = Kingdoms.kingdoms.getStringList("kingdoms." + kingdom + ".dukes");
						dukes.remove(player);
						Kingdoms.kingdoms.set("kingdoms." + kingdom + ".dukes", dukes);
						Kingdoms.users.set("users." + player + ".rank", "default");
						Kingdoms.users.set("users." + player + ".kingdom", "default");
						try {
							Kingdoms.kingdoms.save(Kingdoms.kingdomsFile);
						} catch (Exception e){
							e.printStackTrace();
						}
						try {
							Kingdoms.users.save(Kingdoms.usersFile);
						} catch (Exception e){
							e.printStackTrace();
						}
						p.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages.getString("messages.left").replaceAll("%kingdom%", kingdom)));
						return true;
					} else if (rank.equals("general")){
						List<String> generals = Kingdoms.kingdoms.getStringList("kingdoms." + kingdom + ".generals");
						generals.remove(player);
						Kingdoms.kingdoms.set("kingdoms." + kingdom + ".generals", generals);
						Kingdoms.users.set("users." + player + ".rank", "default");
						Kingdoms.users.set("users." + player + ".kingdom", "default");
						try {
							Kingdoms.kingdoms.save(Kingdoms.kingdomsFile);
						} catch (Exception e){
							e.printStackTrace();
						}
						try {
							Kingdoms.users.save(Kingdoms.usersFile);
						} catch (Exception e){
							e.printStackTrace();
						}
						p.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages.getString("messages.left").replaceAll("%kingdom%", kingdom)));
						return true;
					} else if (rank.equals("soldier")){
						List<String> soldiers = Kingdoms.kingdoms.getStringList("kingdoms." + kingdom + ".soldiers");
						soldiers.remove(player);
						Kingdoms.kingdoms.set("kingdoms." + kingdom + ".soldiers", soldiers);
						Kingdoms.users.set("users." + player + ".rank", "default");
						Kingdoms.users.set("users." + player + ".kingdom", "default");
						try {
							Kingdoms.kingdoms.save(Kingdoms.kingdomsFile);
						} catch (Exception e){
							e.printStackTrace();
						}
						try {
							Kingdoms.users.save(Kingdoms.usersFile);
						} catch (Exception e){
							e.printStackTrace();
						}
						p.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages.getString("messages.left").replaceAll("%kingdom%", kingdom)));
						return true;
					} else if (rank.equals("peasant")){
						List<String> peasants = Kingdoms.kingdoms.getStringList("kingdoms." + kingdom + ".peasants");
						peasants.remove(player);
						Kingdoms.kingdoms.set("kingdoms." + kingdom + ".peasants", peasants);
						Kingdoms.users.set("users." + player + ".rank", "default");
						Kingdoms.users.set("users." + player + ".kingdom", "default");
						try {
							Kingdoms.kingdoms.save(Kingdoms.kingdomsFile);
						} catch (Exception e){
							e.printStackTrace();
						}
						try {
							Kingdoms.users.save(Kingdoms.usersFile);
						} catch (Exception e){
							e.printStackTrace();
						}
						p.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages.getString("messages.left").replaceAll("%kingdom%", kingdom)));
						return true;
					} else if (rank.equals("default")){
						// A rank of default means the sender is in no kingdom.
						p.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages.getString("messages.not-in-kingdom")));
						return true;
					}
				}
			} else if (args[0].equalsIgnoreCase("info")){
				// Lists the members and relations of the sender's kingdom. A sender in no kingdom
				// gets no reply.
				if (rankPermission(p, args[0])){
					if (kingdom.equals("default")){
						return true;
					} else {
						String king = Kingdoms.kingdoms.getString("kingdoms." + kingdom + ".king");
						// List entries are read as their text form, which includes brackets, so
						// [a, b] is shown as a, b. All seven keys must exist, because replace is
						// called on each value.
						String dukes = Kingdoms.kingdoms.getString("kingdoms." + kingdom + ".dukes");
						String generals = Kingdoms.kingdoms.getString("kingdoms." + kingdom + ".generals");
						String soldiers = Kingdoms.kingdoms.getString("kingdoms." + kingdom + ".soldiers");
						String peasants = Kingdoms.kingdoms.getString("kingdoms." + kingdom + ".peasants");
						String allies = Kingdoms.kingdoms.getString("kingdoms." + kingdom + ".allies");
						String enemies = Kingdoms.kingdoms.getString("kingdoms." + kingdom + ".enemies");
						p.sendMessage("");
						p.sendMessage(ChatColor.GRAY + "" + ChatColor.STRIKETHROUGH + "----------" + ChatColor.GRAY + "[" + ChatColor.BOLD + kingdom + ChatColor.GRAY + "]" + ChatColor.STRIKETHROUGH + "----------");
						p.sendMessage(ChatColor.GRAY + " King: " + ChatColor.DARK_AQUA + king);
						p.sendMessage(ChatColor.GRAY + " Dukes: " + ChatColor.DARK_AQUA + dukes.replace("[", "").replace("]", ""));
						p.sendMessage(ChatColor.GRAY + " Generals: " + ChatColor.DARK_AQUA + generals.replace("[", "").replace("]", ""));
						p.sendMessage(ChatColor.GRAY + " Soldiers: " + ChatColor.DARK_AQUA + soldiers.replace("[", "").replace("]", ""));
						p.sendMessage(ChatColor.GRAY + " Peasants: " + ChatColor.DARK_AQUA + peasants.replace("[", "").replace("]", ""));
						p.sendMessage(ChatColor.GRAY + " Allies: " + ChatColor.DARK_AQUA + allies.replace("[", "").replace("]", ""));
						p.sendMessage(ChatColor.GRAY + " Enemies: " + ChatColor.DARK_AQUA + enemies.replace("[", "").replace("]", ""));
						return true;
					}
				} else {
					Messages.sendMessage().noPermission(p);
					return true;
				}
			} else if (args[0].equalsIgnoreCase("setspawn")){
				// Stores the sender's block position and world name as the kingdom spawn, then
				// saves the kingdoms file.
				if (rankPermission(p, args[0])){
					Location loc = p.getLocation();
					// Block coordinates are floored to whole numbers, so a position of 10.7, 64.0,
					// -3.2 is stored as 10, 64, -4.
					Integer x = loc.getBlockX();
					Integer y = loc.getBlockY();
					Integer z = loc.getBlockZ();
					String world = loc.getWorld().getName();
					String location = x + ", " + y + ", " + z;
					Kingdoms.kingdoms.set("kingdoms." + kingdom + ".spawn-point.x", x);
					Kingdoms.kingdoms.set("kingdoms." + kingdom + ".spawn-point.y", y);
					Kingdoms.kingdoms.set("kingdoms." + kingdom + ".spawn-point.z", z);
					Kingdoms.kingdoms.set("kingdoms." + kingdom + ".spawn-point.world", world);
					try {
						Kingdoms.kingdoms.save(Kingdoms.kingdomsFile);
					} catch (Exception e){
						e.printStackTrace();
					}
					Messages.sendMessage().spawnpointSet(p, location, kingdom);
					return true;
				} else {
					Messages.sendMessage().noPermission(p);
					return true;
				}
			} else if (args[0].equalsIgnoreCase("spawn") || args[0].equalsIgnoreCase("delspawn") || args[0].equalsIgnoreCase("disband")){
				// delspawn and disband are handled in the else part below; spawn reaches it only on cooldown
				Integer kdSpawnCooldown = Kingdoms.config.getInt("settings.cooldowns.kd-spawn");
				// The teleport runs only while the player has no entry in the shared cooldown map,
				// which is keyed by player name. Every other case, including delspawn and disband,
				// takes the else branch.
				if (args[0].equalsIgnoreCase("spawn") && !Kingdoms.kdSpawnCooldown.containsKey(player)){
					// Each of the four spawn keys must be present; if any is missing, the command
					// stops with the spawn-not-set reply.
					if ((Kingdoms.kingdoms.getString("kingdoms." + kingdom + ".spawn-point.x") == null)){
						Messages.sendMessage().spawnNotSet(p, kingdom);
						return true;
					} else if ((Kingdoms.kingdoms.getString("kingdoms." + kingdom + ".spawn-point.y") == null)){
						Messages.sendMessage().spawnNotSet(p, kingdom);
						return true;
					} else if ((Kingdoms.kingdoms.getString("kingdoms." + kingdom + ".spawn-point.z") == null)){
						Messages.sendMessage().spawnNotSet(p, kingdom);
						return true;
					} else if ((Kingdoms.kingdoms.getString("kingdoms." + kingdom + ".spawn-point.world") == null)){
						Messages.sendMessage().spawnNotSet(p, kingdom);
						return true;
					}
					// The cooldown entry is stored before the teleport and holds the configured
					// settings.cooldowns.kd-spawn value.
					Kingdoms.kdSpawnCooldown.put(player, kdSpawnCooldown);
					// Stored block coordinates are read back as doubles. The player lands on the
					// block corner, and the message shows values such as 10.0, 64.0, -4.0.
					double x = Kingdoms.kingdoms.getDouble("kingdoms." + kingdom + ".spawn-point.x");
					double y = Kingdoms.kingdoms.getDouble("kingdoms." + kingdom + ".spawn-point.y");
					double z = Kingdoms.kingdoms.getDouble("kingdoms." + kingdom + ".spawn-point.z");
					World world = Bukkit.getWorld((String)Kingdoms.kingdoms.get("kingdoms." + kingdom + ".spawn-point.world"));
					Location loc = new Location(world, x, y, z);
					String location = x + ", " + y + ", " + z;
					p.teleport(loc);
					Messages.sendMessage().teleported(p, location, kingdom);
					return true;
				} else {
					// Removes every spawn key, then the spawn-point section itself, and saves. A
					// kingdom without a spawn-point key gets the spawn-not-set reply.
					if (args[0].equalsIgnoreCase("delspawn")){
						if (rankPermission(p, args[0])){
							if ((Kingdoms.kingdoms.getString("kingdoms." + kingdom + ".spawn-point") == null)){
								Messages.sendMessage().spawnNotSet(p, kingdom);
								return true;
							}
							// Setting a path to null removes it from the configuration.
							Kingdoms.kingdoms.set("kingdoms." + kingdom + ".spawn-point.x", null);
							Kingdoms.kingdoms.set("kingdoms." + kingdom + ".spawn-point.y", null);
							Kingdoms.kingdoms.set("kingdoms." + kingdom + ".spawn-point.z", null);
							Kingdoms.kingdoms.set("kingdoms." + kingdom + ".spawn-point.world", null);
							Kingdoms.kingdoms.set("kingdoms." + kingdom + ".spawn-point", null);
							try {
								Kingdoms.kingdoms.save(Kingdoms.kingdomsFile);
							} catch (Exception e){
								e.printStackTrace();
							}
							Messages.sendMessage().spawnpointRemoved(p, kingdom);
							return true;
						} else {
							Messages.sendMessage().noPermission(p);
							return true;
						}
					}
					else if (args[0].equalsIgnoreCase("disband")){
						// Disbands the sender's kingdom through KingdomManager. It then resets the
						// kingdom and rank of every roster member to default and removes the
						// roster path.
						if (rankPermission(p, args[0])){
							// The sender must be in a kingdom that still exists under kingdoms;
							// otherwise the not-in-kingdom reply goes out.
							if (!kingdom.equals("default") && Kingdoms.kingdoms.getConfigurationSection("kingdoms").contains(kingdom)){
								KingdomManager.manager().removeKingdom(p, kingdom);
								List<String> users = Kingdoms.users.getStringList("kingdoms." + kingdom);
								// Each listed member gets kingdom and rank default. With an empty
								// roster the loop body never runs, the roster path stays, and only
								// the users file is saved.
								for(String s : Kingdoms.users.getStringList("kingdoms." + kingdom)){
									Kingdoms.users.set("users."+s+".kingdom", "default");
									Kingdoms.users.set("users."+s+".rank", "default");
									users.remove(s);
									Kingdoms.users.set("kingdoms."+kingdom, users);
									Kingdoms.users.set("kingdoms."+kingdom, null);
								}
								try {
									Kingdoms.users.save(Kingdoms.usersFile);
								} catch (Exception e){
									e.printStackTrace();
								}
								return true;
							}
							Messages.sendMessage().notInKingdom(p);
							return true;
						} else {
							Messages.sendMessage().noPermission(p);
							return true;
						}
					}
					// Reached only by spawn while a cooldown entry exists, since delspawn and
					// disband return earlier. The stored value is divided by 60 with integer
					// division, so 300 shows as 5 and 59 as 0.
					Integer cooldownInt = Kingdoms.kdSpawnCooldown.get(player) / 60;
					String cooldown = cooldownInt.toString();
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages.getString("messages.on-cooldown").replaceAll("%cooldown%", cooldown)));
					return true;
				}
			} else if (args[0].equalsIgnoreCase("help")){
				// A sender of rank default sees only the three commands for players outside a
				// kingdom, whatever page is asked for.
				if (rank.equals("default")){
					p.sendMessage("");
					p.sendMessage(ChatColor.AQUA + "" + ChatColor.STRIKETHROUGH + "----------" + ChatColor.AQUA + "[" + ChatColor.GRAY + "Kingdoms Help" + ChatColor.AQUA + "]" + ChatColor.AQUA + "" + ChatColor.STRIKETHROUGH + "----------");
					p.sendMessage(ChatColor.DARK_AQUA + "/kd acceptinvite <kingdom>" + ChatColor.WHITE + " - " + ChatColor.GRAY + "Accept kingdom invite");
					p.sendMessage(ChatColor.DARK_AQUA + "/kd denyinvite <kingdom>" + ChatColor.WHITE + " - " + ChatColor.GRAY + "Deny kingdom invite");
					p.sendMessage(ChatColor.DARK_AQUA + "/kd leave <kingdom>" + ChatColor.WHITE + " - " + ChatColor.GRAY + "Leave your current kingdom");
					return true;
				} else if (args.length == 0 || args.length == 1 || (args.length == 2 && args[1].equalsIgnoreCase("1"))){
					// Page one covers /kd help alone and /kd help 1. Because args.length 1 is
					// caught here, the later tests can only match with a page argument.
					p.sendMessage("");
					p.sendMessage(ChatColor.AQUA + "" + ChatColor.STRIKETHROUGH + "----------" + ChatColor.AQUA + "[" + ChatColor.GRAY + "Kingdoms Help" + ChatColor.RED + " (1/4)" + ChatColor.AQUA + "]" + ChatColor.AQUA + "" + ChatColor.STRIKETHROUGH + "----------");
					p.sendMessage(ChatColor.DARK_AQUA + "/kd help <page>" + ChatColor.WHITE + " - " + ChatColor.GRAY + "Displays the help menu");
					p.sendMessage(ChatColor.DARK_AQUA + "/kd invite <player>" + ChatColor.WHITE + " - " + ChatColor.GRAY + "Invite the player to your kingdom");
					p.sendMessage(ChatColor.DARK_AQUA + "/kd kick <player>" + ChatColor.WHITE + " - " + ChatColor.GRAY + "Kick the player out of your kingdom");
					p.sendMessage(ChatColor.DARK_AQUA + "/kd info" + ChatColor.WHITE + " - " + ChatColor.GRAY + "Show the info for your kingdom");
					p.sendMessage(ChatColor.DARK_AQUA + "/kd leave" + ChatColor.WHITE + " - " + ChatColor.GRAY + "Leave your current kingdom");
					p.sendMessage("");
					p.sendMessage(ChatColor.GRAY + "Type " + ChatColor.DARK_AQUA + "/kd help 2" + ChatColor.GRAY + " for page 2 of the help menu.");
					return true;
				} else if (args.length == 0 || args.length == 1 || (args.length == 2 && args[1].equalsIgnoreCase("2"))){
					// Pages two to four each match only their own page number. Any other page text
					// matches none of them, and the command ends with no reply.
					p.sendMessage("");
					p.sendMessage(ChatColor.AQUA + "" + ChatColor.STRIKETHROUGH + "----------" + ChatColor.AQUA + "[" + ChatColor.GRAY + "Kingdoms Help" + ChatColor.RED + " (2/4)" + ChatColor.AQUA + "]" + ChatColor.AQUA + "" + ChatColor.STRIKETHROUGH + "----------");
					p.sendMessage(ChatColor.DARK_AQUA + "/kd makeking <player>" + ChatColor.WHITE + " - " + ChatColor.GRAY + "Make the player the king");
					p.sendMessage(ChatColor.DARK_AQUA + "/kd makeduke <player>" + ChatColor.WHITE + " - " + ChatColor.GRAY + "Make the player a duke");
					p.sendMessage(ChatColor.DARK_AQUA + "/kd makegeneral <player>" + ChatColor.WHITE + " - " + ChatColor.GRAY + "Make the player a general");
					p.sendMessage(ChatColor.DARK_AQUA + "/kd makesoldier <player>" + ChatColor.WHITE + " - " + ChatColor.GRAY + "Make the player a soldier");
					p.sendMessage(ChatColor.DARK_AQUA + "/kd makepeasant <player>" + ChatColor.WHITE + " - " + ChatColor.GRAY + "Make the player a peasant");
					p.sendMessage("");
					p.sendMessage(ChatColor.GRAY + "Type " + ChatColor.DARK_AQUA + "/kd help 3" + ChatColor.GRAY + " for page 3 of the help menu.");
					return true;
				} else if (args.length == 0 || args.length == 1 || (args.length == 2 && args[1].equalsIgnoreCase("3"))){
					p.sendMessage("");
					p.sendMessage(ChatColor.AQUA + "" + ChatColor.STRIKETHROUGH + "----------" + ChatColor.AQUA + "[" + ChatColor.GRAY + "Kingdoms Help" + ChatColor.RED + " (3/4)" + ChatColor.AQUA + "]" + ChatColor.AQUA + "" + ChatColor.STRIKETHROUGH + "----------");
					p.sendMessage(ChatColor.DARK_AQUA + "/kd requestally <kingdom>" + ChatColor.WHITE + " - " + ChatColor.GRAY + "Request the kingdom for ally");
					p.sendMessage(ChatColor.DARK_AQUA + "/kd acceptally <kingdom>" + ChatColor.WHITE + " - " + ChatColor.GRAY + "Accept ally request");
					p.sendMessage(ChatColor.DARK_AQUA + "/kd denyally <kingdom>" + ChatColor.WHITE + " - " + ChatColor.GRAY + "Deny ally request");
					p.sendMessage(ChatColor.DARK_AQUA + "/kd declareenemy <kingdom>" + ChatColor.WHITE + " - " + ChatColor.GRAY + "Make kingdom an enemy");
					p.sendMessage(ChatColor.DARK_AQUA + "/kd neutral <kingdom>" + ChatColor.WHITE + " - " + ChatColor.GRAY + "Make the kingdom neutral");
					p.sendMessage("");
					p.sendMessage(ChatColor.GRAY + "Type " + ChatColor.DARK_AQUA + "/kd help 4" + ChatColor.GRAY + " for page 4 of the help menu.");
					return true;
				} else if (args.length == 0 || args.length == 1 || (args.length == 2 && args[1].equals("4"))){
					p.sendMessage("");
					p.sendMessage(ChatColor.AQUA + "" + ChatColor.STRIKETHROUGH + "----------" + ChatColor.AQUA + "[" + ChatColor.GRAY + "Kingdoms Help" + ChatColor.RED + " (4/4)" + ChatColor.AQUA + "]" + ChatColor.AQUA + "" + ChatColor.STRIKETHROUGH + "----------");
					p.sendMessage(ChatColor.DARK_AQUA + "/kd setspawn" + ChatColor.WHITE + " - " + ChatColor.GRAY + "Set the spawn for your kingdom");
					p.sendMessage(ChatColor.DARK_AQUA + "/kd delspawn" + ChatColor.WHITE + " - " + ChatColor.GRAY + "Delete the spawn for you kingdom");
					p.sendMessage(ChatColor.DARK_AQUA + "/kd disband" + ChatColor.WHITE + " - " + ChatColor.GRAY + "Disband your kingdom");
					return true;
				}
			} else {
				// Any first argument not matched above gets the command-does-not-exist reply.
				p.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages.getString("messages.command-does-not-exist")));
				return true;
			}
		}
		// Reached by branches that end without their own return, such as a promotion with extra
		// arguments or an unmatched help page.
		return true;
	}
	
	/**
	 * Looks up settings.<rank>.<subcommand> in the settings configuration, so a duke running /kd
	 * invite reads settings.duke.invite. The subcommand is used as typed: /kd Invite reads
	 * settings.duke.Invite, even though the dispatch above matched it ignoring case. A kicked
	 * player, whose rank is an empty string, reads settings..invite.
	 */
	private boolean rankPermission(Player p, String permission){
		String name = p.getName();
		String rank = Kingdoms.users.getString("users." + name + ".rank");
		// getBoolean yields false for a missing key, so any rank or subcommand not listed in
		// settings is refused.
		Boolean perm = Kingdoms.settings.getBoolean("settings." + rank + "." + permission);
		if (perm){
			return true;
		} else if (!perm){
			return false;
		} else {
			return perm;
		}
	}
}
