/*
 * Checks the plug-in's listeners through simulated player actions. These cover chat and tab-list
 * names, join and quit records, PvP, the item, craft and inventory blockers, the sidebar, chest
 * protection by placement and by sign, teleport signs, play time and renamed accounts. The host's
 * hit, click, craft, slot, place, sign and breakBlock calls return a flag that the tests expect
 * true when the plug-in stopped the action and false when it let the action through. Results are
 * read from users.yml and Containers/chests.yml on disk, from player names and sidebar text, and
 * from the last message a player got. Two tests restart the host after editing config.yml so that
 * the new values are read at start.
 */
package me.RalvaTia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.Test;

import me.RalvaTia.managers.KingdomManager;
import standin.Host;

public class ListenerTest extends HostCase {

	/**
	 * These are the exact replies the listeners send, with colour codes removed.
	 */
	private static final String PROTECTED = "This chest is protected.";
	private static final String REMOVED = "Chest protection removed.";
	private static final String NOT_ALLOWED = "Your rank is not allowed to use this item.";

	@Test
	public void chatPutsKingdomRankAndNamePrefixesOnTheDisplayAndTabListNames() {
		aliceKingOfNorth();
		type("Alice", "kingdomadmin setprefix north &2[North]");
		// The chat message itself is not blocked. The event only rebuilds the names.
		assertFalse(host.chat("Alice", "hello"));
		// The display name is kingdom prefix, then rank prefix, then name. The tab-list name is
		// rank prefix, name and a kingdom suffix.
		assertEquals("[North][King] Alice", Host.strip(host.player("Alice").getDisplayName()));
		assertEquals("[King] Alice (north)", Host.strip(host.player("Alice").getPlayerListName()));
		host.join("Carl", false);
		// These changes are made in memory only. They take effect at Carl's next chat, where the
		// default suffix fills %kingdom% with default, the kingdom of a player in none.
		Core.config.set("settings.tablist.prefixes.king", "%kingdom_prefix%&6[King] ");
		Core.config.set("settings.tablist.suffixes.default", " (%kingdom%)");
		host.chat("Carl", "hello");
		assertEquals("Carl (default)", Host.strip(host.player("Carl").getPlayerListName()));
	}

	@Test
	public void joinAddsANewAccountAndSetsTheTabListName() throws Exception {
		bobPeasantOfNorth();
		YamlConfiguration users = saved("users.yml");
		assertEquals("Bob", users.getString(user("Bob") + ".player-name"));
		// A first join creates the account with its name and a chest count of zero.
		assertEquals(0, users.getInt(user("Bob") + ".chests"));
		host.quit("Bob");
		host.join("Bob", false);
		// Rejoining rebuilds the tab-list name from the stored rank and kingdom.
		assertEquals("[Peasant] Bob (north)", Host.strip(host.player("Bob").getPlayerListName()));
	}

	@Test
	public void ranksAreStoredAndMatchedUnderTheConfiguredNames() throws Exception {
		// Stops the host, renames the peasant rank to Serf in config.yml, and starts again. The
		// manager is rebuilt as in HostCase so it reads the new names.
		host.stop();
		YamlConfiguration config = saved("config.yml");
		config.set("settings.rank-names.peasant", "Serf");
		config.save(dataFile("config.yml"));
		host = Host.start(new File("target/classes"), run.getRoot());
		KingdomManager.kdm = new KingdomManager(); // a server start builds it anew with the new names
		aliceKingOfNorth();
		host.join("Bob", false);
		type("Alice", "/kd invite Bob");
		type("Bob", "/kd acceptinvite north");
		// The rank is stored under its configured name.
		assertEquals("Serf", saved("users.yml").getString(user("Bob") + ".rank"));
		host.quit("Bob");
		host.join("Bob", false);
		// The rank is stored as Serf, yet the tab list still shows the peasant prefix, so ranks
		// are matched by their configured names.
		assertEquals("[Peasant] Bob (north)", Host.strip(host.player("Bob").getPlayerListName()));
	}

