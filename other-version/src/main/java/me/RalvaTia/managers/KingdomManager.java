/*
 * Manages kingdom membership and ranks by editing two shared configurations held in static fields
 * of Kingdoms: a kingdoms store of per-kingdom role lists, and a users store of each player's rank
 * and kingdom plus a member list per kingdom. Each change reads the lists it needs, edits them,
 * writes them back with set, saves both stores to their files and then messages the acting player.
 * addRank checks the rank cap and hands off to addDuke or addGeneral, which do the writes. Every
 * operation other than manager returns null rather than the manager.
 */
package me.RalvaTia.managers;

import java.util.List;

import me.RalvaTia.Kingdoms;

import org.bukkit.entity.Player;

public class KingdomManager {
	
	/**
	 * Single shared instance returned by manager(); it holds no state, so all data lives in the
	 * Kingdoms stores.
	 */
	public static KingdomManager kdm = new KingdomManager();
	
	public static KingdomManager manager() {
		return kdm;
	}
	
	/**
	 * Adds the target as a peasant when the member list is below settings.max-user-amount. With a
	 * max of 10, 9 members admits the target, exactly 10 sends kingdomFull, and 11 or more does
	 * nothing and sends no message. The target is not checked for existing membership, so a repeat
	 * call lists them twice.
	 */
	public KingdomManager addPlayer(Player p, String target, String kingdom) {
		
		List<String> users = Kingdoms.users.getStringList("kingdoms." + kingdom);
		int max = Kingdoms.config.getInt("settings.max-user-amount");
		
		if(users.size() < max) {
			
			List<String> peasants = Kingdoms.kingdoms.getStringList("kingdoms." + kingdom + ".peasants");
			List<String> kdUsers = Kingdoms.users.getStringList("kingdoms." + kingdom);
			
			peasants.add(target);
			kdUsers.add(target);
			
			Kingdoms.kingdoms.set("kingdoms." + kingdom + ".peasants", peasants);
			Kingdoms.users.set("users." + target + ".rank", "peasant");
			Kingdoms.users.set("users." + target + ".kingdom", kingdom);
			Kingdoms.users.set("kingdoms." + kingdom, kdUsers);
			
			// Each store is saved in its own try, so a failed kingdoms save still lets the users
			// save run; a failure only prints a stack trace, and the peasant message is still
			// sent.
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
			
			Messages.sendMessage().peasantSet(p, target, kingdom);
			
		} else if (users.size() == max) {
			Messages.sendMessage().kingdomFull(p, kingdom);
		}
		
		return null;
	}
	/**
	 * Promotes the target when the shared duke-plus-general count is below a cap set by member
	 * count: 3 to 9 members allow 1, 10 to 14 allow 2, and 15 or more allow 3. Fewer than 3
	 * members, or any other rank, does nothing. The replace strips every 's', so "soldiers"
	 * becomes "oldier" and matches neither rank. Example: 12 members with one duke and one general
	 * gives ranks 2, so a third request sends kingdomFull.
	 */
	public KingdomManager addRank(Player p, String target, String rank, String kingdom) {
		
		List<String> kdUsers = Kingdoms.users.getStringList("kingdoms." + kingdom);
		// Plural rank names ("dukes", "generals") are reduced to their singular form
		String singularRank = rank.replace("s", "");
		List<String> dukes = Kingdoms.kingdoms.getStringList("kingdoms." + kingdom + ".dukes");
		List<String> generals = Kingdoms.kingdoms.getStringList("kingdoms." + kingdom + ".generals");
		
		int ranks = dukes.size() + generals.size();
		
		// Dukes and generals share one count, so a general fills a slot that a duke could also use.
		if("duke".equals(singularRank)) {
			
			// Within each tier only counts below the cap promote, and a count equal to the cap
			// reports full; a higher count, such as 2 ranks at 5 members, matches no branch and
			// sends nothing.
			if (kdUsers.size() >= 3 && kdUsers.size() < 10) {
				if(ranks == 0) {
					addDuke(p, target, kingdom);
				} else if(ranks == 1) {
					Messages.sendMessage().kingdomFull(p, kingdom);
				}
			} else if (kdUsers.size() >= 10 && kdUsers.size() < 15) {
				if(ranks == 0) {
					addDuke(p, target, kingdom);
				} else if(ranks == 1) {
					addDuke(p, target, kingdom);
				} else if(ranks == 2) {
					Messages.sendMessage().kingdomFull(p, kingdom);
				}
			} else if (kdUsers.size() >= 15) {
				if(ranks == 0) {
					addDuke(p, target, kingdom);
				} else if(ranks == 1) {
					addDuke(p, target, kingdom);
				} else if(ranks == 2) {
					addDuke(p, target, kingdom);
				} else if(ranks == 3) {
					Messages.sendMessage().kingdomFull(p, kingdom);
				}
			}
			
		} else if ("general".equals(singularRank)) { 
			
			// Uses the same tiers and shared count as the duke branch, so the rank asked for never
			// changes whether a slot is free.
			if (kdUsers.size() >= 3 && kdUsers.size() < 10) {
				if(ranks == 0) {
					addGeneral(p, target, kingdom);
				} else if(ranks == 1) {
					Messages.sendMessage().kingdomFull(p, kingdom);
				}
			} else if (kdUsers.size() >= 10 && kdUsers.size() < 15) {
				if(ranks == 0) {
					addGeneral(p, target, kingdom);
				} else if(ranks == 1) {
					addGeneral(p, target, kingdom);
				} else if(ranks == 2) {
					Messages.sendMessage().kingdomFull(p, kingdom);
				}
			} else if (kdUsers.size() >= 15) {
				if(ranks == 0) {
					addGeneral(p, target, kingdom);
				} else if(ranks == 1) {
					addGeneral(p, target, kingdom);
				} else if(ranks == 2) {
					addGeneral(p, target, kingdom);
				} else if(ranks == 3) {
					Messages.sendMessage().kingdomFull(p, kingdom);
				}
			}
		}
		
		return null;
	}
	public KingdomManager removeRank(Player p, String target, String kingdom) {
		
		
		
		return null;
	}

