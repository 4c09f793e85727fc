package me.RalvaTia.managers;

import java.util.List;

import me.RalvaTia.Core;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.entity.Player;

public class KingdomManager {
	
	/**
	 * One shared instance for the whole plugin; every method reads and writes the shared YAML
	 * objects on Core, so calls act on global state rather than on this object.
	 */
	public static KingdomManager kdm = new KingdomManager();
	
	public static KingdomManager manager() {
		return kdm;
	}
	
	/**
	 * Rank names are read once, when the single static instance is built, so Core.config must
	 * already be loaded before this class is first touched; later config changes are not seen
	 * until a new instance exists.
	 */
	String king = Core.config.getString("settings.rank-names.king");
	String duke = Core.config.getString("settings.rank-names.duke");
	String general = Core.config.getString("settings.rank-names.general");
	String soldier = Core.config.getString("settings.rank-names.soldier");
	String peasant = Core.config.getString("settings.rank-names.peasant");

	/**
	 * Moves a member of the kingdom to the given rank: removes the name from the old rank's list,
	 * adds it to the new one, saves the kingdoms file, then the users file, then tells the actor
	 * and the target. Always returns null.
	 */
	public KingdomManager addRank(Player p, Player targ, String target, String rank, String kingdom) {
		
		if(targ == null) { //IF PLAYER IS NOT ONLINE
			Messages.sendMessage().playerNotFound(p, target);
			return null;
		}
		
		// Ranks live in the users file keyed by UUID, while the kingdom rank lists hold plain name
		// strings (target), so both the UUID entry and the name in the list must be changed
		// together to stay in step.
		String oldRank = Core.users.getString("users." + targ.getUniqueId().toString() + ".rank");
		String uuid = targ.getUniqueId().toString();
		
		List<String> dukes = Core.kingdoms.getStringList("kingdoms." + kingdom + ".dukes");
		List<String> generals = Core.kingdoms.getStringList("kingdoms." + kingdom + ".generals");
		List<String> soldiers = Core.kingdoms.getStringList("kingdoms." + kingdom + ".soldiers");
		List<String> peasants = Core.kingdoms.getStringList("kingdoms." + kingdom + ".peasants");
		List<String> users = Core.users.getStringList("kingdoms." + kingdom);

		FileManager.manager().loadYamls("kingdoms");
		FileManager.manager().loadYamls("users");
		
		
		// Only one king is kept as a single string, so whoever was stored there becomes a peasant
		// when a member is made king.
		if(rank.equals("king")) { //IF RANK IS KING
			
			String oldKing = Core.kingdoms.getString("kingdoms." + kingdom + ".king");
			if(oldKing != null && !oldKing.isEmpty() && (oldRank.equals(duke) || oldRank.equals(general) || oldRank.equals(soldier) || oldRank.equals(peasant))) {
				peasants.add(oldKing); //ADD OLD KING TO PEASANTS LIST
				Core.kingdoms.set("kingdoms." + kingdom + ".peasants", peasants);
				Core.users.set("users." + Bukkit.getOfflinePlayer(oldKing).getUniqueId().toString() + ".rank", peasant); //SET OLD KING RANK TO PEASANT
			}
			
			// "default" is the rank of a player in no kingdom; only the peasant branch below may
			// take such a player in.
			if(oldRank.equals("default")) { //IF PLAYER IS NOT IN KINGDOM
				Messages.sendMessage().playerNotInKingdom(p, target, kingdom); //SEND MESSAGE NOT IN KINGDOM
				return null; //RETURN NULL
				
			} else if(oldRank.equals(duke)) { //IF PLAYER IS DUKE
				dukes.remove(target); //REMOVE PLAYER FROM DUKES LIST
				Core.kingdoms.set("kingdoms." + kingdom + ".dukes", dukes); //SET PLAYER FROM DUKES LIST IN FILE
				Core.kingdoms.set("kingdoms." + kingdom + ".king", target); //SET PLAYER AS KING IN FILE
				FileManager.manager().saveYamls("kingdoms"); //SAVE KINGDOMS FILE
				
				Core.users.set("users." + uuid + ".rank", king); //SET PLAYER RANK TO KING
				FileManager.manager().saveYamls("users");
				
				Messages.sendMessage().kingSet(p, target, kingdom); //SEND MESSAGE KING SET
				Messages.sendMessage().newRankKing(targ, kingdom); //SEND MESSAGE TO TARGET NEW RANK
				return null; //RETURN NULL
				
			} else if(oldRank.equals(general)) { //IF PLAYER IS GENERAL
				generals.remove(target); //REMOVE PLAYER FROM GENERALS LIST
				Core.kingdoms.set("kingdoms." + kingdom + ".generals", generals); //SET PLAYER FROM GENERALS LIST IN FILE
				Core.kingdoms.set("kingdoms." + kingdom + ".king", target); //SET PLAYER AS KING IN FILE
				FileManager.manager().saveYamls("kingdoms"); //SAVE KINGDOMS FILE
				
				Core.users.set("users." + uuid + ".rank", king); //SET PLAYER RANK TO KING
				FileManager.manager().saveYamls("users");
				
				Messages.sendMessage().kingSet(p, target, kingdom); //SEND MESSAGE KING SET
				Messages.sendMessage().newRankKing(targ, kingdom); //SEND MESSAGE TO TARGET NEW RANK
				return null; //RETURN NULL
				
			} else if(oldRank.equals(soldier)) { //IF PLAYER IS SOLDIER
				soldiers.remove(target); //REMOVE PLAYER FROM SOLDIERS LIST
				Core.kingdoms.set("kingdoms." + kingdom + ".soldiers", soldiers); //SET PLAYER FROM SOLDIERS LIST IN FILE
				Core.kingdoms.set("kingdoms." + kingdom + ".king", target); //SET PLAYER AS KING IN FILE
				FileManager.manager().saveYamls("kingdoms"); //SAVE KINGDOMS FILE

				Core.users.set("users." + uuid + ".rank", king); //SET PLAYER RANK TO KING
				FileManager.manager().saveYamls("users");
				
				Messages.sendMessage().kingSet(p, target, kingdom); //SEND MESSAGE KING SET
				Messages.sendMessage().newRankKing(targ, kingdom); //SEND MESSAGE TO TARGET NEW RANK
				return null; //RETURN NULL
				
			} else if(oldRank.equals(peasant)) { //IF PLAYER IS PEASANT
				peasants.remove(target); //REMOVE PLAYER FROM PEASANT LIST
				Core.kingdoms.set("kingdoms." + kingdom + ".peasants", peasants); //SET PLAYER FROM PEASANT LIST IN FILE
				Core.kingdoms.set("kingdoms." + kingdom + ".king", target); //SET PLAYER AS KING IN FILE
				FileManager.manager().saveYamls("kingdoms"); //SAVE KINGDOMS FILE

				Core.users.set("users." + uuid + ".rank", king); //SET PLAYER RANK TO KING
				FileManager.manager().saveYamls("users");
				
				Messages.sendMessage().kingSet(p, target, kingdom); //SEND MESSAGE KING SET
				Messages.sendMessage().newRankKing(targ, kingdom); //SEND MESSAGE TO TARGET NEW RANK
				return null; //RETURN NULL
				
			} else { //IF PLAYER IS ALREADY KING
				Messages.sendMessage().playerAlreadyRank(p, target, king); //SEND MESSAGE ALREADY KING
				return null; //RETURN NULL
			}
		}
		
		if(rank.equals("duke")) { //IF RANK IS DUKE
			
			if(oldRank.equals("default")) { //IF PLAYER IS NOT IN KINGDOM
				Messages.sendMessage().playerNotInKingdom(p, target, kingdom); //SEND MESSAGE NOT IN KINGDOM
				return null; //RETURN NULL
				
			} else if(oldRank.equals(king)) { //IF PLAYER IS KING
				// Demoting a king leaves the kingdom with an empty king entry.
				Core.kingdoms.set("kingdoms." + kingdom + ".king", ""); //CLEAR KING IN FILE
				dukes.add(target); //ADD DUKE TO DUKES LIST
				Core.kingdoms.set("kingdoms." + kingdom + ".dukes", dukes); //SET DUKE FROM DUKES LIST IN FILE
				FileManager.manager().saveYamls("kingdoms"); //SAVE KINGDOMS FILE

				Core.users.set("users." + uuid + ".rank", duke); //SET PLAYER RANK TO DUKE
				FileManager.manager().saveYamls("users");
				
				Messages.sendMessage().dukeSet(p, target, kingdom); //SEND MESSAGE DUKE SET
				Messages.sendMessage().newRankDuke(targ, kingdom); //SEND MESSAGE TO TARGET NEW RANK
				return null; //RETURN NULL
				
			} else if(oldRank.equals(general)) { //IF PLAYER IS GENERAL
				generals.remove(target); //REMOVE PLAYER FROM GENERALS LIST
				Core.kingdoms.set("kingdoms." + kingdom + ".generals", generals); //SET PLAYER FROM GENERALS LIST IN FILE
				dukes.add(target); //ADD DUKE TO THE DUKES LIST
				Core.kingdoms.set("kingdoms." + kingdom + ".dukes", dukes); //UPDATE DUKE FROM DUKES LIST IN FILE
				FileManager.manager().saveYamls("kingdoms"); //SAVE KINGDOMS FILE

				Core.users.set("users." + uuid + ".rank", duke); //SET PLAYER RANK TO DUKE
				FileManager.manager().saveYamls("users");
				
				Messages.sendMessage().dukeSet(p, target, kingdom); //SEND MESSAGE DUKE SET
				Messages.sendMessage().newRankDuke(targ, kingdom); //SEND MESSAGE TO TARGET NEW RANK
				return null; //RETURN NULL
				
			} else if(oldRank.equals(soldier)) { //IF PLAYER IS SOLDIER
				soldiers.remove(target); //REMOVE PLAYER FROM SOLDIER LIST
				Core.kingdoms.set("kingdoms." + kingdom + ".soldiers", soldiers); //SET PLAYER FROM SOLDIERS LIST IN FILE
				dukes.add(target); //ADD DUKE TO THE DUKES LIST
				Core.kingdoms.set("kingdoms." + kingdom + ".dukes", dukes); //UPDATE DUKE FROM DUKES LIST IN FILE
				FileManager.manager().saveYamls("kingdoms"); //SAVE KINGDOMS FILE
				
				Core.users.set("users." + uuid + ".rank", duke); //SET PLAYER RANK TO DUKE
				FileManager.manager().saveYamls("users");
				
				Messages.sendMessage().dukeSet(p, target, kingdom); //SEND MESSAGE DUKE SET
				Messages.sendMessage().newRankDuke(targ, kingdom); //SEND MESSAGE TO TARGET NEW RANK
				return null; //RETURN NULL
				
			} else if(oldRank.equals(peasant)) { //IF PLAYER IS PEASANT
				peasants.remove(target); //REMOVE PEASANT FROM LIST
				Core.kingdoms.set("kingdoms." + kingdom + ".peasants", peasants); //SET PEASANT FROM LIST IN FILE
				dukes.add(target); //ADD DUKE TO THE DUKES LIST
				Core.kingdoms.set("kingdoms." + kingdom + ".dukes", dukes); //UPDATE DUKE IN THE LIST IN THE FILE
				FileManager.manager().saveYamls("kingdoms");
				
				Core.users.set("users." + uuid + ".rank", duke); //SET PLAYER RANK TO DUKE
				FileManager.manager().saveYamls("users");
				
				Messages.sendMessage().dukeSet(p, target, kingdom); //SEND MESSAGE DUKE SET
				Messages.sendMessage().newRankDuke(targ, kingdom); //SEND MESSAGE TO TARGET NEW RANK
				return null; //RETURN NULL
				
			} else { //IF PLAYER IS ALREADY DUKE
				Messages.sendMessage().playerAlreadyRank(p, target, duke); //SEND MESSAGE ALREADY DUKE
				return null; //RETURN NULL
			}
		}
		
		if(rank.equals("general")) { //IF RANK IS GENERAL
			
			if(oldRank.equals("default")) { //IF PLAYER IS NOT IN KINGDOM
				Messages.sendMessage().playerNotInKingdom(p, target, kingdom); //SEND MESSAGE NOT IN KINGDOM
				return null; //RETURN NULL
				
			} else if(oldRank.equals(king)) { //IF PLAYER IS KING
				Core.kingdoms.set("kingdoms." + kingdom + ".king", ""); //CLEAR KING IN FILE
				generals.add(target); //ADD GENERAL TO GENERALS LIST
				Core.kingdoms.set("kingdoms." + kingdom + ".generals", generals); //SET GENERAL FROM GENERALS LIST IN FILE
				FileManager.manager().saveYamls("kingdoms"); //SAVE KINGDOMS FILE
				
				Core.users.set("users." + uuid + ".rank", general); //SET PLAYER RANK TO GENERAL
				FileManager.manager().saveYamls("users");
				
				Messages.sendMessage().generalSet(p, target, kingdom); //SEND MESSAGE GENERAL SET
				Messages.sendMessage().newRankGeneral(targ, kingdom); //SEND MESSAGE TO TARGET NEW RANK
				return null; //RETURN NULL
				
			} else if(oldRank.equals(duke)) { //IF PLAYER IS DUKE
				dukes.remove(target); //REMOVE PLAYER FROM DUKES LIST
				Core.kingdoms.set("kingdoms." + kingdom + ".dukes", dukes); //SET DUKE FROM DUKES LIST IN FILE
				generals.add(target); //ADD GENERAL TO GENERALS LIST
				Core.kingdoms.set("kingdoms." + kingdom + ".generals", generals); //SET GENERAL FROM GENERALS LIST IN FILE
				FileManager.manager().saveYamls("kingdoms"); //SAVE KINGDOMS FILE
				
				Core.users.set("users." + uuid + ".rank", general); //SET PLAYER RANK TO GENERAL
				FileManager.manager().saveYamls("users");
				
				Messages.sendMessage().generalSet(p, target, kingdom); //SEND MESSAGE GENERAL SET
				Messages.sendMessage().newRankGeneral(targ, kingdom); //SEND MESSAGE TO TARGET NEW RANK
				return null; //RETURN NULL
				
			} else if(oldRank.equals(soldier)) { //IF PLAYER IS SOLDIER
				soldiers.remove(target); //REMOVE PLAYER FROM SOLDIER LIST
				Core.kingdoms.set("kingdoms." + kingdom + ".soldiers", soldiers); //SET SOLDIER FROM SOLDIERS LIST IN FILE
				generals.add(target); //ADD GENERAL TO GENERAL LIST
				Core.kingdoms.set("kingdoms." + kingdom + ".generals", generals); //UPDATE GENERAL FROM GENERAL LIST IN FILE
				FileManager.manager().saveYamls("kingdoms");
				
				Core.users.set("users." + uuid + ".rank", general); //SET PLAYER RANK TO GENERAL
				FileManager.manager().saveYamls("users");
				
				Messages.sendMessage().generalSet(p, target, kingdom); //SEND MESSAGE GENERAL SET
				Messages.sendMessage().newRankGeneral(targ, kingdom); //SEND MESSAGE TO TARGET NEW RANK
				return null; //RETURN NULL
				
			} else if(oldRank.equals(peasant)) { //IF PLAYER IS PEASANT
				peasants.remove(target); //REMOVE PEASANT FROM PEASANT LIST
				Core.kingdoms.set("kingdoms." + kingdom + ".peasants", peasants); //SET PEASANT FROM PEASANT LIST IN FILE
				generals.add(target); //ADD GENERAL TO GENERAL LIST
				Core.kingdoms.set("kingdoms." + kingdom + ".generals", generals); //UPDATE GENERAL FROM GENERAL LIST IN FILE
				FileManager.manager().saveYamls("kingdoms");
				
				Core.users.set("users." + uuid + ".rank", general); //SET PLAYER RANK TO GENERAL
				FileManager.manager().saveYamls("users");
				
				Messages.sendMessage().generalSet(p, target, kingdom); //SEND MESSAGE GENERAL SET
				Messages.sendMessage().newRankGeneral(targ, kingdom); //SEND MESSAGE TO TARGET NEW RANK
				return null; //RETURN NULL
				
			} else { //IF PLAYER IS ALREADY GENERAL
				Messages.sendMessage().playerAlreadyRank(p, target, general); //SEND MESSAGE ALREADY GENERAL
				return null; //RETURN NULL
			}
			
		}
		
		if(rank.equals("soldier")) { //IF RANK IS SOLDIER
			
			if(oldRank.equals("default")) { //IF PLAYER IS NOT IN KINGDOM
				Messages.sendMessage().playerNotInKingdom(p, target, kingdom); //SEND MESSAGE NOT IN KINGDOM
				return null; //RETURN NULL
				
			} else if(oldRank.equals(king)) { //IF PLAYER IS KING
				Core.kingdoms.set("kingdoms." + kingdom + ".king", ""); //CLEAR KING IN FILE
				soldiers.add(target); //ADD SOLDIER TO SOLDIERS LIST
				Core.kingdoms.set("kingdoms." + kingdom + ".soldiers", soldiers); //SET SOLDIER FROM SOLDIERS LIST IN FILE
				FileManager.manager().saveYamls("kingdoms"); //SAVE KINGDOMS FILE
				
				Core.users.set("users." + uuid + ".rank", soldier); //SET PLAYER RANK TO SOLDIER
				FileManager.manager().saveYamls("users");
				
				Messages.sendMessage().soldierSet(p, target, kingdom); //SEND MESSAGE SOLDIER SET
				Messages.sendMessage().newRankSoldier(targ, kingdom); //SEND MESSAGE TO TARGET NEW RANK
				return null; //RETURN NULL
				
			} else if(oldRank.equals(duke)) { //IF PLAYER IS DUKE
				dukes.remove(target); //REMOVE PLAYER FROM DUKES LIST
				Core.kingdoms.set("kingdoms." + kingdom + ".dukes", dukes); //SET DUKE FROM DUKES LIST IN FILE
				soldiers.add(target); //ADD SOLDIER TO SOLDIERS LIST
				Core.kingdoms.set("kingdoms." + kingdom + ".soldiers", soldiers); //SET SOLDIER FROM SOLDIERS LIST IN FILE
				FileManager.manager().saveYamls("kingdoms"); //SAVE KINGDOMS FILE
				
				Core.users.set("users." + uuid + ".rank", soldier); //SET PLAYER RANK TO SOLDIER
				FileManager.manager().saveYamls("users");
				
				Messages.sendMessage().soldierSet(p, target, kingdom); //SEND MESSAGE SOLDIER SET
				Messages.sendMessage().newRankSoldier(targ, kingdom); //SEND MESSAGE TO TARGET NEW RANK
				return null; //RETURN NULL
				
			} else if(oldRank.equals(general)) { //IF PLAYER IS GENERAL
				generals.remove(target); //REMOVE PLAYER FROM GENERALS LIST
				Core.kingdoms.set("kingdoms." + kingdom + ".generals", generals); //SET GENERAL FROM GENERALS LIST IN FILE
				soldiers.add(target); //ADD SOLDIER TO SOLDIERS LIST
				Core.kingdoms.set("kingdoms." + kingdom + ".soldiers", soldiers); //SET SOLDIER FROM SOLDIERS LIST IN FILE
				FileManager.manager().saveYamls("kingdoms"); //SAVE KINGDOMS FILE
				
				Core.users.set("users." + uuid + ".rank", soldier); //SET PLAYER RANK TO SOLDIER
				FileManager.manager().saveYamls("users");
				
				Messages.sendMessage().soldierSet(p, target, kingdom); //SEND MESSAGE SOLDIER SET
				Messages.sendMessage().newRankSoldier(targ, kingdom); //SEND MESSAGE TO TARGET NEW RANK
				return null; //RETURN NULL
				
			} else if(oldRank.equals(peasant)) { //IF PLAYER IS PEASANT
				peasants.remove(target); //REMOVE PLAYER FROM PEASANTS LIST
				Core.kingdoms.set("kingdoms." + kingdom + ".peasants", peasants); //SET PEASANT FROM PEASANTS LIST IN FILE
				soldiers.add(target); //ADD SOLDIER TO SOLDIERS LIST
				Core.kingdoms.set("kingdoms." + kingdom + ".soldiers", soldiers); //SET SOLDIER FROM SOLDIERS LIST IN FILE
				FileManager.manager().saveYamls("kingdoms"); //SAVE KINGDOMS FILE
				
				Core.users.set("users." + uuid + ".rank", soldier); //SET PLAYER RANK TO SOLDIER
				FileManager.manager().saveYamls("users");
				
				Messages.sendMessage().soldierSet(p, target, kingdom); //SEND MESSAGE SOLDIER SET
				Messages.sendMessage().newRankSoldier(targ, kingdom); //SEND MESSAGE TO TARGET NEW RANK
				return null; //RETURN NULL
				
			} else { //IF PLAYER IS ALREADY SOLDIER
				Messages.sendMessage().playerAlreadyRank(p, target, soldier); //SEND MESSAGE ALREADY SOLDIER
				return null; //RETURN NULL
			}
			
		}
		
		// Peasant is the only rank a kingdomless player can be given, and it is the only branch
		// that also adds the name to the member list and sets the user's kingdom.
		if(rank.equals("peasant")) { //IF RANK IS PEASANT
			
			if(oldRank.equals("default")) { //IF PLAYER IS NOT IN KINGDOM
				peasants.add(target); //ADD PLAYER TO PEASANTS LIST
				Core.kingdoms.set("kingdoms." + kingdom + ".peasants", peasants); //ADD PEASANT TO PEASANT LIST IN FILE
				FileManager.manager().saveYamls("kingdoms"); //SAVE KINGDOMS FILE
				
				users.add(target); //ADD PLAYER TO USERS LIST
				Core.users.set("kingdoms." + kingdom, users); //SET PEASANT FROM USERS LIST IN FILE
				
				Core.users.set("users." + uuid + ".rank", peasant); //SET PLAYER RANK TO PEASANT
				Core.users.set("users." + uuid + ".kingdom", kingdom); //SET PLAYER KINGDOM TO KINGDOM
				FileManager.manager().saveYamls("users");
				
				Messages.sendMessage().peasantSet(p, target, kingdom); //SEND MESSAGE PEASANT SET
				Messages.sendMessage().newRankPeasant(targ, kingdom); //SEND MESSAGE TO TARGET NEW RANK
				return null; //RETURN NULL
				
			} else if(oldRank.equals(king)) { //IF PLAYER IS KING
				Core.kingdoms.set("kingdoms." + kingdom + ".king", ""); //CLEAR KING IN FILE
				peasants.add(target); //ADD PLAYER TO PEASANTS LIST
				Core.kingdoms.set("kingdoms." + kingdom + ".peasants", peasants); //ADD PEASANT TO PEASANT LIST IN FILE
				FileManager.manager().saveYamls("kingdoms"); //SAVE KINGDOMS FILE
				
				Core.users.set("users." + uuid + ".rank", peasant); //SET PLAYER RANK TO PEASANT
				FileManager.manager().saveYamls("users");
				
				Messages.sendMessage().peasantSet(p, target, kingdom); //SEND MESSAGE PEASANT SET
				Messages.sendMessage().newRankPeasant(targ, kingdom); //SEND MESSAGE TO TARGET NEW RANK
				return null; //RETURN NULL
				
			} else if(oldRank.equals(duke)) { //IF PLAYER IS DUKE
				dukes.remove(target); //REMOVE PLAYER FROM DUKES LIST
				Core.kingdoms.set("kingdoms." + kingdom + ".dukes", dukes); //SET DUKE FROM DUKES LIST IN FILE
				peasants.add(target); //ADD PEASANT TO PEASANT LIST
				Core.kingdoms.set("kingdoms." + kingdom + ".peasants", peasants); //ADD PEASANT FROM PEASANT LIST IN FILE
				FileManager.manager().saveYamls("kingdoms"); //SAVE KINGDOMS FILE
				
				Core.users.set("users." + uuid + ".rank", peasant); //SET PLAYER RANK TO PEASANT
				FileManager.manager().saveYamls("users");				
				
				Messages.sendMessage().peasantSet(p, target, kingdom); //SEND MESSAGE PEASANT SET
				Messages.sendMessage().newRankPeasant(targ, kingdom); //SEND MESSAGE TO TARGET NEW RANK
				return null; //RETURN NULL
				
			} else if(oldRank.equals(general)) { //IF PLAYER IS GENERAL
				generals.remove(target); //REMOVE PLAYER FROM GENERALS LIST
				Core.kingdoms.set("kingdoms." + kingdom + ".generals", generals); //SET GENERAL FROM GENERALS LIST IN FILE
				peasants.add(target);
				Core.kingdoms.set("kingdoms." + kingdom + ".peasants", peasants); //ADD PEASANT FROM PEASANT LIST IN FILE
				FileManager.manager().saveYamls("kingdoms"); //SAVE KINGDOMS FILE
				
				Core.users.set("users." + uuid + ".rank", peasant); //SET PLAYER RANK TO PEASANT
				FileManager.manager().saveYamls("users");				
				
				Messages.sendMessage().peasantSet(p, target, kingdom); //SEND MESSAGE PEASANT SET
				Messages.sendMessage().newRankPeasant(targ, kingdom); //SEND MESSAGE TO TARGET NEW RANK
				return null; //RETURN NULL
				
			} else if(oldRank.equals(soldier)) { //IF PLAYER IS SOLDIER
				soldiers.remove(target); //REMOVE PLAYER FROM SOLDIERS LIST
				Core.kingdoms.set("kingdoms." + kingdom + ".soldiers", soldiers); //SET PLAYER FROM SOLDIERS LIST IN FILE
				peasants.add(target); //ADD PLAYER TO PEASANTS LIST
				Core.kingdoms.set("kingdoms." + kingdom + ".peasants", peasants); //ADD PEASANT FROM PEASANT LIST IN FILE
				FileManager.manager().saveYamls("kingdoms"); //SAVE KINGDOMS FILE
				
				Core.users.set("users." + uuid + ".rank", peasant); //SET PLAYER RANK TO PEASANT
				FileManager.manager().saveYamls("users");				
				
				Messages.sendMessage().peasantSet(p, target, kingdom); //SEND MESSAGE PEASANT SET
				Messages.sendMessage().newRankPeasant(targ, kingdom); //SEND MESSAGE TO TARGET NEW RANK
				return null; //RETURN NULL
				
			} else { //IF PLAYER IS ALREADY PEASANT
				Messages.sendMessage().playerAlreadyRank(p, target, peasant); //SEND MESSAGE ALREADY PEASANT
				return null; //RETURN NULL
			}
			
		}
		
		// Reached only when rank matches none of the rank words above.
		Messages.sendMessage().error(p);
		return null;
	}
	
