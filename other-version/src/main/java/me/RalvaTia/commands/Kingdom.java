package me.RalvaTia.commands;

import java.util.List;

import me.RalvaTia.Kingdoms;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Kingdom implements CommandExecutor
{
  public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args)
  {
    // Pending ally requests (kingdom names) and pending invites (player names); the kingdom each
    // one was sent to or from is kept under requested.<kingdom> and invited.<player>
    List<String> requests = Kingdoms.config.getStringList("requests");
    List<String> invites = Kingdoms.config.getStringList("invites");

    if (!(sender instanceof Player)) {
      sender.sendMessage("You must be a player to use this command!");
      return true;
    }
    Player p = (Player)sender;
    String player = p.getName();
    String kingdom = Kingdoms.users.getString("users." + player + ".kingdom");
    String rank = Kingdoms.users.getString("users." + player + ".rank");
    String world = p.getWorld().getName();
    List<String> enabledWorlds = Kingdoms.config.getStringList("settings.enabled-worlds");
    String kingName = Kingdoms.config.getString("settings.rank-names.king").toLowerCase();
    String dukeName = Kingdoms.config.getString("settings.rank-names.duke").toLowerCase();
    String generalName = Kingdoms.config.getString("settings.rank-names.general").toLowerCase();
    String soldierName = Kingdoms.config.getString("settings.rank-names.soldier").toLowerCase();
    String peasantName = Kingdoms.config.getString("settings.rank-names.peasant").toLowerCase();

    if (!enabledWorlds.contains(world)) {
      p.sendMessage(ChatColor.RED + "Kingdoms isn't enabled in this world!");
      return true;
    }if ((args.length == 0) || ((args.length >= 1) && (args[0].equalsIgnoreCase("help")))) {
      // Kings and dukes get the paged help, everyone else the short one
      if ((rank.equals(kingName)) || (rank.equals(dukeName))) {
        if ((args.length == 0) || (args.length == 1) || ((args.length == 2) && (args[1].equalsIgnoreCase("1")))) {
          p.sendMessage("");
          p.sendMessage(new StringBuilder().append(ChatColor.AQUA).append(ChatColor.STRIKETHROUGH).append("----------").append(ChatColor.AQUA).append("[").append(ChatColor.GRAY).append("Kingdoms Help").append(ChatColor.RED).append(" (1/3)").append(ChatColor.AQUA).append("]").append(ChatColor.AQUA).append(ChatColor.STRIKETHROUGH).append("----------").toString());
          p.sendMessage(new StringBuilder().append(ChatColor.DARK_AQUA).append("/kd help <page>").append(ChatColor.WHITE).append(" - ").append(ChatColor.GRAY).append("Displays the help menu").toString());
          p.sendMessage(new StringBuilder().append(ChatColor.DARK_AQUA).append("/kd invite <player>").append(ChatColor.WHITE).append(" - ").append(ChatColor.GRAY).append("Invite the player to your kingdom").toString());
          p.sendMessage(new StringBuilder().append(ChatColor.DARK_AQUA).append("/kd kick <player>").append(ChatColor.WHITE).append(" - ").append(ChatColor.GRAY).append("Kick the player out of your kingdom").toString());
          p.sendMessage(new StringBuilder().append(ChatColor.DARK_AQUA).append("/kd info").append(ChatColor.WHITE).append(" - ").append(ChatColor.GRAY).append("Show the info for your kingdom").toString());
          p.sendMessage(new StringBuilder().append(ChatColor.DARK_AQUA).append("/kd leave").append(ChatColor.WHITE).append(" - ").append(ChatColor.GRAY).append("Leave your current kingdom").toString());
          p.sendMessage("");
          p.sendMessage(new StringBuilder().append(ChatColor.GRAY).append("Type ").append(ChatColor.DARK_AQUA).append("/kd help 2").append(ChatColor.GRAY).append(" for page 2 of the help menu.").toString());
        }
        else if ((args.length == 0) || (args.length == 1) || ((args.length == 2) && (args[1].equalsIgnoreCase("2")))) {
          p.sendMessage("");
          p.sendMessage(new StringBuilder().append(ChatColor.AQUA).append(ChatColor.STRIKETHROUGH).append("----------").append(ChatColor.AQUA).append("[").append(ChatColor.GRAY).append("Kingdoms Help").append(ChatColor.RED).append(" (2/3)").append(ChatColor.AQUA).append("]").append(ChatColor.AQUA).append(ChatColor.STRIKETHROUGH).append("----------").toString());
          p.sendMessage(new StringBuilder().append(ChatColor.DARK_AQUA).append("/kd make").append(kingName).append(" <player>").append(ChatColor.WHITE).append(" - ").append(ChatColor.GRAY).append("Make the player the ").append(kingName).toString());
          p.sendMessage(new StringBuilder().append(ChatColor.DARK_AQUA).append("/kd make").append(dukeName).append(" <player>").append(ChatColor.WHITE).append(" - ").append(ChatColor.GRAY).append("Make the player a ").append(dukeName).toString());
          p.sendMessage(new StringBuilder().append(ChatColor.DARK_AQUA).append("/kd make").append(generalName).append(" <player>").append(ChatColor.WHITE).append(" - ").append(ChatColor.GRAY).append("Make the player a ").append(generalName).toString());
          p.sendMessage(new StringBuilder().append(ChatColor.DARK_AQUA).append("/kd make").append(soldierName).append(" <player>").append(ChatColor.WHITE).append(" - ").append(ChatColor.GRAY).append("Make the player a ").append(soldierName).toString());
          p.sendMessage(new StringBuilder().append(ChatColor.DARK_AQUA).append("/kd make").append(peasantName).append(" <player>").append(ChatColor.WHITE).append(" - ").append(ChatColor.GRAY).append("Make the player a ").append(peasantName).toString());
          p.sendMessage("");
          p.sendMessage(new StringBuilder().append(ChatColor.GRAY).append("Type ").append(ChatColor.DARK_AQUA).append("/kd help 3").append(ChatColor.GRAY).append(" for page 3 of the help menu.").toString());
        }
        else if ((args.length == 0) || (args.length == 1) || ((args.length == 2) && (args[1].equalsIgnoreCase("3")))) {
          p.sendMessage("");
          p.sendMessage(new StringBuilder().append(ChatColor.AQUA).append(ChatColor.STRIKETHROUGH).append("----------").append(ChatColor.AQUA).append("[").append(ChatColor.GRAY).append("Kingdoms Help").append(ChatColor.RED).append(" (3/3)").append(ChatColor.AQUA).append("]").append(ChatColor.AQUA).append(ChatColor.STRIKETHROUGH).append("----------").toString());
          p.sendMessage(new StringBuilder().append(ChatColor.DARK_AQUA).append("/kd requestally <kingdom>").append(ChatColor.WHITE).append(" - ").append(ChatColor.GRAY).append("Request the kingdom for ally").toString());
          p.sendMessage(new StringBuilder().append(ChatColor.DARK_AQUA).append("/kd acceptally <kingdom>").append(ChatColor.WHITE).append(" - ").append(ChatColor.GRAY).append("Accept ally request").toString());
          p.sendMessage(new StringBuilder().append(ChatColor.DARK_AQUA).append("/kd denyally <kingdom>").append(ChatColor.WHITE).append(" - ").append(ChatColor.GRAY).append("Deny ally request").toString());
          p.sendMessage(new StringBuilder().append(ChatColor.DARK_AQUA).append("/kd declareenemy <kingdom>").append(ChatColor.WHITE).append(" - ").append(ChatColor.GRAY).append("Make kingdom an enemy").toString());
          p.sendMessage(new StringBuilder().append(ChatColor.DARK_AQUA).append("/kd neutral <kingdom>").append(ChatColor.WHITE).append(" - ").append(ChatColor.GRAY).append("Make the kingdom neutral").toString());
        }
      }
      else {
        p.sendMessage("");
        p.sendMessage(new StringBuilder().append(ChatColor.AQUA).append(ChatColor.STRIKETHROUGH).append("----------").append(ChatColor.AQUA).append("[").append(ChatColor.GRAY).append("Kingdoms Help").append(ChatColor.AQUA).append("]").append(ChatColor.AQUA).append(ChatColor.STRIKETHROUGH).append("----------").toString());
        p.sendMessage(new StringBuilder().append(ChatColor.DARK_AQUA).append("/kd acceptinvite <kingdom>").append(ChatColor.WHITE).append(" - ").append(ChatColor.GRAY).append("Accept kingdom invite").toString());
        p.sendMessage(new StringBuilder().append(ChatColor.DARK_AQUA).append("/kd denyinvite <kingdom>").append(ChatColor.WHITE).append(" - ").append(ChatColor.GRAY).append("Deny kingdom invite").toString());
        p.sendMessage(new StringBuilder().append(ChatColor.DARK_AQUA).append("/kd leave <kingdom>").append(ChatColor.WHITE).append(" - ").append(ChatColor.GRAY).append("Leave your current kingdom").toString());
      }
    } else if (args.length >= 1) {
      if (args[0].equalsIgnoreCase(new StringBuilder().append("make").append(kingName).toString()))
      {
        if (Kingdoms.users.getString(new StringBuilder().append("users.").append(player).append(".rank").toString())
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
          String argKingdom = Kingdoms.users.getString("users." + args[1] + ".kingdom").toLowerCase();
          if (!argKingdom.equals(kingdom)) {
            p.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages
              .getString("messages.player-not-in-same-kingdom")
              .replaceAll("%player%", args[1]).replaceAll("%kingdom%", kingdom)));
            return true;
          }
          String oldKing = Kingdoms.kingdoms.getString("kingdoms." + kingdom + "." + kingName);
          if (args[1].equals(oldKing)) {
            p.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages
              .getString("messages.player-already-rank").replaceAll("%player%", args[1])));
            return true;
          }
          // The new king leaves the list of his old rank
          String oldRank = Kingdoms.users.getString("users." + args[1] + ".rank");
          List<String> oldList = Kingdoms.kingdoms.getStringList("kingdoms." + kingdom + "." + oldRank + "s");
          oldList.remove(args[1]);
          Kingdoms.kingdoms.set("kingdoms." + kingdom + "." + oldRank + "s", oldList);
          List<String> peasants = Kingdoms.kingdoms.getStringList(new StringBuilder().append("kingdoms.").append(kingdom).append(".").append(peasantName).append("s").toString());
          peasants.add(oldKing);
          Kingdoms.kingdoms.set("kingdoms." + kingdom + "." + kingName, args[1]);
          Kingdoms.users.set("users." + args[1] + ".rank", kingName);
          Kingdoms.users.set(new StringBuilder().append("users.").append(oldKing).append(".rank").toString(), peasantName);
          Kingdoms.kingdoms.set("kingdoms." + kingdom + "." + peasantName + "s", peasants);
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
        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages
          .getString("messages.must-be-king").replaceAll("%kingdom%", kingdom)));
        return true;
      }if (args[0].equalsIgnoreCase(new StringBuilder().append("make").append(dukeName).toString()))
      {
        if (Kingdoms.users.getString(new StringBuilder().append("users.").append(player).append(".rank").toString())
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
            List<String> section = Kingdoms.kingdoms.getStringList(new StringBuilder().append("kingdoms.").append(kingdom).append(".").append(dukeName).append("s").toString());
            String argKingdom = Kingdoms.users.getString("users." + args[1] + ".kingdom").toLowerCase();
            if (!argKingdom.equals(kingdom)) {
              p.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages
                .getString("messages.player-not-in-same-kingdom")
                .replaceAll("%player%", args[1]).replaceAll("%kingdom%", kingdom)));
              return true;
            }
            if (!Kingdoms.users.getString(new StringBuilder().append("users.").append(args[1]).append(".rank").toString()).equals(peasantName)) {
              p.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages
                .getString("messages.player-already-rank")
                .replaceAll("%player%", args[1])));
              return true;
            }if (Kingdoms.users.getString(new StringBuilder().append("users.").append(args[1]).append(".rank").toString()).equals(dukeName)) {
              p.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages
                .getString("messages.player-already-duke")
                .replaceAll("%player%", args[1])));
              return true;
            }if (!section.contains(args[1])) {
              List<String> peasants = Kingdoms.kingdoms.getStringList(new StringBuilder().append("kingdoms.").append(kingdom).append(".").append(peasantName).append("s").toString());
              peasants.remove(args[1]);
              Kingdoms.kingdoms.set(new StringBuilder().append("kingdoms.").append(kingdom).append(".").append(peasantName).append("s").toString(), peasants);

              section.add(args[1]);
              Kingdoms.kingdoms.set(new StringBuilder().append("kingdoms.").append(kingdom).append(".").append(dukeName).append("s").toString(), section);
              Kingdoms.users.set("users." + args[1] + ".rank", dukeName);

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
      else if (args[0].equalsIgnoreCase(new StringBuilder().append("make").append(generalName).toString())) {
        if (Kingdoms.users.getString(new StringBuilder().append("users.").append(player).append(".rank").toString())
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
            List<String> section = Kingdoms.kingdoms.getStringList(new StringBuilder().append("kingdoms.").append(kingdom).append(".").append(generalName).append("s").toString());
            String argKingdom = Kingdoms.users.getString("users." + args[1] + ".kingdom").toLowerCase();
            if (!argKingdom.equals(kingdom)) {
              p.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages
                .getString("messages.player-not-in-same-kingdom")
                .replaceAll("%player%", args[1]).replaceAll("%kingdom%", kingdom)));
              return true;
            }
            if (!Kingdoms.users.getString(new StringBuilder().append("users.").append(args[1]).append(".rank").toString()).equals(peasantName)) {
              p.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages
                .getString("messages.player-already-rank")
                .replaceAll("%player%", args[1])));
              return true;
            }if (Kingdoms.users.getString(new StringBuilder().append("users.").append(args[1]).append(".rank").toString()).equals(generalName)) {
              p.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages
                .getString("messages.player-already-general")
                .replaceAll("%player%", args[1])));
              return true;
            }if (!section.contains(args[1])) {
              List<String> peasants = Kingdoms.kingdoms.getStringList(new StringBuilder().append("kingdoms.").append(kingdom).append(".").append(peasantName).append("s").toString());
              peasants.remove(args[1]);
              Kingdoms.kingdoms.set(new StringBuilder().append("kingdoms.").append(kingdom).append(".").append(peasantName).append("s").toString(), peasants);

              section.add(args[1]);
              Kingdoms.kingdoms.set(new StringBuilder().append("kingdoms.").append(kingdom).append(".").append(generalName).append("s").toString(), section);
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
      else if (args[0].equalsIgnoreCase(new StringBuilder().append("make").append(soldierName).toString())) {
        if (Kingdoms.users.getString(new StringBuilder().append("users.").append(player).append(".rank").toString())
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
            List<String> section = Kingdoms.kingdoms.getStringList(new StringBuilder().append("kingdoms.").append(kingdom).append(".").append(soldierName).append("s").toString());
            String argKingdom = Kingdoms.users.getString("users." + args[1] + ".kingdom").toLowerCase();
            if (!argKingdom.equals(kingdom)) {
              p.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages
                .getString("messages.player-not-in-same-kingdom")
                .replaceAll("%player%", args[1]).replaceAll("%kingdom%", kingdom)));
              return true;
            }
            if (!Kingdoms.users.getString(new StringBuilder().append("users.").append(args[1]).append(".rank").toString()).equals(peasantName)) {
              p.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages
                .getString("messages.player-already-rank")
                .replaceAll("%player%", args[1])));
              return true;
            }if (Kingdoms.users.getString(new StringBuilder().append("users.").append(args[1]).append(".rank").toString()).equals(soldierName)) {
              p.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages
                .getString("messages.player-already-soldier")
                .replaceAll("%player%", args[1])));
              return true;
            }if (!section.contains(args[1])) {
              List<String> peasants = Kingdoms.kingdoms.getStringList(new StringBuilder().append("kingdoms.").append(kingdom).append(".").append(peasantName).append("s").toString());
              peasants.remove(args[1]);
              Kingdoms.kingdoms.set(new StringBuilder().append("kingdoms.").append(kingdom).append(".").append(peasantName).append("s").toString(), peasants);

              section.add(args[1]);
              Kingdoms.kingdoms.set(new StringBuilder().append("kingdoms.").append(kingdom).append(".").append(soldierName).append("s").toString(), section);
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
      else if (args[0].equalsIgnoreCase(new StringBuilder().append("make").append(peasantName).toString())) {
        Player target = args.length > 1 ? p.getServer().getPlayer(args[1]) : null;
        if (Kingdoms.users.getString(new StringBuilder().append("users.").append(player).append(".rank").toString())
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
            List<String> section = Kingdoms.kingdoms.getStringList(new StringBuilder().append("kingdoms.").append(kingdom).append(".").append(peasantName).append("s").toString());
            String argKingdom = Kingdoms.users.getString("users." + args[1] + ".kingdom").toLowerCase();
            if (!argKingdom.equals(kingdom)) {
              p.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages
                .getString("messages.player-not-in-same-kingdom")
                .replaceAll("%player%", args[1]).replaceAll("%kingdom%", kingdom)));
              return true;
            }if (Kingdoms.users.getString(new StringBuilder().append("users.").append(args[1]).append(".rank").toString()).equals(peasantName)) {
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
            String pRank = Kingdoms.users.getString(new StringBuilder().append("users.").append(args[1]).append(".rank").toString());
            List<String> dukeSection = Kingdoms.kingdoms.getStringList(new StringBuilder().append("kingdoms.").append(kingdom).append(".").append(dukeName).append("s").toString());
            List<String> generalSection = Kingdoms.kingdoms.getStringList(new StringBuilder().append("kingdoms.").append(kingdom).append(".").append(generalName).append("s").toString());
            List<String> soldierSection = Kingdoms.kingdoms.getStringList(new StringBuilder().append("kingdoms.").append(kingdom).append(".").append(soldierName).append("s").toString());
            if (pRank.equals(kingName)) {
              p.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages
                .getString("messages.player-is-king")
                .replaceAll("%player%", args[1])));
              return true;
            }if (pRank.equals(dukeName)) {
              dukeSection.remove(args[1]);
              Kingdoms.kingdoms.set(new StringBuilder().append("kingdoms.").append(kingdom).append(".").append(dukeName).append("s").toString(), dukeSection);
              Kingdoms.users.set("users." + args[1] + ".rank", peasantName);

              Kingdoms.users.set("users." + args[1] + ".kingdom", kingdom);

              section.add(args[1]);
              Kingdoms.kingdoms.set(new StringBuilder().append("kingdoms.").append(kingdom).append(".").append(peasantName).append("s").toString(), section);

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
            }if (pRank.equals(generalName)) {
              generalSection.remove(args[1]);
              Kingdoms.kingdoms.set(new StringBuilder().append("kingdoms.").append(kingdom).append(".").append(generalName).append("s").toString(), generalSection);
              Kingdoms.users.set("users." + args[1] + ".rank", peasantName);

              Kingdoms.users.set("users." + args[1] + ".kingdom", kingdom);

              section.add(args[1]);
              Kingdoms.kingdoms.set(new StringBuilder().append("kingdoms.").append(kingdom).append(".").append(peasantName).append("s").toString(), section);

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
              Kingdoms.kingdoms.set(new StringBuilder().append("kingdoms.").append(kingdom).append(".").append(soldierName).append("s").toString(), soldierSection);
              Kingdoms.users.set("users." + args[1] + ".rank", peasantName);

              Kingdoms.users.set("users." + args[1] + ".kingdom", kingdom);

              section.add(args[1]);
              Kingdoms.kingdoms.set(new StringBuilder().append("kingdoms.").append(kingdom).append(".").append(peasantName).append("s").toString(), section);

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
        if (Kingdoms.users.getString(new StringBuilder().append("users.").append(player).append(".rank").toString()).equals(kingName)) {
          if (args.length == 1) {
            p.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages
              .getString("messages.insufficient-arguments")));
            return true;
          }
          String targetKingdom = args[1].toLowerCase();
          Player targetKing = Kingdoms.kingdoms.contains("kingdoms." + targetKingdom + "." + kingName) ? p.getServer().getPlayer(Kingdoms.kingdoms.getString(new StringBuilder().append("kingdoms.").append(targetKingdom).append(".").append(kingName).toString())) : null;
          List<String> allySection = Kingdoms.kingdoms.getStringList(new StringBuilder()
            .append("kingdoms.").append(kingdom).append(".allies").toString());
          List<String> enemySection = Kingdoms.kingdoms.getStringList(new StringBuilder()
            .append("kingdoms.").append(kingdom).append(".enemies").toString());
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
            requests.add(kingdom);
            Kingdoms.config.set("requests", requests);
            Kingdoms.config.set("requested." + kingdom, targetKingdom);
            try {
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
        if (Kingdoms.users.getString(new StringBuilder().append("users.").append(player).append(".rank").toString()).equals(kingName)) {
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
              List<String> section = Kingdoms.kingdoms.getStringList(new StringBuilder().append("kingdoms.").append(kingdom).append(".allies").toString());
              List<String> allySection = Kingdoms.kingdoms.getStringList(new StringBuilder().append("kingdoms.").append(args[1].toLowerCase()).append(".allies").toString());
              Player targetKing = p.getServer().getPlayer(Kingdoms.kingdoms.getString(new StringBuilder().append("kingdoms.").append(targetKingdom).append(".").append(kingName).toString()));
              requests.remove(targetKingdom);
              Kingdoms.config.set("requests", requests);
              try {
                Kingdoms.config.save(Kingdoms.configFile);
              } catch (Exception e) {
                e.printStackTrace();
              }
              section.add(args[1]);
              allySection.add(kingdom);
              Kingdoms.kingdoms.set(new StringBuilder().append("kingdoms.").append(kingdom).append(".allies").toString(), section);
              Kingdoms.kingdoms.set(new StringBuilder().append("kingdoms.").append(args[1].toLowerCase()).append(".allies").toString(), allySection);
              try {
                Kingdoms.kingdoms.save(Kingdoms.kingdomsFile);
              } catch (Exception e) {
                e.printStackTrace();
              }
              p.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages
                .getString("messages.request-accepting")
                .replaceAll("%kingdom%", targetKingdom)));
              if (targetKing != null) {
                targetKing.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages
                  .getString("messages.request-accepted")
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
            .getString("messages.must-be-king").replaceAll("%kingdom%", kingdom)));
          return true;
        }
      }
      else if (args[0].equalsIgnoreCase("denyally")) {
        if (Kingdoms.users.getString(new StringBuilder().append("users.").append(player).append(".rank").toString()).equals(kingName)) {
          if (args.length == 1) {
            p.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages
              .getString("messages.insufficient-arguments")));
            return true;
          }
          String targetKingdom = args[1].toLowerCase();
          Player targetKing = Kingdoms.kingdoms.contains("kingdoms." + targetKingdom + "." + kingName) ? p.getServer().getPlayer(Kingdoms.kingdoms.getString(new StringBuilder().append("kingdoms.").append(targetKingdom).append(".").append(kingName).toString())) : null;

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
        if (Kingdoms.users.getString(new StringBuilder()
          .append("users.").append(player).append(".rank").toString()).equals(kingName)) {
          if (args.length == 1) {
            p.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages
              .getString("messages.insufficient-arguments")));
            return true;
          }
          String targetKingdom = args[1].toLowerCase();
          List<String> section = Kingdoms.kingdoms.getStringList(new StringBuilder()
            .append("kingdoms.").append(targetKingdom).append(".enemies").toString());
          List<String> enemySection = Kingdoms.kingdoms.getStringList(new StringBuilder()
            .append("kingdoms.").append(kingdom).append(".enemies").toString());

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
            enemySection.add(targetKingdom);
            section.add(kingdom);
            Kingdoms.kingdoms.set(new StringBuilder().append("kingdoms.").append(targetKingdom).append(".enemies").toString(), section);

            Kingdoms.kingdoms.set(new StringBuilder().append("kingdoms.").append(kingdom).append(".enemies").toString(), enemySection);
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
        if (Kingdoms.users.getString(new StringBuilder()
          .append("users.").append(player).append(".rank").toString()).equals(kingName)) {
          if (args.length == 1) {
            p.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages
              .getString("messages.insufficient-arguments")));
            return true;
          }
          String targetKingdom = args[1].toLowerCase();
          List<String> enemySection = Kingdoms.kingdoms.getStringList(new StringBuilder()
            .append("kingdoms.").append(kingdom).append(".enemies").toString());
          List<String> targEnemySection = Kingdoms.kingdoms.getStringList(new StringBuilder()
            .append("kingdoms.").append(targetKingdom).append(".enemies").toString());
          List<String> allySection = Kingdoms.kingdoms.getStringList(new StringBuilder()
            .append("kingdoms.").append(kingdom).append(".allies").toString());
          List<String> targAllySection = Kingdoms.kingdoms.getStringList(new StringBuilder()
            .append("kingdoms.").append(targetKingdom).append(".allies").toString());
          if (enemySection.contains(targetKingdom)) {
            enemySection.remove(targetKingdom);
            targEnemySection.remove(kingdom);
            Kingdoms.kingdoms.set(new StringBuilder().append("kingdoms.").append(kingdom).append(".enemies").toString(), enemySection);

            Kingdoms.kingdoms.set(new StringBuilder().append("kingdoms.").append(targetKingdom).append(".enemies").toString(), targEnemySection);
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
          if (allySection.contains(targetKingdom)) {
            allySection.remove(targetKingdom);
            targAllySection.remove(kingdom);
            Kingdoms.kingdoms.set(new StringBuilder().append("kingdoms.").append(kingdom).append(".allies").toString(), allySection);

            Kingdoms.kingdoms.set(new StringBuilder().append("kingdoms.").append(targetKingdom).append(".allies").toString(), targAllySection);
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
        if (Kingdoms.users.getString(new StringBuilder()
          .append("users.").append(player).append(".rank").toString()).equals(kingName)) {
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
          if (invites.contains(targ.getName())) {
            p.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages
              .getString("messages.already-inviting").replaceAll("%player%", args[1])));
            return true;
          }

          String Pkingdom = Kingdoms.users.getString(new StringBuilder().append("users.").append(args[1]).append(".kingdom").toString());
          if (!Pkingdom.equals("default")) {
            p.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages
              .getString("messages.player-already-in-kingdom")
              .replaceAll("%player%", args[1]).replaceAll("%kingdom%", Pkingdom)));
            return true;
          }if (Pkingdom.equals("default")) {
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
        String targetKingdom = args[1].toLowerCase();
        List<String> peasantsList = Kingdoms.kingdoms.getStringList(new StringBuilder()
          .append("kingdoms." + targetKingdom + ".")
          .append(peasantName + "s").toString());
        if (!invites.contains(player) || !targetKingdom.equals(Kingdoms.config.getString("invited." + player))) {
          p.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages
            .getString("messages.request-not-found").replaceAll("%kingdom%", targetKingdom)));
          return true;
        }if (invites.contains(player)) {
          invites.remove(player);
          peasantsList.add(player);
          Kingdoms.config.set("invites", invites);
          Kingdoms.kingdoms.set(new StringBuilder()
            .append("kingdoms." + targetKingdom + ".")
            .append(peasantName + "s").toString(), peasantsList);
          Kingdoms.users.set(new StringBuilder().append("users.").append(player).append(".rank").toString(), peasantName);
          Kingdoms.users.set(new StringBuilder().append("users.").append(player).append(".kingdom").toString(), targetKingdom);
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
        if (Kingdoms.users.getString(new StringBuilder()
          .append("users.").append(player).append(".rank").toString()).equals(kingName)) {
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
          String pKingdom = Kingdoms.users.getString(new StringBuilder().append("users.").append(target).append(".kingdom").toString());

          if (!pKingdom.equals(kingdom)) {
            p.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages
              .getString("messages.player-not-in-same-kingdom")
              .replaceAll("%player%", args[1]).replaceAll("%kingdom%", kingdom)));
            return true;
          }if (pKingdom.equals(kingdom)) {
            String targetRank = Kingdoms.users.getString(new StringBuilder().append("users.").append(target).append(".rank").toString());
            if (dukeName.equals(targetRank)) {
              List<String> list = Kingdoms.kingdoms.getStringList(new StringBuilder()
                .append("kingdoms.").append(kingdom).append(".")
                .append(dukeName).append("s").toString());
              list.remove(target);
              Kingdoms.users.set(new StringBuilder().append("users.").append(target).append(".rank").toString(), "");
              Kingdoms.users.set(new StringBuilder().append("users.").append(target).append(".kingdom").toString(), "default");
              Kingdoms.kingdoms.set(new StringBuilder().append("kingdoms.").append(kingdom).append(".").append(dukeName).append("s").toString(), list);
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
            }if (generalName.equals(targetRank)) {
              List<String> list = Kingdoms.kingdoms.getStringList(new StringBuilder()
                .append("kingdoms.").append(kingdom).append(".")
                .append(generalName).append("s").toString());
              list.remove(target);
              Kingdoms.users.set(new StringBuilder().append("users.").append(target).append(".rank").toString(), "");
              Kingdoms.users.set(new StringBuilder().append("users.").append(target).append(".kingdom").toString(), "default");
              Kingdoms.kingdoms.set(new StringBuilder().append("kingdoms.").append(kingdom).append(".").append(generalName).append("s").toString(), list);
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
              List<String> list = Kingdoms.kingdoms.getStringList(new StringBuilder()
                .append("kingdoms.").append(kingdom).append(".")
                .append(soldierName).append("s").toString());
              list.remove(target);
              Kingdoms.users.set(new StringBuilder().append("users.").append(target).append(".rank").toString(), "");
              Kingdoms.users.set(new StringBuilder().append("users.").append(target).append(".kingdom").toString(), "default");
              Kingdoms.kingdoms.set(new StringBuilder().append("kingdoms.").append(kingdom).append(".").append(soldierName).append("s").toString(), list);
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
              List<String> list = Kingdoms.kingdoms.getStringList(new StringBuilder()
                .append("kingdoms.").append(kingdom).append(".")
                .append(peasantName).append("s").toString());
              list.remove(target);
              Kingdoms.users.set(new StringBuilder().append("users.").append(target).append(".rank").toString(), "");
              Kingdoms.users.set(new StringBuilder().append("users.").append(target).append(".kingdom").toString(), "default");
              Kingdoms.kingdoms.set(new StringBuilder().append("kingdoms.").append(kingdom).append(".").append(peasantName).append("s").toString(), list);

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
        if (rank.equals(kingName)) {
          p.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages
            .getString("messages.player-is-king")));
          return true;
        }if (rank.equals(dukeName)) {
          List<String> dukes = Kingdoms.kingdoms.getStringList(new StringBuilder()
            .append("kingdoms.").append(kingdom).append(".")
            .append(dukeName).append("s").toString());
          dukes.remove(player);
          Kingdoms.kingdoms.set(new StringBuilder().append("kingdoms.").append(kingdom).append(".").append(dukeName).append("s").toString(), dukes);
          Kingdoms.users.set(new StringBuilder().append("users.").append(player).append(".rank").toString(), "default");
          Kingdoms.users.set(new StringBuilder().append("users.").append(player).append(".kingdom").toString(), "default");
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
          List<String> generals = Kingdoms.kingdoms.getStringList(new StringBuilder()
            .append("kingdoms.").append(kingdom).append(".")
            .append(generalName).append("s").toString());
          generals.remove(player);
          Kingdoms.kingdoms.set(new StringBuilder().append("kingdoms.").append(kingdom).append(".").append(generalName).append("s").toString(), generals);

          Kingdoms.users.set(new StringBuilder().append("users.").append(player).append(".rank").toString(), "default");
          Kingdoms.users.set(new StringBuilder().append("users.").append(player).append(".kingdom").toString(), "default");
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
          List<String> soldiers = Kingdoms.kingdoms.getStringList(new StringBuilder()
            .append("kingdoms.").append(kingdom).append(".")
            .append(soldierName).append("s").toString());
          soldiers.remove(player);
          Kingdoms.kingdoms.set(new StringBuilder().append("kingdoms.").append(kingdom).append(".").append(soldierName).append("s").toString(), soldiers);

          Kingdoms.users.set(new StringBuilder().append("users.").append(player).append(".rank").toString(), "default");
          Kingdoms.users.set(new StringBuilder().append("users.").append(player).append(".kingdom").toString(), "default");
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
          List<String> peasants = Kingdoms.kingdoms.getStringList(new StringBuilder()
            .append("kingdoms.").append(kingdom).append(".")
            .append(peasantName).append("s").toString());
          peasants.remove(player);
          Kingdoms.kingdoms.set(new StringBuilder().append("kingdoms.").append(kingdom).append(".").append(peasantName).append("s").toString(), peasants);

          Kingdoms.users.set(new StringBuilder().append("users.").append(player).append(".rank").toString(), "default");
          Kingdoms.users.set(new StringBuilder().append("users.").append(player).append(".kingdom").toString(), "default");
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
          if (!kingdom.equals("default")) {
            // List values come back as "[a, b]"; the brackets are stripped for display
            String king = Kingdoms.kingdoms.getString(new StringBuilder()
              .append("kingdoms.").append(kingdom).append(".").append(kingName).toString());
            String dukes = Kingdoms.kingdoms.getString(new StringBuilder()
              .append("kingdoms.").append(kingdom).append(".").append(dukeName).append("s").toString());
            String generals = Kingdoms.kingdoms.getString(new StringBuilder()
              .append("kingdoms.").append(kingdom).append(".").append(generalName).append("s").toString());
            String soldiers = Kingdoms.kingdoms.getString(new StringBuilder()
              .append("kingdoms.").append(kingdom).append(".").append(soldierName).append("s").toString());
            String peasants = Kingdoms.kingdoms.getString(new StringBuilder()
              .append("kingdoms.").append(kingdom).append(".").append(peasantName).append("s").toString());
            String allies = Kingdoms.kingdoms.getString(new StringBuilder()
              .append("kingdoms.").append(kingdom).append(".allies").toString());
            String enemies = Kingdoms.kingdoms.getString(new StringBuilder()
              .append("kingdoms.").append(kingdom).append(".enemies").toString());

            p.sendMessage("");
            p.sendMessage(new StringBuilder().append(ChatColor.GRAY).append(ChatColor.STRIKETHROUGH).append("----------").append(ChatColor.GRAY).append("[").append(ChatColor.BOLD).append(kingdom).append(ChatColor.GRAY).append("]").append(ChatColor.STRIKETHROUGH).append("----------").toString());
            p.sendMessage(new StringBuilder().append(ChatColor.GRAY).append(kingName).append(": ").append(ChatColor.DARK_AQUA).append(king).toString());
            p.sendMessage(new StringBuilder().append(ChatColor.GRAY).append(dukeName).append("s: ").append(ChatColor.DARK_AQUA).append(dukes.replace("[", "").replace("]", "")).toString());
            p.sendMessage(new StringBuilder().append(ChatColor.GRAY).append(generalName).append("s: ").append(ChatColor.DARK_AQUA).append(generals.replace("[", "").replace("]", "")).toString());
            p.sendMessage(new StringBuilder().append(ChatColor.GRAY).append(soldierName).append("s: ").append(ChatColor.DARK_AQUA).append(soldiers.replace("[", "").replace("]", "")).toString());
            p.sendMessage(new StringBuilder().append(ChatColor.GRAY).append(peasantName).append("s: ").append(ChatColor.DARK_AQUA).append(peasants.replace("[", "").replace("]", "")).toString());
            p.sendMessage(new StringBuilder().append(ChatColor.GRAY).append("allies: ").append(ChatColor.DARK_AQUA).append(allies.replace("[", "").replace("]", "")).toString());
            p.sendMessage(new StringBuilder().append(ChatColor.GRAY).append("enemies: ").append(ChatColor.DARK_AQUA).append(enemies.replace("[", "").replace("]", "")).toString());
          }
        } else {
          p.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages
            .getString("messages.must-be-king")));
          return true;
        }
      } else {
        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Kingdoms.messages
          .getString("messages.command-does-not-exist")));
      }
    }return true;
  }
}
