/*
 * Builds a sidebar for each joining player that shows their kingdom, rank and play time from
 * Core.users. Each row is a team whose only entry is a distinct colour-code string; the visible
 * text is the team prefix, and the entry's score sets the row order. A repeating task then reloads
 * the users file and rewrites the three value prefixes until the player goes offline. The update
 * interval comes from the fields at the end, which are set when the listener is built.
 */
package me.RalvaTia.events.other;

import me.RalvaTia.Core;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.scheduler.BukkitRunnable;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.scoreboard.Team;

public class ScoreboardEvent implements Listener {
	
	private Scoreboard scoreboard;
	
	public Scoreboard getScoreboard(){
		return scoreboard;
	}
		
	@EventHandler
	public void onPlayerJoin(PlayerJoinEvent e)
	{
		Player p = e.getPlayer();
		
		String uuid = p.getUniqueId().toString();
		// Missing play-time values read as 0.
		Integer playTimeDays = Core.users.getInt("users."+uuid+".total-play-time.days");
		Integer playTimeHours = Core.users.getInt("users."+uuid+".total-play-time.hours");
		Integer playTimeMinutes = Core.users.getInt("users."+uuid+".total-play-time.minutes");
		
		String days = playTimeDays.toString();
		String hours = playTimeHours.toString();
		String minutes = playTimeMinutes.toString();
		
		// replaceAll treats the first argument as a regex, but % is not special and the values are
		// plain digits. For example, "%days%d %hours%h" with 1 and 2 gives "1d 2h".
		String playTime = Core.config.getString("settings.playtime-format").replaceAll("%days%", days).replaceAll("%hours%", hours).replaceAll("%minutes%", minutes);
		
		Scoreboard board = Bukkit.getScoreboardManager().getNewScoreboard();
		Objective obj = board.registerNewObjective("dummy", "title");
		obj.setDisplaySlot(DisplaySlot.SIDEBAR);
		obj.setDisplayName(ChatColor.AQUA+"Kingdoms");
		
        // The GRAY and BLACK entries get no prefix, so they show as empty spacer rows.
        Team blank1 = board.registerNewTeam("blank1");
        blank1.addEntry(ChatColor.GRAY.toString());

        Team blank2 = board.registerNewTeam("blank2");
        blank2.addEntry(ChatColor.BLACK.toString());
        
        Team kingdom1 = board.registerNewTeam("kingdom1");
        kingdom1.addEntry(ChatColor.RED.toString());
        kingdom1.setPrefix(ChatColor.DARK_AQUA+"Kingdom: ");
        
        Team kingdom2 = board.registerNewTeam("kingdom2");
        kingdom2.addEntry(ChatColor.GOLD.toString());
        kingdom2.setPrefix(ChatColor.AQUA+Core.users.getString("users."+p.getUniqueId().toString()+".kingdom"));
        
        Team rank1 = board.registerNewTeam("rank1");
        rank1.addEntry(ChatColor.GREEN.toString());
        rank1.setPrefix(ChatColor.DARK_AQUA+"Rank: ");      
        
        Team rank2 = board.registerNewTeam("rank2");
        rank2.addEntry(ChatColor.DARK_GREEN.toString());
        rank2.setPrefix(ChatColor.AQUA+Core.users.getString("users."+p.getUniqueId().toString()+".rank"));
        
        Team playtime1 = board.registerNewTeam("playtime1");
        playtime1.addEntry(ChatColor.BLUE.toString());
        playtime1.setPrefix(ChatColor.DARK_AQUA+"Play time: ");
        
        Team playtime2 = board.registerNewTeam("playtime2");
        playtime2.addEntry(ChatColor.DARK_BLUE.toString());
        playtime2.setPrefix(ChatColor.AQUA+playTime);
        
        // The sidebar sorts by descending score: Kingdom label, kingdom, spacer, Rank label, rank,
        // spacer, Play time label, play time.
        obj.getScore(ChatColor.RED.toString()).setScore(8);
        obj.getScore(ChatColor.GOLD.toString()).setScore(7);
        obj.getScore(ChatColor.GRAY.toString()).setScore(6);
        obj.getScore(ChatColor.GREEN.toString()).setScore(5);
        obj.getScore(ChatColor.DARK_GREEN.toString()).setScore(4);
		obj.getScore(ChatColor.BLACK.toString()).setScore(3);
		obj.getScore(ChatColor.BLUE.toString()).setScore(2);
		obj.getScore(ChatColor.DARK_BLUE.toString()).setScore(1);
		
		// Each join creates a fresh board, so the teams registered above cannot clash with earlier
		// ones.
		p.setScoreboard(board);
		
		// Repeats after a 20-tick delay every `time` ticks while the player is online, reloading the
		// users file from disk each time so changes written elsewhere appear on the sidebar.
		new BukkitRunnable()
		{			
			public void run()
			{
				// Once the player leaves the task stops; a rejoin schedules a new task for the new
				// board.
				if(!p.isOnline()) { cancel(); return; }
				
				try {
					// Loading replaces the shared Core.users contents with what is on disk, so
					// other code must save its changes before this runs or they are lost.
					Core.users.load(Core.usersFile);
				} catch (Exception e) {
					e.printStackTrace();
				}
				
				Integer playTimeDays = Core.users.getInt("users."+uuid+".total-play-time.days");
				Integer playTimeHours = Core.users.getInt("users."+uuid+".total-play-time.hours");
				Integer playTimeMinutes = Core.users.getInt("users."+uuid+".total-play-time.minutes");
				
				String days = playTimeDays.toString();
				String hours = playTimeHours.toString();
				String minutes = playTimeMinutes.toString();
				
				String playTime = Core.config.getString("settings.playtime-format").replaceAll("%days%", days).replaceAll("%hours%", hours).replaceAll("%minutes%", minutes);

				// The teams are fetched by the names registered at join, so those names must
				// match.
				board.getTeam("kingdom2").setPrefix(ChatColor.AQUA+Core.users.getString("users."+p.getUniqueId().toString()+".kingdom"));
		        board.getTeam("rank2").setPrefix(ChatColor.AQUA+Core.users.getString("users."+p.getUniqueId().toString()+".rank"));
		        board.getTeam("playtime2").setPrefix(ChatColor.AQUA+playTime);
			}
		}.runTaskTimer(Core.pl, 20, time);		
	}
	
	/**
	 * Read when the listener is built; seconds become ticks at 20 per second, e.g. 5 gives 100
	 * ticks between updates.
	 */
	Integer updateSeconds = Core.config.getInt("settings.scoreboard-update");
	Integer time = updateSeconds*20;
	
}