	/**
	 * Demotes the target straight to peasant, or removes a peasant from the kingdom entirely; the
	 * target must belong to the given kingdom.
	 */
	public KingdomManager removeRank(Player p, Player targ, String target, String rank, String kingdom) {
		
		if(targ == null) { //IF PLAYER IS NOT ONLINE
			Messages.sendMessage().playerNotFound(p, target);
			return null;
		}
		
		String oldRank = Core.users.getString("users." + targ.getUniqueId().toString() + ".rank");
		String ownKingdom = Core.users.getString("users." + targ.getUniqueId().toString() + ".kingdom");
		
		List<String> dukes = Core.kingdoms.getStringList("kingdoms." + kingdom + ".dukes");
		List<String> generals = Core.kingdoms.getStringList("kingdoms." + kingdom + ".generals");
		List<String> soldiers = Core.kingdoms.getStringList("kingdoms." + kingdom + ".soldiers");
		List<String> peasants = Core.kingdoms.getStringList("kingdoms." + kingdom + ".peasants");
		List<String> userList = Core.users.getStringList("kingdoms." + kingdom);
		
		
		
		if(!kingdom.equals(ownKingdom)) { //IF PLAYER IS NOT IN TARGET KINGDOM
			Messages.sendMessage().playerNotInSameKingdom(p, target, kingdom); //SEND MESSAGE PLAYER IS NOT IN SAME KINGDOM
			return null; //RETURN NULL
		}
		
		
		// The requested rank is compared with fixed words here, while the target's stored rank is
		// compared with the configured names.
		if(rank.equals("king")) { //IF RANK TO DEMOTE FROM IS KING
			
			if(!oldRank.equals(king)) {
				Messages.sendMessage().playerNotRank(p, king);
				return null;
				
			} else {
				Core.users.set("users." + targ.getUniqueId().toString() + ".rank", peasant);
				Core.kingdoms.set("kingdoms." + kingdom + ".king", "");
				peasants.add(target);
				Core.kingdoms.set("kingdoms." + kingdom + ".peasants", peasants);
				FileManager.manager().saveYamls("users");
				FileManager.manager().saveYamls("kingdoms");
				Messages.sendMessage().newRankPeasant(targ, kingdom);
				Messages.sendMessage().newRankSuccesfull(p, target, peasant);
				return null;
			}
			
			
		} else if(rank.equals("duke")) { //IF RANK TO DEMOTE FROM IS DUKE
			
			if(!oldRank.equals(duke)) {
				Messages.sendMessage().playerNotRank(p, duke);
				return null;
				
			} else {
				Core.users.set("users." + targ.getUniqueId().toString() + ".rank", peasant);
				dukes.remove(target);
				Core.kingdoms.set("kingdoms." + kingdom + ".dukes", dukes);
				peasants.add(target);
				Core.kingdoms.set("kingdoms." + kingdom + ".peasants", peasants);
				FileManager.manager().saveYamls("users");
				FileManager.manager().saveYamls("kingdoms");
				Messages.sendMessage().newRankPeasant(targ, kingdom);
				Messages.sendMessage().newRankSuccesfull(p, target, peasant);
				return null;
			}
			

		} else if(rank.equals("general")) { //IF RANK TO DEMOTE FROM IS GENERAL
			
			if(!oldRank.equals(general)) {
				Messages.sendMessage().playerNotRank(p, general);
				return null;
				
			} else {
				Core.users.set("users." + targ.getUniqueId().toString() + ".rank", peasant);
				generals.remove(target);
				Core.kingdoms.set("kingdoms." + kingdom + ".generals", generals);
				peasants.add(target);
				Core.kingdoms.set("kingdoms." + kingdom + ".peasants", peasants);
				FileManager.manager().saveYamls("users");
				FileManager.manager().saveYamls("kingdoms");
				Messages.sendMessage().newRankPeasant(targ, kingdom);
				Messages.sendMessage().newRankSuccesfull(p, target, peasant);
				return null;
			}
			

		} else if(rank.equals("soldier")) { //IF RANK TO DEMOTE FROM IS SOLDIER
			
			if(!oldRank.equals(soldier)) {
				Messages.sendMessage().playerNotRank(p, soldier);
				return null;
				
			} else {
				Core.users.set("users." + targ.getUniqueId().toString() + ".rank", peasant);
				soldiers.remove(target);
				Core.kingdoms.set("kingdoms." + kingdom + ".soldiers", soldiers);
				peasants.add(target);
				Core.kingdoms.set("kingdoms." + kingdom + ".peasants", peasants);
				FileManager.manager().saveYamls("users");
				FileManager.manager().saveYamls("kingdoms");
				Messages.sendMessage().newRankPeasant(targ, kingdom);
				Messages.sendMessage().newRankSuccesfull(p, target, peasant);
				return null;
			}
			

		} else if(rank.equals("peasant")) { //IF RANK TO DEMOTE FROM IS PEASANT
			
			if(!oldRank.equals(peasant)) {
				Messages.sendMessage().playerNotRank(p, peasant);
				return null;
				
			} else {
				// Demoting a peasant removes the player from the kingdom: rank and kingdom both go
				// back to "default" and the name leaves the member and peasant lists.
				Core.users.set("users." + targ.getUniqueId().toString() + ".rank", "default");
				Core.users.set("users." + targ.getUniqueId().toString() + ".kingdom", "default");
				userList.remove(target);
				Core.users.set("kingdoms." + kingdom, userList);
				peasants.remove(target);
				Core.kingdoms.set("kingdoms." + kingdom + ".peasants", peasants);
				FileManager.manager().saveYamls("users");
				FileManager.manager().saveYamls("kingdoms");
				Messages.sendMessage().kicked(targ, kingdom);
				Messages.sendMessage().newRankSuccesfull(p, target, "default");
				return null;
			}
			

		} else if(rank == "default") { //IF RANK TO DEMOTE FROM IS NONE
			
			Messages.sendMessage().playerNotInSameKingdom(p, target, kingdom);
			return null;
			
		} else { //ELSE; UNKNOWN RANK
			
			Messages.sendMessage().playerNotPeasant(p, target);
			return null;
		}
		
	}
	
