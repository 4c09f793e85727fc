package me.RalvaTia;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;

import me.RalvaTia.managers.KingdomManager;
import standin.Host;

/** Starts the plug-in in the host stand-in as the console does (plugin.yml -> Core -> onEnable). */
public abstract class HostCase {

	@Rule
	public TemporaryFolder run = new TemporaryFolder();

	protected Host host;

	@Before
	public void startHost() {
		// Each test gets its own temporary folder as the server root, so every data file starts
		// from its default.
		host = Host.start(new File("target/classes"), run.getRoot());
		KingdomManager.kdm = new KingdomManager(); // built anew on each start, as on a fresh server
	}

	@After
	public void stopHost() {
		host.stop();
	}

	protected File dataFile(String name) {
		return new File(run.getRoot(), "plugins/Kingdoms/" + name);
	}

	/** The data file as it is on disk now. */
	protected YamlConfiguration saved(String name) throws Exception {
		YamlConfiguration yaml = new YamlConfiguration();
		yaml.load(dataFile(name));
		return yaml;
	}

	/** Types each line as that player, and returns what the player was told meanwhile, colour codes removed. */
	protected List<String> type(String name, String... lines) {
		// Only messages sent after this index are returned, so replies to earlier commands never
		// leak in.
		int from = host.messages(name).size();
		for (String line : lines) {
			host.command(name, line);
		}
		List<String> told = new ArrayList<>();
		for (String m : host.messages(name).subList(from, host.messages(name).size())) {
			told.add(Host.strip(m));
		}
		return told;
	}

	/** The last thing the player was told, colour codes removed. */
	protected String last(String name) {
		List<String> all = host.messages(name);
		// Null when the player has been told nothing yet.
		return all.isEmpty() ? null : Host.strip(all.get(all.size() - 1));
	}

	/** An operator Alice who is king of north. */
	protected void aliceKingOfNorth() {
		host.join("Alice", true);
		// Order matters: setking refuses anyone who is not yet a member of the kingdom.
		type("Alice", "kingdomadmin createkingdom north", "kingdomadmin addpeasant Alice north", "kingdomadmin setking Alice north");
	}
}
