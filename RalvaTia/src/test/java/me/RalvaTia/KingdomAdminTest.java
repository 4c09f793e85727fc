/*
 * Drives the admin command, typed as /kdadmin or /kingdomadmin, through the host as players and
 * the console would. It then checks both the chat replies and what was saved to kingdoms.yml,
 * users.yml, config.yml and settings.yml on disk. A fresh start has no kingdoms, so most tests
 * first create kingdoms and members with admin subcommands. The private helpers read Alice's open
 * menu and players' UUIDs, so menu clicks and per-user YAML paths can be asserted. Reading the
 * saved files rather than Core's in-memory sections shows that each command also wrote its change.
 */
package me.RalvaTia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.Test;

import standin.Host;

public class KingdomAdminTest extends HostCase {

	/**
	 * Gives the title of the inventory Alice has open, colour codes removed. The settings tests
	 * use it to tell which menu a click led to.
	 */
	private String menu() {
		return Host.strip(host.player("Alice").getOpenTopInventory().getTitle());
	}

	/**
	 * Gives the first lore line of the item in a slot of Alice's open menu. The toggle items show
	 * their next action there, so the text flips after each click.
	 */
	private String lore(int slot) {
		return Host.strip(host.player("Alice").getOpenTopInventory().getItem(slot).getItemMeta().getLore().get(0));
	}

	/**
	 * users.yml keeps each player's entry under this UUID string.
	 */
	private String uuid(String name) {
		return host.player(name).getUniqueId().toString();
	}

	/**
	 * Alice joins as an operator, so her /kdadmin calls pass the permission check. Bob joins
	 * without operator rights and is made a peasant of north.
	 */
	private void aliceAndBobOfNorth() {
		host.join("Alice", true);
		host.join("Bob", false);
		type("Alice", "/kdadmin createkingdom north", "/kdadmin addpeasant Bob north");
	}

	@Test
	public void helpPagesWithHeaderAndFooter() {
		host.join("Alice", true);
		// With no arguments /kdadmin shows page 1 of 6. The list for page 6 has no next-page
		// footer, so the last page ends on its last command.
		List<String> first = type("Alice", "/kdadmin");
		assertEquals("------ Kingdoms admin help (page 1 of 6) ------", first.get(0));
		assertEquals("Type /kdadmin help 2 for the next page.", first.get(first.size() - 1));
		assertEquals(Arrays.asList("------ Kingdoms admin help (page 6 of 6) ------",
				"/kdadmin removeally <other> <kingdom> - end an alliance",
				"/kdadmin removeenemy <other> <kingdom> - end an enmity",
				"/kdadmin setdesc <kingdom> <text> - set a description (_ for spaces)",
				"/kdadmin setprefix <kingdom> <prefix> - set a kingdom prefix"), type("Alice", "/kingdomadmin help 6"));
	}

	@Test
	public void kingdomsListsEveryKingdom() {
		host.join("Alice", true);
		type("Alice", "/kdadmin createkingdom north", "/kdadmin createkingdom south");
		assertEquals(Arrays.asList("Here is a list of all the kingdoms:", "- north", "- south"), type("Alice", "/kdadmin kingdoms"));
		PluginCommand admin = host.server().getCommand("kingdomadmin");
		// The host types commands only as players, so the console case calls the executor
		// directly. The executor still returns true, but it only tells the console that the
		// command is for players.
		assertTrue(admin.getExecutor().onCommand(host.server().getConsoleSender(), admin, "kingdomadmin", new String[] {"kingdoms"}));
		List<String> console = host.consoleMessages();
		assertEquals("[Kingdoms] This command can only be excecuted by a player!", Host.strip(console.get(console.size() - 1)));
	}

