/*
 * Exercises the player command /kd as members of different ranks would use it. It checks replies,
 * messages sent to other players, and the saved kingdoms.yml and users.yml. Rosters are built
 * first through /kingdomadmin by the operator Alice, so each test starts from known ranks. Ally,
 * neutral and invite requests are sent by one player and answered by another, and both sides'
 * messages are checked. The last tests cover rights from settings.yml, which worlds allow the
 * command, and the spawn cooldown timer.
 */
package me.RalvaTia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.Test;

public class KingdomCommandTest extends HostCase {

	/**
	 * These are the exact refusal replies shared by the rights tests.
	 */
	private static final List<String> NO_PERMISSION = Arrays.asList("You do not have permission to do that.");
	private static final List<String> NO_COMMAND = Arrays.asList("That command does not exist.");

	/**
	 * Alice becomes operator king of north, then each named player joins without operator rights
	 * and is added as a peasant in the order given.
	 */
	private void northWith(String... peasants) {
		aliceKingOfNorth();
		for (String name : peasants) {
			host.join(name, false);
			type("Alice", "/kingdomadmin addpeasant " + name + " north");
		}
	}

	/**
	 * Bob must have joined before the admin commands name him. Alice, who is already an operator,
	 * builds south with Bob as its king.
	 */
	private void bobKingOfSouth() {
		host.join("Bob", false);
		type("Alice", "/kingdomadmin createkingdom south", "/kingdomadmin addpeasant Bob south", "/kingdomadmin setking Bob south");
	}

	/**
	 * Reads one value of a player's entry from users.yml on disk, keyed by UUID.
	 */
	private String user(String name, String key) throws Exception {
		return saved("users.yml").getString("users." + host.player(name).getUniqueId() + "." + key);
	}

	@Test
	public void helpShowsTheKingdomlessPageAndFivePagesForMembers() {
		host.join("Bob", false);
		// Bob has no kingdom, so he gets a single unnumbered page whose first command line is
		// acceptinvite.
		List<String> bob = type("Bob", "/kd help");
		assertEquals("------ Kingdoms help (page 1) ------", bob.get(0));
		assertEquals("/kd acceptinvite <kingdom> - join a kingdom that invited you", bob.get(2));
		aliceKingOfNorth();
		List<String> first = type("Alice", "/kd");
		// A member gets five pages. Pages 1 and 4 end with a pointer to the next page, while page
		// 5 ends on the denyinvite line.
		assertEquals("------ Kingdoms help (page 1 of 5) ------", first.get(0));
		assertEquals("Type /kd help 2 for the next page.", first.get(first.size() - 1));
		List<String> fourth = type("Alice", "/kd help 4");
		assertEquals("------ Kingdoms help (page 4 of 5) ------", fourth.get(0));
		assertEquals("Type /kd help 5 for the next page.", fourth.get(fourth.size() - 1));
		List<String> fifth = type("Alice", "/kd help 5");
		assertEquals("/kd denyinvite <kingdom> - decline an invite", fifth.get(fifth.size() - 1));
	}

	@Test
	public void leaveTakesTheMemberOutOfTheKingdom() throws Exception {
		northWith("Bob");
		// leave resets kingdom and rank to default and takes Bob out of both member lists.
		assertEquals(Arrays.asList("You left north."), type("Bob", "/kd leave"));
		assertEquals("default", user("Bob", "kingdom"));
		assertEquals("default", user("Bob", "rank"));
		assertEquals(Arrays.asList("Alice"), saved("users.yml").getStringList("kingdoms.north"));
		assertEquals(Collections.emptyList(), saved("kingdoms.yml").getStringList("kingdoms.north.peasants"));
	}

	@Test
	public void setspawnSpawnAndDelspawn() throws Exception {
		northWith("Bob");
		host.tp("Alice", 10, 70, -5, "world");
		// /kd setspawn takes no kingdom argument and uses the caller's own kingdom.
		assertEquals(Arrays.asList("The spawn of north is set at 10 , 70 , -5 , world."), type("Alice", "/kd setspawn"));
		assertEquals(10, saved("kingdoms.yml").getInt("kingdoms.north.spawn-point.x"));
		assertTrue(type("Bob", "/kd spawn").get(0).startsWith("Teleported to the spawn of north"));
		// host.look describes Bob's state, and its location line shows him at the new spawn.
		assertTrue(host.look("Bob").contains("location: world 10 70 -5"));
		assertEquals(Arrays.asList("The spawn of north has been removed."), type("Alice", "/kd delspawn"));
		// getInt returns 0 for a missing path, so this shows that the stored x is gone or zero.
		assertEquals(0, saved("kingdoms.yml").getInt("kingdoms.north.spawn-point.x"));
		assertEquals(Arrays.asList("north has no spawn set."), type("Alice", "/kd spawn"));
	}

