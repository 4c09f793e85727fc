/*
 * Turns configurable message templates into colored chat lines and sends each one to a single
 * player. Each public method reads one key under "messages." from Kingdoms.messages and fills
 * placeholders such as %kingdom%, %player%, %ally%, %enemy% or %location% with its arguments using
 * String.replaceAll. It then converts '&' color codes with ChatColor.translateAlternateColorCodes
 * and sends the result through Player.sendMessage. The class holds no state of its own, so the
 * only shared state is the Kingdoms.messages configuration, which must be loaded before any method
 * runs.
 */
package me.RalvaTia.managers;

import me.RalvaTia.Kingdoms;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;

/**
 * The methods differ only in the key they read and the placeholders they fill, so a new message is
 * added by copying one and changing both.
 */
public class Messages {

	/**
	 * The one shared instance, created when the class loads and handed out by sendMessage().
	 */
	public static Messages msg = new Messages();

	/**
	 * Sends nothing itself; it returns the shared instance, so a call reads as
	 * sendMessage().kingdomCreated(p, name).
	 */
	public static Messages sendMessage() {

		return msg;

	}

	/**
	 * Example: with template "&aCreated %kingdom%" and kingdomName "Rome", replaceAll gives
	 * "&aCreated Rome", then "&a" becomes the green color code before the line reaches p.
	 */
	public Messages kingdomCreated(Player p, String kingdomName) {

		// Substitution runs before color translation, so '&' codes inside kingdomName are
		// translated too: "&cRome" shows as red text. The values go in as regex replacement
		// strings, so a '$' or '\' in them is read as a group reference or escape, not as a plain
		// character.
		p.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages
				.getString("messages.kingdom-created").replaceAll("%kingdom%", kingdomName)));

		// Returns null, so the sent chat line is the method's only effect and nothing can be
		// chained from the result.
		return null;

	}

	/**
	 * Same pipeline as kingdomCreated, reading the "kingdom-removed" key.
	 */
	public Messages kingdomRemoved(Player p, String kingdomName) {

		p.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages
				.getString("messages.kingdom-removed").replaceAll("%kingdom%", kingdomName)));

		return null;

	}

	/**
	 * Reads "kingdom-already-exists"; the name fills %kingdom%.
	 */
	public Messages kingdomAlreadyExists(Player p, String kingdomName) {

		p.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages
				.getString("messages.kingdom-already-exists").replaceAll("%kingdom%", kingdomName)));

		return null;

	}

	/**
	 * Fills two placeholders in order: %player% first, then %kingdom%. Because of this order, a
	 * target such as "A%kingdom%" with kingdomName "Rome" ends up as "ARome", since the second
	 * pass also replaces text that the first pass inserted.
	 */
	public Messages kingSet(Player p, String target, String kingdomName) {

		// The search patterns "%player%" and "%kingdom%" contain no regex metacharacters, so they
		// match literally, and every occurrence is replaced, not just the first.
		p.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages
				.getString("messages.king-set").replaceAll("%player%", target).replaceAll("%kingdom%", kingdomName)));

		return null;
		
	}
	
	/**
	 * Same two-step fill as kingSet, reading the "duke-set" key.
	 */
	public Messages dukeSet(Player p, String target, String kingdomName) {

		p.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages
				.getString("messages.duke-set").replaceAll("%player%", target).replaceAll("%kingdom%", kingdomName)));

		return null;
		
	}
	
	/**
	 * Same two-step fill as kingSet, reading the "general-set" key.
	 */
	public Messages generalSet(Player p, String target, String kingdomName) {

		p.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages
				.getString("messages.general-set").replaceAll("%player%", target).replaceAll("%kingdom%", kingdomName)));

		return null;
		
	}
	
	/**
	 * Same two-step fill as kingSet, reading the "soldier-set" key.
	 */
	public Messages soldierSet(Player p, String target, String kingdomName) {

		p.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages
				.getString("messages.soldier-set").replaceAll("%player%", target).replaceAll("%kingdom%", kingdomName)));

		return null;
		
	}
	
	/**
	 * Same two-step fill as kingSet, reading the "peasant-set" key.
	 */
	public Messages peasantSet(Player p, String target, String kingdomName) {

		p.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages
				.getString("messages.peasant-set").replaceAll("%player%", target).replaceAll("%kingdom%", kingdomName)));

		return null;
		
	}
	
	/**
	 * The ally name goes into %ally%, not %player%, and is replaced before %kingdom%.
	 */
	public Messages allySet(Player p, String ally, String kingdomName) {

		p.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages
				.getString("messages.ally-set").replaceAll("%ally%", ally).replaceAll("%kingdom%", kingdomName)));

		return null;
		
	}
	
	/**
	 * The enemy name goes into %enemy%, and is replaced before %kingdom%.
	 */
	public Messages enemySet(Player p, String enemy, String kingdomName) {

		p.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages
				.getString("messages.enemy-set").replaceAll("%enemy%", enemy).replaceAll("%kingdom%", kingdomName)));

		return null;
		
	}
	
	/**
	 * Same placeholders as enemySet, but reads the separate "enemy-declared" key, so the two lines
	 * can carry different wording.
	 */
	public Messages enemyDeclared(Player p, String enemy, String kingdomName) {

		p.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages
				.getString("messages.enemy-declared").replaceAll("%enemy%", enemy).replaceAll("%kingdom%", kingdomName)));

		return null;
		
	}
	
	/**
	 * Only %player% is filled; any other placeholder in the template is sent as literal text.
	 */
	public Messages playerAlreadyDuke(Player p, String playerName) {

		p.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages
				.getString("messages.player-already-duke").replaceAll("%player%", playerName)));

		return null;
		
	}
	
	/**
	 * Reads "player-already-general"; the name fills %player%.
	 */
	public Messages playerAlreadyGeneral(Player p, String playerName) {

		p.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages
				.getString("messages.player-already-general").replaceAll("%player%", playerName)));

		return null;
		
	}
	
	/**
	 * Reads "player-already-soldier"; the name fills %player%.
	 */
	public Messages playerAlreadySoldier(Player p, String playerName) {

		p.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages
				.getString("messages.player-already-soldier").replaceAll("%player%", playerName)));

		return null;
		
	}
	
	/**
	 * Rank-neutral variant: the template cannot name the rank, because only %player% is filled.
	 */
	public Messages playerAlreadyRank(Player p, String playerName) {

		p.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages
				.getString("messages.player-already-rank").replaceAll("%player%", playerName)));

		return null;
		
	}

	/**
	 * Reads the "kingdom-already-ally" key. The target fills %ally% and the kingdom %kingdom%.
	 */
	public Messages kingdomAlreadyAlly(Player p, String target, String kingdomName) {

		// Substitution order matches allySet: the target is inserted first, then the kingdom.
		p.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages
				.getString("messages.kingdom-already-ally").replaceAll("%ally%", target).replaceAll("%kingdom%", kingdomName)));

		return null;
		
	}

	/**
	 * Reads the "kingdom-already-enemy" key. The target fills %enemy% and the kingdom %kingdom%.
	 */
	public Messages kingdomAlreadyEnemy(Player p, String target, String kingdomName) {

		// Substitution order matches enemySet: the target is inserted first, then the kingdom.
		p.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages
				.getString("messages.kingdom-already-enemy").replaceAll("%enemy%", target).replaceAll("%kingdom%", kingdomName)));

		return null;
		
	}
	
	/**
	 * Reads "player-not-duke"; the name fills %player%.
	 */
	public Messages playerNotDuke(Player p, String playerName) {

		p.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages
				.getString("messages.player-not-duke").replaceAll("%player%", playerName)));

		return null;
		
	}
	
	/**
	 * Reads "player-not-general"; the name fills %player%.
	 */
	public Messages playerNotGeneral(Player p, String playerName) {

		p.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages
				.getString("messages.player-not-general").replaceAll("%player%", playerName)));

		return null;
		
	}

	/**
	 * Reads "player-not-soldier"; the name fills %player%.
	 */
	public Messages playerNotSoldier(Player p, String playerName) {

		p.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages
				.getString("messages.player-not-soldier").replaceAll("%player%", playerName)));

		return null;
		
	}
	
	/**
	 * Reads "player-not-peasant"; the name fills %player%.
	 */
	public Messages playerNotPeasant(Player p, String playerName) {

		p.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages
				.getString("messages.player-not-peasant").replaceAll("%player%", playerName)));

		return null;
		
	}
	
	/**
	 * Only %kingdom% is filled here, unlike allySet, which also fills %ally%.
	 */
	public Messages kingdomNotAlly(Player p, String kingdomName) {

		p.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages
				.getString("messages.kingdom-not-ally").replaceAll("%kingdom%", kingdomName)));

		return null;
		
	}
	
	/**
	 * Only %kingdom% is filled here, unlike enemySet, which also fills %enemy%.
	 */
	public Messages kingdomNotEnemy(Player p, String kingdomName) {

		p.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages
				.getString("messages.kingdom-not-enemy").replaceAll("%kingdom%", kingdomName)));

		return null;
		
	}

	/**
	 * Same two-step fill as dukeSet, reading "duke-removed".
	 */
	public Messages dukeRemoved(Player p, String target, String kingdomName) {

		p.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages
				.getString("messages.duke-removed").replaceAll("%player%", target).replaceAll("%kingdom%", kingdomName)));

		return null;
		
	}
	
	/**
	 * Same two-step fill, reading "general-removed".
	 */
	public Messages generalRemoved(Player p, String target, String kingdomName) {

		p.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages
				.getString("messages.general-removed").replaceAll("%player%", target).replaceAll("%kingdom%", kingdomName)));

		return null;
		
	}

	/**
	 * Same two-step fill, reading "soldier-removed".
	 */
	public Messages soldierRemoved(Player p, String target, String kingdomName) {

		p.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages
				.getString("messages.soldier-removed").replaceAll("%player%", target).replaceAll("%kingdom%", kingdomName)));

		return null;
		
	}

	/**
	 * Same two-step fill, reading "peasant-removed".
	 */
	public Messages peasantRemoved(Player p, String target, String kingdomName) {

		p.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages
				.getString("messages.peasant-removed").replaceAll("%player%", target).replaceAll("%kingdom%", kingdomName)));

		return null;
		
	}

	/**
	 * Fills %ally% and then %kingdom%, mirroring allySet.
	 */
	public Messages allyRemoved(Player p, String target, String kingdomName) {

		p.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages
				.getString("messages.ally-removed").replaceAll("%ally%", target).replaceAll("%kingdom%", kingdomName)));

		return null;
		
	}

	/**
	 * Fills %enemy% and then %kingdom%, mirroring enemySet.
	 */
	public Messages enemyRemoved(Player p, String target, String kingdomName) {

		p.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages
				.getString("messages.enemy-removed").replaceAll("%enemy%", target).replaceAll("%kingdom%", kingdomName)));

		return null;
		
	}

	/**
	 * The rank comes from the key chosen, not from an argument; only %kingdom% is filled.
	 */
	public Messages newRankKing(Player p, String kingdomName) {

		p.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages
				.getString("messages.new-rank-king").replaceAll("%kingdom%", kingdomName)));

		return null;
		
	}
	
	/**
	 * Reads "new-rank-duke"; the kingdom fills %kingdom%.
	 */
	public Messages newRankDuke(Player p, String kingdomName) {

		p.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages
				.getString("messages.new-rank-duke").replaceAll("%kingdom%", kingdomName)));

		return null;
		
	}
	
	/**
	 * Reads "new-rank-general"; the kingdom fills %kingdom%.
	 */
	public Messages newRankGeneral(Player p, String kingdomName) {

		p.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages
				.getString("messages.new-rank-general").replaceAll("%kingdom%", kingdomName)));

		return null;
		
	}
	
	/**
	 * Reads "new-rank-soldier"; the kingdom fills %kingdom%.
	 */
	public Messages newRankSoldier(Player p, String kingdomName) {

		p.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages
				.getString("messages.new-rank-soldier").replaceAll("%kingdom%", kingdomName)));

		return null;
		
	}
	
	/**
	 * Reads "new-rank-peasant"; the kingdom fills %kingdom%.
	 */
	public Messages newRankPeasant(Player p, String kingdomName) {

		p.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages
				.getString("messages.new-rank-peasant").replaceAll("%kingdom%", kingdomName)));

		return null;
		
	}

	/**
	 * Reads "player-is-king"; the kingdom fills %kingdom%.
	 */
	public Messages playerIsKing(Player p, String kingdomName) {

		p.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages
				.getString("messages.player-is-king").replaceAll("%kingdom%", kingdomName)));

		return null;
		
	}

	/**
	 * Reads "request-send"; the kingdom fills %kingdom%.
	 */
	public Messages requestSend(Player p, String kingdomName) {

		p.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages
				.getString("messages.request-send").replaceAll("%kingdom%", kingdomName)));

		return null;
		
	}

	/**
	 * Paired with requestAccepting, which reads its own key, so each side of an accepted request
	 * can get different wording.
	 */
	public Messages requestAccepted(Player p, String kingdomName) {

		p.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages
				.getString("messages.request-accepted").replaceAll("%kingdom%", kingdomName)));

		return null;
		
	}
	
	public Messages requestAccepting(Player p, String kingdomName) {

		p.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages
				.getString("messages.request-accepting").replaceAll("%kingdom%", kingdomName)));

		return null;
		
	}
	
	/**
	 * Paired with requestDeniing in the same way as requestAccepted and requestAccepting.
	 */
	public Messages requestDenied(Player p, String kingdomName) {

		p.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages
				.getString("messages.request-denied").replaceAll("%kingdom%", kingdomName)));

		return null;
		
	}
	
	/**
	 * The key is spelled "request-deniing", so the configuration must use exactly that spelling.
	 */
	public Messages requestDeniing(Player p, String kingdomName) {

		p.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages
				.getString("messages.request-deniing").replaceAll("%kingdom%", kingdomName)));

		return null;
		
	}

	/**
	 * The key is spelled "request-ally-recieved" and must match the configuration as written.
	 */
	public Messages requestAllyRecieved(Player p, String kingdomName) {

		p.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages
				.getString("messages.request-ally-recieved").replaceAll("%kingdom%", kingdomName)));

		return null;
		
	}

	/**
	 * No placeholders are filled, so the template is sent after color translation alone; any
	 * %token% in it stays visible.
	 */
	public Messages cannotRequestSelf(Player p) {

		p.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages
				.getString("messages.cannot-request-self")));

		return null;
		
	}
	
	/**
	 * Reads "already-requesting"; the kingdom fills %kingdom%.
	 */
	public Messages alreadyRequesting(Player p, String kingdomName) {

		p.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages
				.getString("messages.already-requesting").replaceAll("%kingdom%", kingdomName)));

		return null;
		
	}

	/**
	 * Only playerName fills %player%; the target argument is not placed in the text.
	 */
	public Messages alreadyInviting(Player p, String target, String playerName) {

		p.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages
				.getString("messages.already-inviting").replaceAll("%player%", playerName)));

		return null;
		
	}

	/**
	 * Reads "request-not-found"; the kingdom fills %kingdom%.
	 */
	public Messages requestNotFound(Player p, String kingdomName) {

		p.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages
				.getString("messages.request-not-found").replaceAll("%kingdom%", kingdomName)));

		return null;
		
	}
	
	/**
	 * Reads "kingdom-neutral"; the kingdom fills %kingdom%.
	 */
	public Messages kingdomNeutral(Player p, String kingdomName) {

		p.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages
				.getString("messages.kingdom-neutral").replaceAll("%kingdom%", kingdomName)));

		return null;
		
	}

	/**
	 * Reads "joined-kingdom"; the kingdom fills %kingdom%.
	 */
	public Messages joinedKingdom(Player p, String kingdomName) {

		p.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages
				.getString("messages.joined-kingdom").replaceAll("%kingdom%", kingdomName)));

		return null;
		
	}

	/**
	 * Like alreadyInviting, this takes %player% from playerName, the third argument, not from
	 * target.
	 */
	public Messages kickedPlayer(Player p, String target, String playerName) {

		p.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages
				.getString("messages.kicked-player").replaceAll("%player%", playerName)));

		return null;
		
	}

	/**
	 * Reads "kicked"; the kingdom fills %kingdom%.
	 */
	public Messages kicked(Player p, String kingdomName) {

		p.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages
				.getString("messages.kicked").replaceAll("%kingdom%", kingdomName)));

		return null;
		
	}

	/**
	 * Fixed text with no placeholders; only '&' codes are converted.
	 */
	public Messages notAllowedToWear(Player p) {

		p.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages
				.getString("messages.not-allowed-to-wear")));

		return null;
		
	}

	/**
	 * Fixed text with no placeholders; only '&' codes are converted.
	 */
	public Messages notAllowedToCraft(Player p) {

		p.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages
				.getString("messages.not-allowed-to-craft")));

		return null;
		
	}

	/**
	 * Reads "left"; the kingdom fills %kingdom%.
	 */
	public Messages left(Player p, String kingdomName) {

		p.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages
				.getString("messages.left").replaceAll("%kingdom%", kingdomName)));

		return null;
		
	}

	/**
	 * Fixed text with no placeholders; only '&' codes are converted.
	 */
	public Messages notInKingdom(Player p) {

		p.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages
				.getString("messages.not-in-kingdom")));

		return null;
		
	}

	/**
	 * The time string is inserted exactly as the caller formats it; no units or rounding are added
	 * here.
	 */
	public Messages onCooldown(Player p, String time) {

		p.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages
				.getString("messages.on-cooldown").replaceAll("%cooldown%", time)));

		return null;
		
	}

	/**
	 * A prefix containing '&' codes is colored in this confirmation too, because translation runs
	 * after substitution.
	 */
	public Messages prefixSet(Player p, String prefix) {

		p.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages
				.getString("messages.prefix-set").replaceAll("%prefix%", prefix)));

		return null;
		
	}

	/**
	 * Reads "kingdom-not-found"; the name fills %kingdom%.
	 */
	public Messages kingdomNotFound(Player p, String kingdomName) {

		p.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages
				.getString("messages.kingdom-not-found").replaceAll("%kingdom%", kingdomName)));

		return null;
		
	}

	/**
	 * Reads "player-not-found"; the name fills %player%.
	 */
	public Messages playerNotFound(Player p, String playerName) {

		p.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages
				.getString("messages.player-not-found").replaceAll("%player%", playerName)));

		return null;
		
	}

	/**
	 * Fixed text with no placeholders; only '&' codes are converted.
	 */
	public Messages insufficientArguments(Player p) {

		p.sendMessage(
				ChatColor.translateAlternateColorCodes('&', Kingdoms.messages.getString("messages.insufficient-arguments")));

		return null;
		
	}

	/**
	 * Fixed text with no placeholders; only '&' codes are converted.
	 */
	public Messages noPermission(Player p) {

		p.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages.getString("messages.no-permission")));

		return null;
		
	}

	/**
	 * Fixed text with no placeholders; only '&' codes are converted.
	 */
	public Messages commandDoesNotExist(Player p) {

		p.sendMessage(
				ChatColor.translateAlternateColorCodes('&', Kingdoms.messages.getString("messages.command-does-not-exist")));

		return null;
		
	}

	/**
	 * Reads "must-be-king"; the kingdom fills %kingdom%.
	 */
	public Messages mustBeKing(Player p, String kingdomName) {

		p.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages
				.getString("messages.must-be-king").replaceAll("%kingdom%", kingdomName)));

		return null;
		
	}

	/**
	 * Fills %player% with target and then %kingdom%, so the same rule about inserted text applies
	 * as in kingSet.
	 */
	public Messages playerNotInSameKingdom(Player p, String target, String kingdomName) {

		p.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages
				.getString("messages.player-not-in-same-kingdom").replaceAll("%player%", target)
				.replaceAll("%kingdom%", kingdomName)));

		return null;
		
	}

	/**
	 * Fills %player% with target and then %kingdom%, in that order.
	 */
	public Messages playerAlreadyInKingdom(Player p, String target, String kingdomName) {

		p.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages
				.getString("messages.player-already-in-kingdom").replaceAll("%player%", target)
				.replaceAll("%kingdom%", kingdomName)));

		return null;
		
	}

	/**
	 * Fills %player% with target and then %kingdom%, in that order.
	 */
	public Messages inviting(Player p, String target, String kingdomName) {

		p.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages
				.getString("messages.inviting").replaceAll("%player%", target).replaceAll("%kingdom%", kingdomName)));

		return null;
		
	}

	/**
	 * Reads "invited"; the kingdom fills %kingdom%.
	 */
	public Messages invited(Player p, String kingdomName) {

		p.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages
				.getString("messages.invited").replaceAll("%kingdom%", kingdomName)));

		return null;
		
	}

	/**
	 * Reads "max-amount-reached"; the kingdom fills %kingdom%.
	 */
	public Messages maxAmountReached(Player p, String kingdomName) {

		p.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages
				.getString("messages.max-amount-reached").replaceAll("%kingdom%", kingdomName)));

		return null;
		
	}

	/**
	 * %location% is filled before %kingdom%; the location text is whatever string the caller
	 * built.
	 */
	public Messages spawnpointSet(Player p, String location, String kingdom) {

		p.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages
				.getString("messages.spawnpoint-set").replaceAll("%location%", location).replaceAll("%kingdom%", kingdom)));

		return null;
		
	}

	/**
	 * Reads "spawnpoint-removed"; the kingdom fills %kingdom%.
	 */
	public Messages spawnpointRemoved(Player p, String kingdom) {

		p.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages
				.getString("messages.spawnpoint-removed").replaceAll("%kingdom%", kingdom)));

		return null;
		
	}

	/**
	 * Reads "spawn-not-set"; the kingdom fills %kingdom%.
	 */
	public Messages spawnNotSet(Player p, String kingdom) {

		p.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages
				.getString("messages.spawn-not-set").replaceAll("%kingdom%", kingdom)));

		return null;

	}

	/**
	 * Fills %location% and then %kingdom%, in the same order as spawnpointSet.
	 */
	public Messages teleported(Player p, String location, String kingdom) {

		p.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages
				.getString("messages.teleported").replaceAll("%location%", location).replaceAll("%kingdom%", kingdom)));

		return null;

	}

	/**
	 * The single argument fills %location%, not %kingdom%.
	 */
	public Messages kingdomFull(Player p, String location) {

		p.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages
				.getString("messages.kingdom-full").replaceAll("%location%", location)));

		return null;

	}

	/**
	 * Example: color "&b" replaces %color%, and the translation step then turns it into a real
	 * color code, so the text after it turns aqua rather than showing "&b".
	 */
	public Messages changedChatColor(Player p, String color) {

		p.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages
				.getString("messages.changed-chat-color").replaceAll("%color%", color)));

		return null;

	}
	
	/**
	 * Reads "nickname-set"; the nickname fills %nickname%.
	 */
	public Messages nicknameSet(Player p, String nick) {

		p.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages
				.getString("messages.nickname-set").replaceAll("%nickname%", nick)));

		return null;

	}
	
	/**
	 * Fixed text with no placeholders; only '&' codes are converted.
	 */
	public Messages signCreated(Player p) {

		p.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages
				.getString("messages.sign-created")));

		return null;

	}
	
	/**
	 * Fixed text with no placeholders; only '&' codes are converted.
	 */
	public Messages signNoKingdom(Player p) {

		p.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages
				.getString("messages.sign-no-kingdom")));

		return null;

	}
	
	/**
	 * Fixed text with no placeholders; only '&' codes are converted.
	 */
	public Messages chestProtected(Player p) {

		p.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages
				.getString("messages.chest-protected")));

		return null;

	}
	
	/**
	 * Fixed text with no placeholders; only '&' codes are converted.
	 */
	public Messages chestRemoved(Player p) {

		p.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages
				.getString("messages.chest-removed")));

		return null;

	}

	/**
	 * Fixed text with no placeholders; only '&' codes are converted.
	 */
	public Messages maxChests(Player p) {

		p.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages
				.getString("messages.max-chests")));

		return null;

	}
}