	@Test
	public void reloadReadsTheFilesAgain() throws Exception {
		host.join("Alice", true);
		Path commands = dataFile("commands.yml").toPath();
		// This renames the kingdoms subcommand word to realms in commands.yml. It relies on the
		// default file holding the exact line with two spaces of indent; without it, replace
		// changes nothing and the last assertion fails.
		Files.writeString(commands, Files.readString(commands).replace("  kingdoms: kingdoms", "  kingdoms: realms"));
		assertEquals(Arrays.asList("Reloading all files...", "Reloaded all files"), type("Alice", "/kdadmin reload"));
		// After the reload the new word works, so subcommand words are read from commands.yml when
		// the files are reloaded.
		assertEquals(Arrays.asList("Here is a list of all the kingdoms:"), type("Alice", "/kdadmin realms"));
	}

	@Test
	public void aboutNamesThePlugin() {
		host.join("Alice", true);
		// subList(1, 4) skips the first reply line and takes the next three, so the header does
		// not affect the check.
		assertEquals(Arrays.asList("Plugin name: Kingdoms", "Plugin version: 1.0", "Author: RalvaTia"), type("Alice", "/kdadmin about").subList(1, 4));
	}

	@Test
	public void settingsMenuOpensARankMenuAndGoesBack() {
		host.join("Alice", true);
		type("Alice", "/kdadmin settings");
		assertEquals("Settings", menu());
		// In the main menu, slot 15 opens the peasant's menu and slot 11 opens the king's. Slot 49
		// in a rank menu leads back to Settings.
		assertEquals("Open the peasant's settings menu", lore(15));
		assertTrue(host.slot("Alice", 11));
		assertEquals("king's settings", menu());
		assertTrue(host.slot("Alice", 49));
		assertEquals("Settings", menu());
	}

	@Test
	public void usersListAndAbout() {
		aliceAndBobOfNorth();
		assertEquals(Arrays.asList("Known users:", " - Alice", " - Bob"), type("Alice", "/kdadmin users list"));
		// Bob has not quit yet, so both logout fields still read default, and his play time starts
		// at zero.
		assertEquals(Arrays.asList("------ User: Bob ------", "Rank: peasant", "Kingdom: north", "UUID: " + uuid("Bob"),
				"Last logout: default", "Logout location: default", "Play time: 0 days, 0 hours, 0 minutes"), type("Alice", "/kdadmin users about Bob"));
	}

	@Test
	public void createAndRemoveKingdom() throws Exception {
		aliceAndBobOfNorth();
		// createkingdom writes a spawn-point section at once. addpeasant adds Bob to the member
		// list under kingdoms.north in users.yml as well as to his own entry.
		assertTrue(saved("kingdoms.yml").contains("kingdoms.north.spawn-point"));
		assertEquals(Arrays.asList("Bob"), saved("users.yml").getStringList("kingdoms.north"));
		// A duplicate create is refused without changes. Removing the kingdom deletes it from both
		// files and sets each member's kingdom back to default.
		assertEquals(Arrays.asList("Kingdom north already exists.", "Kingdom north has been removed."), type("Alice", "/kdadmin createkingdom north", "/kdadmin removekingdom north"));
		assertFalse(saved("kingdoms.yml").contains("kingdoms.north"));
		assertFalse(saved("users.yml").contains("kingdoms.north"));
		assertEquals("default", saved("users.yml").getString("users." + uuid("Bob") + ".kingdom"));
	}