	@Test
	public void disbandRemovesTheKingdomAndFreesItsMembers() throws Exception {
		northWith("Bob");
		// The king's disband removes the kingdom and returns every member, the king included, to
		// default.
		assertEquals(Arrays.asList("Kingdom north has been removed."), type("Alice", "/kd disband"));
		assertFalse(saved("kingdoms.yml").contains("kingdoms.north"));
		assertFalse(saved("users.yml").contains("kingdoms.north"));
		assertEquals("default", user("Alice", "rank"));
		assertEquals("default", user("Bob", "kingdom"));
	}

	@Test
	public void infoListsTheOwnKingdom() {
		northWith("Bob");
		// Alice sets the description with underscores for spaces, and Bob, a peasant, then reads
		// his own kingdom's info.
		type("Alice", "/kd setdesc Cold_land");
		assertEquals(Arrays.asList("", "----------[north]----------", " King: Alice", " Dukes: ", " Generals: ", " Soldiers: ",
				" Peasants: Bob", " Allies: ", " Enemies: ", " Description: Cold land", " Prefix: "), type("Bob", "/kd info"));
	}

	@Test
	public void makeCommandsMoveMembersBetweenRanks() throws Exception {
		northWith("Bob", "Carl");
		assertEquals(Arrays.asList("Bob is now a duke of north."), type("Alice", "/kd makeduke Bob"));
		assertEquals("You are now a duke of north.", last("Bob"));
		// make commands set the target rank directly, so Carl goes from general down to soldier
		// and then to peasant.
		type("Alice", "/kd makegeneral Carl");
		assertEquals(Arrays.asList("Carl is now a soldier of north."), type("Alice", "/kd makesoldier Carl"));
		assertEquals(Arrays.asList("Carl is now a peasant of north."), type("Alice", "/kd makepeasant Carl"));
		// makeking hands over the crown: Alice is first demoted to peasant and told so, then Bob
		// becomes king, which gives three reply lines.
		assertEquals(Arrays.asList("Alice is now a peasant of north.", "You are now a peasant of north.", "Bob is now the king of north."),
				type("Alice", "/kd makeking Bob"));
		YamlConfiguration kingdoms = saved("kingdoms.yml");
		assertEquals("Bob", kingdoms.getString("kingdoms.north.king"));
		assertEquals(Collections.emptyList(), kingdoms.getStringList("kingdoms.north.dukes"));
		assertEquals(Collections.emptyList(), kingdoms.getStringList("kingdoms.north.generals"));
		assertEquals(Collections.emptyList(), kingdoms.getStringList("kingdoms.north.soldiers"));
		// Carl was added back to the peasant list before Alice, and the list keeps that order.
		assertEquals(Arrays.asList("Carl", "Alice"), kingdoms.getStringList("kingdoms.north.peasants"));
		assertEquals("king", user("Bob", "rank"));
		assertEquals("peasant", user("Alice", "rank"));
	}

	@Test
	public void removeCommandsDemoteToPeasantAndRemovePeasants() throws Exception {
		northWith("Bob", "Carl", "Dan");
		type("Alice", "/kd makeduke Bob", "/kd makegeneral Carl", "/kd makesoldier Dan");
		// Removing any rank below king demotes to peasant, and the player is told.
		assertEquals(Arrays.asList("Bob now has the rank peasant."), type("Alice", "/kd removeduke Bob"));
		assertEquals("You are now a peasant of north.", last("Bob"));
		type("Alice", "/kd removegeneral Carl", "/kd removesoldier Dan");
		// removepeasant takes Dan out of the kingdom, so his rank becomes default.
		assertEquals(Arrays.asList("Dan now has the rank default."), type("Alice", "/kd removepeasant Dan"));
		assertEquals("You have been removed from north.", last("Dan"));
		YamlConfiguration kingdoms = saved("kingdoms.yml");
		assertEquals(Arrays.asList("Bob", "Carl"), kingdoms.getStringList("kingdoms.north.peasants"));
		assertEquals(Collections.emptyList(), kingdoms.getStringList("kingdoms.north.dukes"));
		assertEquals(Collections.emptyList(), kingdoms.getStringList("kingdoms.north.generals"));
		assertEquals(Collections.emptyList(), kingdoms.getStringList("kingdoms.north.soldiers"));
		assertEquals("peasant", user("Carl", "rank"));
		assertEquals("default", user("Dan", "kingdom"));
	}

	@Test
	public void kickRemovesAMember() throws Exception {
		northWith("Bob");
		// kick takes Bob out of both member lists and resets his kingdom to default.
		assertEquals(Arrays.asList("You removed Bob from the kingdom."), type("Alice", "/kd kick Bob"));
		assertEquals("You have been removed from north.", last("Bob"));
		assertEquals("default", user("Bob", "kingdom"));
		assertEquals(Arrays.asList("Alice"), saved("users.yml").getStringList("kingdoms.north"));
		assertEquals(Collections.emptyList(), saved("kingdoms.yml").getStringList("kingdoms.north.peasants"));
	}