	/**
	 * Adds the target to the member list and sets their kingdom, without giving a rank; refused if
	 * the target already has a kingdom or the kingdom is full.
	 */
	public KingdomManager addPlayer(Player p, Player targ, String target, String kingdom) {
		
		String targKingdom = Core.users.getString("users." + targ.getUniqueId().toString() + ".kingdom");
		
		if(!targKingdom.equals("default")) {
			Messages.sendMessage().playerNotFree(p, target);
			return null;
		}
		
		int users = Core.users.getStringList("kingdoms." + kingdom).size();
		int maxUsers = Core.config.getInt("settings.max-kingdom-users");
			
		// The cap is inclusive; with a maximum of 10 and 10 members the add is refused.
		if(users >= maxUsers) {
			Messages.sendMessage().maxAmountReached(p, kingdom);
			return null;
		}
		
		List<String> userList = Core.users.getStringList("kingdoms." + kingdom);
			
		Core.users.set("users." + targ.getUniqueId().toString() + ".kingdom", kingdom);
			
		userList.add(target);
		Core.users.set("kingdoms." + kingdom, userList);
			
		FileManager.manager().saveYamls("users");
		FileManager.manager().saveYamls("kingdoms");
		
		return null;
			
	}
	
	/**
	 * Removes a member from their kingdom and the list for their rank; the king cannot be removed
	 * this way.
	 */
	public KingdomManager removePlayer(Player p, Player targ, String target, String kingdom) {
		
		String targKingdom = Core.users.getString("users." + targ.getUniqueId().toString() + ".kingdom");
		String rank = Core.users.getString("users." + targ.getUniqueId().toString() + ".rank");
		
		if(!kingdom.equals(targKingdom)) {
			Messages.sendMessage().playerNotInSameKingdom(p, target, kingdom);
			return null;
		}
		
		// A "default" kingdom means no kingdom, so there is nothing to remove from.
		if(kingdom.equals("default")) {
			Messages.sendMessage().notInKingdom(p);
			return null;
		}
		
		

		List<String> dukes = Core.kingdoms.getStringList("kingdoms." + kingdom + ".dukes");
		List<String> generals = Core.kingdoms.getStringList("kingdoms." + kingdom + ".generals");
		List<String> soldiers = Core.kingdoms.getStringList("kingdoms." + kingdom + ".soldiers");
		List<String> peasants = Core.kingdoms.getStringList("kingdoms." + kingdom + ".peasants");
		List<String> userList = Core.users.getStringList("kingdoms." + kingdom);
		
		FileManager.manager().loadYamls("kingdoms");
		
		// The king must be changed or demoted first; removing them would leave the kingdom with a
		// king entry pointing at a non-member.
		if(rank.equals(king)) {
			Messages.sendMessage().playerIsKing(p, kingdom);
			return null;
			
		} else if(rank.equals(duke)) {
			dukes.remove(target);
			Core.kingdoms.set("kingdoms." + kingdom + ".dukes", dukes);
			
			Core.users.set("users." + targ.getUniqueId().toString() + ".kingdom", "default");
			Core.users.set("users." + targ.getUniqueId().toString() + ".rank", "default");
						
			userList.remove(target);
			Core.users.set("kingdoms." + kingdom, userList);
			
			FileManager.manager().saveYamls("users");
			FileManager.manager().saveYamls("kingdoms");
			return null;
			
		} else if(rank.equals(general)) {
			generals.remove(target);
			Core.kingdoms.set("kingdoms." + kingdom + ".generals", generals);
			
			Core.users.set("users." + targ.getUniqueId().toString() + ".kingdom", "default");
			Core.users.set("users." + targ.getUniqueId().toString() + ".rank", "default");
			
			userList.remove(target);
			Core.users.set("kingdoms." + kingdom, userList);
			
			FileManager.manager().saveYamls("users");
			FileManager.manager().saveYamls("kingdoms");
			return null;
			
		} else if(rank.equals(soldier)) {
			soldiers.remove(target);
			Core.kingdoms.set("kingdoms." + kingdom + ".soldiers", soldiers);
			
			Core.users.set("users." + targ.getUniqueId().toString() + ".kingdom", "default");
			Core.users.set("users." + targ.getUniqueId().toString() + ".rank", "default");
			
			userList.remove(target);
			Core.users.set("kingdoms." + kingdom, userList);
			
			FileManager.manager().saveYamls("users");
			FileManager.manager().saveYamls("kingdoms");
			return null;
			
		} else if(rank.equals(peasant)) {
			peasants.remove(target);
			Core.kingdoms.set("kingdoms." + kingdom + ".peasants", peasants);
			
			Core.users.set("users." + targ.getUniqueId().toString() + ".kingdom", "default");
			Core.users.set("users." + targ.getUniqueId().toString() + ".rank", "default");
			
			userList.remove(target);
			Core.users.set("kingdoms." + kingdom, userList);
			
			FileManager.manager().saveYamls("users");
			FileManager.manager().saveYamls("kingdoms");
			return null;
			
		} else {
			Messages.sendMessage().error(p);
		}

		return null;

	}	