	@Test
	public void setDeleteAndGoToAKingdomSpawn() throws Exception {
		host.join("Alice", true);
		type("Alice", "/kdadmin createkingdom north");
		host.tp("Alice", 10, 70, -5, "world");
		// setspawn stores Alice's current position, which host.tp set just before, and prints
		// block coordinates separated by " , ".
		assertEquals(Arrays.asList("The spawn of north is set at 10 , 70 , -5 , world."), type("Alice", "/kdadmin setspawn north"));
		assertEquals(-5, saved("kingdoms.yml").getInt("kingdoms.north.spawn-point.z"));
		host.tp("Alice", 100, 64, 100, "world");
		assertEquals(Arrays.asList("Teleported to the spawn of north (10 , 70 , -5 , world)."), type("Alice", "/kdadmin spawn north"));
		Location at = host.player("Alice").getLocation();
		// Only block coordinates are compared, so a fractional teleport target still matches.
		assertEquals(Arrays.asList(10, 70, -5), Arrays.asList(at.getBlockX(), at.getBlockY(), at.getBlockZ()));
		// Once delspawn has run, spawn reports that no spawn is set instead of teleporting.
		assertEquals(Arrays.asList("The spawn of north has been removed.", "north has no spawn set."), type("Alice", "/kdadmin delspawn north", "/kdadmin spawn north"));
	}

	@Test
	public void rankAndMessagePrefixesAreSavedInConfig() throws Exception {
		host.join("Alice", true);
		for (String rank : Arrays.asList("king", "duke", "general", "soldier", "message")) {
			// The subcommand is built as "set" + rank + "prefix", for example setkingprefix. The
			// reply shows the prefix with colour applied, removed here by strip, while config.yml
			// keeps the raw & code.
			assertEquals(Arrays.asList("Prefix set to [" + rank + "]."), type("Alice", "/kdadmin set" + rank + "prefix &6[" + rank + "]"));
			assertEquals("&6[" + rank + "]", saved("config.yml").getString("settings.prefixes." + rank));
		}
	}

	@Test
	public void infoShowsAKingdom() {
		aliceKingOfNorth();
		// The first reply line is blank, and each empty rank or list still gets a line with
		// nothing after the colon.
		assertEquals(Arrays.asList("", "----------[north]----------", " King: Alice", " Dukes: ", " Generals: ", " Soldiers: ", " Peasants: ",
				" Allies: ", " Enemies: ", " Description: ", " Prefix: "), type("Alice", "/kdadmin info north"));
	}

	@Test
	public void adminPromotesAMember() throws Exception {
		host.join("Alice", true);
		host.join("Bob", false);
		type("Alice", "/kdadmin createkingdom north");
		// Bob is not yet a member of north, so setking refuses him.
		assertEquals(Arrays.asList("Bob is not a member of north."), type("Alice", "/kdadmin setking Bob north"));
		// Each add moves Bob from his previous rank to the new one. That is why every rank list is
		// empty once he is king.
		assertEquals(Arrays.asList("Bob is now a peasant of north.", "Bob is now a duke of north.", "Bob is now a general of north.",
				"Bob is now a soldier of north.", "Bob is now the king of north."), type("Alice", "/kdadmin addpeasant Bob north",
				"/kdadmin addduke Bob north", "/kdadmin addgeneral Bob north", "/kdadmin addsoldier Bob north", "/kdadmin setking Bob north"));
		// last reads only the newest message Bob got, which is the notice of his final promotion.
		assertEquals("You are now the king of north.", last("Bob"));
		YamlConfiguration kingdoms = saved("kingdoms.yml");
		assertEquals("Bob", kingdoms.getString("kingdoms.north.king"));
		for (String list : Arrays.asList("dukes", "generals", "soldiers", "peasants")) {
			assertEquals(list, Collections.emptyList(), kingdoms.getStringList("kingdoms.north." + list));
		}
		assertEquals("king", saved("users.yml").getString("users." + uuid("Bob") + ".rank"));
		// Ghost never joined, so both the add and the remove report that the player was not found.
		assertEquals(Arrays.asList("Player Ghost was not found.", "Player Ghost was not found."), type("Alice", "/kdadmin addduke Ghost north", "/kdadmin removeduke Ghost north"));
		// Making Alice king of a kingdom that already has one demotes the old king, Bob, to
		// peasant. The change shows in kingdoms.yml and in his users.yml rank.
		type("Alice", "/kdadmin addpeasant Alice north", "/kdadmin setking Alice north");
		assertEquals(Arrays.asList("Bob"), saved("kingdoms.yml").getStringList("kingdoms.north.peasants"));
		assertEquals("peasant", saved("users.yml").getString("users." + uuid("Bob") + ".rank"));
	}