	@Test
	public void allyRequestIsDeniedThenAccepted() throws Exception {
		aliceKingOfNorth();
		bobKingOfSouth();
		// Accepting with no pending request is refused.
		assertEquals(Arrays.asList("No pending request found for north."), type("Bob", "/kd acceptally north"));
		assertEquals(Arrays.asList("Kingdom nowhere does not exist."), type("Alice", "/kd requestally nowhere"));
		// "South" reaches the kingdom south, so the target name is matched regardless of case.
		assertEquals(Arrays.asList("Request sent to south."), type("Alice", "/kd requestally South"));
		assertEquals("north wants to be your ally. Type /kd acceptally north or /kd denyally north.", last("Bob"));
		assertEquals(Arrays.asList("You denied the request from north."), type("Bob", "/kd denyally north"));
		assertEquals("south denied your request.", last("Alice"));
		type("Alice", "/kd requestally south");
		assertEquals(Arrays.asList("You accepted the request from north."), type("Bob", "/kd acceptally north"));
		assertEquals("south accepted your request.", last("Alice"));
		assertEquals(Arrays.asList("south"), saved("kingdoms.yml").getStringList("kingdoms.north.allies"));
		assertEquals(Arrays.asList("north"), saved("kingdoms.yml").getStringList("kingdoms.south.allies"));
	}

	@Test
	public void declareenemyMakesBothKingdomsEnemies() throws Exception {
		aliceKingOfNorth();
		bobKingOfSouth();
		// Declaring an enemy needs no answer from the other king. Both enemy lists are written at
		// once, and Bob is told.
		assertEquals(Arrays.asList("north has declared south an enemy."), type("Alice", "/kd declareenemy south"));
		assertEquals("north has declared your kingdom an enemy.", last("Bob"));
		assertEquals(Arrays.asList("south"), saved("kingdoms.yml").getStringList("kingdoms.north.enemies"));
		assertEquals(Arrays.asList("north"), saved("kingdoms.yml").getStringList("kingdoms.south.enemies"));
		// An unknown kingdom and the caller's own kingdom are both refused, and the enemy lists
		// stay as they were.
		assertEquals(Arrays.asList("Kingdom nowhere does not exist.", "You cannot send a request to your own kingdom."),
				type("Alice", "/kd declareenemy nowhere", "/kd declareenemy north"));
		assertEquals(Arrays.asList("south"), saved("kingdoms.yml").getStringList("kingdoms.north.enemies"));
		assertFalse(saved("kingdoms.yml").contains("kingdoms.nowhere"));
	}

	@Test
	public void neutralRequestIsDeniedThenAccepted() throws Exception {
		aliceKingOfNorth();
		bobKingOfSouth();
		// The kingdoms are made enemies first, so accepting neutrality has an enmity to clear.
		type("Alice", "/kd declareenemy south");
		assertEquals(Arrays.asList("Request sent to south."), type("Alice", "/kd requestneutral south"));
		assertEquals("north wants to be neutral with you. Type /kd acceptneutral north or /kd denyneutral north.", last("Bob"));
		assertEquals(Arrays.asList("You denied the request from north."), type("Bob", "/kd denyneutral north"));
		assertEquals("south denied your request.", last("Alice"));
		type("Alice", "/kd requestneutral south");
		// Accepting clears the enemy lists of both kingdoms, and both kings are told.
		assertEquals(Arrays.asList("You are now neutral with north."), type("Bob", "/kd acceptneutral north"));
		assertEquals("You are now neutral with south.", last("Alice"));
		assertEquals(Collections.emptyList(), saved("kingdoms.yml").getStringList("kingdoms.north.enemies"));
		assertEquals(Collections.emptyList(), saved("kingdoms.yml").getStringList("kingdoms.south.enemies"));
	}