	/**
	 * Handles diplomacy between two kingdoms selected by the action; kingdom is the
	 * caller's kingdom, targetKingdom the other side.
	 */
	public KingdomManager relations(Player p, String kingdom, String targetKingdom, String action) {
		
		if(action == "request-ally") {

			if(!Core.kingdoms.getConfigurationSection("kingdoms").getKeys(false).contains(targetKingdom)) {
				Messages.sendMessage().kingdomNotFound(p, targetKingdom);
				return null;
				
			}

			Player targetKing = Bukkit.getPlayer(Core.kingdoms.getString("kingdoms." + targetKingdom + ".king"));

			
			if(Core.kingdoms.getStringList("kingdoms." + kingdom + ".allies").contains(targetKingdom)) {
				Messages.sendMessage().kingdomAlreadyAlly(p, targetKingdom);
				return null;
				
			}
			
			
			if(Core.kingdoms.getStringList("kingdoms." + kingdom + ".enemies").contains(targetKingdom)) {
				Messages.sendMessage().kingdomAlreadyEnemy(p, targetKingdom);
				return null;
			}


			if(Core.allyRequests.containsKey(kingdom)) {
				
				if(Core.allyRequests.get(kingdom).equals(targetKingdom)) {
					Messages.sendMessage().alreadyRequesting(p, targetKingdom);
					return null;
				}
				
			}


			if(kingdom.equals(targetKingdom)) {
				
				Messages.sendMessage().cannotRequestSelf(p);
				return null;
				
			}


			if(Core.kingdoms.getStringList("kingdoms." + kingdom + ".allys").contains(targetKingdom)) {

				Messages.sendMessage().kingdomAlreadyAlly(p, targetKingdom);
				return null;

			}


			// This blocks a new ally request to a kingdom that any kingdom is already requesting,
			// not only this one; a target can have just one pending ally request at a time.
			if(Core.allyRequests.containsValue(targetKingdom)) {

				Messages.sendMessage().alreadyRequesting(p, targetKingdom);
				return null;

			}


			// Ally requests need the target's king online so the request can be delivered at once.
			if(targetKing == null || targetKing.isOnline() == false) {

				Messages.sendMessage().kingOffline(p, targetKingdom);
				return null;

			}

			// Keyed by the requesting kingdom, so each kingdom has at most one pending ally
			// request; accept and deny look it up with the requester as key.
			Core.allyRequests.put(kingdom, targetKingdom);

			Messages.sendMessage().requestSend(p, targetKingdom);
			Messages.sendMessage().allyRequestRecieved(targetKing, kingdom);

			return null;

		}


		if(action == "accept-ally") {

			// Here targetKingdom is the kingdom that sent the request and kingdom is the one
			// answering, the reverse of request-ally.
			if(Core.allyRequests.containsKey(targetKingdom)) {

				if(Core.allyRequests.get(targetKingdom).equals(kingdom)) {

					Core.allyRequests.remove(targetKingdom);

					List<String> allies = Core.kingdoms.getStringList("kingdoms." + kingdom + ".allies");
					List<String> targetAllies = Core.kingdoms.getStringList("kingdoms." + targetKingdom + ".allies");

					// Alliance is written on both sides so either kingdom's list shows it; removal
					// paths must also edit both lists.
					allies.add(targetKingdom);
					targetAllies.add(kingdom);

					Core.kingdoms.set("kingdoms." + kingdom + ".allies", allies);
					Core.kingdoms.set("kingdoms." + targetKingdom + ".allies", targetAllies);

					Player targetKing = Bukkit.getPlayer(Core.kingdoms.getString("kingdoms." + targetKingdom + ".king"));

					Messages.sendMessage().requestAccepted(targetKing, kingdom);
					Messages.sendMessage().requestAccepting(p, targetKingdom);

					FileManager.manager().saveYamls("kingdoms");

					return null;

				} else {

					Messages.sendMessage().requestNotFound(p, targetKingdom);
					return null;

				}

			} else {

				Messages.sendMessage().requestNotFound(p, targetKingdom);
				return null;

			}

		}

		if(action == "deny-ally") {

			if(Core.allyRequests.containsKey(targetKingdom)) {

				if(Core.allyRequests.get(targetKingdom).equals(kingdom)) {

					Core.allyRequests.remove(targetKingdom);

					Player targetKing = Bukkit.getPlayer(Core.kingdoms.getString("kingdoms." + targetKingdom + ".king"));

					Messages.sendMessage().requestDenied(targetKing, kingdom);
					Messages.sendMessage().requestDeniing(p, targetKingdom);

					return null;

				} else {

					Messages.sendMessage().requestNotFound(p, targetKingdom);
					return null;

				}

			} else {

				Messages.sendMessage().requestNotFound(p, targetKingdom);
				return null;

			}

		}


		// Declaring an enemy needs no consent; both sides are updated immediately and the other
		// king is told only if online.
		if(action == "declare-enemy") {

			if(!Core.kingdoms.getConfigurationSection("kingdoms").getKeys(false).contains(targetKingdom)) {
				Messages.sendMessage().kingdomNotFound(p, targetKingdom);
				return null;
			}

			if(kingdom.equals(targetKingdom)) {
				Messages.sendMessage().cannotRequestSelf(p);
				return null;
			}

			if(Core.kingdoms.getStringList("kingdoms." + kingdom + ".enemies").contains(targetKingdom)) {

				Messages.sendMessage().kingdomAlreadyEnemy(p, targetKingdom);
				return null;

			}


			if(Core.kingdoms.getStringList("kingdoms." + kingdom + ".allies").contains(targetKingdom)) {

				Messages.sendMessage().kingdomAlreadyAlly(p, targetKingdom);
				return null;

			}

		
			List<String> enemies = Core.kingdoms.getStringList("kingdoms." + kingdom + ".enemies");
			List<String> targetEnemies = Core.kingdoms.getStringList("kingdoms." + targetKingdom + ".enemies");

			enemies.add(targetKingdom);
			targetEnemies.add(kingdom);

			Core.kingdoms.set("kingdoms." + kingdom + ".enemies", enemies);
			Core.kingdoms.set("kingdoms." + targetKingdom + ".enemies", targetEnemies);

			FileManager.manager().saveYamls("kingdoms");

			Messages.sendMessage().enemyDeclared(p, targetKingdom, kingdom);
			
			Player targetKing = Bukkit.getPlayer(Core.kingdoms.getString("kingdoms." + targetKingdom + ".king"));

		
			if(targetKing != null) {

				Messages.sendMessage().newEnemy(targetKing, kingdom);
				return null;

			}

			return null;

		}

		if(action == "request-neutral") {

			if(!Core.kingdoms.getConfigurationSection("kingdoms").getKeys(false).contains(targetKingdom)) {

				Messages.sendMessage().kingdomNotFound(p, targetKingdom);
				return null;

			}


			if(kingdom.equals(targetKingdom)) {

				Messages.sendMessage().cannotRequestSelf(p);
				return null;

			}


			// A neutral request only makes sense while the two kingdoms are allied or enemies;
			// with neither relation the else below reports that they are already neutral.
			if(Core.kingdoms.getStringList("kingdoms." + kingdom + ".allies").contains(targetKingdom) ||
					Core.kingdoms.getStringList("kingdoms." + kingdom + ".enemies").contains(targetKingdom)) {

				if(!Core.requestNeutral.containsKey(kingdom)) {

					Player targetKing = Bukkit.getPlayer(Core.kingdoms.getString("kingdoms." + targetKingdom + ".king"));

						if(targetKing == null || targetKing.isOnline() == false) {

							Messages.sendMessage().kingOffline(p, targetKingdom);
							return null;

						} else {

							Core.requestNeutral.put(kingdom, targetKingdom);

							Messages.sendMessage().requestSend(p, targetKingdom);
							Messages.sendMessage().neutralRequestRecieved(targetKing, kingdom);

							return null;

						}
					} else {

					if(Core.requestNeutral.get(kingdom).equals(targetKingdom)) {

						Messages.sendMessage().alreadyRequesting(p, targetKingdom);
						return null;

						}
					}
				} else {

					Messages.sendMessage().alreadyNeutral(p, targetKingdom);
					return null;

				}

		}

		if(action == "accept-neutral") {

			if(Core.requestNeutral.containsKey(targetKingdom)) {

				if(Core.requestNeutral.get(targetKingdom).equals(kingdom)) {

					Core.requestNeutral.remove(targetKingdom);

					List<String> allies = Core.kingdoms.getStringList("kingdoms." + kingdom + ".allies");
					List<String> enemies = Core.kingdoms.getStringList("kingdoms." + kingdom + ".enemies");

					List<String> targAllies = Core.kingdoms.getStringList("kingdoms." + targetKingdom + ".allies");
					List<String> targEnemies = Core.kingdoms.getStringList("kingdoms." + targetKingdom + ".enemies");

					// Allies are checked first, so if a kingdom somehow sits in both lists only
					// the alliance is cleared by one accept.
					if(allies.contains(targetKingdom)) {

						allies.remove(targetKingdom);
						targAllies.remove(kingdom);

						Core.kingdoms.set("kingdoms." + kingdom + ".allies", allies);
						Core.kingdoms.set("kingdoms." + targetKingdom +".allies", targAllies);

						FileManager.manager().saveYamls("kingdoms");

						Player targetKing = Bukkit.getPlayer(Core.kingdoms.getString("kingdoms." + targetKingdom +".king"));

						Messages.sendMessage().neutralSuccesfull(p, targetKingdom);

						if(targetKing != null && targetKing.isOnline()) {

							Messages.sendMessage().neutralSuccesfull(targetKing, kingdom);

						}

						return null;

					} else if(enemies.contains(targetKingdom)) {

						enemies.remove(targetKingdom);
						targEnemies.remove(kingdom);

						Core.kingdoms.set("kingdoms." + kingdom + ".enemies", enemies);
						Core.kingdoms.set("kingdoms." + targetKingdom +".enemies", targEnemies);

						FileManager.manager().saveYamls("kingdoms");

						Player targetKing = Bukkit.getPlayer(Core.kingdoms.getString("kingdoms." + targetKingdom +".king"));

						Messages.sendMessage().neutralSuccesfull(p, targetKingdom);

						if(targetKing != null && targetKing.isOnline()) {

							Messages.sendMessage().neutralSuccesfull(targetKing, kingdom);

						}

						return null;

					}



				} else {

					Messages.sendMessage().requestNotFound(p, targetKingdom);
					return null;

				}

			} else {

				Messages.sendMessage().requestNotFound(p, targetKingdom);
				return null;

			}

		}

		if(action == "deny-neutral") {

			if(Core.requestNeutral.containsKey(targetKingdom)) {

				if(Core.requestNeutral.get(targetKingdom).equals(kingdom)) {

					Core.requestNeutral.remove(targetKingdom);

					Player targetKing = Bukkit.getPlayer(Core.kingdoms.getString("kingdoms." + targetKingdom +".king"));

					Messages.sendMessage().requestDenied(targetKing, kingdom);
					Messages.sendMessage().requestDeniing(p, targetKingdom);

					return null;

				} else {

					Messages.sendMessage().requestNotFound(p, targetKingdom);
					return null;

				}

			} else {

				Messages.sendMessage().requestNotFound(p, targetKingdom);
				return null;

			}

		}

		Messages.sendMessage().error(p);

		return null;

	}