	@Test
	public void quitStoresTheLastLogoutDateAndLocation() throws Exception {
		host.join("Bob", false);
		// Even with null passed as the world, the stored location below names world.
		host.tp("Bob", 12, 70, -3, null);
		host.quit("Bob");
		YamlConfiguration users = saved("users.yml");
		assertEquals("world, 12, 70, -3", users.getString(user("Bob") + ".logout-location"));
		// The last-logout time depends on the clock, so only its digit pattern is checked.
		assertTrue(users.getString(user("Bob") + ".last-logout").matches("\\d\\d-\\d\\d-\\d{4} \\d\\d:\\d\\d"));
	}

	@Test
	public void pvpBetweenMembersOfOneKingdomIsCancelled() {
		bobPeasantOfNorth();
		// Bob and Alice are both in north, so the hit is stopped and the attacker is told.
		assertTrue(host.hit("Bob", "Alice", null));
		assertEquals("You cannot hurt Alice.", last("Bob"));
	}

	@Test
	public void clickBlockerCancelsARightClickWithAnItemListedForTheRank() {
		bobPeasantOfNorth();
		host.hold("Bob", "TNT", null, null);
		// TNT is refused for Bob as a peasant but allowed for Alice as king, while FLINT is
		// allowed for the peasant.
		assertTrue(host.click("Bob", "RIGHT_CLICK_AIR"));
		assertEquals(NOT_ALLOWED, last("Bob"));
		host.hold("Alice", "TNT", null, null);
		assertFalse(host.click("Alice", "RIGHT_CLICK_AIR"));
		host.hold("Bob", "FLINT", null, null);
		assertFalse(host.click("Bob", "RIGHT_CLICK_AIR"));
	}

	@Test
	public void craftBlockerCancelsCraftingAnItemListedForTheRank() {
		bobPeasantOfNorth();
		// Crafting a diamond sword is stopped for the peasant and allowed for the king.
		assertTrue(host.craft("Bob", "DIAMOND_SWORD"));
		assertEquals("Your rank is not allowed to craft this item.", last("Bob"));
		assertFalse(host.craft("Alice", "DIAMOND_SWORD"));
	}

	@Test
	public void inventoryBlockerCancelsClickingAListedItemInTheOwnInventory() {
		bobPeasantOfNorth();
		host.hold("Bob", "DIAMOND_CHESTPLATE", null, null);
		// Bob clicks slot 0 of his own inventory while holding the chestplate, and the click is
		// refused for his rank.
		assertTrue(host.slot("Bob", 0));
		assertEquals(NOT_ALLOWED, last("Bob"));
		host.hold("Alice", "DIAMOND_CHESTPLATE", null, null);
		assertFalse(host.slot("Alice", 0));
	}

	@Test
	public void sidebarShowsKingdomRankAndPlayTimeAndIsRefreshedEveryConfiguredInterval() throws Exception {
		host.stop();
		YamlConfiguration config = saved("config.yml");
		// A small refresh interval makes the 20 to 25 ticks below enough for the sidebar to
		// update.
		config.set("settings.scoreboard-update", 1);
		config.save(dataFile("config.yml"));
		host = Host.start(new File("target/classes"), run.getRoot());
		host.join("Bob", false);
		// Sidebar lines read as "[score] text": score 7 holds the kingdom, 4 the rank and 1 the
		// play time.
		assertTrue(host.look("Bob").contains("[7] default"));
		host.tick(25);
		aliceKingOfNorth();
		type("Alice", "kingdomadmin addpeasant Bob north");
		host.tick(20);
		String look = host.look("Bob");
		assertTrue(look, look.contains("[7] north") && look.contains("[4] peasant") && look.contains("[1] 0d 0h 0m"));
		host.quit("Bob");
		type("Alice", "kingdomadmin removekingdom north");
		host.tick(20);
		// Bob has quit, so removing north does not reach his sidebar, which keeps the last text it
		// showed.
		assertTrue(host.look("Bob").contains("[7] north"));
	}

