/*
 * Sets up the plugin at server start: it copies missing YAML data files from bundled resources
 * into the plugin's data folder, loads them into shared static configurations, and registers
 * command executors, event listeners and permissions. Other classes reach this data through the
 * public static fields and getInstance, and the static maps for invites, ally and neutral requests
 * and spawn cooldowns live here too. Two repeating tasks on the main server thread keep state
 * current: one adds a minute of play time for each online player every 1200 ticks, the other
 * counts spawn cooldowns down every 20 ticks. onEnable must set the file fields before firstRun
 * and create the configurations before loadYamls.
 */
package me.RalvaTia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import me.RalvaTia.commands.Kingdom;
import me.RalvaTia.commands.KingdomAdmin;
import me.RalvaTia.events.other.ChestEvents;
import me.RalvaTia.events.other.ScoreboardEvent;
import me.RalvaTia.events.other.SignClickEvent;
import me.RalvaTia.events.other.SignEvents;
import me.RalvaTia.events.player.ChatEvent;
import me.RalvaTia.events.player.InventoryEvent;
import me.RalvaTia.events.player.PlayerCraft;
import me.RalvaTia.events.player.PlayerEquip;
import me.RalvaTia.events.player.PlayerJoin_;
import me.RalvaTia.events.player.PlayerPvP;
import me.RalvaTia.events.player.PlayerQuit;
import me.RalvaTia.managers.FileManager;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.permissions.Permission;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Core extends JavaPlugin {

	//Main class instance
	private static Core main;
	//File variables
	public static File configFile;
	public static File kingdomsFile;
	public static File usersFile;
	public static File messagesFile;
	public static File settingsFile;
	public static File chestsFile;
	public static File commandsFile;
	//File configuration variables
	public static FileConfiguration config;
	public static FileConfiguration kingdoms;
	public static FileConfiguration users;
	public static FileConfiguration messages;
	public static FileConfiguration settings;
	public static FileConfiguration chests;
	public static FileConfiguration commands;
	//Hashmap stuff
	public static HashMap<String, String> invites;
	/**
	 * Each value is counted down by one every 20 ticks by cooldownLoop, and the entry is removed
	 * once the value is zero or below.
	 */
	public static HashMap<String, Integer> kdSpawnCooldown;
	public static HashMap<String, String> allyRequests;
	public static HashMap<String, String> requestNeutral;
	//Plugin variable
	public static Plugin pl;

	//Needed methods
	public static Core getInstance() {
		return main;
	}
	public void onDisable() {
		Bukkit.getConsoleSender().sendMessage("[Kingdoms] " + ChatColor.GREEN + "Disabling Kingdoms");
	}
	public void onEnable() {
		PluginDescriptionFile pdfFile = this.getDescription();
		main = this;
		pl = this;
		// These are only file handles; firstRun checks them to decide what to copy, so they must
		// be assigned before it runs.
		configFile = new File(this.getDataFolder(), "config.yml");
		kingdomsFile = new File(this.getDataFolder(), "kingdoms.yml");
		usersFile = new File(this.getDataFolder(), "users.yml");
		messagesFile = new File(this.getDataFolder(), "messages.yml");
		settingsFile = new File(this.getDataFolder(), "settings.yml");
		// chests.yml sits in a Containers subfolder, which firstRun creates through
		// getParentFile().mkdirs() when it is missing.
		chestsFile = new File(this.getDataFolder() + File.separator + "Containers", "chests.yml");
		commandsFile = new File(this.getDataFolder(), "commands.yml");
		try {
			firstRun();
		} catch (Exception ex) {
			// A failure while creating files is printed and startup continues, so loading goes
			// ahead with whatever files exist.
			ex.printStackTrace();
		}
		//Initializing yml files
		config = new YamlConfiguration();
		kingdoms = new YamlConfiguration();
		users = new YamlConfiguration();
		messages = new YamlConfiguration();
		settings = new YamlConfiguration();
		chests = new YamlConfiguration();
		commands = new YamlConfiguration();
		//Loading methods
		loadYamls();
		registerCommands();
		registerEvents();
		registerPermissions();
		startTimer();
		cooldownLoop();
		//Hashmap initialisation
		invites = new HashMap<>();
		kdSpawnCooldown = new HashMap<>();
		allyRequests = new HashMap<>();
		requestNeutral = new HashMap<>();
		FileManager.manager().loadYamls("all");
		//Console message
		Bukkit.getConsoleSender().sendMessage("[Kingdoms] " + ChatColor.GREEN + "Enabling Kingdoms v" + pdfFile.getVersion());
	}
	
	////METHODS FOR FILES
	//Checks if files exist and creates them if they don't exist
	public void firstRun() throws Exception {
		// Existing files are never overwritten, so edits made on the server survive restarts; only
		// a missing file is copied from the jar resource of the same name.
		if(!configFile.exists()) {
			configFile.getParentFile().mkdirs();
			copy(getResource("config.yml"), configFile);
		}
		if(!kingdomsFile.exists()) {
			kingdomsFile.getParentFile().mkdirs();
			copy(getResource("kingdoms.yml"), kingdomsFile);
		}
		if(!usersFile.exists()) {
			usersFile.getParentFile().mkdirs();
			copy(getResource("users.yml"), usersFile);
		}
		if(!messagesFile.exists()) {
			messagesFile.getParentFile().mkdirs();
			copy(getResource("messages.yml"), messagesFile);
		}
		if(!settingsFile.exists()) {
			settingsFile.getParentFile().mkdirs();
			copy(getResource("settings.yml"), settingsFile);
		}
		if(!chestsFile.exists()) {
			chestsFile.getParentFile().mkdirs();
			copy(getResource("chests.yml"), chestsFile);
		}
		if(!commandsFile.exists()) {
			commandsFile.getParentFile().mkdirs();
			copy(getResource("commands.yml"), commandsFile);
		}
	}
	//Copies files
	public void copy(InputStream in, File file) {
		// Both streams are closed when the copy ends, whether it succeeds or fails.
		try (in; OutputStream out = new FileOutputStream(file)) {  // Get the output stream ready
			// Copies in 1024-byte chunks and writes only the len bytes actually read, so the last
			// chunk of a 2348-byte file (1024 + 1024 + 300) writes exactly 300 bytes; read returns
			// -1 at end of stream, which ends the loop.
			byte[] buf = new byte[1024];
			int len;
			while ((len = in.read(buf)) > 0) {
				out.write(buf, 0, len);   // Copying the needed bytes
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	//Loads YAML files
	public void loadYamls() {
		// One try block covers every load, so an exception on one file skips all the files after
		// it; an error in users.yml, for example, leaves messages, chests and commands unloaded.
		try {
			config.load(configFile);
			kingdoms.load(kingdomsFile);
			users.load(usersFile);
			messages.load(messagesFile);
			chests.load(chestsFile);
			commands.load(commandsFile);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	//Saves the YAML files
	public void saveYamls() {
		// Saves share one try block in the same way, so a failed save stops the saves that follow
		// it.
		try {
			config.save(configFile);
			kingdoms.save(kingdomsFile);
			users.save(usersFile);
			messages.save(messagesFile);
			chests.save(chestsFile);
			commands.save(commandsFile);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	////ADDITIONAL METHODS
	//Registers matching commands executors
	public void registerCommands() {
		// getCommand finds these names among the commands declared in the plugin description.
		getCommand("kingdomadmin").setExecutor(new KingdomAdmin());
		getCommand("kingdom").setExecutor(new Kingdom());
	}
	//Registers all events needed
	public void registerEvents() {
		PluginManager pm = this.getServer().getPluginManager();
		pm.registerEvents(new ChatEvent(), this);
		pm.registerEvents(new PlayerJoin_(), this);
		pm.registerEvents(new PlayerQuit(), this);
		pm.registerEvents(new PlayerPvP(), this);
		pm.registerEvents(new PlayerEquip(), this);
		pm.registerEvents(new PlayerCraft(), this);
		pm.registerEvents(new InventoryEvent(), this);
		pm.registerEvents(new ScoreboardEvent(), this);
		pm.registerEvents(new SignEvents(), this);
		pm.registerEvents(new SignClickEvent(), this);
		pm.registerEvents(new ChestEvents(), this);
	}
	//Increases players play time
	public void startTimer() {
		// A delay and period of 1200 ticks is 60 seconds at 20 ticks per second, so the first
		// minute is added one minute after enabling.
		Bukkit.getScheduler().scheduleSyncRepeatingTask(this, new Runnable() {
			public void run() {
				for(Player player : Bukkit.getOnlinePlayers()) {
					String uuid = player.getUniqueId().toString();
					//Get the current values from users.yml
					int days = users.getInt("users." + uuid + ".total-play-time.days");
					int hours = users.getInt("users." + uuid + ".total-play-time.hours");
					int minutes = users.getInt("users." + uuid + ".total-play-time.minutes");
					//Increase the minutes by one as the loop is run per minute
					minutes = minutes + 1;
					//Set the new value and save the config
					users.set("users." + uuid + ".total-play-time.minutes", minutes);
					// Each change is written through FileManager straight away, so users.yml is
					// saved at least once per online player each minute.
					FileManager.manager().saveYamls("users");
					//A certain amount of minutes will cause a change in hours (which in turn can cause a change in days)
					if(minutes == 60) {
						users.set("users." + uuid + ".total-play-time.minutes", 0);
						hours = hours + 1;
						users.set("users." + uuid + ".total-play-time.hours", hours);
						FileManager.manager().saveYamls("users");
					}
					if(hours == 24) {
						users.set("users." + uuid + ".total-play-time.hours", 0);
						days = days + 1;
						users.set("users." + uuid + ".total-play-time.days", days);
						FileManager.manager().saveYamls("users");
					}
				}
			}
		}, 1200L, 1200L);
	}
	//Counts through the cooldown hashmap
	public void cooldownLoop() {
		// A period of 20 ticks is about one second, so each count in kdSpawnCooldown is roughly
		// one second.
		Bukkit.getServer().getScheduler().scheduleSyncRepeatingTask(pl, new Runnable() {
			public void run() {
				//Checks if there is anyone in there to be kept track off
				if(kdSpawnCooldown.isEmpty()) {
					return;
				} else {
					//Run through all values
					Iterator<Map.Entry<String, Integer>> iterator = kdSpawnCooldown.entrySet().iterator();
					while(iterator.hasNext()) {
						Map.Entry<String, Integer> entry = iterator.next();
						//If it reached zero remove it from the list
						if(entry.getValue() <= 0) {
							iterator.remove();
							continue;
						}
						//Reduce the countdown by one
						entry.setValue(entry.getValue() - 1);
					}
				}
			}
		}, 20, 20);
	}
	//Registers all the permissions
	public void registerPermissions() {
		// Creates each command and interaction permission by name and registers it with the plugin
		// manager, so these nodes are known to the server when the plugin is enabled.
		PluginManager pm = this.getServer().getPluginManager();
		//Command permissions
		Permission adminHelp = new Permission("kingdoms.admin.help");
		Permission adminList = new Permission("kingdoms.admin.listkingdoms");
		Permission adminReload = new Permission("kingdoms.admin.reload");
		Permission adminCreateKingdom = new Permission("kingdoms.admin.createkingdom");
		Permission adminRemoveKingdom = new Permission("kingdoms.admin.removekingdom");
		Permission adminSetKing = new Permission("kingdoms.admin.setking");
		Permission adminInfo = new Permission("kingdoms.admin.info");
		Permission adminAddDuke = new Permission("kingdoms.admin.addduke");
		Permission adminAddGeneral = new Permission("kingdoms.admin.addgeneral");
		Permission adminAddSoldier = new Permission("kingdoms.admin.addsoldier");
		Permission adminAddPeasant = new Permission("kingdoms.admin.addpeasant");
		Permission adminSetPrefix = new Permission("kingdoms.admin.setprefix");
		Permission adminRemoveDuke = new Permission("kingdoms.admin.removeduke");
		Permission adminRemoveGeneral = new Permission("kingdoms.admin.removegeneral");
		Permission adminRemoveSoldier = new Permission("kingdoms.admin.removesoldier");
		Permission adminRemovePeasant = new Permission("kingdoms.admin.removepeasant");
		Permission adminSetKingPrefix = new Permission("kingdoms.admin.setkingprefix");
		Permission adminSetDukePrefix = new Permission("kingdoms.admin.setdukeprefix");
		Permission adminSetGeneralPrefix = new Permission("kingdoms.admin.setgeneralprefix");
		Permission adminSetSoldierPrefix = new Permission("kingdoms.admin.setsoldierprefix");
		Permission adminSetMessagePrefix = new Permission("kingdoms.admin.setmessageprefix");
		Permission adminSignCreate = new Permission("kingdoms.admin.sign.create");
		Permission adminChestProtected = new Permission("kingdoms.admin.chest.protected");
		Permission adminSetspawn = new Permission("kingdoms.admin.setspawn");
		Permission adminDelspawn = new Permission("kingdoms.admin.delspawn");
		Permission adminSettings = new Permission("kingdoms.admin.settings");
		//Interaction event permissions
		Permission eventSignProtect = new Permission("kingdoms.sign.protect");
		Permission eventSignTeleport = new Permission("kingdoms.sign.teleport");
		//Adding permissions to list
		pm.addPermission(adminHelp);
		pm.addPermission(adminList);
		pm.addPermission(adminReload);
		pm.addPermission(adminCreateKingdom);
		pm.addPermission(adminRemoveKingdom);
		pm.addPermission(adminSetKing);
		pm.addPermission(adminInfo);
		pm.addPermission(adminAddDuke);
		pm.addPermission(adminAddGeneral);
		pm.addPermission(adminAddSoldier);
		pm.addPermission(adminAddPeasant);
		pm.addPermission(adminRemoveDuke);
		pm.addPermission(adminRemoveGeneral);
		pm.addPermission(adminRemoveSoldier);
		pm.addPermission(adminRemovePeasant);
		pm.addPermission(adminSetPrefix);
		pm.addPermission(adminSetKingPrefix);
		pm.addPermission(adminSetDukePrefix);
		pm.addPermission(adminSetGeneralPrefix);
		pm.addPermission(adminSetSoldierPrefix);
		pm.addPermission(adminSetMessagePrefix);
		pm.addPermission(adminSignCreate);
		pm.addPermission(adminChestProtected);
		pm.addPermission(adminSetspawn);
		pm.addPermission(adminDelspawn);
		pm.addPermission(adminSettings);
		pm.addPermission(eventSignProtect);
		pm.addPermission(eventSignTeleport);
	}
	//Returns the players kingdom's name
	public String kingdom(Player p) {
		// getString returns null when the player has no kingdom entry in users.yml, so callers get
		// null for players outside any kingdom.
		String uuid = p.getUniqueId().toString();
		return users.getString("users." + uuid + ".kingdom");
	}
}
