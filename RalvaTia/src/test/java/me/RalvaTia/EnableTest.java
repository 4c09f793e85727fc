/*
 * Checks what starting the plug-in on an empty server folder leaves behind: the default data files
 * under plugins/Kingdoms, the registered commands, permissions and timers, and the log line
 * written at shutdown. HostCase has already started the host before each test runs.
 */
package me.RalvaTia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Test;

import standin.Host;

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

	@Test
	public void enableRegistersCommandsListenersPermissionsAndTimers() {
		// The plug-in's start-up registers 28 permission nodes with the server.
		assertEquals(28, host.server().getPluginManager().getPermissions().size());
		String uuid = host.join("Alice", false).getUniqueId().toString();
		assertEquals("Alice", Core.users.getString("users." + uuid + ".player-name"));
		assertFalse(type("Alice", "/kd help").isEmpty());
		assertEquals(Arrays.asList("You do not have permission to do that."), type("Alice", "/kdadmin help"));
		Core.kdSpawnCooldown.put("Alice", 1);
		// 1200 ticks at 20 per second is one minute. That is enough for the cooldown entry of 1 to
		// be dropped and for the play-time timer to add one minute.
		host.tick(1200);
		assertFalse(Core.kdSpawnCooldown.containsKey("Alice"));
		assertEquals(1, Core.users.getInt("users." + uuid + ".total-play-time.minutes"));
		host.stop();
		assertTrue(Host.strip(host.consoleMessages().get(host.consoleMessages().size() - 1)).endsWith("Disabling Kingdoms"));
	}
}