	@Test
	public void inviteIsAcceptedOrDenied() throws Exception {
		aliceKingOfNorth();
		host.join("Bob", false);
		host.join("Carl", false);
		// The invited player is told how to accept or deny.
		assertEquals(Arrays.asList("You invited Bob to north."), type("Alice", "/kd invite Bob"));
		assertEquals("You have been invited to north. Type /kd acceptinvite north or /kd denyinvite north.", last("Bob"));
		assertEquals(Arrays.asList("You joined north."), type("Bob", "/kd acceptinvite north"));
		assertEquals("Your invite to north was accepted.", last("Alice"));
		// Accepting makes Bob a peasant of north in users.yml and in the peasant list.
		assertEquals("peasant", user("Bob", "rank"));
		assertEquals("north", user("Bob", "kingdom"));
		assertEquals(Arrays.asList("Bob"), saved("kingdoms.yml").getStringList("kingdoms.north.peasants"));
		type("Alice", "/kd invite Carl");
		assertEquals(Arrays.asList("You declined the invite from north."), type("Carl", "/kd denyinvite north"));
		assertEquals("Your invite to north was declined.", last("Alice"));
		assertEquals("default", user("Carl", "kingdom"));
		// Carl declined, so only Alice and Bob are in the member list.
		assertEquals(Arrays.asList("Alice", "Bob"), saved("users.yml").getStringList("kingdoms.north"));
	}

	@Test
	public void setprefixAndSetdescAreSaved() throws Exception {
		aliceKingOfNorth();
		assertEquals(Arrays.asList("Prefix set to [N]."), type("Alice", "/kd setprefix &c[N]"));
		assertEquals(Arrays.asList("Description set to: The frozen north"), type("Alice", "/kd setdesc The_frozen_north"));
		assertEquals("&c[N]", saved("kingdoms.yml").getString("kingdoms.north.prefix"));
		assertEquals("The frozen north", saved("kingdoms.yml").getString("kingdoms.north.description"));
	}

	@Test
	public void rankRightsFromSettingsAndCommandWords() throws Exception {
		northWith("Bob", "Carl", "Dan");
		host.join("Eve", false);
		type("Alice", "/kd makeduke Bob", "/kd makegeneral Carl");
		// Under the default rights a general cannot kick, a peasant cannot invite, a player
		// outside a kingdom cannot use info, and the king cannot leave.
		assertEquals(NO_PERMISSION, type("Carl", "/kd kick Dan"));
		assertEquals(NO_PERMISSION, type("Dan", "/kd invite Eve"));
		assertEquals(NO_PERMISSION, type("Eve", "/kd info"));
		assertEquals(NO_PERMISSION, type("Alice", "/kd leave"));
		assertEquals("peasant", user("Dan", "rank"));
		// A duke may kick, and Dan's rank was still peasant after the general's refused kick.
		assertEquals(Arrays.asList("You removed Dan from the kingdom."), type("Bob", "/kd kick Dan"));
		// Unknown subcommand words and help pages past the last one both give the no-command
		// reply.
		assertEquals(NO_COMMAND, type("Alice", "/kd crown Bob"));
		assertEquals(NO_COMMAND, type("Alice", "/kd help 6"));
		// a word of commands.yml with no right in settings.yml, and the last key, found before the walk gives up
		assertEquals(NO_PERMISSION, type("Alice", "/kd createkingdom east"));
		assertEquals(NO_PERMISSION, type("Alice", "/kd removeenemy south"));
	}

	@Test
	public void commandsAreRefusedOutsideTheEnabledWorlds() {
		aliceKingOfNorth();
		host.join("Bob", false);
		host.tp("Alice", 0, 64, 0, "world_nether");
		host.tp("Bob", 0, 64, 0, "world_nether");
		List<String> refused = Arrays.asList("Kingdoms is not enabled in this world.");
		// world_nether refuses players with and without a kingdom alike, while world allows them.
		assertEquals(refused, type("Bob", "/kd help"));
		assertEquals(refused, type("Alice", "/kd info"));
		host.tp("Alice", 0, 64, 0, "world");
		assertEquals(" King: Alice", type("Alice", "/kd info").get(2));
	}

	@Test
	public void spawnCooldownCountsDownEverySecond() {
		aliceKingOfNorth();
		host.tp("Alice", 10, 70, -5, "world");
		type("Alice", "/kd setspawn");
		// Reads the cooldown in seconds from config.yml. The reply uses whole minutes, seconds /
		// 60. With 300 seconds it says 5 at first and 4 after one minute of ticks.
		int seconds = Core.config.getInt("settings.cooldowns.kd-spawn");
		assertTrue(type("Alice", "/kd spawn").get(0).startsWith("Teleported"));
		assertEquals(Arrays.asList("You must wait " + seconds / 60 + " more minute(s) before using spawn again."), type("Alice", "/kd spawn"));
		// At 20 ticks a second this is one minute of the countdown, which runs once a second.
		host.tick(20 * 60);
		assertEquals(Arrays.asList("You must wait " + (seconds / 60 - 1) + " more minute(s) before using spawn again."), type("Alice", "/kd spawn"));
		// After the 60 seconds already run, this adds seconds - 60 + 1 more, for example 241 with
		// a 300-second cooldown. That ends one second past the cooldown, so spawn works again.
		host.tick(20 * (seconds - 60 + 1));
		assertTrue(type("Alice", "/kd spawn").get(0).startsWith("Teleported"));
	}
}
