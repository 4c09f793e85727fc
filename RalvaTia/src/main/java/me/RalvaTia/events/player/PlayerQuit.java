/*
 * Records when and where a player left. On quit it writes a date, formatted with the configured
 * pattern, and the block position into the player's record in the users file, then saves the file.
 */
package me.RalvaTia.events.player;

import java.text.SimpleDateFormat;
import java.util.Date;

import me.RalvaTia.Core;
import me.RalvaTia.managers.FileManager;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerQuitEvent;

public class PlayerQuit implements Listener {
	@EventHandler
	public void onPlayerQuit(PlayerQuitEvent e) {
        Player p = e.getPlayer();
        String uuid = p.getUniqueId().toString();
        Date now = new Date();
        // The pattern is read from config on every quit, so a changed format applies from the next
        // logout.
        SimpleDateFormat format = new SimpleDateFormat(Core.config.getString("settings.date-format"));
        Location loc = p.getLocation();
        int x = loc.getBlockX();
        int y = loc.getBlockY();
        // Block coordinates round down, so a player standing at x = -3.2 is stored as -4.
        int z = loc.getBlockZ();
        World wrld = p.getWorld();
        String world = wrld.getName();
        String lastLogoutDate = format.format(now);
        // Example: world "world" at block 10, 64, -4 is stored as "world, 10, 64, -4".
        String logoutLocation = world + ", " + x + ", " + y + ", " + z;
        
        // Replaces the "default" placeholder set on first join.
        Core.users.set("users." + uuid + ".last-logout", lastLogoutDate);
        Core.users.set("users." + uuid + ".logout-location", logoutLocation);
        
        FileManager.manager().saveYamls("users");
    }
}