	@Test
	public void protectionSignGuardsTheChestAndTeleportSignNamesAKingdom() throws Exception {
		bobPeasantOfNorth();
		host.join("Carl", false);
		// With automatic protection off, the chest is protected only by the sign.
		Core.config.set("settings.chests.automatic-chest-protection", false);
		host.perm("Bob", "kingdoms.sign.protect");
		host.perm("Bob", "kingdoms.sign.teleport");
		host.place("Bob", "CHEST", 0, 64, 0);
		// A private sign next to the chest protects it, writes the owner's name on the third line,
		// and adds one to Bob's chest count.
		assertFalse(host.sign("Bob", 0, 64, 1, "NORTH", new String[] {"[Kingdoms]", "private", "", ""}));
		assertEquals(PROTECTED, last("Bob"));
		assertEquals(Arrays.asList("[Kingdoms]", "private", "Bob", ""), signText(0, 64, 1));
		assertEquals(1, saved("users.yml").getInt(user("Bob") + ".chests"));
		host.perm("Carl", "kingdoms.sign.protect");
		// Carl's sign against Bob's protected chest is refused.
		assertTrue(host.sign("Carl", 1, 64, 0, "WEST", new String[] {"[Kingdoms]", "private", "", ""}));
		// chests.yml keys each chest by "x,y,z,world".
		assertEquals("Bob", saved("Containers/chests.yml").getString("chests.0,64,0,world.owner"));
		assertTrue(host.click("Carl", "RIGHT_CLICK_BLOCK", 0, 64, 0));
		// Protected chests refuse both opening and breaking the sign to a player who is not the
		// owner.
		assertTrue(host.breakBlock("Carl", 0, 64, 1));
		assertEquals(PROTECTED, last("Carl"));
		// When the owner breaks the sign, the protection entry is removed and his chest count goes
		// back down.
		assertFalse(host.breakBlock("Bob", 0, 64, 1));
		assertEquals(REMOVED, last("Bob"));
		assertFalse(saved("Containers/chests.yml").contains("chests.0,64,0,world"));
		assertEquals(0, saved("users.yml").getInt(user("Bob") + ".chests"));
		// A sign naming an existing kingdom becomes a teleport sign and keeps its text unchanged.
		host.sign("Bob", 5, 64, 5, "NORTH", new String[] {"[Kingdoms]", "north", "", ""});
		assertEquals("Teleport sign created.", last("Bob"));
		assertEquals(Arrays.asList("[Kingdoms]", "north", "", ""), signText(5, 64, 5));
	}

	@Test
	public void signsAreRefusedWithoutPermissionOffAChestOrForAMissingKingdom() {
		host.join("Bob", false);
		host.place("Bob", "CHEST", 0, 64, 0);
		host.sign("Bob", 0, 64, 1, "NORTH", new String[] {"[Kingdoms]", "private", "", ""});
		// Each sign kind needs its own node: kingdoms.sign.protect for private and
		// kingdoms.sign.teleport for a kingdom name.
		assertEquals("You do not have permission to do that.", last("Bob"));
		host.sign("Bob", 3, 64, 3, "NORTH", new String[] {"[Kingdoms]", "north", "", ""});
		assertEquals("You do not have permission to do that.", last("Bob"));
		host.perm("Bob", "kingdoms.sign.protect");
		host.perm("Bob", "kingdoms.sign.teleport");
		host.sign("Bob", 5, 64, 5, "NORTH", new String[] {"[Kingdoms]", "private", "", ""});
		// With the nodes granted, a private sign away from any chest, a blank second line and an
		// unknown kingdom are still refused.
		assertEquals("Invalid Kingdoms sign.", last("Bob"));
		host.sign("Bob", 6, 64, 6, "NORTH", new String[] {"[Kingdoms]", "", "", ""});
		assertEquals("Invalid Kingdoms sign.", last("Bob"));
		host.sign("Bob", 7, 64, 7, "NORTH", new String[] {"[Kingdoms]", "nowhere", "", ""});
		assertEquals("Kingdom nowhere does not exist.", last("Bob"));
	}