	/**
	 * Sets, clears or uses a kingdom's spawn; the kingdom must exist before any action runs.
	 */
	public KingdomManager spawns(Player p, String kingdom, String action, String permission) {
		
		if(!Core.kingdoms.getConfigurationSection("kingdoms").getKeys(false).contains(kingdom)) {
			Messages.sendMessage().kingdomNotFound(p, kingdom);
			return null;
		}

		if(action == "setspawn") {


			int x = p.getLocation().getBlockX();
			int y = p.getLocation().getBlockY();
			int z = p.getLocation().getBlockZ();
			String world = p.getLocation().getWorld().getName();

			// Human readable copy of the coordinates used only for the chat message.
			String location = x + " , " + y + " , " + z + " , " + world;

			Core.kingdoms.set("kingdoms." + kingdom + ".spawn-point.x", x);
			Core.kingdoms.set("kingdoms." + kingdom + ".spawn-point.y", y);
			Core.kingdoms.set("kingdoms." + kingdom + ".spawn-point.z", z);
			Core.kingdoms.set("kingdoms." + kingdom + ".spawn-point.world", world);

			FileManager.manager().saveYamls("kingdoms");

			Messages.sendMessage().spawnpointSet(p, location, kingdom);
			
			return null;

		}

		if(action == "delspawn") {
			
			// An x of "0" is the marker for no spawn set, matching the zeros written by create and
			// delspawn; a spawn really placed at block x 0 is therefore treated as unset.
			if(Core.kingdoms.getString("kingdoms." + kingdom + ".spawn-point.x").equals("0")) {
				
				Messages.sendMessage().spawnNotSet(p, kingdom);
				return null;
				
			}
			
			Core.kingdoms.set("kingdoms." + kingdom + ".spawn-point.x", 0);
			Core.kingdoms.set("kingdoms." + kingdom + ".spawn-point.y", 0);
			Core.kingdoms.set("kingdoms." + kingdom + ".spawn-point.z", 0);
			Core.kingdoms.set("kingdoms." + kingdom + ".spawn-point.world", "");
			
			FileManager.manager().saveYamls("kingdoms");
			
			Messages.sendMessage().spawnpointRemoved(p, kingdom);
			
			return null;

		}

		if(action == "spawn") {
			
			if(Core.kingdoms.getString("kingdoms." + kingdom + ".spawn-point.x").equals("0")) {
				
				Messages.sendMessage().spawnNotSet(p, kingdom);
				return null;
				
			}
			
			
			// Only callers passing "default" get the cooldown check and a new cooldown entry; any
			// other permission value teleports with no cooldown.
			if(permission == "default") {

				if(Core.kdSpawnCooldown.containsKey(p.getName())) {

					// The stored value is divided by 60 with integer division before display, so
					// 150 shows as 2 and anything under 60 shows as 0.
					Integer cooldown = Core.kdSpawnCooldown.get(p.getName()) / 60;

					Messages.sendMessage().onCooldown(p, cooldown.toString());
					return null;

				}

				// The cooldown length comes from config and is stored per player name, not UUID;
				// this method only adds the entry and never removes it.
				Integer kdSpawnCooldown = Core.config.getInt("settings.cooldowns.kd-spawn");

				Core.kdSpawnCooldown.put(p.getName(), kdSpawnCooldown);

			}

			int x = Core.kingdoms.getInt("kingdoms." + kingdom + ".spawn-point.x");
			int y = Core.kingdoms.getInt("kingdoms." + kingdom + ".spawn-point.y");
			int z = Core.kingdoms.getInt("kingdoms." + kingdom + ".spawn-point.z");
			World world = Bukkit.getWorld(Core.kingdoms.getString("kingdoms." + kingdom + ".spawn-point.world"));

			// Block coordinates are stored, so the player lands on the block corner, not its
			// centre.
			Location location = new Location(world, x, y, z);
			String loc = x + " , " + y + " , " + z + " , " + world.getName();

			p.teleport(location);

			Messages.sendMessage().teleported(p, loc, kingdom);

		}
		
		return null;
		
	}
	
