/*
 * Handles the /kd player command. It first checks that the sender is a player standing in an
 * enabled world, then reads the sender's kingdom and rank from the shared users store and
 * dispatches on the first argument. The branches cover help pages, rank changes, alliance and
 * enemy relations, invitations, kicks, leaving and an info listing. All state lives in three
 * static stores on Kingdoms: users holds each player's kingdom and rank, kingdoms holds each
 * kingdom's king, rank member lists and relation lists, and config holds settings plus pending
 * ally requests and invites. Each branch that changes data edits the in-memory stores first and
 * then saves the files it touched, while chat text comes from the messages store with & colour
 * codes translated.
 */
package me.RalvaTia.commands;

import java.util.List;

import me.RalvaTia.Kingdoms;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Holds no fields of its own; every call reads and writes the static stores on Kingdoms, so one
 * command sees the changes an earlier command made without any per-instance state.
 */
public class Kingdom implements CommandExecutor
{
  /**
   * Every path returns true, so the server never falls back to printing the command's usage text;
   * every outcome is reported through chat messages instead. The first argument picks the branch
   * by a case-insensitive comparison, and most branches also need a second argument naming a
   * player or a kingdom.
   */
  public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args)
  {
    // Pending ally requests (kingdom names) and pending invites (player names); the kingdom each
    // one was sent to or from is kept under requested.<kingdom> and invited.<player>
    List<String> requests = Kingdoms.config.getStringList("requests");
    List<String> invites = Kingdoms.config.getStringList("invites");

    // Console and command-block senders are not players, and everything below needs a player name
    // and a world, so they are turned away before any player data is read.
    if (!(sender instanceof Player)) {
      sender.sendMessage("You must be a player to use this command!");
      return true;
    }
    Player p = (Player)sender;
    String player = p.getName();
    // The sender's kingdom and rank as stored under users.<name>. A player outside any kingdom has
    // the kingdom value default, which is the marker that invite, kick and info compare against.
    String kingdom = Kingdoms.users.getString("users." + player + ".kingdom");
    String rank = Kingdoms.users.getString("users." + player + ".rank");
    String world = p.getWorld().getName();
    List<String> enabledWorlds = Kingdoms.config.getStringList("settings.enabled-worlds");
    // Configured rank names are lowercased once here. Every rank value this method writes into
    // users comes from these lowercased strings, so the equals comparisons below match what was
    // stored. They also build the subcommand names and list paths: a king name of King gives the
    // subcommand makeking, and a duke name of duke gives the list path kingdoms.<kingdom>.dukes.
    String kingName = Kingdoms.config.getString("settings.rank-names.king").toLowerCase();
    String dukeName = Kingdoms.config.getString("settings.rank-names.duke").toLowerCase();
    String generalName = Kingdoms.config.getString("settings.rank-names.general").toLowerCase();
    String soldierName = Kingdoms.config.getString("settings.rank-names.soldier").toLowerCase();
    String peasantName = Kingdoms.config.getString("settings.rank-names.peasant").toLowerCase();

    // The world gate comes before help, so a player in a world not listed under
    // settings.enabled-worlds gets only this message, whatever subcommand he types.
    if (!enabledWorlds.contains(world)) {
      p.sendMessage(ChatColor.RED + "Kingdoms isn't enabled in this world!");
      return true;
    }if ((args.length == 0) || ((args.length >= 1) && (args[0].equalsIgnoreCase("help")))) {
      // Kings and dukes get the paged help, everyone else the short one
      if ((rank.equals(kingName)) || (rank.equals(dukeName))) {
        // Page 1 answers /kd, /kd help and /kd help 1. Any other second argument goes on to the
        // page 2 and page 3 tests, and a value matching neither of them prints nothing at all.
        if ((args.length == 0) || (args.length == 1) || ((args.length == 2) && (args[1].equalsIgnoreCase("1")))) {
          p.sendMessage("");
          p.sendMessage(ChatColor.AQUA + "" + ChatColor.STRIKETHROUGH + "----------" + ChatColor.AQUA + "[" + ChatColor.GRAY + "Kingdoms Help" + ChatColor.RED + " (1/3)" + ChatColor.AQUA + "]" + ChatColor.AQUA + ChatColor.STRIKETHROUGH + "----------");
          p.sendMessage(ChatColor.DARK_AQUA + "/kd help <page>" + ChatColor.WHITE + " - " + ChatColor.GRAY + "Displays the help menu");
          p.sendMessage(ChatColor.DARK_AQUA + "/kd invite <player>" + ChatColor.WHITE + " - " + ChatColor.GRAY + "Invite the player to your kingdom");
          p.sendMessage(ChatColor.DARK_AQUA + "/kd kick <player>" + ChatColor.WHITE + " - " + ChatColor.GRAY + "Kick the player out of your kingdom");
          p.sendMessage(ChatColor.DARK_AQUA + "/kd info" + ChatColor.WHITE + " - " + ChatColor.GRAY + "Show the info for your kingdom");
          p.sendMessage(ChatColor.DARK_AQUA + "/kd leave" + ChatColor.WHITE + " - " + ChatColor.GRAY + "Leave your current kingdom");
          p.sendMessage("");
          p.sendMessage(ChatColor.GRAY + "Type " + ChatColor.DARK_AQUA + "/kd help 2" + ChatColor.GRAY + " for page 2 of the help menu.");
        }
        else if ((args.length == 0) || (args.length == 1) || ((args.length == 2) && (args[1].equalsIgnoreCase("2")))) {
          p.sendMessage("");
          p.sendMessage(ChatColor.AQUA + "" + ChatColor.STRIKETHROUGH + "----------" + ChatColor.AQUA + "[" + ChatColor.GRAY + "Kingdoms Help" + ChatColor.RED + " (2/3)" + ChatColor.AQUA + "]" + ChatColor.AQUA + ChatColor.STRIKETHROUGH + "----------");
          // Each make command is listed under the configured rank name. With a duke name of duke
          // this line reads /kd makeduke <player>, which matches the dispatch test on "make" +
          // dukeName further down.
          p.sendMessage(ChatColor.DARK_AQUA + "/kd make" + kingName + " <player>" + ChatColor.WHITE + " - " + ChatColor.GRAY + "Make the player the " + kingName);
          p.sendMessage(ChatColor.DARK_AQUA + "/kd make" + dukeName + " <player>" + ChatColor.WHITE + " - " + ChatColor.GRAY + "Make the player a " + dukeName);
          p.sendMessage(ChatColor.DARK_AQUA + "/kd make" + generalName + " <player>" + ChatColor.WHITE + " - " + ChatColor.GRAY + "Make the player a " + generalName);
          p.sendMessage(ChatColor.DARK_AQUA + "/kd make" + soldierName + " <player>" + ChatColor.WHITE + " - " + ChatColor.GRAY + "Make the player a " + soldierName);
          p.sendMessage(ChatColor.DARK_AQUA + "/kd make" + peasantName + " <player>" + ChatColor.WHITE + " - " + ChatColor.GRAY + "Make the player a " + peasantName);
          p.sendMessage("");
          p.sendMessage(ChatColor.GRAY + "Type " + ChatColor.DARK_AQUA + "/kd help 3" + ChatColor.GRAY + " for page 3 of the help menu.");
        }
        else if ((args.length == 0) || (args.length == 1) || ((args.length == 2) && (args[1].equalsIgnoreCase("3")))) {
          // Reached only by /kd help 3; the relation commands listed here all require the king
          // rank in their own branches.
          p.sendMessage("");
          p.sendMessage(ChatColor.AQUA + "" + ChatColor.STRIKETHROUGH + "----------" + ChatColor.AQUA + "[" + ChatColor.GRAY + "Kingdoms Help" + ChatColor.RED + " (3/3)" + ChatColor.AQUA + "]" + ChatColor.AQUA + ChatColor.STRIKETHROUGH + "----------");
          p.sendMessage(ChatColor.DARK_AQUA + "/kd requestally <kingdom>" + ChatColor.WHITE + " - " + ChatColor.GRAY + "Request the kingdom for ally");
          p.sendMessage(ChatColor.DARK_AQUA + "/kd acceptally <kingdom>" + ChatColor.WHITE + " - " + ChatColor.GRAY + "Accept ally request");
          p.sendMessage(ChatColor.DARK_AQUA + "/kd denyally <kingdom>" + ChatColor.WHITE + " - " + ChatColor.GRAY + "Deny ally request");
          p.sendMessage(ChatColor.DARK_AQUA + "/kd declareenemy <kingdom>" + ChatColor.WHITE + " - " + ChatColor.GRAY + "Make kingdom an enemy");
          p.sendMessage(ChatColor.DARK_AQUA + "/kd neutral <kingdom>" + ChatColor.WHITE + " - " + ChatColor.GRAY + "Make the kingdom neutral");
        }
      }
      else {
        // Members below duke, and players with no kingdom at all, see only the invite and leave
        // commands.
        p.sendMessage("");
        p.sendMessage(ChatColor.AQUA + "" + ChatColor.STRIKETHROUGH + "----------" + ChatColor.AQUA + "[" + ChatColor.GRAY + "Kingdoms Help" + ChatColor.AQUA + "]" + ChatColor.AQUA + ChatColor.STRIKETHROUGH + "----------");
        p.sendMessage(ChatColor.DARK_AQUA + "/kd acceptinvite <kingdom>" + ChatColor.WHITE + " - " + ChatColor.GRAY + "Accept kingdom invite");
        p.sendMessage(ChatColor.DARK_AQUA + "/kd denyinvite <kingdom>" + ChatColor.WHITE + " - " + ChatColor.GRAY + "Deny kingdom invite");
        p.sendMessage(ChatColor.DARK_AQUA + "/kd leave <kingdom>" + ChatColor.WHITE + " - " + ChatColor.GRAY + "Leave your current kingdom");
      }
    } else if (args.length >= 1) {
      // makeking hands the crown to another member. Only the current king may use it, the target
      // must be online and in the same kingdom, and the old king ends up as a peasant.
      if (args[0].equalsIgnoreCase("make" + kingName))
      {
        // Rank is read again from users rather than taken from the rank local. Both come from the
        // same key, and nothing has changed it since the top of the method.
        if (Kingdoms.users.getString("users." + player + ".rank")
          .equals(kingName)) {
          // With only the subcommand given there is no args[1] to read, so the command stops here
          // before any lookup would touch it.
          if (args.length == 1) {
            p.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages
              .getString("messages.insufficient-arguments")));
            return true;
          }
          // Bukkit.getPlayer finds only online players, so a member who is offline cannot be named
          // here even when his name sits in the kingdom's lists.
          if (Bukkit.getPlayer(args[1]) == null) {
            p.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages
              .getString("messages.player-not-found").replaceAll("%player%", args[1])));
            return true;
          }
          // The target's stored kingdom is lowercased before it is compared with the sender's
          // kingdom as stored.
          String argKingdom = Kingdoms.users.getString("users." + args[1] + ".kingdom").toLowerCase();
          if (!argKingdom.equals(kingdom)) {
            p.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages
              .getString("messages.player-not-in-same-kingdom")
              .replaceAll("%player%", args[1]).replaceAll("%kingdom%", kingdom)));
            return true;
          }
          // The current king's name, read from the kingdom's single-valued king entry rather than
          // from a list.
          String oldKing = Kingdoms.kingdoms.getString("kingdoms." + kingdom + "." + kingName);
          if (args[1].equals(oldKing)) {
            p.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages
              .getString("messages.player-already-rank").replaceAll("%player%", args[1])));
            return true;
          }
          // The new king leaves the list of his old rank
          String oldRank = Kingdoms.users.getString("users." + args[1] + ".rank");
          // The old rank plus s names the list the target sits in, for example dukes for a duke.
          // For a peasant this is the peasants list itself.
          List<String> oldList = Kingdoms.kingdoms.getStringList("kingdoms." + kingdom + "." + oldRank + "s");
          oldList.remove(args[1]);
          // This is written back before the peasants list is read on the next line, so when the
          // new king was a peasant the fresh copy already lacks him. Example: peasants [Ann, Bob],
          // and Cid crowns Ann; this set leaves [Bob], and the lines below store [Bob, Cid].
          Kingdoms.kingdoms.set("kingdoms." + kingdom + "." + oldRank + "s", oldList);
          List<String> peasants = Kingdoms.kingdoms.getStringList("kingdoms." + kingdom + "." + peasantName + "s");
          peasants.add(oldKing);
          // The king entry is overwritten with the new name. After this the old king's name
          // survives only in the peasants list and in his users rank.
          Kingdoms.kingdoms.set("kingdoms." + kingdom + "." + kingName, args[1]);
          // The new king's rank is set before the old king's. They are different players here,
          // because the equal-name case returned above.
          Kingdoms.users.set("users." + args[1] + ".rank", kingName);
          Kingdoms.users.set("users." + oldKing + ".rank", peasantName);
          Kingdoms.kingdoms.set("kingdoms." + kingdom + "." + peasantName + "s", peasants);
          // Each file is saved in its own try, so a failure writing kingdoms still lets users be
          // written. Errors are only printed, and the player still gets the success message.
          try
          {
            Kingdoms.kingdoms.save(Kingdoms.kingdomsFile);
          } catch (Exception e) {
            e.printStackTrace();
          }
          try {
            Kingdoms.users.save(Kingdoms.usersFile);
          } catch (Exception e) {
            e.printStackTrace();
          }
          p.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages
            .getString("messages.king-set").replaceAll("%player%", args[1])
            .replaceAll("%kingdom%", kingdom)));
          return true;
        }
        // Reached when the sender's rank is anything other than the configured king name.
        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages
          .getString("messages.must-be-king").replaceAll("%kingdom%", kingdom)));
        return true;
      }if (args[0].equalsIgnoreCase("make" + dukeName))
      {
        // makeduke moves a peasant of the king's own kingdom into the dukes list. The general and
        // soldier branches below follow the same steps with their own list and messages.
        if (Kingdoms.users.getString("users." + player + ".rank")
          .equals(kingName)) {
          if (args.length == 1) {
            p.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages
              .getString("messages.insufficient-arguments")));
            return true;
          }
          if (Bukkit.getPlayer(args[1]) == null) {
            p.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages
              .getString("messages.player-not-found").replaceAll("%player%", args[1])));
            return true;
          }
          // With three or more arguments the whole promotion is skipped, and the command ends at
          // the final return without a message.
          if (args.length == 2) {
            // The current dukes list is fetched before the checks, so the membership test further
            // down can use it.
            List<String> section = Kingdoms.kingdoms.getStringList("kingdoms." + kingdom + "." + dukeName + "s");
            String argKingdom = Kingdoms.users.getString("users." + args[1] + ".kingdom").toLowerCase();
            if (!argKingdom.equals(kingdom)) {
              p.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages
                .getString("messages.player-not-in-same-kingdom")
                .replaceAll("%player%", args[1]).replaceAll("%kingdom%", kingdom)));
              return true;
            }
            // Only peasants can be promoted. A member who already holds any other rank, higher or
            // lower, is refused here, so moving between duke, general and soldier takes a demotion
            // to peasant first.
            if (!Kingdoms.users.getString("users." + args[1] + ".rank").equals(peasantName)) {
              p.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages
                .getString("messages.player-already-rank")
                .replaceAll("%player%", args[1])));
              return true;
            }if (Kingdoms.users.getString("users." + args[1] + ".rank").equals(dukeName)) {
              p.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages
                .getString("messages.player-already-duke")
                .replaceAll("%player%", args[1])));
              return true;
            }if (!section.contains(args[1])) {
              // The player leaves peasants and joins dukes, and both lists are set in memory
              // before anything is saved, so the single save of kingdoms records both changes
              // together.
              List<String> peasants = Kingdoms.kingdoms.getStringList("kingdoms." + kingdom + "." + peasantName + "s");
              peasants.remove(args[1]);
              Kingdoms.kingdoms.set("kingdoms." + kingdom + "." + peasantName + "s", peasants);

              section.add(args[1]);
              Kingdoms.kingdoms.set("kingdoms." + kingdom + "." + dukeName + "s", section);
              Kingdoms.users.set("users." + args[1] + ".rank", dukeName);

              // The kingdom entry is rewritten with the sender's kingdom string. The check above
              // showed the two are equal once the stored value is lowercased, so this only makes
              // the case match.
              Kingdoms.users.set("users." + args[1] + ".kingdom", kingdom);

              try
              {
                Kingdoms.kingdoms.save(Kingdoms.kingdomsFile);
              } catch (Exception e) {
                e.printStackTrace();
              }
              try {
                Kingdoms.users.save(Kingdoms.usersFile);
              } catch (Exception e) {
                e.printStackTrace();
              }
              p.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages
                .getString("messages.duke-set").replaceAll("%player%", args[1])
                .replaceAll("%kingdom%", kingdom)));
              return true;
            }
          }
        } else {
          p.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages
            .getString("messages.must-be-king").replaceAll("%kingdom%", kingdom)));
          return true;
        }
      }
      else if (args[0].equalsIgnoreCase("make" + generalName)) {
        if (Kingdoms.users.getString("users." + player + ".rank")
          .equals(kingName)) {
          if (args.length == 1) {
            p.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages
              .getString("messages.insufficient-arguments")));
            return true;
          }
          if (Bukkit.getPlayer(args[1]) == null) {
            p.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages
              .getString("messages.player-not-found").replaceAll("%player%", args[1])));
            return true;
          }
          // Exactly two arguments are needed; more than two end silently at the final return.
          if (args.length == 2) {
            List<String> section = Kingdoms.kingdoms.getStringList("kingdoms." + kingdom + "." + generalName + "s");
            String argKingdom = Kingdoms.users.getString("users." + args[1] + ".kingdom").toLowerCase();
            if (!argKingdom.equals(kingdom)) {
              p.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages
                .getString("messages.player-not-in-same-kingdom")
                .replaceAll("%player%", args[1]).replaceAll("%kingdom%", kingdom)));
              return true;
            }
            // Again only peasants pass, so a soldier cannot be made a general directly.
            if (!Kingdoms.users.getString("users." + args[1] + ".rank").equals(peasantName)) {
              p.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages
                .getString("messages.player-already-rank")
                .replaceAll("%player%", args[1])));
              return true;
            }if (Kingdoms.users.getString("users." + args[1] + ".rank").equals(generalName)) {
              p.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages
                .getString("messages.player-already-general")
                .replaceAll("%player%", args[1])));
              return true;
            }if (!section.contains(args[1])) {
              List<String> peasants = Kingdoms.kingdoms.getStringList("kingdoms." + kingdom + "." + peasantName + "s");
              peasants.remove(args[1]);
              Kingdoms.kingdoms.set("kingdoms." + kingdom + "." + peasantName + "s", peasants);

              section.add(args[1]);
              Kingdoms.kingdoms.set("kingdoms." + kingdom + "." + generalName + "s", section);
              // Rank in users and membership in the generals list are kept in step; the kick,
              // leave and makepeasant branches rely on the rank to find the right list.
              Kingdoms.users.set("users." + args[1] + ".rank", generalName);

              Kingdoms.users.set("users." + args[1] + ".kingdom", kingdom);

              try
              {
                Kingdoms.kingdoms.save(Kingdoms.kingdomsFile);
              } catch (Exception e) {
                e.printStackTrace();
              }
              try {
                Kingdoms.users.save(Kingdoms.usersFile);
              } catch (Exception e) {
                e.printStackTrace();
              }
              p.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages
                .getString("messages.general-set").replaceAll("%player%", args[1])
                .replaceAll("%kingdom%", kingdom)));
              return true;
            }
          }
        }
        else {
          p.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages
            .getString("messages.must-be-king").replaceAll("%kingdom%", kingdom)));
          return true;
        }
      }
      else if (args[0].equalsIgnoreCase("make" + soldierName)) {
        if (Kingdoms.users.getString("users." + player + ".rank")
          .equals(kingName)) {
          if (args.length == 1) {
            p.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages
              .getString("messages.insufficient-arguments")));
            return true;
          }
          if (Bukkit.getPlayer(args[1]) == null) {
            p.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages
              .getString("messages.player-not-found").replaceAll("%player%", args[1])));
            return true;
          }
          if (args.length == 2) {
            List<String> section = Kingdoms.kingdoms.getStringList("kingdoms." + kingdom + "." + soldierName + "s");
            String argKingdom = Kingdoms.users.getString("users." + args[1] + ".kingdom").toLowerCase();
            if (!argKingdom.equals(kingdom)) {
              p.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages
                .getString("messages.player-not-in-same-kingdom")
                .replaceAll("%player%", args[1]).replaceAll("%kingdom%", kingdom)));
              return true;
            }
            // Only peasants go on to the promotion.
            if (!Kingdoms.users.getString("users." + args[1] + ".rank").equals(peasantName)) {
              p.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages
                .getString("messages.player-already-rank")
                .replaceAll("%player%", args[1])));
              return true;
            }if (Kingdoms.users.getString("users." + args[1] + ".rank").equals(soldierName)) {
              p.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages
                .getString("messages.player-already-soldier")
                .replaceAll("%player%", args[1])));
              return true;
            }if (!section.contains(args[1])) {
              List<String> peasants = Kingdoms.kingdoms.getStringList("kingdoms." + kingdom + "." + peasantName + "s");
              peasants.remove(args[1]);
              Kingdoms.kingdoms.set("kingdoms." + kingdom + "." + peasantName + "s", peasants);

              section.add(args[1]);
              Kingdoms.kingdoms.set("kingdoms." + kingdom + "." + soldierName + "s", section);
              Kingdoms.users.set("users." + args[1] + ".rank", soldierName);

              Kingdoms.users.set("users." + args[1] + ".kingdom", kingdom);

              try
              {
                Kingdoms.kingdoms.save(Kingdoms.kingdomsFile);
              } catch (Exception e) {
                e.printStackTrace();
              }
              try {
                Kingdoms.users.save(Kingdoms.usersFile);
              } catch (Exception e) {
                e.printStackTrace();
              }
              p.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages
                .getString("messages.soldier-set").replaceAll("%player%", args[1])
                .replaceAll("%kingdom%", kingdom)));
              return true;
            }
          }
        }
        else {
          p.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages
            .getString("messages.must-be-king").replaceAll("%kingdom%", kingdom)));
          return true;
        }
      }
      else if (args[0].equalsIgnoreCase("make" + peasantName)) {
        // The online target is looked up at the start for the notice sent after a demotion. With
        // no second argument it stays null, and the length check below returns before it is used.
        Player target = args.length > 1 ? p.getServer().getPlayer(args[1]) : null;
        if (Kingdoms.users.getString("users." + player + ".rank")
          .equals(kingName)) {
          if (args.length == 1) {
            p.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages
              .getString("messages.insufficient-arguments")));
            return true;
          }
          if (Bukkit.getPlayer(args[1]) == null) {
            p.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages
              .getString("messages.player-not-found").replaceAll("%player%", args[1])));
            return true;
          }
          // Only exactly two arguments go on; more than two end silently at the final return.
          if (args.length == 2) {
            // Here section is the peasants list, the list the demoted player moves into.
            List<String> section = Kingdoms.kingdoms.getStringList("kingdoms." + kingdom + "." + peasantName + "s");
            String argKingdom = Kingdoms.users.getString("users." + args[1] + ".kingdom").toLowerCase();
            if (!argKingdom.equals(kingdom)) {
              p.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages
                .getString("messages.player-not-in-same-kingdom")
                .replaceAll("%player%", args[1]).replaceAll("%kingdom%", kingdom)));
              return true;
            }if (Kingdoms.users.getString("users." + args[1] + ".rank").equals(peasantName)) {
              p.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages
                .getString("messages.player-already-peasant")
                .replaceAll("%player%", args[1])));
              return true;
            }if (section.contains(args[1])) {
              p.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages
                .getString("messages.player-already-peasant")
                .replaceAll("%player%", args[1])));
              return true;
            }
            // The target's current rank decides which list he leaves. All three lists are read up
            // front, though each branch writes back only one of them.
            String pRank = Kingdoms.users.getString("users." + args[1] + ".rank");
            List<String> dukeSection = Kingdoms.kingdoms.getStringList("kingdoms." + kingdom + "." + dukeName + "s");
            List<String> generalSection = Kingdoms.kingdoms.getStringList("kingdoms." + kingdom + "." + generalName + "s");
            List<String> soldierSection = Kingdoms.kingdoms.getStringList("kingdoms." + kingdom + "." + soldierName + "s");
            // The king cannot be demoted through this command. Crowning someone else with makeking
            // is what turns a king into a peasant.
            if (pRank.equals(kingName)) {
              p.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages
                .getString("messages.player-is-king")
                .replaceAll("%player%", args[1])));
              return true;
            }if (pRank.equals(dukeName)) {
              dukeSection.remove(args[1]);
              Kingdoms.kingdoms.set("kingdoms." + kingdom + "." + dukeName + "s", dukeSection);
              Kingdoms.users.set("users." + args[1] + ".rank", peasantName);

              Kingdoms.users.set("users." + args[1] + ".kingdom", kingdom);

              section.add(args[1]);
              Kingdoms.kingdoms.set("kingdoms." + kingdom + "." + peasantName + "s", section);

              try {
                Kingdoms.kingdoms.save(Kingdoms.kingdomsFile);
              } catch (Exception e) {
                e.printStackTrace();
              }
              try {
                Kingdoms.users.save(Kingdoms.usersFile);
              } catch (Exception e) {
                e.printStackTrace();
              }
              // target comes from the same name lookup that passed the online check above, so it
              // refers to an online player here.
              target.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages
                .getString("messages.new-rank-peasant")
                .replaceAll("%kingdom%", kingdom)));
              p.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages
                .getString("messages.peasant-set").replaceAll("%player%", args[1])
                .replaceAll("%kingdom%", kingdom)));
              return true;
            }if (pRank.equals(generalName)) {
              generalSection.remove(args[1]);
              Kingdoms.kingdoms.set("kingdoms." + kingdom + "." + generalName + "s", generalSection);
              Kingdoms.users.set("users." + args[1] + ".rank", peasantName);

              Kingdoms.users.set("users." + args[1] + ".kingdom", kingdom);

              section.add(args[1]);
              Kingdoms.kingdoms.set("kingdoms." + kingdom + "." + peasantName + "s", section);

              try {
                Kingdoms.kingdoms.save(Kingdoms.kingdomsFile);
              } catch (Exception e) {
                e.printStackTrace();
              }
              try {
                Kingdoms.users.save(Kingdoms.usersFile);
              } catch (Exception e) {
                e.printStackTrace();
              }
              target.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages
                .getString("messages.new-rank-peasant")
                .replaceAll("%kingdom%", kingdom)));
              p.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages
                .getString("messages.peasant-set").replaceAll("%player%", args[1])
                .replaceAll("%kingdom%", kingdom)));
              return true;
            }if (pRank.equals(soldierName)) {
              soldierSection.remove(args[1]);
              Kingdoms.kingdoms.set("kingdoms." + kingdom + "." + soldierName + "s", soldierSection);
              Kingdoms.users.set("users." + args[1] + ".rank", peasantName);

              Kingdoms.users.set("users." + args[1] + ".kingdom", kingdom);

              section.add(args[1]);
              Kingdoms.kingdoms.set("kingdoms." + kingdom + "." + peasantName + "s", section);

              try {
                Kingdoms.kingdoms.save(Kingdoms.kingdomsFile);
              } catch (Exception e) {
                e.printStackTrace();
              }
              try {
                Kingdoms.users.save(Kingdoms.usersFile);
              } catch (Exception e) {
                e.printStackTrace();
              }
              target.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages
                .getString("messages.new-rank-peasant")
                .replaceAll("%kingdom%", kingdom)));
              p.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages
                .getString("messages.peasant-set").replaceAll("%player%", args[1])
                .replaceAll("%kingdom%", kingdom)));
              return true;
            }
          }
        }
        else {
          p.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages
            .getString("messages.must-be-king").replaceAll("%kingdom%", kingdom)));
          return true;
        }
      }
      else if (args[0].equalsIgnoreCase("requestally")) {
        if (Kingdoms.users.getString("users." + player + ".rank").equals(kingName)) {
          if (args.length == 1) {
            p.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages
              .getString("messages.insufficient-arguments")));
            return true;
          }
          // Kingdom names are looked up lowercased, so /kd requestally Foo targets the key
          // kingdoms.foo.
          String targetKingdom = args[1].toLowerCase();
          // The target's king is found only when the kingdom has a king entry and that player is
          // online; in every other case this stays null.
          Player targetKing = Kingdoms.kingdoms.contains("kingdoms." + targetKingdom + "." + kingName) ? p.getServer().getPlayer(Kingdoms.kingdoms.getString("kingdoms." + targetKingdom + "." + kingName)) : null;
          List<String> allySection = Kingdoms.kingdoms.getStringList("kingdoms." + kingdom + ".allies");
          List<String> enemySection = Kingdoms.kingdoms.getStringList("kingdoms." + kingdom + ".enemies");
          // Existence is tested as a direct key under the kingdoms section.
          if (!Kingdoms.kingdoms.getConfigurationSection("kingdoms").contains(targetKingdom)) {
            p.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages
              .getString("messages.kingdom-not-found").replaceAll("%kingdom%", targetKingdom)));
            return true;
          }if (requests.contains(targetKing)) {
            p.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages
              .getString("messages.already-requesting").replaceAll("%kingdom%", targetKingdom)));
            return true;
          }if (allySection.contains(targetKingdom)) {
            p.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages
              .getString("messages.kingdom-already-ally").replaceAll("%kingdom%", targetKingdom)));
            return true;
          }if (enemySection.contains(targetKingdom)) {
            p.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages
              .getString("messages.kingdom-already-enemy").replaceAll("%kingdom%", targetKingdom)));
            return true;
          }if (requests.contains(kingdom)) {
            p.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages
              .getString("messages.already-requesting").replaceAll("%kingdom%", targetKingdom)));
            return true;
          }if ((targetKingdom != null) && (targetKing != null)) {
            // The request is stored as two entries: the sender's kingdom in the requests list, and
            // requested.<sender kingdom> naming the target. acceptally and denyally both check
            // these two entries.
            requests.add(kingdom);
            Kingdoms.config.set("requests", requests);
            Kingdoms.config.set("requested." + kingdom, targetKingdom);
            try {
              // Only config is saved, because no kingdom data changes until the request is
              // accepted.
              Kingdoms.config.save(Kingdoms.configFile);
            } catch (Exception e) {
              e.printStackTrace();
            }
            p.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages
              .getString("messages.request-send").replaceAll("%kingdom%", targetKingdom)));
            targetKing.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages
              .getString("messages.request-ally-recieved").replaceAll("%kingdom%", kingdom)));
            return true;
          }
        } else {
          p.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages
            .getString("messages.must-be-king").replaceAll("%kingdom%", kingdom)));
          return true;
        }
      }
      else if (args[0].equalsIgnoreCase("acceptally")) {
        if (Kingdoms.users.getString("users." + player + ".rank").equals(kingName)) {
          if (args.length == 1) {
            p.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages
              .getString("messages.insufficient-arguments")));
            return true;
          }
          String targetKingdom = args[1].toLowerCase();
          if (!Kingdoms.kingdoms.getConfigurationSection("kingdoms").contains(targetKingdom)) {
            p.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages
              .getString("messages.kingdom-not-found").replaceAll("%kingdom%", targetKingdom)));
            return true;
          }if (requests.contains(targetKingdom) && kingdom.equals(Kingdoms.config.getString("requested." + targetKingdom))) {
            if (!args[1].equalsIgnoreCase(targetKingdom)) {
              p.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages
                .getString("messages.request-not-found").replaceAll("%kingdom%", targetKingdom)));
              return true;
            }
            if (args[1].equalsIgnoreCase(targetKingdom)) {
              List<String> section = Kingdoms.kingdoms.getStringList("kingdoms." + kingdom + ".allies");
              List<String> allySection = Kingdoms.kingdoms.getStringList("kingdoms." + args[1].toLowerCase() + ".allies");
              Player targetKing = p.getServer().getPlayer(Kingdoms.kingdoms.getString("kingdoms." + targetKingdom + "." + kingName));
              // The requester is dropped from the pending list before the alliance is written, and
              // config is saved on its own.
              requests.remove(targetKingdom);
              Kingdoms.config.set("requests", requests);
              try {
                Kingdoms.config.save(Kingdoms.configFile);
              } catch (Exception e) {
                e.printStackTrace();
              }
              // Each kingdom is added to the other's allies list, so later checks in requestally
              // and neutral find the relation from either side.
              section.add(args[1]);
              allySection.add(kingdom);
              Kingdoms.kingdoms.set("kingdoms." + kingdom + ".allies", section);
              Kingdoms.kingdoms.set("kingdoms." + args[1].toLowerCase() + ".allies", allySection);
              try {
                Kingdoms.kingdoms.save(Kingdoms.kingdomsFile);
              } catch (Exception e) {
                e.printStackTrace();
              }
              p.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages
                .getString("messages.request-accepting")
                .replaceAll("%kingdom%", targetKingdom)));
              // The requesting king may be offline; he is told only when he is online.
              if (targetKing != null) {
                targetKing.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages
                  .getString("messages.request-accepted")
                  .replaceAll("%kingdom%", kingdom)));
              }
              return true;
            }
          }
          // When the request did not match, the not-found notice is sent only if no request at all
          // is pending; otherwise the command ends without a message.
          if (requests.isEmpty())
            p.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages
              .getString("messages.request-not-found").replaceAll("%kingdom%", targetKingdom)));
        } else {
          p.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages
            .getString("messages.must-be-king").replaceAll("%kingdom%", kingdom)));
          return true;
        }
      }
      else if (args[0].equalsIgnoreCase("denyally")) {
        if (Kingdoms.users.getString("users." + player + ".rank").equals(kingName)) {
          if (args.length == 1) {
            p.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages
              .getString("messages.insufficient-arguments")));
            return true;
          }
          String targetKingdom = args[1].toLowerCase();
          Player targetKing = Kingdoms.kingdoms.contains("kingdoms." + targetKingdom + "." + kingName) ? p.getServer().getPlayer(Kingdoms.kingdoms.getString("kingdoms." + targetKingdom + "." + kingName)) : null;

          // A request that does not match gets the not-found notice here. It then skips the next
          // block, whose condition is the exact opposite of this one.
          if (!requests.contains(targetKingdom) || !kingdom.equals(Kingdoms.config.getString("requested." + targetKingdom))) {
            p.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages
              .getString("messages.request-not-found").replaceAll("%kingdom%", targetKingdom)));
          }
          if (requests.contains(targetKingdom) && kingdom.equals(Kingdoms.config.getString("requested." + targetKingdom))) {
            if (!args[1].equalsIgnoreCase(targetKingdom)) {
              p.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages
                .getString("messages.request-not-found").replaceAll("%kingdom%", targetKingdom)));
              return true;
            }
            if (args[1].equalsIgnoreCase(targetKingdom)) {
              // Only the requests list entry is removed. Config is saved, and the requesting king
              // is told if he is online.
              requests.remove(targetKingdom);
              Kingdoms.config.set("requests", requests);
              try {
                Kingdoms.config.save(Kingdoms.configFile);
              } catch (Exception e) {
                e.printStackTrace();
              }
              p.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages
                .getString("messages.request-deniing")
                .replaceAll("%kingdom%", targetKingdom)));
              if (targetKing != null) {
                targetKing.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages
                  .getString("messages.request-denied")
                  .replaceAll("%kingdom%", kingdom)));
              }
              return true;
            }
          }
          if (requests.isEmpty())
            p.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages
              .getString("messages.request-not-found").replaceAll("%kingdom%", targetKingdom)));
        } else {
          p.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages
            .getString("messages.must-be-king")));
          return true;
        }
      }
      else if (args[0].equalsIgnoreCase("declareenemy")) {
        if (Kingdoms.users.getString("users." + player + ".rank").equals(kingName)) {
          if (args.length == 1) {
            p.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages
              .getString("messages.insufficient-arguments")));
            return true;
          }
          String targetKingdom = args[1].toLowerCase();
          // section is the target's enemies list and enemySection is the sender's; each gains the
          // other kingdom.
          List<String> section = Kingdoms.kingdoms.getStringList("kingdoms." + targetKingdom + ".enemies");
          List<String> enemySection = Kingdoms.kingdoms.getStringList("kingdoms." + kingdom + ".enemies");

          // Target existence is checked against the keys of the kingdoms section, as in
          // requestally.
          if (!Kingdoms.kingdoms.getConfigurationSection("kingdoms").contains(targetKingdom)) {
            p.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages
              .getString("messages.kingdom-not-found").replaceAll("%kingdom%", targetKingdom)));
            return true;
          }if (enemySection.contains(targetKingdom)) {
            p.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages
              .getString("messages.kingdom-already-enemy").replaceAll("%enemy%", targetKingdom)));
            return true;
          }
          if (!enemySection.contains(targetKingdom)) {
            // Both lists are updated in memory and written back, and then one save of kingdoms
            // records both sides.
            enemySection.add(targetKingdom);
            section.add(kingdom);
            Kingdoms.kingdoms.set("kingdoms." + targetKingdom + ".enemies", section);

            Kingdoms.kingdoms.set("kingdoms." + kingdom + ".enemies", enemySection);
            try {
              Kingdoms.kingdoms.save(Kingdoms.kingdomsFile);
            } catch (Exception e) {
              e.printStackTrace();
            }
            p.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages
              .getString("messages.enemy-declared")
              .replaceAll("%kingdom%", targetKingdom)));
          }
        } else {
          p.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages
            .getString("messages.must-be-king")));
          return true;
        }
      }
      else if (args[0].equalsIgnoreCase("neutral")) {
        if (Kingdoms.users.getString("users." + player + ".rank").equals(kingName)) {
          if (args.length == 1) {
            p.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages
              .getString("messages.insufficient-arguments")));
            return true;
          }
          // The target's lists are read even when no such kingdom exists. In that case neither of
          // the sender's lists contains it, and the not-ally message answers.
          String targetKingdom = args[1].toLowerCase();
          List<String> enemySection = Kingdoms.kingdoms.getStringList("kingdoms." + kingdom + ".enemies");
          List<String> targEnemySection = Kingdoms.kingdoms.getStringList("kingdoms." + targetKingdom + ".enemies");
          List<String> allySection = Kingdoms.kingdoms.getStringList("kingdoms." + kingdom + ".allies");
          List<String> targAllySection = Kingdoms.kingdoms.getStringList("kingdoms." + targetKingdom + ".allies");
          // Enmity takes precedence. If the target is both enemy and ally, this call removes only
          // the enmity, and a second call removes the alliance.
          if (enemySection.contains(targetKingdom)) {
            enemySection.remove(targetKingdom);
            targEnemySection.remove(kingdom);
            Kingdoms.kingdoms.set("kingdoms." + kingdom + ".enemies", enemySection);

            Kingdoms.kingdoms.set("kingdoms." + targetKingdom + ".enemies", targEnemySection);
            try {
              Kingdoms.kingdoms.save(Kingdoms.kingdomsFile);
            } catch (Exception e) {
              e.printStackTrace();
            }
            p.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages
              .getString("messages.kingdom-neutral")
              .replaceAll("%kingdom%", targetKingdom)));
            return true;
          }
          // Removing an alliance mirrors acceptally, taking each kingdom out of the other's allies
          // list.
          if (allySection.contains(targetKingdom)) {
            allySection.remove(targetKingdom);
            targAllySection.remove(kingdom);
            Kingdoms.kingdoms.set("kingdoms." + kingdom + ".allies", allySection);

            Kingdoms.kingdoms.set("kingdoms." + targetKingdom + ".allies", targAllySection);
            try {
              Kingdoms.kingdoms.save(Kingdoms.kingdomsFile);
            } catch (Exception e) {
              e.printStackTrace();
            }
            p.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages
              .getString("messages.kingdom-neutral")
              .replaceAll("%kingdom%", targetKingdom)));
            return true;
          }
          // When neither of the sender's lists holds the target, the not-ally message answers.
          if (!allySection.contains(targetKingdom)) {
            p.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages
              .getString("messages.kingdom-not-ally")
              .replaceAll("%kingdom%", targetKingdom)));
            return true;
          }
          if (!enemySection.contains(targetKingdom)) {
            p.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages
              .getString("messages.kingdom-not-enemy")
              .replaceAll("%kingdom%", targetKingdom)));
            return true;
          }
        } else {
          p.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages
            .getString("messages.must-be-king").replaceAll("%kingdom%", kingdom)));
          return true;
        }
      } else if (args[0].equalsIgnoreCase("invite")) {
        if (Kingdoms.users.getString("users." + player + ".rank").equals(kingName)) {
          if (args.length == 1) {
            p.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages
              .getString("messages.insufficient-arguments")));
            return true;
          }
          Player targ = Bukkit.getPlayer(args[1]);
          if (targ == null) {
            p.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages
              .getString("messages.player-not-found").replaceAll("%player%", args[1])));
            return true;
          }
          // invites holds invited player names, so a player can hold only one pending invite at a
          // time, from any kingdom.
          if (invites.contains(targ.getName())) {
            p.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages
              .getString("messages.already-inviting").replaceAll("%player%", args[1])));
            return true;
          }

          // A player outside every kingdom has the kingdom value default; any other value means he
          // already belongs somewhere.
          String Pkingdom = Kingdoms.users.getString("users." + args[1] + ".kingdom");
          if (!Pkingdom.equals("default")) {
            p.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages
              .getString("messages.player-already-in-kingdom")
              .replaceAll("%player%", args[1]).replaceAll("%kingdom%", Pkingdom)));
            return true;
          }if (Pkingdom.equals("default")) {
            // As with ally requests, the invite is stored twice: the name in invites, and
            // invited.<name> holding the kingdom. acceptinvite and denyinvite compare against
            // both.
            invites.add(args[1]);
            Kingdoms.config.set("invites", invites);
            Kingdoms.config.set("invited." + args[1], kingdom);
            try {
              Kingdoms.config.save(Kingdoms.configFile);
            } catch (Exception e) {
              e.printStackTrace();
            }
            p.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages
              .getString("messages.inviting").replaceAll("%player%", args[1])
              .replaceAll("%kingdom%", kingdom)));
            // The invited player is told which kingdom the invite is from and which king sent it.
            targ.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages
              .getString("messages.invited").replaceAll("%player%", player)
              .replaceAll("%kingdom%", kingdom)));
            return true;
          }
        } else {
          p.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages
            .getString("messages.must-be-king").replaceAll("%kingdom%", kingdom)));
          return true;
        }
      } else if (args[0].equalsIgnoreCase("acceptinvite")) {
        if (args.length == 1) {
          p.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages
            .getString("messages.insufficient-arguments")));
          return true;
        }
        // The argument is lowercased before it is compared with the stored invited entry and used
        // as the kingdom key.
        String targetKingdom = args[1].toLowerCase();
        List<String> peasantsList = Kingdoms.kingdoms.getStringList("kingdoms." + targetKingdom + "." + peasantName + "s");
        // Both the pending name and the kingdom must match. For example, an invite from foo cannot
        // be used to join bar.
        if (!invites.contains(player) || !targetKingdom.equals(Kingdoms.config.getString("invited." + player))) {
          p.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages
            .getString("messages.request-not-found").replaceAll("%kingdom%", targetKingdom)));
          return true;
        }if (invites.contains(player)) {
          // The player joins as a peasant: he is removed from invites, appended to the kingdom's
          // peasants list and given a rank and kingdom in users. Config, kingdoms and users are
          // then saved in that order, each in its own try.
          invites.remove(player);
          peasantsList.add(player);
          Kingdoms.config.set("invites", invites);
          Kingdoms.kingdoms.set("kingdoms." + targetKingdom + "." + peasantName + "s", peasantsList);
          Kingdoms.users.set("users." + player + ".rank", peasantName);
          Kingdoms.users.set("users." + player + ".kingdom", targetKingdom);
          try {
            Kingdoms.config.save(Kingdoms.configFile);
          } catch (Exception e) {
            e.printStackTrace();
          }
          try {
            Kingdoms.kingdoms.save(Kingdoms.kingdomsFile);
          } catch (Exception e) {
            e.printStackTrace();
          }
          try {
            Kingdoms.users.save(Kingdoms.usersFile);
          } catch (Exception e) {
            e.printStackTrace();
          }
          p.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages
            .getString("messages.joined-kingdom").replaceAll("%kingdom%", targetKingdom)));
          return true;
        }
      } else if (args[0].equalsIgnoreCase("denyinvite")) {
        if (args.length == 1) {
          p.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages
            .getString("messages.insufficient-arguments")));
          return true;
        }
        String targetKingdom = args[1].toLowerCase();
        if (!invites.contains(player) || !targetKingdom.equals(Kingdoms.config.getString("invited." + player))) {
          p.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages
            .getString("messages.request-not-found").replaceAll("%kingdom%", targetKingdom)));
          return true;
        }if (invites.contains(player)) {
          invites.remove(player);
          Kingdoms.config.set("invites", invites);
          try {
            Kingdoms.config.save(Kingdoms.configFile);
          } catch (Exception e) {
            e.printStackTrace();
          }
          p.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages
            .getString("messages.request-deniing").replaceAll("%kingdom%", targetKingdom)));
          return true;
        }
      } else if (args[0].equalsIgnoreCase("kick")) {
        if (Kingdoms.users.getString("users." + player + ".rank").equals(kingName)) {
          if (args.length == 1) {
            p.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages
              .getString("messages.insufficient-arguments")));
            return true;
          }
          Player targ = Bukkit.getPlayer(args[1]);
          String target = args[1];
          if (targ == null) {
            p.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages
              .getString("messages.player-not-found").replaceAll("%player%", args[1])));
            return true;
          }
          // Compared as stored, without the lowercasing the make commands apply.
          String pKingdom = Kingdoms.users.getString("users." + target + ".kingdom");

          if (!pKingdom.equals(kingdom)) {
            p.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages
              .getString("messages.player-not-in-same-kingdom")
              .replaceAll("%player%", args[1]).replaceAll("%kingdom%", kingdom)));
            return true;
          }if (pKingdom.equals(kingdom)) {
            // The target's rank decides which member list he is removed from.
            String targetRank = Kingdoms.users.getString("users." + target + ".rank");
            if (dukeName.equals(targetRank)) {
              List<String> list = Kingdoms.kingdoms.getStringList("kingdoms." + kingdom + "." + dukeName + "s");
              list.remove(target);
              // The rank is blanked and the kingdom is reset to default, the same no-kingdom
              // marker that invite checks for.
              Kingdoms.users.set("users." + target + ".rank", "");
              Kingdoms.users.set("users." + target + ".kingdom", "default");
              Kingdoms.kingdoms.set("kingdoms." + kingdom + "." + dukeName + "s", list);
              try {
                Kingdoms.users.save(Kingdoms.usersFile);
              } catch (Exception e) {
                e.printStackTrace();
              }
              try {
                Kingdoms.kingdoms.save(Kingdoms.kingdomsFile);
              } catch (Exception e) {
                e.printStackTrace();
              }
              // replace, unlike the replaceAll calls elsewhere, substitutes the placeholder as a
              // literal string.
              p.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages
                .getString("messages.kicked-player").replace("%player%", args[1])));
              // The kicked player is online here, because the lookup above returned non-null.
              targ.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages
                .getString("messages.kicked").replace("%kingdom%", kingdom)));
              return true;
            }if (generalName.equals(targetRank)) {
              List<String> list = Kingdoms.kingdoms.getStringList("kingdoms." + kingdom + "." + generalName + "s");
              list.remove(target);
              Kingdoms.users.set("users." + target + ".rank", "");
              Kingdoms.users.set("users." + target + ".kingdom", "default");
              Kingdoms.kingdoms.set("kingdoms." + kingdom + "." + generalName + "s", list);
              try {
                Kingdoms.users.save(Kingdoms.usersFile);
              } catch (Exception e) {
                e.printStackTrace();
              }
              try {
                Kingdoms.kingdoms.save(Kingdoms.kingdomsFile);
              } catch (Exception e) {
                e.printStackTrace();
              }
              p.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages
                .getString("messages.kicked-player").replace("%player%", args[1])));
              targ.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages
                .getString("messages.kicked").replace("%kingdom%", kingdom)));
              return true;
            }if (soldierName.equals(targetRank)) {
              List<String> list = Kingdoms.kingdoms.getStringList("kingdoms." + kingdom + "." + soldierName + "s");
              list.remove(target);
              Kingdoms.users.set("users." + target + ".rank", "");
              Kingdoms.users.set("users." + target + ".kingdom", "default");
              Kingdoms.kingdoms.set("kingdoms." + kingdom + "." + soldierName + "s", list);
              try {
                Kingdoms.users.save(Kingdoms.usersFile);
              } catch (Exception e) {
                e.printStackTrace();
              }
              try {
                Kingdoms.kingdoms.save(Kingdoms.kingdomsFile);
              } catch (Exception e) {
                e.printStackTrace();
              }
              p.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages
                .getString("messages.kicked-player").replace("%player%", args[1])));
              targ.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages
                .getString("messages.kicked").replace("%kingdom%", kingdom)));
              return true;
            }if (peasantName.equals(targetRank)) {
              List<String> list = Kingdoms.kingdoms.getStringList("kingdoms." + kingdom + "." + peasantName + "s");
              list.remove(target);
              Kingdoms.users.set("users." + target + ".rank", "");
              Kingdoms.users.set("users." + target + ".kingdom", "default");
              Kingdoms.kingdoms.set("kingdoms." + kingdom + "." + peasantName + "s", list);

              try {
                Kingdoms.users.save(Kingdoms.usersFile);
              } catch (Exception e) {
                e.printStackTrace();
              }
              try {
                Kingdoms.kingdoms.save(Kingdoms.kingdomsFile);
              } catch (Exception e) {
                e.printStackTrace();
              }
              p.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages
                .getString("messages.kicked-player").replace("%player%", args[1])));
              targ.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages
                .getString("messages.kicked").replace("%kingdom%", kingdom)));
              return true;
            }
            // Reached when the target's rank matches none of the four lists, which includes the
            // king himself.
            p.sendMessage(ChatColor.RED + "Error!");
            return true;
          }
        } else {
          p.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages
            .getString("messages.must-be-king").replaceAll("%kingdom%", kingdom)));
          return true;
        }
      } else if (args[0].equalsIgnoreCase("leave")) {
        if (args.length == 0) {
          p.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages
            .getString("messages.insufficient-arguments")));
          return true;
        }
        // A king is refused; the crown must first pass to someone else with makeking.
        if (rank.equals(kingName)) {
          p.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages
            .getString("messages.player-is-king")));
          return true;
        }if (rank.equals(dukeName)) {
          List<String> dukes = Kingdoms.kingdoms.getStringList("kingdoms." + kingdom + "." + dukeName + "s");
          dukes.remove(player);
          Kingdoms.kingdoms.set("kingdoms." + kingdom + "." + dukeName + "s", dukes);
          Kingdoms.users.set("users." + player + ".rank", "default");
          Kingdoms.users.set("users." + player + ".kingdom", "default");
          try {
            Kingdoms.kingdoms.save(Kingdoms.kingdomsFile);
          } catch (Exception e) {
            e.printStackTrace();
          }
          try {
            Kingdoms.users.save(Kingdoms.usersFile);
          } catch (Exception e) {
            e.printStackTrace();
          }
          p.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages
            .getString("messages.left").replaceAll("%kingdom%", kingdom)));
          return true;
        }if (rank.equals(generalName)) {
          List<String> generals = Kingdoms.kingdoms.getStringList("kingdoms." + kingdom + "." + generalName + "s");
          generals.remove(player);
          Kingdoms.kingdoms.set("kingdoms." + kingdom + "." + generalName + "s", generals);

          Kingdoms.users.set("users." + player + ".rank", "default");
          Kingdoms.users.set("users." + player + ".kingdom", "default");
          try {
            Kingdoms.kingdoms.save(Kingdoms.kingdomsFile);
          } catch (Exception e) {
            e.printStackTrace();
          }
          try {
            Kingdoms.users.save(Kingdoms.usersFile);
          } catch (Exception e) {
            e.printStackTrace();
          }
          p.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages
            .getString("messages.left").replaceAll("%kingdom%", kingdom)));
          return true;
        }if (rank.equals(soldierName)) {
          List<String> soldiers = Kingdoms.kingdoms.getStringList("kingdoms." + kingdom + "." + soldierName + "s");
          soldiers.remove(player);
          Kingdoms.kingdoms.set("kingdoms." + kingdom + "." + soldierName + "s", soldiers);

          Kingdoms.users.set("users." + player + ".rank", "default");
          Kingdoms.users.set("users." + player + ".kingdom", "default");
          try {
            Kingdoms.kingdoms.save(Kingdoms.kingdomsFile);
          } catch (Exception e) {
            e.printStackTrace();
          }
          try {
            Kingdoms.users.save(Kingdoms.usersFile);
          } catch (Exception e) {
            e.printStackTrace();
          }
          p.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages
            .getString("messages.left").replaceAll("%kingdom%", kingdom)));
          return true;
        }if (rank.equals(peasantName)) {
          List<String> peasants = Kingdoms.kingdoms.getStringList("kingdoms." + kingdom + "." + peasantName + "s");
          peasants.remove(player);
          Kingdoms.kingdoms.set("kingdoms." + kingdom + "." + peasantName + "s", peasants);

          Kingdoms.users.set("users." + player + ".rank", "default");
          Kingdoms.users.set("users." + player + ".kingdom", "default");
          try {
            Kingdoms.kingdoms.save(Kingdoms.kingdomsFile);
          } catch (Exception e) {
            e.printStackTrace();
          }
          try {
            Kingdoms.users.save(Kingdoms.usersFile);
          } catch (Exception e) {
            e.printStackTrace();
          }
          p.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages
            .getString("messages.left").replaceAll("%kingdom%", kingdom)));
          return true;
        }if (rank.equals("default")) {
          p.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages
            .getString("messages.not-in-kingdom")));
          return true;
        }
      } else if (args[0].equalsIgnoreCase("info")) {
        if (rank.equals(kingName)) {
          // A king whose kingdom value is default is shown nothing.
          if (!kingdom.equals("default")) {
            // List values come back as "[a, b]"; the brackets are stripped for display
            String king = Kingdoms.kingdoms.getString("kingdoms." + kingdom + "." + kingName);
            String dukes = Kingdoms.kingdoms.getString("kingdoms." + kingdom + "." + dukeName + "s");
            String generals = Kingdoms.kingdoms.getString("kingdoms." + kingdom + "." + generalName + "s");
            String soldiers = Kingdoms.kingdoms.getString("kingdoms." + kingdom + "." + soldierName + "s");
            String peasants = Kingdoms.kingdoms.getString("kingdoms." + kingdom + "." + peasantName + "s");
            String allies = Kingdoms.kingdoms.getString("kingdoms." + kingdom + ".allies");
            String enemies = Kingdoms.kingdoms.getString("kingdoms." + kingdom + ".enemies");

            p.sendMessage("");
            p.sendMessage(ChatColor.GRAY + "" + ChatColor.STRIKETHROUGH + "----------" + ChatColor.GRAY + "[" + ChatColor.BOLD + kingdom + ChatColor.GRAY + "]" + ChatColor.STRIKETHROUGH + "----------");
            // The king entry is a plain string, so it is printed as it is.
            p.sendMessage(ChatColor.GRAY + kingName + ": " + ChatColor.DARK_AQUA + king);
            p.sendMessage(ChatColor.GRAY + dukeName + "s: " + ChatColor.DARK_AQUA + dukes.replace("[", "").replace("]", ""));
            p.sendMessage(ChatColor.GRAY + generalName + "s: " + ChatColor.DARK_AQUA + generals.replace("[", "").replace("]", ""));
            p.sendMessage(ChatColor.GRAY + soldierName + "s: " + ChatColor.DARK_AQUA + soldiers.replace("[", "").replace("]", ""));
            p.sendMessage(ChatColor.GRAY + peasantName + "s: " + ChatColor.DARK_AQUA + peasants.replace("[", "").replace("]", ""));
            p.sendMessage(ChatColor.GRAY + "allies: " + ChatColor.DARK_AQUA + allies.replace("[", "").replace("]", ""));
            p.sendMessage(ChatColor.GRAY + "enemies: " + ChatColor.DARK_AQUA + enemies.replace("[", "").replace("]", ""));
          }
        } else {
          p.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages
            .getString("messages.must-be-king")));
          return true;
        }
      } else {
        // Any first argument not matched above gets the command-does-not-exist message.
        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages
          .getString("messages.command-does-not-exist")));
      }
    }return true;
  }
}