	@Test
	public void teleportSignTakesAMemberWithTheNodeToTheSpawnAndRefusesTheRest() {
		bobPeasantOfNorth();
		host.join("Carl", false);
		host.join("Dave", false);
		host.perm("Bob", "kingdoms.sign.teleport");
		host.perm("Carl", "kingdoms.sign.teleport");
		// Dave joins north, not south, and only south gets a spawn, set at Alice's position 7, 65,
		// 3.
		type("Alice", "kingdomadmin createkingdom south", "kingdomadmin addpeasant Dave north");
		host.tp("Alice", 7, 65, 3, null);
		type("Alice", "kingdomadmin setspawn south");
		host.sign("Alice", 30, 64, 30, "NORTH", new String[] {"[Kingdoms]", "south", "", ""});
		host.sign("Alice", 32, 64, 30, "NORTH", new String[] {"[Kingdoms]", "north", "", ""});
		host.click("Bob", "RIGHT_CLICK_BLOCK", 30, 64, 30);
		// Bob is a peasant of north yet goes to south's spawn. The sign prints the coordinates as
		// decimals, unlike the block numbers /kd spawn prints.
		assertEquals("Teleported to the spawn of south (7.0, 65.0, 3.0).", last("Bob"));
		assertTrue(host.look("Bob").contains("location: world 7 65 3"));
		host.click("Bob", "RIGHT_CLICK_BLOCK", 30, 64, 30);
		// Right after a sign teleport, another use is held back by the five-minute wait.
		assertEquals("You must wait 5 more minute(s) before using spawn again.", last("Bob"));
		host.click("Carl", "RIGHT_CLICK_BLOCK", 30, 64, 30);
		// Carl has the node but no kingdom.
		assertEquals("You are not in a kingdom.", last("Carl"));
		host.click("Dave", "RIGHT_CLICK_BLOCK", 30, 64, 30);
		// Dave is in a kingdom but lacks the node.
		assertEquals("You do not have permission to do that.", last("Dave"));
		// 6100 ticks is 305 seconds, just past the wait. The next refusal is therefore about north
		// having no spawn.
		host.tick(6100);
		host.click("Bob", "RIGHT_CLICK_BLOCK", 32, 64, 30);
		assertEquals("north has no spawn set.", last("Bob"));
	}

	@Test
	public void placedChestIsProtectedAgainstOthersButNotItsOwner() throws Exception {
		host.join("Bob", false);
		host.join("Carl", false);
		// Automatic protection is on unless a test turns it off, so placing the chest protects it
		// at once.
		assertFalse(host.place("Bob", "CHEST", 0, 64, 0));
		assertEquals(PROTECTED, last("Bob"));
		assertEquals("Bob", saved("Containers/chests.yml").getString("chests.0,64,0,world.owner"));
		assertTrue(host.click("Carl", "RIGHT_CLICK_BLOCK", 0, 64, 0));
		assertTrue(host.breakBlock("Carl", 0, 64, 0));
		assertEquals(PROTECTED, last("Carl"));
		assertFalse(host.click("Bob", "RIGHT_CLICK_BLOCK", 0, 64, 0));
		// The owner opens the chest freely, and breaking it releases the protection and his count.
		assertFalse(host.breakBlock("Bob", 0, 64, 0));
		assertEquals(REMOVED, last("Bob"));
		assertEquals(0, saved("users.yml").getInt(user("Bob") + ".chests"));
	}