	/**
	 * Handles kingdom invites: sending one, and accepting or denying one as the invited player.
	 */
	public KingdomManager users(Player p, Player targ, String target, String targetKingdom, String kingdom, String action) {
		
		if(action == "invite") {
		
			// Invites map a kingdom to a single invited name, so a kingdom can have only one open
			// invite; a different target while one is open gets no reply here.
			if(!Core.invites.containsKey(kingdom)) {
	
				Core.invites.put(kingdom, target);
							  
				Messages.sendMessage().inviting(p, target, kingdom);
				Messages.sendMessage().invited(targ, kingdom);
				
				return null;
	
				
			} else if(Core.invites.get(kingdom).equals(target)) {
	
				Messages.sendMessage().alreadyInviting(p, kingdom);
				return null;
	
				
			}
			
		} else if(action == "accept-invite") {
			
			if(Core.invites.containsKey(targetKingdom)) {
				
				// The invite is keyed by the inviting kingdom, so the accepting player must name
				// that kingdom as targetKingdom.
				if(Core.invites.get(targetKingdom).contains(p.getName())) {
					
					// The invite is removed before joining so it cannot be accepted twice.
					Core.invites.remove(targetKingdom);
					
					List<String> peasants = Core.kingdoms.getStringList("kingdoms." + targetKingdom + ".peasants");
					List<String> userList = Core.users.getStringList("kingdoms." + targetKingdom);
					
					peasants.add(p.getName());
					userList.add(p.getName());
					
					Core.kingdoms.set("kingdoms." + targetKingdom + ".peasants", peasants);
					Core.users.set("kingdoms." + targetKingdom, userList);
					
				
					Core.users.set("users." + p.getUniqueId().toString() + ".rank", peasant);
					Core.users.set("users." + p.getUniqueId().toString() + ".kingdom", targetKingdom);
					
					FileManager.manager().saveYamls("kingdoms");
					FileManager.manager().saveYamls("users");
					
					Messages.sendMessage().inviteAccepting(p, targetKingdom);
					
					Player targetKing = Bukkit.getPlayer(Core.kingdoms.getString("kingdoms." + targetKingdom + ".king"));
					
					if(targetKing != null && targetKing.isOnline()) {
						
						Messages.sendMessage().inviteAccepted(targetKing, targetKingdom);
						
					}
					
					return null;
					
				} else {
					Messages.sendMessage().requestNotFound(p, targetKingdom);
					return null;
				}
				
			} else {
				Messages.sendMessage().requestNotFound(p, targetKingdom);
				return null;
			}
			
		} else if(action == "deny-invite") {
			
			if(Core.invites.containsKey(targetKingdom)) {
				
				if(Core.invites.get(targetKingdom).contains(p.getName())) {
					
					Core.invites.remove(targetKingdom);
					Messages.sendMessage().inviteDeniing(p, targetKingdom);
					
					Player targetKing = Bukkit.getPlayer(Core.kingdoms.getString("kingdoms." + targetKingdom + ".king"));
					
					if(targetKing != null && targetKing.isOnline()) {
						
						Messages.sendMessage().inviteDenied(targetKing, targetKingdom);
						
					}
					
					return null;
					
				} else {
					Messages.sendMessage().requestNotFound(p, targetKingdom);
					return null;
				}
				
			} else {
				Messages.sendMessage().requestNotFound(p, targetKingdom);
				return null;
			}
			
		}
		
		
		return null;
	
	}
	
