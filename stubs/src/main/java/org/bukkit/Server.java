// Stand-in for the Bukkit API (org.bukkit.Server): not the real server, only what the plug-in calls.
package org.bukkit;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scoreboard.ScoreboardManager;

/**
 * The state of one stand-in server: accounts, online players, worlds, commands, plugin manager,
 * scheduler, scoreboards and the console. standin.Host drives it; Bukkit's static calls read it.
 */
public class Server {
    /** An account that has connected (or been given op / a permission): its UUID stays when it is renamed. */
    public static class Account implements OfflinePlayer {
        public String name;
        public final UUID uuid;
        public boolean op, played;
        public final Set<String> permissions = new HashSet<>();

        public Account(String name) {
            this.name = name;
            this.uuid = uuidOf(name);
        }

        @Override public UUID getUniqueId() { return uuid; }
        @Override public boolean hasPlayedBefore() { return played; }
    }

    private final PluginManager pluginManager = new PluginManager();
    private final BukkitScheduler scheduler = new BukkitScheduler();
    private final ScoreboardManager scoreboardManager = new ScoreboardManager();
    private final ConsoleCommandSender console = new ConsoleCommandSender();
    private final Map<String, World> worlds = new LinkedHashMap<>();
    private final Map<String, Account> accounts = new LinkedHashMap<>();
    private final Map<String, Player> online = new LinkedHashMap<>();
    private final Map<String, PluginCommand> commands = new LinkedHashMap<>();

    /** The UUID an account gets from the name it first connects with. */
    public static UUID uuidOf(String name) {
        return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
    }

    /** Removes the section-sign colour and format codes. */
    public static String strip(String s) {
        return s == null ? null : s.replaceAll("\u00a7.?", "");
    }

    public BukkitScheduler getScheduler() { return scheduler; }
    public PluginManager getPluginManager() { return pluginManager; }

    // Host side (Bukkit's static methods delegate here).
    public ScoreboardManager getScoreboardManager() { return scoreboardManager; }
    public ConsoleCommandSender getConsoleSender() { return console; }
    public Collection<Player> getOnlinePlayers() { return new ArrayList<>(online.values()); }
    public Player getPlayer(String name) {
        if (name == null) throw new IllegalArgumentException("Name cannot be null");
        // Exact, case-sensitive name only; Bukkit also matches case-insensitively and by name
        // prefix.
        return online.get(name);
    }
    public World getWorld(String name) { return worlds.get(name); }
    public World getOrCreateWorld(String name) { return worlds.computeIfAbsent(name, World::new); }
    public Account account(String name) { return accounts.computeIfAbsent(name, Account::new); }
    public Map<String, Account> accounts() { return accounts; }
    public Map<String, Player> online() { return online; }

    /** The online player by that name, else the known account, else an unknown account (never joined). */
    public OfflinePlayer getOfflinePlayer(String name) {
        Player p = getPlayer(name); // a null name throws, as on a server
        if (p != null) return p;
        Account a = accounts.get(name);
        return a != null ? a : new Account(name);
    }

    public int broadcastMessage(String message) {
        List<Player> players = new ArrayList<>(online.values());
        // Every online player gets it; Bukkit sends only to holders of bukkit.broadcast.user.
        for (Player p : players) p.sendMessage(message);
        console.sendMessage(message);
        return players.size();
    }

    /** Registers a command under its name and aliases (lower case). */
    public void registerCommand(PluginCommand command) {
        commands.put(command.getName().toLowerCase(), command);
        for (String alias : command.getAliases()) commands.putIfAbsent(alias.toLowerCase(), command);
    }

    /** The command with that name or alias, or null. */
    public PluginCommand getCommand(String label) { return commands.get(label.toLowerCase()); }
}