	/**
	 * Writes the duke role without checking any cap, which addRank applies before calling it. The
	 * target is appended even if already listed, and each entry adds to the count addRank
	 * computes.
	 */
	public KingdomManager addDuke(Player p, String target, String kingdom) {
		
		List<String> dukes = Kingdoms.kingdoms.getStringList("kingdoms." + kingdom + ".dukes");
		List<String> kdUsers = Kingdoms.users.getStringList("kingdoms." + kingdom);
		List<String> peasants = Kingdoms.kingdoms.getStringList("kingdoms." + kingdom + ".peasants");
		
		dukes.add(target);
		// Removes the first matching entry, if any; a target who was never a peasant leaves the
		// list unchanged.
		peasants.remove(target);
		// The target leaves the peasant list and is appended to the kingdom's member list only
		// when not already a member.
		if (!kdUsers.contains(target)) kdUsers.add(target);
		
		Kingdoms.kingdoms.set("kingdoms." + kingdom + ".dukes", dukes);
		Kingdoms.kingdoms.set("kingdoms." + kingdom + ".peasants", peasants);
		Kingdoms.users.set("users." + target + ".rank", "duke");
		Kingdoms.users.set("users." + target + ".kingdom", kingdom);
		Kingdoms.users.set("kingdoms." + kingdom, kdUsers);
		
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
		
		Messages.sendMessage().dukeSet(p, target, kingdom);
		
		return null;
	}
	
	/**
	 * Mirrors addDuke with the generals list and the rank "general", and likewise applies no cap
	 * itself.
	 */
	public KingdomManager addGeneral(Player p, String target, String kingdom) {
		
		List<String> generals = Kingdoms.kingdoms.getStringList("kingdoms." + kingdom + ".generals");
		List<String> kdUsers = Kingdoms.users.getStringList("kingdoms." + kingdom);
		List<String> peasants = Kingdoms.kingdoms.getStringList("kingdoms." + kingdom + ".peasants");
		
		generals.add(target);
		peasants.remove(target);
		if (!kdUsers.contains(target)) kdUsers.add(target);
		
		Kingdoms.kingdoms.set("kingdoms." + kingdom + ".generals", generals);
		Kingdoms.kingdoms.set("kingdoms." + kingdom + ".peasants", peasants);
		Kingdoms.users.set("users." + target + ".rank", "general");
		Kingdoms.users.set("users." + target + ".kingdom", kingdom);
		Kingdoms.users.set("kingdoms." + kingdom, kdUsers);
		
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
		
		Messages.sendMessage().generalSet(p, target, kingdom);
		
		return null;
	}

	public KingdomManager removeKingdom(Player p, String kingdom) {
		
		// The members listed in the users file and the king go back to no kingdom and no rank if
		// they are still in this kingdom, and the kingdom's member list is dropped from the users
		// file.
		List<String> members = Kingdoms.users.getStringList("kingdoms." + kingdom);
		// The king is read from the kingdoms store and added so the loop resets the king as well
		// as the listed members.
		members.add(Kingdoms.kingdoms.getString("kingdoms." + kingdom + ".king"));
		for (String member : members) {
			// A member whose stored kingdom is a different one keeps that kingdom and rank.
			if (!kingdom.equals(Kingdoms.users.getString("users." + member + ".kingdom"))) continue;
			Kingdoms.users.set("users." + member + ".kingdom", "default");
			Kingdoms.users.set("users." + member + ".rank", "default");
		}
		Kingdoms.users.set("kingdoms." + kingdom, null);
		
		// Clearing the kingdom's path removes its whole section; the lines after it also null each
		// subkey by name.
		Kingdoms.kingdoms.set("kingdoms." + kingdom, null);
		Kingdoms.kingdoms.set("kingdoms." + kingdom + ".king", null);
		Kingdoms.kingdoms.set("kingdoms." + kingdom + ".dukes", null);
		Kingdoms.kingdoms.set("kingdoms." + kingdom + ".generals", null);
		Kingdoms.kingdoms.set("kingdoms." + kingdom + ".soldiers", null);
		Kingdoms.kingdoms.set("kingdoms." + kingdom + ".peasants", null);
		Kingdoms.kingdoms.set("kingdoms." + kingdom + ".prefix", null);
		Kingdoms.kingdoms.set("kingdoms." + kingdom + ".allies", null);
		Kingdoms.kingdoms.set("kingdoms." + kingdom + ".enemies", null);
		Kingdoms.kingdoms.set("kingdoms." + kingdom + ".spawn-point", null);
		
		// The removal message goes out before the save, so it is shown even if writing the
		// kingdoms file fails.
		Messages.sendMessage().kingdomRemoved(p, kingdom);
		
		// As elsewhere, the two saves are separate, so one failing does not skip the other.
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
		
		return null;
	}
	
}