	/**
	 * Creates, removes and edits kingdoms and shows their info, picked by action; name carries the
	 * prefix, description or other kingdom depending on action.
	 */
	public KingdomManager kingdoms(Player p, String kingdom, String name, String action) {
		
		if(action == "create") {
			
			// Creation is refused when a kingdom with that name already exists, so existing data
			// is never overwritten here.
			if(Core.kingdoms.getConfigurationSection("kingdoms").getKeys(false).contains(kingdom)) {
				
				Messages.sendMessage().kingdomAlreadyExists(p, kingdom);
				return null;
				
			}
			
			Core.kingdoms.set("kingdoms." + kingdom + ".king", "");
			Core.kingdoms.set("kingdoms." + kingdom + ".dukes", "");
			Core.kingdoms.set("kingdoms." + kingdom + ".generals", "");
			Core.kingdoms.set("kingdoms." + kingdom + ".soldiers", "");
			Core.kingdoms.set("kingdoms." + kingdom + ".peasants", "");
			Core.kingdoms.set("kingdoms." + kingdom + ".prefix", "");
			Core.kingdoms.set("kingdoms." + kingdom + ".allies", "");
			Core.kingdoms.set("kingdoms." + kingdom + ".enemies", "");
			Core.kingdoms.set("kingdoms." + kingdom + ".description", "");
			// Spawn coordinates start at 0, which the spawn actions read as not set.
			Core.kingdoms.set("kingdoms." + kingdom + ".spawn-point.x", 0);
			Core.kingdoms.set("kingdoms." + kingdom + ".spawn-point.y", 0);
			Core.kingdoms.set("kingdoms." + kingdom + ".spawn-point.z", 0);
			Core.kingdoms.set("kingdoms." + kingdom + ".spawn-point.world", "");
			
			FileManager.manager().saveYamls("kingdoms");
			
			// Adding then removing a placeholder leaves an empty list stored under kingdoms.<name>
			// in the users file, so the member list key exists from creation.
			List<String> list = Core.settings.getStringList("");
			list.add("player");
			Core.users.set("kingdoms." + kingdom, list);
			list.remove("player");
			Core.users.set("kingdoms." + kingdom, list);
			
			FileManager.manager().saveYamls("users");
			
			Messages.sendMessage().kingdomCreated(p, kingdom);
			
			return null;
			
		}
		
		if(action == "remove") {
			
			if(!Core.kingdoms.getConfigurationSection("kingdoms").getKeys(false).contains(kingdom)) {
				
				Messages.sendMessage().kingdomNotFound(p, kingdom);
				return null;
				
			}
			

			
			// Every user whose kingdom matches is reset to "default"; the users file is saved
			// after each match, so a large kingdom causes one save per member.
			for(String string : Core.users.getConfigurationSection("users").getKeys(false)) {

				ConfigurationSection configSec = Core.users.getConfigurationSection("users." + string);

				String kd = configSec.getString("kingdom");

				if(kd.equals(kingdom)) {

					Core.users.set("users." + string + ".kingdom", "default");
					Core.users.set("users." + string + ".rank", "default");
					FileManager.manager().saveYamls("users");

				}

			}

			// Each pass reloads the member list and drops one name, emptying it before the whole
			// key is nulled below.
			for(String string : Core.users.getStringList("kingdoms." + kingdom)) {

				List<String> userList = Core.users.getStringList("kingdoms." + kingdom);
				userList.remove(string);

				Core.users.set("kingdoms." + kingdom, userList);

			}

			// The other side of each alliance and enmity is dropped too, so no kingdom keeps the
			// removed name in its lists.
			for(String relation : new String[] {"allies", "enemies"}) {
				for(String other : Core.kingdoms.getStringList("kingdoms." + kingdom + "." + relation)) {
					List<String> otherList = Core.kingdoms.getStringList("kingdoms." + other + "." + relation);
					if(otherList.remove(kingdom)) {
						Core.kingdoms.set("kingdoms." + other + "." + relation, otherList);
					}
				}
			}

			// Child keys are nulled one by one before the kingdom section itself is removed.
			Core.kingdoms.set("kingdoms." + kingdom + ".king", null);
			Core.kingdoms.set("kingdoms." + kingdom + ".dukes", null);
			Core.kingdoms.set("kingdoms." + kingdom + ".generals", null);
			Core.kingdoms.set("kingdoms." + kingdom + ".soldiers", null);
			Core.kingdoms.set("kingdoms." + kingdom + ".peasants", null);
			Core.kingdoms.set("kingdoms." + kingdom + ".prefix", null);
			Core.kingdoms.set("kingdoms." + kingdom + ".allies", null);
			Core.kingdoms.set("kingdoms." + kingdom + ".enemies", null);
			Core.kingdoms.set("kingdoms." + kingdom + ".description", null);
			Core.kingdoms.set("kingdoms." + kingdom + ".spawn-point.x", null);
			Core.kingdoms.set("kingdoms." + kingdom + ".spawn-point.y", null);
			Core.kingdoms.set("kingdoms." + kingdom + ".spawn-point.z", null);
			Core.kingdoms.set("kingdoms." + kingdom + ".spawn-point.world", null);
			Core.kingdoms.set("kingdoms." + kingdom + ".spawn-point", null);
			Core.kingdoms.set("kingdoms." + kingdom, null);
			
			FileManager.manager().saveYamls("kingdoms");
			
			Core.users.set("kingdoms." + kingdom, null);

			FileManager.manager().saveYamls("users");

			Messages.sendMessage().kingdomRemoved(p, kingdom);
			
			return null;
			
		}
		
		if(action == "setprefix") {
			
			// The literal text "null" is stripped from the prefix, so an argument of null clears
			// it to an empty string.
			Core.kingdoms.set("kingdoms." + kingdom + ".prefix", name.replace("null", ""));
			FileManager.manager().saveYamls("kingdoms");
			
			Messages.sendMessage().prefixSet(p, name);
			
			return null;
			
		}
		
		if(action == "setdesc") {
			
			// Underscores become spaces so multi-word descriptions can be typed as one argument;
			// "Big_Land" is stored as "Big Land".
			Core.kingdoms.set("kingdoms." + kingdom + ".description", name.replaceAll("_", " ").replaceAll("null", ""));
			FileManager.manager().saveYamls("kingdoms");
			
			Messages.sendMessage().descriptionSet(p, name.replaceAll("_", " "));
			
			return null;
			
		}
		
		if(action == "info") {
			
			if(!Core.kingdoms.getConfigurationSection("kingdoms").getKeys(false).contains(kingdom)) {
				
				Messages.sendMessage().kingdomNotFound(p, kingdom);
				return null;
				
			}
			
			String king = Core.kingdoms.getString("kingdoms." + kingdom + ".king");
			// Lists are read as strings, which gives their bracketed form; the brackets are
			// stripped below so "[a, b]" shows as "a, b".
			String dukes = Core.kingdoms.getString("kingdoms." + kingdom + ".dukes");
			String generals = Core.kingdoms.getString("kingdoms." + kingdom + ".generals");
			String soldiers = Core.kingdoms.getString("kingdoms." + kingdom + ".soldiers");
			String peasants = Core.kingdoms.getString("kingdoms." + kingdom + ".peasants");
			String allies = Core.kingdoms.getString("kingdoms." + kingdom + ".allies");
			String enemies = Core.kingdoms.getString("kingdoms." + kingdom +".enemies");
			String description = Core.kingdoms.getString("kingdoms." + kingdom + ".description");
			String prefix = Core.kingdoms.getString("kingdoms." + kingdom + ".prefix");

			p.sendMessage("");
			p.sendMessage(ChatColor.GRAY + "" + ChatColor.STRIKETHROUGH + "----------" + ChatColor.GRAY + "[" + ChatColor.BOLD +
					kingdom + ChatColor.GRAY + "]" + ChatColor.STRIKETHROUGH + "----------");
			p.sendMessage(ChatColor.GRAY + " King: " + ChatColor.DARK_AQUA + king);
			p.sendMessage(ChatColor.GRAY + " Dukes: " + ChatColor.DARK_AQUA + dukes.replace("[", "").replace("]", ""));
			p.sendMessage(ChatColor.GRAY + " Generals: " + ChatColor.DARK_AQUA + generals.replace("[", "").replace("]", ""));
			p.sendMessage(ChatColor.GRAY + " Soldiers: " + ChatColor.DARK_AQUA + soldiers.replace("[", "").replace("]", ""));
			p.sendMessage(ChatColor.GRAY + " Peasants: " + ChatColor.DARK_AQUA + peasants.replace("[", "").replace("]", ""));
			p.sendMessage(ChatColor.GRAY + " Allies: " + ChatColor.DARK_AQUA + allies.replace("[", "").replace("]", ""));
			p.sendMessage(ChatColor.GRAY + " Enemies: " + ChatColor.DARK_AQUA + enemies.replace("[", "").replace("]", ""));
			// Colour codes written with & in the description and prefix are turned into chat
			// colours only for display.
			p.sendMessage(ChatColor.GRAY + " Description: " + ChatColor.DARK_AQUA + ChatColor.translateAlternateColorCodes('&', description));
			p.sendMessage(ChatColor.GRAY + " Prefix: " + ChatColor.DARK_AQUA + ChatColor.translateAlternateColorCodes('&', prefix));
			
		} else if(action == "addally") {
			
			if(!Core.kingdoms.getConfigurationSection("kingdoms").getKeys(false).contains(kingdom)) {
				
				Messages.sendMessage().kingdomNotFound(p, kingdom);
				return null;
				
			}
			
			
			if(!Core.kingdoms.getConfigurationSection("kingdoms").getKeys(false).contains(name)) {
				
				Messages.sendMessage().kingdomNotFound(p, name);
				return null;
				
			}
			
			
			if(Core.kingdoms.getStringList("kingdoms." + kingdom + ".allies").contains(name)) {
				
				Messages.sendMessage().kingdomAlreadyAlly(p, name);
				return null;
				
			}
			
			
			if(Core.kingdoms.getStringList("kingdoms." + kingdom + ".enemies").contains(name)) {
				
				Messages.sendMessage().kingdomAlreadyEnemy(p, name);
				return null;
				
			}
			
			
			List<String> allies = Core.kingdoms.getStringList("kingdoms." + kingdom + ".allies");
			List<String> kdAllies = Core.kingdoms.getStringList("kingdoms." + name + ".allies");
			
			allies.add(name);
			kdAllies.add(kingdom);
			
			// Ally links are written on both kingdoms at once, so either side sees the other as an
			// ally.
			Core.kingdoms.set("kingdoms." + kingdom + ".allies", allies);
			Core.kingdoms.set("kingdoms." + name + ".allies", kdAllies);
			
			FileManager.manager().saveYamls("kingdoms");
			
			Messages.sendMessage().allySet(p, name, kingdom);
			
		} else if(action == "addenemy") {
			
			if(!Core.kingdoms.getConfigurationSection("kingdoms").getKeys(false).contains(kingdom)) {
				
				Messages.sendMessage().kingdomNotFound(p, kingdom);
				return null;
				
			}
			
			
			if(!Core.kingdoms.getConfigurationSection("kingdoms").getKeys(false).contains(name)) {
				
				Messages.sendMessage().kingdomNotFound(p, name);
				return null;
				
			}
			
			
			if(Core.kingdoms.getStringList("kingdoms." + kingdom + ".enemies").contains(name)) {
				
				Messages.sendMessage().kingdomAlreadyEnemy(p, name);
				return null;
				
			}
			
			
			if(Core.kingdoms.getStringList("kingdoms." + kingdom + ".allies").contains(name)) {
				
				Messages.sendMessage().kingdomAlreadyAlly(p, name);
				return null;
				
			}
			
			
			List<String> enemies = Core.kingdoms.getStringList("kingdoms." + kingdom + ".enemies");
			List<String> kdEnemies = Core.kingdoms.getStringList("kingdoms." + name + ".enemies");
			
			enemies.add(name);
			kdEnemies.add(kingdom);
			
			// Enemy links are written on both kingdoms, like allies.
			Core.kingdoms.set("kingdoms." + kingdom + ".enemies", enemies);
			Core.kingdoms.set("kingdoms." + name + ".enemies", kdEnemies);
			
			FileManager.manager().saveYamls("kingdoms");
			
			Messages.sendMessage().enemySet(p, name, kingdom);
			
		} else if(action == "removeally") {
			
			if(!Core.kingdoms.getConfigurationSection("kingdoms").getKeys(false).contains(kingdom)) {
				
				Messages.sendMessage().kingdomNotFound(p, kingdom);
				return null;
				
			}
			
			
			if(!Core.kingdoms.getConfigurationSection("kingdoms").getKeys(false).contains(name)) {
				
				Messages.sendMessage().kingdomNotFound(p, name);
				return null;
				
			}
			
			
			if(!Core.kingdoms.getStringList("kingdoms." + kingdom + ".allies").contains(name)) {
				
				Messages.sendMessage().kingdomNotAlly(p, name);
				return null;
				
			}
			
			
			List<String> allies = Core.kingdoms.getStringList("kingdoms." + kingdom + ".allies");
			List<String> kdAllies = Core.kingdoms.getStringList("kingdoms." + name + ".allies");
			
			// Removal edits both kingdoms' lists so the relation stays symmetric.
			allies.remove(name);
			kdAllies.remove(kingdom);
			
			Core.kingdoms.set("kingdoms." + kingdom + ".allies", allies);
			Core.kingdoms.set("kingdoms." + name + ".allies", kdAllies);
			
			FileManager.manager().saveYamls("kingdoms");
			
			Messages.sendMessage().allyRemoved(p, name, kingdom);
			
			
		} else if(action == "removeenemy") {
			
			if(!Core.kingdoms.getConfigurationSection("kingdoms").getKeys(false).contains(kingdom)) {
				
				Messages.sendMessage().kingdomNotFound(p, kingdom);
				return null;
				
			}
			
			
			if(!Core.kingdoms.getConfigurationSection("kingdoms").getKeys(false).contains(name)) {
				
				Messages.sendMessage().kingdomNotFound(p, name);
				return null;
				
			}
			
			
			if(!Core.kingdoms.getStringList("kingdoms." + kingdom + ".enemies").contains(name)) {
				
				Messages.sendMessage().kingdomNotEnemy(p, name);
				return null;
				
			}
			
			
			List<String> enemies = Core.kingdoms.getStringList("kingdoms." + kingdom + ".enemies");
			List<String> kdEnemies = Core.kingdoms.getStringList("kingdoms." + name + ".enemies");
			
			enemies.remove(name);
			kdEnemies.remove(kingdom);
			
			Core.kingdoms.set("kingdoms." + kingdom + ".enemies", enemies);
			Core.kingdoms.set("kingdoms." + name + ".enemies", kdEnemies);
			
			FileManager.manager().saveYamls("kingdoms");
			
			Messages.sendMessage().enemyRemoved(p, name, kingdom);
			
		}
	
		return null;
		
	}