	@Test
	public void adminDemotesAndRemovesAMember() throws Exception {
		aliceAndBobOfNorth();
		type("Alice", "/kdadmin setking Bob north");
		// removeking drops Bob to peasant. Removing a rank he no longer holds is then refused.
		assertEquals(Arrays.asList("Bob now has the rank peasant.", "That player does not have the rank duke."), type("Alice", "/kdadmin removeking Bob north", "/kdadmin removeduke Bob north"));
		for (String rank : Arrays.asList("duke", "general", "soldier")) {
			// subList(1, 2) takes the reply to the remove, after the add's reply at index 0. Each
			// removal below king lands on peasant.
			assertEquals(Arrays.asList("Bob now has the rank peasant."), type("Alice", "/kdadmin add" + rank + " Bob north", "/kdadmin remove" + rank + " Bob north").subList(1, 2));
		}
		// Removing a peasant takes the player out of the kingdom, leaving his rank at default.
		assertEquals(Arrays.asList("Bob now has the rank default."), type("Alice", "/kdadmin removepeasant Bob north"));
		assertEquals("You have been removed from north.", last("Bob"));
		assertEquals(Collections.emptyList(), saved("kingdoms.yml").getStringList("kingdoms.north.peasants"));
		assertEquals("default", saved("users.yml").getString("users." + uuid("Bob") + ".rank"));
	}

	@Test
	public void adminMakesTwoKingdomsAllies() {
		host.join("Alice", true);
		type("Alice", "/kdadmin createkingdom north", "/kdadmin createkingdom south");
		// The other kingdom comes first and the target kingdom second. The alliance then also
		// shows in the info of the other kingdom.
		assertEquals(Arrays.asList("north and south are now allies."), type("Alice", "/kdadmin addally south north"));
		assertTrue(type("Alice", "/kdadmin info south").contains(" Allies: north"));
	}

	@Test
	public void adminSetsDescriptionAndPrefix() throws Exception {
		host.join("Alice", true);
		type("Alice", "/kdadmin createkingdom north");
		// Underscores in the description become spaces, so several words fit in one argument. The
		// prefix keeps its raw & code on disk.
		assertEquals(Arrays.asList("Description set to: A big land", "Prefix set to [N]."), type("Alice", "/kdadmin setdesc north A_big_land", "/kdadmin setprefix north &c[N]"));
		assertEquals("A big land", saved("kingdoms.yml").getString("kingdoms.north.description"));
		assertEquals("&c[N]", saved("kingdoms.yml").getString("kingdoms.north.prefix"));
	}

