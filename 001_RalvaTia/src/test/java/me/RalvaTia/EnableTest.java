package me.RalvaTia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Test;

public class EnableTest extends HostCase {

	@Test
	public void firstStartCopiesTheDefaultFilesAndAdminCreatesAKingdom() {
		for (String name : Arrays.asList("config.yml", "kingdoms.yml", "users.yml", "messages.yml", "settings.yml", "commands.yml", "Containers/chests.yml")) {
			assertTrue(name, dataFile(name).isFile());
		}
		host.join("Alice", true);
		assertEquals(Arrays.asList("Kingdom north has been created."), type("Alice", "/kingdomadmin createkingdom north"));
		assertTrue(Core.kingdoms.getConfigurationSection("kingdoms").getKeys(false).contains("north"));
	}
}