	@Test
	public void chestsPlacedWithoutProtectionBreakWithoutAnError() {
		host.join("Bob", false);
		Core.config.set("settings.chests.automatic-chest-protection", false);
		// These chests are placed while automatic protection is off, so none of them has an entry
		// in chests.yml when protection is turned back on.
		for (int x : new int[] {0, 5, 6}) {
			host.place("Bob", "CHEST", x, 64, 0);
		}
		Core.config.set("settings.chests.automatic-chest-protection", true);
		// System.err is captured around the breaks so that any stack trace from the break handler
		// fails the check. It is restored in finally for later tests.
		PrintStream err = System.err;
		ByteArrayOutputStream errors = new ByteArrayOutputStream();
		System.setErr(new PrintStream(errors));
		try {
			assertFalse(host.breakBlock("Bob", 0, 64, 0));
			assertFalse(host.breakBlock("Bob", 5, 64, 0));
		} finally {
			System.setErr(err);
		}
		assertEquals("", errors.toString());
	}

	@Test
	public void kingdomChestOpensForTheOwnersKingdomAndAllyChestAlsoForItsAllies() {
		host.join("Alice", true);
		for (String name : Arrays.asList("Bob", "Carl", "Eve", "Finn")) {
			host.join(name, false);
		}
		host.perm("Bob", "kingdoms.sign.protect");
		// north and south are allies and west is neither. Carl is in north, Eve in south and Finn
		// in west.
		type("Alice", "kingdomadmin createkingdom north", "kingdomadmin createkingdom south", "kingdomadmin createkingdom west",
				"kingdomadmin addpeasant Bob north", "kingdomadmin setking Bob north", "kingdomadmin addpeasant Carl north",
				"kingdomadmin addpeasant Eve south", "kingdomadmin addpeasant Finn west", "kingdomadmin addally north south");
		host.place("Bob", "CHEST", 10, 64, 10);
		host.sign("Bob", 10, 64, 11, "NORTH", new String[] {"[Kingdoms]", "kingdom", "", ""});
		host.place("Bob", "CHEST", 20, 64, 20);
		host.sign("Bob", 20, 64, 21, "NORTH", new String[] {"[Kingdoms]", "ally", "", ""});
		// The kingdom chest opens for north only, and refused players cannot break it either.
		assertFalse(host.click("Carl", "RIGHT_CLICK_BLOCK", 10, 64, 10));
		assertTrue(host.click("Eve", "RIGHT_CLICK_BLOCK", 10, 64, 10));
		assertEquals(PROTECTED, last("Eve"));
		assertTrue(host.click("Finn", "RIGHT_CLICK_BLOCK", 10, 64, 10));
		assertTrue(host.breakBlock("Finn", 10, 64, 10));
		assertEquals(PROTECTED, last("Finn"));
		// The ally chest also opens for Eve of the allied south, but not for Finn.
		assertFalse(host.click("Eve", "RIGHT_CLICK_BLOCK", 20, 64, 20));
		assertTrue(host.click("Finn", "RIGHT_CLICK_BLOCK", 20, 64, 20));
	}

	@Test
	public void playTimeAddsAMinuteEachMinuteOnline() throws Exception {
		host.join("Bob", false);
		// After 1199 ticks the counter is still zero; the 1200th tick adds the minute.
		host.tick(1199);
		assertEquals(0, saved("users.yml").getInt(user("Bob") + ".total-play-time.minutes"));
		host.tick(1);
		assertEquals(1, saved("users.yml").getInt(user("Bob") + ".total-play-time.minutes"));
	}