	@Test
	public void alliesAndEnemiesAreWrittenOnBothKingdoms() throws Exception {
		host.join("Alice", true);
		type("Alice", "/kdadmin createkingdom north", "/kdadmin createkingdom south", "/kdadmin createkingdom southeast");
		// One addally or addenemy call writes the relation under both kingdoms.
		type("Alice", "/kdadmin addally south north", "/kdadmin addenemy southeast north");
		YamlConfiguration kingdoms = saved("kingdoms.yml");
		assertEquals(Arrays.asList("south"), kingdoms.getStringList("kingdoms.north.allies"));
		assertEquals(Arrays.asList("north"), kingdoms.getStringList("kingdoms.south.allies"));
		assertEquals(Arrays.asList("southeast"), kingdoms.getStringList("kingdoms.north.enemies"));
		assertEquals(Arrays.asList("north"), kingdoms.getStringList("kingdoms.southeast.enemies"));
		// Repeating a relation is refused in either argument order. A kingdom that is already an
		// ally cannot be made an enemy, and the reverse, so the reply names the relation it
		// already has. Removing the wrong kind of relation, or naming an unknown kingdom in either
		// position, is also refused.
		assertEquals(Arrays.asList("north is already an ally.", "southeast is already an enemy.", "south is already an ally.", "southeast is already an enemy.",
				"southeast is not an ally.", "south is not an enemy.", "Kingdom west does not exist.", "Kingdom west does not exist."),
				type("Alice", "/kdadmin addally north south", "/kdadmin addenemy southeast north", "/kdadmin addenemy south north", "/kdadmin addally southeast north",
						"/kdadmin removeally southeast north", "/kdadmin removeenemy south north", "/kdadmin addally west north", "/kdadmin removeenemy southeast west"));
		assertEquals(Arrays.asList("north and south are no longer allies.", "north and southeast are no longer enemies."),
				type("Alice", "/kdadmin removeally south north", "/kdadmin removeenemy southeast north"));
		kingdoms = saved("kingdoms.yml");
		// A single remove call cleared both sides of each relation.
		for (String path : Arrays.asList("north.allies", "south.allies", "north.enemies", "southeast.enemies")) {
			assertEquals(path, Collections.emptyList(), kingdoms.getStringList("kingdoms." + path));
		}
	}

	@Test
	public void settingsMenuTogglesAreSavedToSettingsYml() throws Exception {
		aliceAndBobOfNorth();
		type("Alice", "/kdadmin settings");
		// Slot 11 opens the king's menu, slot 10 in it toggles makeking, 49 goes back, 15 opens
		// the peasant's menu, and 43 in that menu toggles info.
		host.slot("Alice", 11);
		assertEquals("Turn off makeking", lore(10));
		host.slot("Alice", 10);
		assertFalse(saved("settings.yml").getBoolean("settings.king.makeking"));
		assertEquals("Turn on makeking", lore(10));
		host.slot("Alice", 10);
		assertTrue(saved("settings.yml").getBoolean("settings.king.makeking"));
		host.slot("Alice", 49);
		host.slot("Alice", 15);
		assertEquals("peasant's settings", menu());
		host.slot("Alice", 43);
		assertFalse(saved("settings.yml").getBoolean("settings.peasant.info"));
		assertEquals(Arrays.asList("You do not have permission to do that."), type("Bob", "/kd info"));
	}

	@Test
	public void adminRightsFollowTheTypedWord() {
		host.join("Bob", false);
		// Without any admin node, even help is refused.
		assertEquals(Arrays.asList("You do not have permission to do that.", "You do not have permission to do that."), type("Bob", "/kdadmin help", "/kdadmin createkingdom north"));
		host.perm("Bob", "kingdoms.admin.createkingdom");
		// The node kingdoms.admin.createkingdom lets Bob create a kingdom but not remove one, so
		// rights follow the typed subcommand word.
		assertEquals(Arrays.asList("Kingdom north has been created.", "You do not have permission to do that."), type("Bob", "/kdadmin createkingdom north", "/kdadmin removekingdom north"));
		assertTrue(Core.kingdoms.contains("kingdoms.north"));
	}

	@Test
	public void usersAboutShowsTheStoredLogoutOfAPlayerWhoQuit() {
		aliceAndBobOfNorth();
		host.tp("Bob", 5, 70, 9, "world");
		host.quit("Bob");
		List<String> about = type("Alice", "/kdadmin users about Bob");
		// The logout time depends on the clock at quit, so only its digit pattern is checked.
		assertTrue(about.get(4), about.get(4).matches("Last logout: \\d\\d-\\d\\d-\\d{4} \\d\\d:\\d\\d"));
		// The logout location is stored as world name followed by the block coordinates.
		assertEquals("Logout location: world, 5, 70, 9", about.get(5));
		assertEquals(Arrays.asList("Player Zed was not found."), type("Alice", "/kdadmin users about Zed"));
	}
}
