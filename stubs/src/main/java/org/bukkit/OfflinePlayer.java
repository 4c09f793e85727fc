// Stand-in for the Bukkit API (org.bukkit.OfflinePlayer): not the real server, only what the plug-in calls.
package org.bukkit;

import java.util.UUID;

/** An account, online or not. */
public interface OfflinePlayer {
    UUID getUniqueId();
    boolean hasPlayedBefore();
}
