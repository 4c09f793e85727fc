/*
 * Sets up the plugin and holds its shared state. On enable it points six File fields at YAML files
 * in the data folder and copies any missing file from the bundled resources. It loads each file
 * into a public static configuration, then registers commands, listeners and permissions and
 * starts two repeating tasks. Listeners and commands read and write the static configurations
 * directly and save each change through the matching File field. One task adds a minute of play
 * time for each online player every minute; the other counts down spawn cooldowns once per second.
 */
package me.RalvaTia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.logging.Logger;

import me.RalvaTia.commands.COMMAND_Kingdom;
import me.RalvaTia.commands.COMMAND_KingdomAdmin;
import me.RalvaTia.events.other.ChestsEvent;
import me.RalvaTia.events.other.ScoreboardEvent;
import me.RalvaTia.events.other.SignBreakEvent;
import me.RalvaTia.events.other.SignClickEvent;
import me.RalvaTia.events.other.SignCreateEvent;
import me.RalvaTia.events.player.PlayerChat;
import me.RalvaTia.events.player.PlayerJoin;
import me.RalvaTia.events.player.PlayerPlayTime;
import me.RalvaTia.events.player.PlayerQuit;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.permissions.Permission;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Kingdoms extends JavaPlugin{
	
	private static Kingdoms main;
    public static File configFile;
    public static File kingdomsFile;
    public static File usersFile;
    public static File messagesFile;
    public static File settingsFile;
    public static File chestsFile;
    
    /**
     * These are filled only from onEnable, so code that reads them must run after loadYamls has
     * been reached there.
     */
    public static FileConfiguration config;
    public static FileConfiguration kingdoms;
    public static FileConfiguration users;
    public static FileConfiguration messages;
    public static FileConfiguration settings;
    public static FileConfiguration chests;
    /**
     * Set to the enabled plugin and used by other classes, such as ScoreboardEvent, as the owner
     * of the tasks they schedule.
     */
    public static Plugin pl;
    
    public static Kingdoms getInstance(){
    	return main;
    }
    
    /**
     * Maps a player name to the cooldown left, counted in runs of cooldownLoop. Entries are added
     * elsewhere, and cooldownLoop removes each one after it reaches zero or below.
     */
    public static HashMap<String, Integer> kdSpawnCooldown = new HashMap<String, Integer>();
 
    @Override
    public void onDisable(){
        PluginDescriptionFile pdfFile = getDescription();
        Logger logger = getLogger();
        logger.info(pdfFile.getName() + " has been disabled (V." + pdfFile.getVersion() + ")");
    }
 
    @Override
    public void onEnable(){
        PluginDescriptionFile pdfFile = getDescription();
        Logger logger = getLogger();
        
        // Assigned before the listeners are registered, because the scoreboard listener schedules
        // its task with pl as owner.
        pl = this;
        
        configFile = new File(getDataFolder(), "config.yml");
        kingdomsFile = new File(getDataFolder(), "kingdoms.yml");
        usersFile = new File(getDataFolder(), "users.yml");
        messagesFile = new File(getDataFolder(), "messages.yml");
        settingsFile = new File(getDataFolder(), "settings.yml");
        // Kept in a Containers subfolder, which firstRun creates through mkdirs on the parent.
        chestsFile = new File(getDataFolder() + File.separator + "Containers", "chests.yml");
        
        try {
        	// Must come before loadYamls so that a fresh install has files to load. A failure here
        	// is printed and startup goes on.
        	firstRun();
        } catch (Exception ex) {
        	ex.printStackTrace();
        }
        
        // New empty configurations are created here, so every value comes from the load that
        // follows.
        config = new YamlConfiguration();
        kingdoms = new YamlConfiguration();
        users = new YamlConfiguration();
        messages = new YamlConfiguration();
        settings = new YamlConfiguration();
        chests = new YamlConfiguration();
        loadYamls();
        
        registerCommands();
        // Listeners are built only after loadYamls because ScoreboardEvent reads Kingdoms.config
        // in its field initialisers and needs the loaded settings.
        registerEvents();
        registerPermissions();
        
        startTimer();
        cooldownLoop();
        
        logger.info(pdfFile.getName() + " has been enabled (V." + pdfFile.getVersion() + ")");
    }
    
    public void firstRun() throws Exception{
	    // Each file is handled on its own. A file is copied only when it is absent, so a file
	    // already on disk is left as it is.
	    if(!configFile.exists()){
	        configFile.getParentFile().mkdirs();
	        copy(getResource("config.yml"), configFile);
	    }
	    if(!kingdomsFile.exists()){
	        kingdomsFile.getParentFile().mkdirs();
	        copy(getResource("kingdoms.yml"), kingdomsFile);
	    }
	    if(!usersFile.exists()){
	        usersFile.getParentFile().mkdirs();
	        copy(getResource("users.yml"), usersFile);
	    }
	    if(!messagesFile.exists()){
	        messagesFile.getParentFile().mkdirs();
	        copy(getResource("messages.yml"), messagesFile);
	    }
	    if(!settingsFile.exists()){
	        settingsFile.getParentFile().mkdirs();
	        copy(getResource("settings.yml"), settingsFile);
	    }
	    if(!chestsFile.exists()){
	        chestsFile.getParentFile().mkdirs();
	        copy(getResource("chests.yml"), chestsFile);
	    }
    }
    
    /**
     * Copies in 1 KB chunks until read returns -1 at end of stream. Both streams are closed even
     * when a read or write fails. Any exception is printed and swallowed, which can leave a
     * partial file behind.
     */
    public void copy(InputStream in, File file){
	    try (InputStream input = in; OutputStream out = new FileOutputStream(file)){
	        byte[] buf = new byte[1024];
	        int len;
	        while((len = in.read(buf)) > 0){
	            out.write(buf, 0, len);
	        }
	        out.close();
	        in.close();
	    }catch (Exception e){
	    	e.printStackTrace();
	    }
	}
    
    /**
     * Each file is loaded in its own try, so a file that fails to load leaves only its own
     * configuration empty and every other file is still loaded.
     */
    public void loadYamls(){
	    try{
	        config.load(configFile);
	    }catch (Exception ex){
	    	ex.printStackTrace();
	    }
	    try{
	        kingdoms.load(kingdomsFile);
	    }catch (Exception ex){
	    	ex.printStackTrace();
	    }
	    try{
	        users.load(usersFile);
	    }catch (Exception ex){
	    	ex.printStackTrace();
	    }
	    try{
	        messages.load(messagesFile);
	    }catch (Exception ex){
	    	ex.printStackTrace();
	    }
	    try{
	        settings.load(settingsFile);
	    }catch (Exception ex){
	    	ex.printStackTrace();
	    }
	    try{
	        chests.load(chestsFile);
	    }catch (Exception ex){
	    	ex.printStackTrace();
	    }
	}
 
    /**
     * Writes back every configuration. The first exception stops the remaining saves.
     */
    public void saveYamls(){
	    try{
	        config.save(configFile);
	        kingdoms.save(kingdomsFile);
	        users.save(usersFile);
	        messages.save(messagesFile);
	        settings.save(settingsFile);
	        chests.save(chestsFile);
	    }catch (Exception ex){
	    	ex.printStackTrace();
	    }
	}
    
    public void registerCommands(){
    	// The names must match commands declared in the plugin description; getCommand returns
    	// null for a name that is not declared.
    	this.getCommand("kingdomadmin").setExecutor(new COMMAND_KingdomAdmin());
    	this.getCommand("kingdom").setExecutor(new COMMAND_Kingdom());
    }
   
    public void registerEvents(){
	    PluginManager pm = getServer().getPluginManager();
	    pm.registerEvents(new PlayerChat(), this);
	    pm.registerEvents(new PlayerJoin(), this);
	    pm.registerEvents(new PlayerQuit(), this);
	    pm.registerEvents(new PlayerPlayTime(), this);
	    pm.registerEvents(new ScoreboardEvent(), this);
	    pm.registerEvents(new SignCreateEvent(), this);
	    pm.registerEvents(new SignBreakEvent(), this);
	    pm.registerEvents(new SignClickEvent(), this);
	    pm.registerEvents(new ChestsEvent(), this);
	}
   
    public void startTimer() {
	    // Runs on the main server thread every 1200 ticks, which is one minute at the normal 20
	    // ticks per second. The first run comes one minute after enabling.
	    Bukkit.getScheduler().scheduleSyncRepeatingTask(this, new Runnable(){
	        public void run(){
           	 for(final Player player : Bukkit.getOnlinePlayers()){
           		 int days = users.getInt("users." + player.getName() + ".total-play-time.days");
           		 int hours = users.getInt("users." + player.getName() + ".total-play-time.hours");
           		 int minutes = users.getInt("users." + player.getName() + ".total-play-time.minutes");
           		 // Only minutes is written before the first save. Hours and days are rewritten
           		 // only when a unit rolls over.
           		 minutes++;
           		 users.set("users." + player.getName() + ".total-play-time.minutes", minutes);
           		 try {
           			 users.save(usersFile);
           		 } catch (Exception ex) {
           			 ex.printStackTrace();
           		 }
           		 // Example of a roll-over: 0 days, 23 hours and 59 minutes become 60 minutes, so
           		 // minutes is reset to 0 and hours becomes 24. The next check turns that into 0
           		 // hours and 1 day, and the file is saved after each step.
           		 if(minutes == 60) {
           			 users.set("users." + player.getName() + ".total-play-time.minutes", 0);
           			 hours++;
           			 users.set("users." + player.getName() + ".total-play-time.hours", hours);
           			 try {
	               		 users.save(usersFile);
	               	 } catch (Exception ex) {
	               		 ex.printStackTrace();
	               	 }
           		 }
           		 if(hours == 24) {
           			 users.set("users." + player.getName() + ".total-play-time.hours", 0);
           			 days++;
           			 users.set("users." + player.getName() + ".total-play-time.days", days);
           			 try {
	               		 users.save(usersFile);
	               	 } catch (Exception ex) {
	               		 ex.printStackTrace();
	               	 }
           		 }
           	 }
	         }
	       }, 1200L, 1200L);
	}
    
    public void cooldownLoop(){
	    // Runs every 20 ticks with no first delay, so each unit of a cooldown lasts about one
	    // second.
	    Bukkit.getServer().getScheduler().scheduleSyncRepeatingTask(this, new Runnable(){
		
		    public void run(){
		    	if (kdSpawnCooldown.isEmpty()) return;
		    	// Only online players are counted down, so the cooldown of a player who is offline
		    	// stays as it was until they come back.
		    	for (Player p : Bukkit.getOnlinePlayers()){
		    		String name = p.getName();
		    		if (!kdSpawnCooldown.containsKey(name)) continue;
		    		// Example: a value of 2 becomes 1, then 0, and the entry is removed on the
		    		// next run, one run after it reached zero.
		    		if (kdSpawnCooldown.get(name) <= 0){
		    			kdSpawnCooldown.remove(name);
		    			continue;
		    		}
		    		kdSpawnCooldown.put(name, kdSpawnCooldown.get(name) - 1);
		    	}
		    }
	    }, 0L, 20L);
	}
    
    /**
     * Registers 26 permission nodes with the plugin manager. Each node is built from its name
     * alone.
     */
    public void registerPermissions() {
	    PluginManager pm = getServer().getPluginManager();
	    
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
	    Permission userSignTeleport = new Permission("kingdoms.sign.teleport");
	    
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
	    pm.addPermission(userSignTeleport);
	}
 
}