	@Test
	public void chestLimitOfTheRankRefusesMoreChestsUnlessAdmin() throws Exception {
		aliceKingOfNorth();
		host.join("Bob", false);
		host.join("Carl", false);
		host.perm("Carl", "kingdoms.admin.chest.protected");
		assertFalse(host.place("Bob", "CHEST", 0, 64, 0));
		assertFalse(host.place("Bob", "CHEST", 3, 64, 0));
		assertTrue(host.place("Bob", "CHEST", 6, 64, 0));
		// With no kingdom Bob may protect two chests. The third is refused and removed, so it is
		// not left standing unprotected.
		assertEquals("You have reached the maximum number of protected chests for your rank.", last("Bob"));
		assertEquals(Material.AIR, host.blockAt("world", 6, 64, 0));
		assertEquals(2, saved("users.yml").getInt(user("Bob") + ".chests"));
		type("Alice", "kingdomadmin addpeasant Bob north");
		// As a peasant Bob may protect a third chest, but a protection sign on it then reports the
		// limit.
		assertFalse(host.place("Bob", "CHEST", 6, 64, 0));
		host.perm("Bob", "kingdoms.sign.protect");
		assertTrue(host.sign("Bob", 6, 64, 1, "NORTH", new String[] {"[Kingdoms]", "private", "", ""}));
		assertEquals("You have reached the maximum number of protected chests for your rank.", last("Bob"));
		// Carl's node kingdoms.admin.chest.protected lifts the limit, so all three of his chests
		// are protected, at x = 0, 3 and 6.
		for (int x = 0; x <= 6; x += 3) {
			assertFalse(host.place("Carl", "CHEST", x, 64, 9));
		}
		assertEquals(3, saved("users.yml").getInt(user("Carl") + ".chests"));
	}

	@Test
	public void secondHalfOfADoubleChestIsGuardedAndFreedByItsOwner() throws Exception {
		host.join("Bob", false);
		host.join("Carl", false);
		host.place("Bob", "CHEST", 0, 64, 0);
		// The chest at x = 1 joins the protected chest at x = 0. The pair stays under the first
		// chest's key with size 2, and Bob's count rises to 2.
		assertFalse(host.place("Bob", "CHEST", 1, 64, 0));
		assertEquals(PROTECTED, last("Bob"));
		assertEquals("2", saved("Containers/chests.yml").getString("chests.0,64,0,world.size"));
		assertEquals(2, saved("users.yml").getInt(user("Bob") + ".chests"));
		assertTrue(host.click("Carl", "RIGHT_CLICK_BLOCK", 1, 64, 0));
		assertTrue(host.breakBlock("Carl", 1, 64, 0));
		assertEquals(PROTECTED, last("Carl"));
		assertFalse(host.click("Bob", "RIGHT_CLICK_BLOCK", 1, 64, 0));
		// The owner breaking the second half sets the size back to 1 and lowers his count by one.
		assertFalse(host.breakBlock("Bob", 1, 64, 0));
		assertEquals(REMOVED, last("Bob"));
		assertEquals("1", saved("Containers/chests.yml").getString("chests.0,64,0,world.size"));
		assertEquals(1, saved("users.yml").getInt(user("Bob") + ".chests"));
	}

	@Test
	public void playTimeCarriesMinutesIntoHoursAndHoursIntoDays() throws Exception {
		host.join("Bob", false);
		host.join("Carl", false);
		// Bob is one minute short of an hour and Carl one minute short of a day. The values are
		// saved to the users file before the timer runs.
		Core.users.set(user("Bob") + ".total-play-time.minutes", 59);
		Core.users.set(user("Carl") + ".total-play-time.hours", 23);
		Core.users.set(user("Carl") + ".total-play-time.minutes", 59);
		Core.users.save(Core.usersFile);
		host.tick(1200);
		YamlConfiguration users = saved("users.yml");
		// 59 + 1 minutes becomes 1 hour 0 minutes. 23 h 59 m + 1 minute becomes 1 day 0 h 0 m. The
		// lists are in days, hours, minutes order.
		assertEquals(Arrays.asList(0, 1, 0), playTime(users, "Bob"));
		assertEquals(Arrays.asList(1, 0, 0), playTime(users, "Carl"));
	}