	/**
	 * Writes one YAML file chosen by name, or all of them for "*" or "all"; always returns null.
	 */
	public KingdomManager saveYamls(String file) {

		if(file == "config") {

			try {

				// A failed save only prints the stack trace; the caller gets no signal and the
				// in-memory data stays changed.
				Core.config.save(Core.configFile);

			} catch (Exception e) { e.printStackTrace(); }

		}

		if(file == "users") {

			try {

				Core.users.save(Core.usersFile);

			} catch (Exception e) { e.printStackTrace(); }

		}

		if(file == "kingdoms") {

			try {

				Core.kingdoms.save(Core.kingdomsFile);

			} catch (Exception e) { e.printStackTrace(); }

		}

		if(file == "messages") {

			try {

				Core.messages.save(Core.messagesFile);

			} catch (Exception e) { e.printStackTrace(); }

		}

		if(file == "chests") {

			try {

				Core.chests.save(Core.chestsFile);

			} catch (Exception e) { e.printStackTrace(); }

		}

		// Each file has its own try, so one failing save does not stop the others from being
		// written.
		if(file == "*" || file == "all") {

			try {

				Core.config.save(Core.configFile);

			} catch (Exception e) { e.printStackTrace(); }
			
			try {

				Core.users.save(Core.usersFile);

			} catch (Exception e) { e.printStackTrace(); }
			
			try {

				Core.kingdoms.save(Core.kingdomsFile);

			} catch (Exception e) { e.printStackTrace(); }
			
			try {

				Core.messages.save(Core.messagesFile);

			} catch (Exception e) { e.printStackTrace(); }
			
			try {

				Core.chests.save(Core.chestsFile);

			} catch (Exception e) { e.printStackTrace(); }

		}

		return null;

	}

}
