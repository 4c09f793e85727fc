// Stand-in for the Bukkit API (org.bukkit.plugin.Plugin): not the real server, only what the plug-in calls.
package org.bukkit.plugin;

/** A loaded plug-in. */
public interface Plugin {
    PluginDescriptionFile getDescription();
}
