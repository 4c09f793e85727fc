/*
 * Turns configured text templates into colored chat lines for players. Each instance method reads
 * one string under the "messages." section of Core.messages, puts its arguments in place of %...%
 * tokens, converts '&' color codes, and sends the result to the Player it is given. Callers reach
 * the methods through the static accessor, which returns the single instance kept in the static
 * field at the bottom of the class. No other state is shared, so the methods can be called in any
 * order. Each method returns null, so calls cannot be chained.
 */
package me.RalvaTia.managers;

import me.RalvaTia.Core;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;

/**
 * Holds no data of its own: every method reads Core.messages when it is called, so the text sent
 * is whatever that object holds at that moment, and nothing is cached between calls.
 */
public class Messages {

    /**
     * Static entry point used as Messages.sendMessage().kingSet(...). msg is assigned by the
     * class's static initializer before any static method can run, so this returns the shared
     * instance unless some code has since stored something else in the public field.
     */
    public static Messages sendMessage() {
        return msg;
    }

    public Messages kingdomCreated(Player p, String kingdom) {
        // Placeholders are filled before colors are translated, so an '&' code inside the inserted
        // name is colored too. If the looked-up text is null, replace throws
        // NullPointerException before anything is sent. The same happens if the kingdom argument
        // is null.
        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Core.messages.getString("messages.kingdom-created").replace("%kingdom%", kingdom)));
        // The Messages return type never carries an instance here. A chained call such as
        // sendMessage().kingdomCreated(p, k).left(p, k) sends the first message and then throws
        // NullPointerException on the null result.
        return null;
    }

    public Messages kingdomRemoved(Player p, String kingdom) {
        // Unlike kingdomCreated, this uses replaceAll. The token is compiled as a regular
        // expression, which matches literally because '%' and letters have no special meaning. The
        // kingdom name, however, is read as a replacement pattern, so '$' and '\' in it are
        // interpreted: "Gold$1" throws IndexOutOfBoundsException because the pattern has no group
        // 1, a trailing "$" throws IllegalArgumentException, and "Gold\x" is inserted as "Goldx".
        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Core.messages.getString("messages.kingdom-removed").replaceAll("%kingdom%", kingdom)));
        return null;
    }

    public Messages kingdomAlreadyExists(Player p, String kingdom) {
        // Every occurrence of %kingdom% is replaced, so a template that names the kingdom twice
        // shows the name twice.
        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Core.messages.getString("messages.kingdom-already-exists").replaceAll("%kingdom%", kingdom)));
        return null;
    }

    public Messages kingSet(Player p, String target, String kingdom) {
        // Tokens are filled in two passes, %player% first and then %kingdom%. With the template
        // "&e%player% rules %kingdom%", target "Bob" and kingdom "Avalon", the text becomes "&eBob
        // rules Avalon" and then "§eBob rules Avalon". The second pass runs over text that is
        // already filled, so a player name that itself contains %kingdom% would also be replaced
        // by the kingdom name.
        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Core.messages.getString("messages.king-set").replaceAll("%player%", target).replaceAll("%kingdom%", kingdom)));
        return null;
    }

    public Messages dukeSet(Player p, String target, String kingdom) {
        // Same two-pass shape as kingSet. Only the configuration key differs, so each rank needs
        // its own entry under messages in the configuration.
        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Core.messages.getString("messages.duke-set").replaceAll("%player%", target).replaceAll("%kingdom%", kingdom)));
        return null;
    }

    public Messages generalSet(Player p, String target, String kingdom) {
        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Core.messages.getString("messages.general-set").replaceAll("%player%", target).replaceAll("%kingdom%", kingdom)));
        return null;
    }

    public Messages soldierSet(Player p, String target, String kingdom) {
        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Core.messages.getString("messages.soldier-set").replaceAll("%player%", target).replaceAll("%kingdom%", kingdom)));
        return null;
    }

    public Messages peasantSet(Player p, String target, String kingdom) {
        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Core.messages.getString("messages.peasant-set").replaceAll("%player%", target).replaceAll("%kingdom%", kingdom)));
        return null;
    }

    public Messages allySet(Player p, String ally, String kingdom) {
        // %ally% is filled before %kingdom%. When the template does not contain the token,
        // replaceAll finds no match and never reads its replacement, so a null ally fails only if
        // the template actually contains %ally%.
        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Core.messages.getString("messages.ally-set").replaceAll("%ally%", ally).replaceAll("%kingdom%", kingdom)));
        return null;
    }

    public Messages enemySet(Player p, String enemy, String kingdom) {
        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Core.messages.getString("messages.enemy-set").replaceAll("%enemy%", enemy).replaceAll("%kingdom%", kingdom)));
        return null;
    }

    public Messages enemyDeclared(Player p, String enemy, String kingdom) {
        // Same arguments and token order as enemySet, but read from a separate key, so the two
        // texts can be worded differently for the same pair of names.
        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Core.messages.getString("messages.enemy-declared").replaceAll("%enemy%", enemy).replaceAll("%kingdom%", kingdom)));
        return null;
    }

    public Messages alreadyNeutral(Player p, String targetKingdom) {
        // The targetKingdom argument fills the same %kingdom% token that the other methods use,
        // and nothing here marks which kingdom the token stands for; only the wording of the
        // template does.
        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Core.messages.getString("messages.already-neutral").replaceAll("%kingdom%", targetKingdom)));
        return null;
    }

    public Messages playerAlreadyDuke(Player p, String target) {
        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Core.messages.getString("messages.player-already-duke").replaceAll("%player%", target)));
        return null;
    }

    public Messages playerAlreadyGeneral(Player p, String target) {
        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Core.messages.getString("messages.player-already-general").replaceAll("%player%", target)));
        return null;
    }

    public Messages playerAlreadySoldier(Player p, String target) {
        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Core.messages.getString("messages.player-already-soldier").replaceAll("%player%", target)));
        return null;
    }

    public Messages playerAlreadyRank(Player p, String target, String rank) {
        // The rank is inserted exactly as the caller passes it. Because colors are translated
        // after insertion, a rank passed as "&6Duke" is shown in gold.
        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Core.messages.getString("messages.player-already-rank").replaceAll("%player%", target).replaceAll("%rank%", rank)));
        return null;
    }

    public Messages kingdomAlreadyAlly(Player p, String ally) {
        // This method fills %ally%, not %kingdom%. A template for this key written with %kingdom%
        // would be sent with the token text unchanged.
        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Core.messages.getString("messages.kingdom-already-ally").replaceAll("%ally%", ally)));
        return null;
    }

    public Messages kingdomAlreadyEnemy(Player p, String enemy) {
        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Core.messages.getString("messages.kingdom-already-enemy").replaceAll("%enemy%", enemy)));
        return null;
    }

    public Messages playerNotDuke(Player p, String target) {
        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Core.messages.getString("messages.player-not-duke").replaceAll("%player%", target)));
        return null;
    }

    public Messages playerNotGeneral(Player p, String target) {
        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Core.messages.getString("messages.player-not-general").replaceAll("%player%", target)));
        return null;
    }

    public Messages playerNotSoldier(Player p, String target) {
        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Core.messages.getString("messages.player-not-soldier").replaceAll("%player%", target)));
        return null;
    }

    public Messages playerNotPeasant(Player p, String target) {
        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Core.messages.getString("messages.player-not-peasant").replaceAll("%player%", target)));
        return null;
    }

    public Messages kingdomNotAlly(Player p, String targKingdom) {
        // Here the other kingdom fills %kingdom%, while allySet and kingdomAlreadyAlly fill
        // %ally%. Each key's template has to use the token that its own method substitutes.
        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Core.messages.getString("messages.kingdom-not-ally").replaceAll("%kingdom%", targKingdom)));
        return null;
    }

    public Messages kingdomNotEnemy(Player p, String targKingdom) {
        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Core.messages.getString("messages.kingdom-not-enemy").replaceAll("%kingdom%", targKingdom)));
        return null;
    }

    public Messages kingRemoved(Player p, String target, String kingdom) {
        // Same template flow as kingSet, reading the king-removed key; the player and kingdom
        // strings are inserted in that order.
        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Core.messages.getString("messages.king-removed").replaceAll("%player%", target).replaceAll("%kingdom%", kingdom)));
        return null;
    }

    public Messages dukeRemoved(Player p, String target, String kingdom) {
        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Core.messages.getString("messages.duke-removed").replaceAll("%player%", target).replaceAll("%kingdom%", kingdom)));
        return null;
    }

    public Messages generalRemoved(Player p, String target, String kingdom) {
        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Core.messages.getString("messages.general-removed").replaceAll("%player%", target).replaceAll("%kingdom%", kingdom)));
        return null;
    }

    public Messages soldierRemoved(Player p, String target, String kingdom) {
        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Core.messages.getString("messages.soldier-removed").replaceAll("%player%", target).replaceAll("%kingdom%", kingdom)));
        return null;
    }

    public Messages peasantRemoved(Player p, String target, String kingdom) {
        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Core.messages.getString("messages.peasant-removed").replaceAll("%player%", target).replaceAll("%kingdom%", kingdom)));
        return null;
    }

    public Messages allyRemoved(Player p, String ally, String kingdom) {
        // %ally% is filled before %kingdom%, as in allySet. Both strings pass through replaceAll,
        // so the same '$' and '\' handling applies to them.
        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Core.messages.getString("messages.ally-removed").replaceAll("%ally%", ally).replaceAll("%kingdom%", kingdom)));
        return null;
    }

    public Messages enemyRemoved(Player p, String enemy, String kingdom) {
        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Core.messages.getString("messages.enemy-removed").replaceAll("%enemy%", enemy).replaceAll("%kingdom%", kingdom)));
        return null;
    }

    public Messages newRankKing(Player target, String kingdom) {
        // The recipient parameter is named target, but it is used like p in the other methods: the
        // text goes to whichever Player is passed in.
        target.sendMessage(ChatColor.translateAlternateColorCodes('&', Core.messages.getString("messages.new-rank-king").replaceAll("%kingdom%", kingdom)));
        return null;
    }

    public Messages newRankDuke(Player p, String kingdom) {
        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Core.messages.getString("messages.new-rank-duke").replaceAll("%kingdom%", kingdom)));
        return null;
    }

    public Messages newRankGeneral(Player p, String kingdom) {
        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Core.messages.getString("messages.new-rank-general").replaceAll("%kingdom%", kingdom)));
        return null;
    }

    public Messages newRankSoldier(Player p, String kingdom) {
        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Core.messages.getString("messages.new-rank-soldier").replaceAll("%kingdom%", kingdom)));
        return null;
    }

    public Messages newRankPeasant(Player p, String kingdom) {
        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Core.messages.getString("messages.new-rank-peasant").replaceAll("%kingdom%", kingdom)));
        return null;
    }

    public Messages newRankSuccesfull(Player p, String target, String rank) {
        // %player% is filled first, then %rank%. With target "Ann" and rank "General", the
        // template "%player% is now %rank%" becomes "Ann is now General".
        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Core.messages.getString("messages.new-rank-succesfull").replaceAll("%player%", target).replaceAll("%rank%", rank)));
        return null;
    }

    public Messages playerIsKing(Player p, String kingdom) {
        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Core.messages.getString("messages.player-is-king").replaceAll("%kingdom%", kingdom)));
        return null;
    }

    public Messages requestSend(Player p, String kingdom) {
        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Core.messages.getString("messages.request-send").replaceAll("%kingdom%", kingdom)));
        return null;
    }

    public Messages requestAccepted(Player p, String kingdom) {
        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Core.messages.getString("messages.request-accepted").replaceAll("%kingdom%", kingdom)));
        return null;
    }

    public Messages requestAccepting(Player p, String kingdom) {
        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Core.messages.getString("messages.request-accepting").replaceAll("%kingdom%", kingdom)));
        return null;
    }

    public Messages requestDenied(Player p, String kingdom) {
        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Core.messages.getString("messages.request-denied").replaceAll("%kingdom%", kingdom)));
        return null;
    }

    public Messages requestDeniing(Player p, String kingdom) {
        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Core.messages.getString("messages.request-deniing").replaceAll("%kingdom%", kingdom)));
        return null;
    }

    public Messages cannotRequestSelf(Player p) {
        // There are no tokens, so the configured text only has its '&' codes translated. If the
        // lookup yields null, the translation call throws before sendMessage is reached.
        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Core.messages.getString("messages.cannot-request-self")));
        return null;
    }

    public Messages alreadyRequesting(Player p, String kingdom) {
        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Core.messages.getString("messages.already-requesting").replaceAll("%kingdom%", kingdom)));
        return null;
    }

    public Messages alreadyInviting(Player p, String target) {
        // This key uses %player%, while alreadyRequesting above uses %kingdom%. The template
        // decides which of the two names the reader sees.
        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Core.messages.getString("messages.already-inviting").replaceAll("%player%", target)));
        return null;
    }

    public Messages requestNotFound(Player p, String kingdom) {
        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Core.messages.getString("messages.request-not-found").replaceAll("%kingdom%", kingdom)));
        return null;
    }

    public Messages kingdomNeutral(Player p, String kingdom) {
        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Core.messages.getString("messages.kingdom-neutral").replaceAll("%kingdom%", kingdom)));
        return null;
    }

    public Messages joinedKingdom(Player p, String kingdom) {
        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Core.messages.getString("messages.joined-kingdom").replaceAll("%kingdom%", kingdom)));
        return null;
    }

    public Messages kickedPlayer(Player p, String target) {
        // kickedPlayer fills %player% with the removed player's name, and kicked below fills
        // %kingdom%. The two keys are separate, so each template must use its own token.
        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Core.messages.getString("messages.kicked-player").replaceAll("%player%", target)));
        return null;
    }

    public Messages kicked(Player p, String kingdom) {
        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Core.messages.getString("messages.kicked").replaceAll("%kingdom%", kingdom)));
        return null;
    }

    public Messages notAllowedToWear(Player p) {
        // The text is sent exactly as configured after color translation. No argument besides the
        // recipient affects the output.
        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Core.messages.getString("messages.not-allowed-to-wear")));
        return null;
    }

    public Messages notAllowedToCraft(Player p) {
        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Core.messages.getString("messages.not-allowed-to-craft")));
        return null;
    }

    public Messages notAllowedToInteract(Player p) {
        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Core.messages.getString("messages.not-allowed-to-interact")));
        return null;
    }

    public Messages left(Player p, String kingdom) {
        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Core.messages.getString("messages.left").replaceAll("%kingdom%", kingdom)));
        return null;
    }

    public Messages notInKingdom(Player p) {
        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Core.messages.getString("messages.not-in-kingdom")));
        return null;
    }

    public Messages onCooldown(Player p, String time) {
        // The time string is inserted as given, with no formatting here. A caller passing "30s"
        // gets exactly "30s" in place of %cooldown%, and a '$' in it would be read as a group
        // reference.
        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Core.messages.getString("messages.on-cooldown").replaceAll("%cooldown%", time)));
        return null;
    }

    public Messages prefixSet(Player p, String prefix) {
        // Uses replace, not replaceAll, so the prefix is inserted literally. "$1&c" stays "$1&c"
        // and then becomes "$1§c" when colors are translated, which means any color code the
        // player typed also colors the confirmation line.
        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Core.messages.getString("messages.prefix-set").replace("%prefix%", prefix)));
        return null;
    }

    public Messages descriptionSet(Player p, String description) {
        // Literal replace, as in prefixSet, so any description text is inserted without being read
        // as a replacement pattern.
        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Core.messages.getString("messages.description-set").replace("%description%", description)));
        return null;
    }

    public Messages kingdomNotFound(Player p, String kingdom) {
        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Core.messages.getString("messages.kingdom-not-found").replaceAll("%kingdom%", kingdom)));
        return null;
    }

    public Messages playerNotFound(Player p, String target) {
        // The name is inserted exactly as the caller passes it. A name typed by a player that
        // matched nobody still goes through replaceAll, including any '$' or '\' in it.
        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Core.messages.getString("messages.player-not-found").replaceAll("%player%", target)));
        return null;
    }

    public Messages insufficientArguments(Player p) {
        // No tokens; the sent line depends only on the configured text for this key.
        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Core.messages.getString("messages.insufficient-arguments")));
        return null;
    }

    public Messages noPermission(Player p) {
        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Core.messages.getString("messages.no-permission")));
        return null;
    }

    public Messages commandDoesNotExist(Player p) {
        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Core.messages.getString("messages.command-does-not-exist")));
        return null;
    }

    public Messages mustBeKing(Player p, String kingdom) {
        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Core.messages.getString("messages.must-be-king").replaceAll("%kingdom%", kingdom)));
        return null;
    }

    public Messages playerNotInSameKingdom(Player p, String target, String kingdom) {
        // %player% is filled before %kingdom%, so with target "Eve" and kingdom "North", "%player%
        // is not in %kingdom%" becomes "Eve is not in North".
        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Core.messages.getString("messages.player-not-in-same-kingdom").replaceAll("%player%", target).replaceAll("%kingdom%", kingdom)));
        return null;
    }

    public Messages playerAlreadyInKingdom(Player p, String target, String kingdom) {
        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Core.messages.getString("messages.player-already-in-kingdom").replaceAll("%player%", target).replaceAll("%kingdom%", kingdom)));
        return null;
    }

    public Messages inviting(Player p, String target, String kingdom) {
        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Core.messages.getString("messages.inviting").replaceAll("%player%", target).replaceAll("%kingdom%", kingdom)));
        return null;
    }

    public Messages invited(Player p, String kingdom) {
        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Core.messages.getString("messages.invited").replaceAll("%kingdom%", kingdom)));
        return null;
    }

    public Messages maxAmountReached(Player p, String kingdom) {
        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Core.messages.getString("messages.max-amount-reached").replaceAll("%kingdom%", kingdom)));
        return null;
    }

    public Messages spawnpointSet(Player p, String location, String kingdom) {
        // The location arrives already formatted as a String. No coordinate formatting is done
        // here; the text is simply placed at %location% before %kingdom% is filled.
        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Core.messages.getString("messages.spawnpoint-set").replaceAll("%location%", location).replaceAll("%kingdom%", kingdom)));
        return null;
    }

    public Messages spawnpointRemoved(Player p, String kingdom) {
        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Core.messages.getString("messages.spawnpoint-removed").replaceAll("%kingdom%", kingdom)));
        return null;
    }

    public Messages spawnNotSet(Player p, String kingdom) {
        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Core.messages.getString("messages.spawn-not-set").replaceAll("%kingdom%", kingdom)));
        return null;
    }

    public Messages teleported(Player p, String location, String kingdom) {
        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Core.messages.getString("messages.teleported").replaceAll("%location%", location).replaceAll("%kingdom%", kingdom)));
        return null;
    }

    public Messages kingdomFull(Player p, String targ) {
        // Only %location% is substituted, using targ. Any %kingdom% token in this template would
        // be sent as written.
        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Core.messages.getString("messages.kingdom-full").replaceAll("%location%", targ)));
        return null;
    }

    public Messages changedChatColor(Player p, String color) {
        // The color is inserted before translation, so a color argument such as "&b" is itself
        // translated and turns the rest of the line aqua.
        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Core.messages.getString("messages.changed-chat-color").replaceAll("%color%", color)));
        return null;
    }

    public Messages nicknameSet(Player p, String nick) {
        // Literal replace, so a nickname containing '$' or '\' is inserted unchanged, while its
        // '&' codes are still translated afterwards.
        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Core.messages.getString("messages.nickname-set").replace("%nickname%", nick)));
        return null;
    }

    public Messages signCreated(Player p) {
        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Core.messages.getString("messages.sign-created")));
        return null;
    }

    public Messages signInvalid(Player p) {
        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Core.messages.getString("messages.sign-invalid")));
        return null;
    }

    public Messages chestProtected(Player p) {
        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Core.messages.getString("messages.chest-protected")));
        return null;
    }

    public Messages chestRemoved(Player p) {
        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Core.messages.getString("messages.chest-removed")));
        return null;
    }

    public Messages maxChests(Player p) {
        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Core.messages.getString("messages.max-chests")));
        return null;
    }

    public Messages cantHurt(Player p, String target) {
        // This key uses %target% rather than %player%, so its template must use that token for the
        // name to appear.
        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Core.messages.getString("messages.cant-hurt").replaceAll("%target%", target)));
        return null;
    }

    public Messages error(Player p) {
        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Core.messages.getString("messages.error")));
        return null;
    }

    public Messages playerNotFree(Player p, String target) {
        // Also fills %target%; a template for this key written with %player% would keep that token
        // literally.
        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Core.messages.getString("messages.player-not-free").replaceAll("%target%", target)));
        return null;
    }

    public Messages playerNotRank(Player p, String rank) {
        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Core.messages.getString("messages.player-not-rank").replaceAll("%rank%", rank)));
        return null;
    }

    public Messages playerRename(Player p, String oldName, String name) {
        // %player% is filled with oldName before %name% is filled with name. With oldName "Bob"
        // and name "Rob", "%player% is now %name%" gives "Bob is now Rob", but an oldName
        // containing "%name%" would be rewritten by the second pass.
        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Core.messages.getString("messages.player-rename").replaceAll("%player%", oldName).replaceAll("%name%", name)));
        return null;
    }

    public Messages worldNotEnabled(Player p) {
        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Core.messages.getString("messages.world-not-enabled")));
        return null;
    }

    public Messages kingOffline(Player p, String targetKingdom) {
        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Core.messages.getString("messages.king-offline").replaceAll("%kingdom%", targetKingdom)));
        return null;
    }

    public Messages allyRequestRecieved(Player p, String targetKingdom) {
        // The kingdom is inserted through replaceAll like the other single-token methods; the key
        // is looked up exactly as written here.
        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Core.messages.getString("messages.ally-request-recieved").replaceAll("%kingdom%", targetKingdom)));
        return null;
    }

    public Messages neutralRequestRecieved(Player p, String targetKingdom) {
        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Core.messages.getString("messages.neutral-request-recieved").replaceAll("%kingdom%", targetKingdom)));
        return null;
    }

    public Messages neutralSuccesfull(Player p, String targetKingdom) {
        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Core.messages.getString("messages.neutral-succesfull").replaceAll("%kingdom%", targetKingdom)));
        return null;
    }

    public Messages newEnemy(Player p, String targetKingdom) {
        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Core.messages.getString("messages.new-enemy").replaceAll("%kingdom%", targetKingdom)));
        return null;
    }

    public Messages inviteAccepted(Player p, String target) {
        // %player% carries the other player's name for this key, while inviteAccepting below fills
        // %kingdom% instead.
        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Core.messages.getString("messages.invite-accepted").replaceAll("%player%", target)));
        return null;
    }

    public Messages inviteAccepting(Player p, String kingdom) {
        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Core.messages.getString("messages.invite-accepting").replaceAll("%kingdom%", kingdom)));
        return null;
    }

    public Messages inviteDenied(Player p, String target) {
        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Core.messages.getString("messages.invite-denied").replaceAll("%player%", target)));
        return null;
    }

    public Messages inviteDeniing(Player p, String kingdom) {
        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Core.messages.getString("messages.invite-deniing").replaceAll("%kingdom%", kingdom)));
        return null;
    }

    public Messages userList(Player p) {
        // Sends only the configured text. Nothing in this method adds the names of any users.
        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Core.messages.getString("messages.user-list")));
        return null;
    }

    public Messages playerNotInKingdom(Player p, String player, String kingdom) {
        // The player argument fills %player% and then kingdom fills %kingdom%; the sequence is the
        // same as in playerNotInSameKingdom.
        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Core.messages.getString("messages.player-not-in-kingdom").replaceAll("%player%", player).replaceAll("%kingdom%", kingdom)));
        return null;
    }

    /**
     * Created once when the class is initialized. Because the field is public and not final, any
     * code can replace it, and sendMessage() then returns whatever value is stored, including
     * null.
     */
    public static Messages msg = new Messages();
}
