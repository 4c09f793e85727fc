// Stand-in for the Bukkit API (org.bukkit.command.PluginCommand): not the real server, only what the plug-in calls.
package org.bukkit.command;

import java.util.List;

import org.bukkit.plugin.Plugin;

/** A command declared in a plug-in's plugin.yml, with its aliases, usage and executor. */
public class PluginCommand extends Command {
    private final Plugin plugin;
    private final List<String> aliases;
    private final String usage;
    private CommandExecutor executor;

    public PluginCommand(String name, List<String> aliases, String usage, Plugin plugin) {
        super(name);
        this.aliases = aliases;
        this.usage = usage;
        this.plugin = plugin;
    }

    public void setExecutor(CommandExecutor executor) { this.executor = executor; }

    // Host side.
    public CommandExecutor getExecutor() { return executor; }
    public List<String> getAliases() { return aliases; }
    public String getUsage() { return usage; }
    public Plugin getPlugin() { return plugin; }
}
