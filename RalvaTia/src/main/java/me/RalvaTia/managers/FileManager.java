/*
 * Reads and writes a fixed set of configuration files whose in-memory objects and file handles are
 * static fields on Core, choosing which pair to act on by matching a name string. Callers get the
 * one shared instance through manager(), pass a name such as "users" or "all", and each matching
 * branch calls save or load on that pair. A failure on one file is printed and does not stop the
 * others.
 */
package me.RalvaTia.managers;

import me.RalvaTia.Core;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;

public class FileManager {
	
	/**
	 * Created when the class is first loaded; the class has no instance fields, so this instance
	 * carries no state of its own.
	 */
	public static FileManager fm = new FileManager();
	
	public static FileManager manager() {
		return fm;
	}
	
	/**
	 * Writes the named file back to disk. The literal sits on the left of equals, so a null or
	 * unknown name, or one in another case such as "Users", matches no branch and nothing is
	 * saved. There is no "messages" branch here, so that file is not written by this method. Every
	 * path returns null.
	 */
	public FileManager saveYamls(String file) {
		if("config".equals(file)) {
			try {
				Core.config.save(Core.configFile);
			}catch (Exception e) {
				e.printStackTrace();
			}
			// Only this branch returns early; the other single-file branches fall through the
			// later checks, which cannot match once one has.
			return null;
			
		} if("settings".equals(file)) {
			try {
				Core.settings.save(Core.settingsFile);
			}catch (Exception e) {
				e.printStackTrace();
			}
		} if("users".equals(file)) {
			try {
				Core.users.save(Core.usersFile);
			}catch (Exception e) {
				e.printStackTrace();
			}
		} if("chests".equals(file)) {
			try {
				Core.chests.save(Core.chestsFile);
			}catch (Exception e) {
				e.printStackTrace();
			}
		} if("commands".equals(file)) {
			try {
				Core.commands.save(Core.commandsFile);
			}catch (Exception e) {
				e.printStackTrace();
			}
		} if("kingdoms".equals(file)) {
			try {
				Core.kingdoms.save(Core.kingdomsFile);
			}catch (Exception e) {
				e.printStackTrace();
			}
		} if("all".equals(file)) {
			// Saves six files in turn, each in its own try, so a failure on users.yml still lets
			// chests.yml, commands.yml and kingdoms.yml be written.
			try {
				Core.config.save(Core.configFile);
			}catch (Exception e) {
				e.printStackTrace();
			}try {
				Core.settings.save(Core.settingsFile);
			}catch (Exception e) {
				e.printStackTrace();
			}try {
				Core.users.save(Core.usersFile);
			}catch (Exception e) {
				e.printStackTrace();
			}try {
				Core.chests.save(Core.chestsFile);
			}catch (Exception e) {
				e.printStackTrace();
			}try {
				Core.commands.save(Core.commandsFile);
			}catch (Exception e) {
				e.printStackTrace();
			}try {
				Core.kingdoms.save(Core.kingdomsFile);
			}catch (Exception e) {
				e.printStackTrace();
			}
			return null;
		}
		return null;
	}

	/**
	 * Reloads the named file from disk into its object on Core, with the same exact name matching
	 * as saveYamls plus a "messages" case.
	 */
	public FileManager loadYamls(String file) {
		if("config".equals(file)) {
			try {
				Core.config.load(Core.configFile);
				// Sent only after load returns without throwing, so a missing console line means
				// that load failed and its stack trace was printed instead.
				Bukkit.getConsoleSender().sendMessage("[Kingdoms] " + ChatColor.GREEN + "Loaded config.yml");
			}catch (Exception e) {
				e.printStackTrace();
			}
			
		} if("messages".equals(file)) {
			try {
				Core.messages.load(Core.messagesFile);
				Bukkit.getConsoleSender().sendMessage("[Kingdoms] " + ChatColor.GREEN + "Loaded messages.yml");
			}catch (Exception e) {
				e.printStackTrace();
			}
			
		} if("settings".equals(file)) {
			try {
				Core.settings.load(Core.settingsFile);
				Bukkit.getConsoleSender().sendMessage("[Kingdoms] " + ChatColor.GREEN + "Loaded settings.yml");
			}catch (Exception e) {
				e.printStackTrace();
			}
		} if("users".equals(file)) {
			try {
				Core.users.load(Core.usersFile);
				Bukkit.getConsoleSender().sendMessage("[Kingdoms] " + ChatColor.GREEN + "Loaded users.yml");
			}catch (Exception e) {
				e.printStackTrace();
			}
		} if("chests".equals(file)) {
			try {
				Core.chests.load(Core.chestsFile);
				Bukkit.getConsoleSender().sendMessage("[Kingdoms] " + ChatColor.GREEN + "Loaded chests.yml");
			}catch (Exception e) {
				e.printStackTrace();
			}
		} if("kingdoms".equals(file)) {
			try {
				Core.kingdoms.load(Core.kingdomsFile);
				Bukkit.getConsoleSender().sendMessage("[Kingdoms] " + ChatColor.GREEN + "Loaded kingdoms.yml");
			}catch (Exception e) {
				e.printStackTrace();
			}
		} if("commands".equals(file)) {
			try {
				Core.commands.load(Core.commandsFile);
				Bukkit.getConsoleSender().sendMessage("[Kingdoms] " + ChatColor.GREEN + "Loaded commands.yml");
			}catch (Exception e) {
				e.printStackTrace();
			}
		} if("all".equals(file)) {
			// Loads all seven files in a fixed order, config first and commands last; each has its
			// own try, so one bad file is skipped and the rest still load.
			try {
				Core.config.load(Core.configFile);
				Bukkit.getConsoleSender().sendMessage("[Kingdoms] " + ChatColor.GREEN + "Loaded config.yml");
			}catch (Exception e) {
				e.printStackTrace();
			}try {
				Core.messages.load(Core.messagesFile);
				Bukkit.getConsoleSender().sendMessage("[Kingdoms] " + ChatColor.GREEN + "Loaded messages.yml");
			}catch (Exception e) {
				e.printStackTrace();
			}try {
				Core.settings.load(Core.settingsFile);
				Bukkit.getConsoleSender().sendMessage("[Kingdoms] " + ChatColor.GREEN + "Loaded settings.yml");
			}catch (Exception e) {
				e.printStackTrace();
			}try {
				Core.users.load(Core.usersFile);
				Bukkit.getConsoleSender().sendMessage("[Kingdoms] " + ChatColor.GREEN + "Loaded users.yml");
			}catch (Exception e) {
				e.printStackTrace();
			}try {
				Core.chests.load(Core.chestsFile);
				Bukkit.getConsoleSender().sendMessage("[Kingdoms] " + ChatColor.GREEN + "Loaded chests.yml");
			}catch (Exception e) {
				e.printStackTrace();
			}try {
				Core.kingdoms.load(Core.kingdomsFile);
				Bukkit.getConsoleSender().sendMessage("[Kingdoms] " + ChatColor.GREEN + "Loaded kingdoms.yml");
			}catch (Exception e) {
				e.printStackTrace();
			}try {
				Core.commands.load(Core.commandsFile);
				Bukkit.getConsoleSender().sendMessage("[Kingdoms] " + ChatColor.GREEN + "Loaded commands.yml");
			}catch (Exception e) {
				e.printStackTrace();
			}
			return null;
		}
		// Reached after any single-file branch or an unmatched name, so the caller gets null in
		// both cases and cannot tell from the result whether anything loaded.
		return null;
	}
}
