package me.RalvaTia.events.other;

import java.util.List;

import me.RalvaTia.Kingdoms;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerChangedWorldEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Score;
import org.bukkit.scoreboard.Scoreboard;

/**
 * Gives each player a sidebar showing kingdom, rank and formatted play time, rebuilt on a
 * repeating timer.
 */
public class ScoreboardEvent implements Listener{
	
	private Scoreboard scoreboard;

	public Scoreboard getScoreboard(){
		return scoreboard;
	}
	
	/**
	 * Read once when the listener is constructed, in seconds, and converted to ticks. For example,
	 * 5 becomes 100 ticks, so later config reloads do not change the period.
	 */
	Integer updateSeconds = Kingdoms.config.getInt("settings.scoreboard-update");
	Integer time = updateSeconds * 20;
	
	/**
	 * Id of the one repeating task that redraws the boards, or -1 while it is not started.
	 */
	int task = -1;
	
	@EventHandler
	public void onPLayerJoin(PlayerJoinEvent e) {
		// The first join or world change starts the one task that redraws everyone's board; later
		// ones leave it running and start no other.
		if (task != -1) return;
		task = Bukkit.getServer().getScheduler().scheduleSyncRepeatingTask(Kingdoms.pl, new Runnable(){

			public void run(){
            	for(final Player p : Bukkit.getOnlinePlayers()){
            		if (!Kingdoms.config.getStringList("settings.enabled-worlds").contains(p.getWorld().getName())) continue;
	                p.setScoreboard(setupScoreboard(p));
            	}
         }
		    
	   }, 1L, time);
	}
	
	@EventHandler
	public void onWorldChange(PlayerChangedWorldEvent e) {
		List<String> enabledWorlds = Kingdoms.config.getStringList("settings.enabled-worlds");
		Player p = e.getPlayer();
		String world = p.getWorld().getName();
		// Only the player moving to a disabled world gets an empty board. The task redraws the
		// full board only for players in enabled worlds, so that board stays empty.
		if (!enabledWorlds.contains(world)) {
			p.setScoreboard(setupClearScoreboard());
			return;
		}
		if (task != -1) return;
		task = Bukkit.getServer().getScheduler().scheduleSyncRepeatingTask(Kingdoms.pl, new Runnable(){

			public void run(){
            	for(final Player p : Bukkit.getOnlinePlayers()){
            		if (!Kingdoms.config.getStringList("settings.enabled-worlds").contains(p.getWorld().getName())) continue;
	                p.setScoreboard(setupScoreboard(p));
            	}
         }
		    
	   }, 1L, time);
	}
	
	/**
	 * Builds a fresh board on every call and overwrites the shared scoreboard field, so getScoreboard
	 * returns whichever board was built last.
	 */
	public Scoreboard setupScoreboard(final Player player){
		scoreboard = Bukkit.getScoreboardManager().getNewScoreboard();
 
		String name = player.getName();
		String kingdom = Kingdoms.users.getString("users." + name + ".kingdom");
		Integer playTimeDays = Kingdoms.users.getInt("users." + name + ".total-play-time.days");
		Integer playTimeHours = Kingdoms.users.getInt("users." + name + ".total-play-time.hours");
		Integer playTimeMinutes = Kingdoms.users.getInt("users." + name + ".total-play-time.minutes");
		String playDays = playTimeDays.toString();
		String playHours = playTimeHours.toString();
		String playMinutes = playTimeMinutes.toString();
		// replaceAll treats the placeholders as regular expressions. These particular ones contain
		// no special characters, so they match literally.
		String totalPlayTime = 
				Kingdoms.config.getString("settings.playtime-format")
				.replaceAll("%days%", playDays)
				.replaceAll("%hours%", playHours)
				.replaceAll("%minutes%", playMinutes);
		// The blank lines need different text because each entry on an objective is keyed by its
		// string. "§r" and "§r " therefore show up as two separate rows.
		String none = ChatColor.RESET.toString();
		String none2 = ChatColor.RESET + " ";
		String kd1 = ChatColor.DARK_AQUA + "You are in the kingdom:";
		String kd2 = ChatColor.GRAY + Kingdoms.users.getString("users." + name + ".kingdom");
		String kd3 = ChatColor.GRAY + "None";
		String rk1 = ChatColor.DARK_AQUA + "You are rank:";
		String rk2 = ChatColor.GRAY + Kingdoms.users.getString("users." + name + ".rank");
		String pt1 = ChatColor.DARK_AQUA + "Total play time:";
		String pt2 = ChatColor.GRAY + totalPlayTime;
		
		// Objective named "dummy" with criteria "title"
		Objective obj = scoreboard.registerNewObjective("dummy", "title");
 
		// Set the name which will be displayed at the Top of the Board.
		obj.setDisplayName(ChatColor.AQUA + "Kingdoms");
 
		// Here we set it, that the score will be displayed at the sidebar.
		obj.setDisplaySlot(DisplaySlot.SIDEBAR);
		
		
		// Declare the score. 
		Score kdd1 = obj.getScore(kd1);
		// Scores set the order from top to bottom, highest first. Row 6 is left for the kingdom
		// name set below.
		kdd1.setScore(7);
		Score none1 = obj.getScore(none);
		none1.setScore(5);
		Score rkd1 = obj.getScore(rk1);
		rkd1.setScore(4);
		Score rkd2 = obj.getScore(rk2);
		rkd2.setScore(3);
		Score none2d = obj.getScore(none2);
		none2d.setScore(2);
		Score ptd1 = obj.getScore(pt1);
		ptd1.setScore(1);
		Score ptd2 = obj.getScore(pt2);
		ptd2.setScore(0);
		
		
		// This throws if the user has no kingdom entry. The value "default" is shown as "None".
		if (!kingdom.equals("default")) {
			Score kdd2 = obj.getScore(kd2);
			kdd2.setScore(6);
		}
		if (kingdom.equals("default")) {
			Score kdd3 = obj.getScore(kd3);
			kdd3.setScore(6);
		}
		
 
		// Return the Scoreboard to assign it back to the player.
	return scoreboard;
	}
	
	
	public Scoreboard setupClearScoreboard(){
		scoreboard = Bukkit.getScoreboardManager().getNewScoreboard();

		String none = "§r";
		
		// Objective named "dummy" with criteria "title"
		Objective obj = scoreboard.registerNewObjective("dummy", "title");
		 
		// Set the name which will be displayed at the Top of the Board.
		obj.setDisplayName(none);
		
		// Here we set it, that the score will be displayed at the sidebar.
		obj.setDisplaySlot(DisplaySlot.SIDEBAR);
		return scoreboard;
	}

}