	@Test
	public void renamedAccountIsMovedInUsersKingdomListsAndChests() throws Exception {
		bobPeasantOfNorth();
		type("Alice", "kingdomadmin addduke Bob north");
		host.place("Bob", "CHEST", 0, 64, 0);
		host.quit("Bob");
		// The rename keeps the account behind the name, so at join the plug-in finds the old name.
		// It tells Alice and replaces the name in the users entry, the member list, the duke list
		// and the chest owner.
		host.rename("Bob", "Robert");
		host.join("Robert", false);
		assertEquals("Bob is now known as Robert.", last("Alice"));
		YamlConfiguration users = saved("users.yml");
		assertEquals("Robert", users.getString(user("Robert") + ".player-name"));
		assertTrue(users.getStringList("kingdoms.north").contains("Robert"));
		assertFalse(users.getStringList("kingdoms.north").contains("Bob"));
		assertEquals(Arrays.asList("Robert"), saved("kingdoms.yml").getStringList("kingdoms.north.dukes"));
		assertEquals("Robert", saved("Containers/chests.yml").getString("chests.0,64,0,world.owner"));
		// The renamed owner can still open his chest.
		assertFalse(host.click("Robert", "RIGHT_CLICK_BLOCK", 0, 64, 0));
	}

	@Test
	public void pvpSparesAlliesAndArrowsButLetsThePunishStickAndEnemiesThrough() {
		bobPeasantOfNorth();
		host.join("Carl", false);
		host.join("Dave", false);
		type("Alice", "kingdomadmin createkingdom south", "kingdomadmin createkingdom east",
				"kingdomadmin addpeasant Carl south", "kingdomadmin addpeasant Dave east",
				"kingdomadmin addally south north", "kingdomadmin addenemy east north");
		// Carl, an ally, cannot hurt Alice, and neither can Bob, her fellow member, with an arrow.
		// A flame arrow from the ally sets no fire.
		assertTrue(host.hit("Carl", "Alice", null));
		assertEquals("You cannot hurt Alice.", last("Carl"));
		assertTrue(host.hit("Bob", "Alice", "arrow"));
		assertEquals("You cannot hurt Alice.", last("Bob"));
		assertTrue(host.hit("Carl", "Alice", "flame-arrow"));
		assertEquals(0, host.player("Alice").getFireTicks());
		// A stick named Other stick and a stick with the DURABILITY enchantment but no name are
		// both stopped.
		host.hold("Bob", "STICK", null, "&9Other stick");
		assertTrue(host.hit("Bob", "Alice", null));
		host.hold("Bob", "STICK", "DURABILITY", null);
		assertTrue(host.hit("Bob", "Alice", null));
		host.hold("Bob", "STICK", "DURABILITY", "&9Punish stick");
		// Only the stick with both the enchantment and the name Punish stick gets through, and
		// Dave, an enemy, can hit by hand or by arrow.
		assertFalse(host.hit("Bob", "Alice", null));
		assertFalse(host.hit("Dave", "Alice", null));
		assertFalse(host.hit("Dave", "Alice", "arrow"));
	}

	/**
	 * Sets up operator Alice as king of north and Bob as a plain peasant, the usual pair for the
	 * rank checks.
	 */
	private void bobPeasantOfNorth() {
		aliceKingOfNorth();
		host.join("Bob", false);
		type("Alice", "kingdomadmin addpeasant Bob north");
	}

	/**
	 * Builds the path prefix of a player's entry in users.yml.
	 */
	private String user(String name) {
		return "users." + host.player(name).getUniqueId();
	}

	/**
	 * Returns days, hours and minutes, in that order, from the loaded file passed in.
	 */
	private List<Integer> playTime(YamlConfiguration users, String name) {
		String t = user(name) + ".total-play-time.";
		return Arrays.asList(users.getInt(t + "days"), users.getInt(t + "hours"), users.getInt(t + "minutes"));
	}

	/**
	 * Reads the four lines of the sign at that block in world, with colour codes removed.
	 */
	private List<String> signText(int x, int y, int z) {
		List<String> lines = new ArrayList<>();
		for (String line : host.signLines("world", x, y, z)) {
			lines.add(Host.strip(line));
		}
		return lines;
	}
}
