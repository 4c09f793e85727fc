/*
 * Builds the chest-style menus of a rank-permission settings screen and opens them for a player. A
 * 27-slot main menu shows one compass per rank, labelled with rank names read from Core.config. A
 * 54-slot menu per rank shows one glass-pane toggle per command label from Core.commands, plus a
 * back skull. Each toggle's pane is picked by a boolean under settings.<rank>.<command> in
 * Core.settings. Rank names are read once, when the shared instance is created during class
 * initialisation. Command labels are re-read on every rankSettings call, and both methods open the
 * inventory on the player and return null, so callers work through that side effect.
 */
package me.RalvaTia.managers;

import java.util.ArrayList;

import me.RalvaTia.Core;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.SkullMeta;

/**
 * One instance serves every caller. Beyond the shared static instance, the only fields are five
 * rank-name strings. Both methods create a new Inventory and new items on each call, so no menu
 * state is carried from one call to the next.
 */
public class Inventories {

	/**
	 * Created while the class is initialised, which also runs the rank-name initialisers below, so
	 * Core.config must already be loaded before any code first touches this class. Both methods
	 * declare a local Inventory also named inv, which hides this field inside their bodies; there,
	 * inv means the chest being filled, not this instance.
	 */
	public static Inventories inv = new Inventories();
	
	/**
	 * Returns the shared instance without opening anything. A menu is shown by calling a method on
	 * the result, for instance openInventory().rankSettings(p, "duke").
	 */
	public static Inventories openInventory() {
		return inv;
	}
	
	/**
	 * Lower-cased once at construction and never refreshed, so later edits under
	 * settings.rank-names do not reach the menus until the class is loaded again. Example: a
	 * configured king name of "Monarch" becomes "monarch", giving the compass name "monarch
	 * settings" and the rank menu title "monarch's settings".
	 */
	String kingName = Core.config.getString("settings.rank-names.king").toLowerCase();
	/**
	 * Shown on the compass in main-menu slot 12 and in the title of the menu opened with menu
	 * equal to "duke".
	 */
	String dukeName = Core.config.getString("settings.rank-names.duke").toLowerCase();
	/**
	 * Shown on the compass in main-menu slot 13, the centre column, and in the title of the menu
	 * opened with menu equal to "general".
	 */
	String generalName = Core.config.getString("settings.rank-names.general").toLowerCase();
	/**
	 * Shown on the compass in main-menu slot 14 and in the title of the menu opened with menu
	 * equal to "soldier".
	 */
	String soldierName = Core.config.getString("settings.rank-names.soldier").toLowerCase();
	/**
	 * Shown on the compass in main-menu slot 15, the right end of the compass row, and in the
	 * title of the menu opened with menu equal to "peasant".
	 */
	String peasantName = Core.config.getString("settings.rank-names.peasant").toLowerCase();
	
	/**
	 * Builds and opens the top-level menu for p, then returns null. It places five compasses in
	 * king, duke, general, soldier, peasant order and reads nothing from Core.settings, so the
	 * main menu looks the same whatever the toggles hold. Only the lower-cased rank names change
	 * its text.
	 */
	public Inventories mainSettings(Player p) {
		
		// No holder is passed, so the inventory is tied to no block or entity. The 27 slots form
		// three rows of nine. The DARK_AQUA "Settings" title is fixed text, not read from config.
		Inventory inv = Bukkit.createInventory(null, 27, ChatColor.DARK_AQUA + "Settings");
		
		// Meta is edited on the object returned by getItemMeta and only reaches the stack when
		// setItemMeta writes it back. Without the last call of each block, the compass would show
		// neither its name nor its lore.
		ItemStack king = new ItemStack(Material.COMPASS, 1);
		ItemMeta kingMeta = king.getItemMeta();
		// The rank name is joined as stored, without capitals, so a name held as "king" shows as
		// "king settings" in AQUA.
		kingMeta.setDisplayName(ChatColor.AQUA + kingName + " settings");
		ArrayList<String> kingLore = new ArrayList<String>();
		// The lore is a single GRAY line. The possessive is formed by appending "'s" to the name,
		// e.g. "Open the king's settings menu".
		kingLore.add(ChatColor.GRAY + "Open the " + kingName + "'s settings menu");
		kingMeta.setLore(kingLore);
		king.setItemMeta(kingMeta);
		
		// The duke compass uses the same recipe as the king compass. Only the text differs;
		// material and amount stay COMPASS and 1.
		ItemStack duke = new ItemStack(Material.COMPASS, 1);
		ItemMeta dukeMeta = duke.getItemMeta();
		dukeMeta.setDisplayName(ChatColor.AQUA + dukeName + " settings");
		ArrayList<String> dukeLore = new ArrayList<String>();
		dukeLore.add(ChatColor.GRAY + "Open the " + dukeName + "'s settings menu");
		dukeMeta.setLore(dukeLore);
		duke.setItemMeta(dukeMeta);
		
		// The general compass is built like the two above and goes to slot 13, the centre of the
		// compass row.
		ItemStack general = new ItemStack(Material.COMPASS, 1);
		ItemMeta generalMeta = general.getItemMeta();
		generalMeta.setDisplayName(ChatColor.AQUA + generalName + " settings");
		ArrayList<String> generalLore = new ArrayList<String>();
		generalLore.add(ChatColor.GRAY + "Open the " + generalName + "'s settings menu");
		generalMeta.setLore(generalLore);
		general.setItemMeta(generalMeta);
		
		// The soldier compass goes to slot 14, one right of the general compass.
		ItemStack soldier = new ItemStack(Material.COMPASS, 1);
		ItemMeta soldierMeta = soldier.getItemMeta();
		soldierMeta.setDisplayName(ChatColor.AQUA + soldierName + " settings");
		ArrayList<String> soldierLore = new ArrayList<String>();
		soldierLore.add(ChatColor.GRAY + "Open the " + soldierName + "'s settings menu");
		soldierMeta.setLore(soldierLore);
		soldier.setItemMeta(soldierMeta);
		
		// The peasant compass goes to slot 15, closing the row of five.
		ItemStack peasant = new ItemStack(Material.COMPASS, 1);
		ItemMeta peasantMeta = peasant.getItemMeta();
		peasantMeta.setDisplayName(ChatColor.AQUA + peasantName + " settings");
		ArrayList<String> peasantLore = new ArrayList<String>();
		peasantLore.add(ChatColor.GRAY + "Open the " + peasantName + "'s settings menu");
		peasantMeta.setLore(peasantLore);
		peasant.setItemMeta(peasantMeta);
		
		// A slot index is row × 9 + column, so slots 11 to 15 are columns 2 to 6 of the middle row
		// (11 = 1 × 9 + 2, 15 = 1 × 9 + 6), with the general compass in column 4. All other slots
		// of the new inventory stay empty.
		inv.setItem(11, king);
		inv.setItem(12, duke);
		inv.setItem(13, general);
		inv.setItem(14, soldier);
		inv.setItem(15, peasant);
		
		// The inventory is opened directly on p, and no reference to it is kept once the method
		// returns.
		p.openInventory(inv);
		// The null return is the method's only result, so callers get nothing to chain or inspect.
		return null;
	}
	/**
	 * Opens a 54-slot permission menu for the rank named by menu. It first builds the back skull
	 * and 28 pairs of toggle panes, one pair per command label in Core.commands. It then picks a
	 * branch by comparing menu with the literals king, duke, general, soldier and peasant. That
	 * branch reads settings.<rank>.<command> for each command, places the matching pane in a fixed
	 * slot, adds the skull at 49 and opens the inventory. Every path returns null. The annotation
	 * hides deprecation warnings for the whole method body, including any call added later.
	 */
	@SuppressWarnings("deprecation")
	public Inventories rankSettings(Player p, String menu) {
		
		
		
	// The back button is built before the rank check, so it exists even when menu names no rank.
	// In every rank menu it lands in slot 49: row 5, column 4 (5 × 9 + 4), the centre of the
	// bottom row.
	ItemStack back = new ItemStack(Material.SKULL_ITEM, 1, (short) 3);
	// The cast assumes getItemMeta yields a SkullMeta for this material and data value. The owner
	// is then set from a fixed name string, not from a player object.
	SkullMeta backMeta = (SkullMeta) back.getItemMeta();
	backMeta.setOwner("MHF_ArrowLeft");
	backMeta.setDisplayName(ChatColor.AQUA + "Back");
	ArrayList<String> backLore = new ArrayList<String>();
	// The lore only describes a return to the main settings menu; nothing in this method performs
	// that navigation.
	backLore.add(ChatColor.GRAY + "Go to the main settings menu");
	backMeta.setLore(backLore);
	back.setItemMeta(backMeta);
	
	// Every toggle is a pair built the same way. The On pane has data value 14, a DARK_RED name
	// and "Turn on" lore. The Off pane has data value 5, a DARK_GREEN name and "Turn off" lore.
	// Both names are the label read from Core.commands under command.<key>. Which of the two a
	// rank menu shows is decided by that rank's setting in the branches below.
	ItemStack makeKingOn = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) 14);
	ItemMeta makeKingOnMeta = makeKingOn.getItemMeta();
	// The name and the lore fetch the label in two separate getString calls. With a configured
	// label of "makeking", the name reads "makeking" in DARK_RED and the lore "Turn on makeking"
	// in GRAY.
	makeKingOnMeta.setDisplayName(ChatColor.DARK_RED + Core.commands.getString("command.makeking"));
	ArrayList<String> makeKingOnLore = new ArrayList<String>();
	makeKingOnLore.add(ChatColor.GRAY + "Turn on " + Core.commands.getString("command.makeking"));
	makeKingOnMeta.setLore(makeKingOnLore);
	makeKingOn.setItemMeta(makeKingOnMeta);
	
	// Placed when the rank's makeking setting is true. It differs from the On pane only in data
	// value, name colour and the lore verb.
	ItemStack makeKingOff = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) 5);
	ItemMeta makeKingOffMeta = makeKingOff.getItemMeta();
	makeKingOffMeta.setDisplayName(ChatColor.DARK_GREEN + Core.commands.getString("command.makeking"));
	ArrayList<String> makeKingOffLore = new ArrayList<String>();
	makeKingOffLore.add(ChatColor.GRAY + "Turn off " + Core.commands.getString("command.makeking"));
	makeKingOffMeta.setLore(makeKingOffLore);
	makeKingOff.setItemMeta(makeKingOffMeta);
	
	// This makeduke pair fills slot 11 in every rank menu, right of the makeking pane at slot 10.
	ItemStack makeDukeOn = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) 14);
	ItemMeta makeDukeOnMeta = makeDukeOn.getItemMeta();
	makeDukeOnMeta.setDisplayName(ChatColor.DARK_RED + Core.commands.getString("command.makeduke"));
	ArrayList<String> makeDukeOnLore = new ArrayList<String>();
	makeDukeOnLore.add(ChatColor.GRAY + "Turn on " + Core.commands.getString("command.makeduke"));
	makeDukeOnMeta.setLore(makeDukeOnLore);
	makeDukeOn.setItemMeta(makeDukeOnMeta);
	
	// Placed when settings.<rank>.makeduke is true, so the DARK_GREEN name marks a command the
	// rank currently has switched on.
	ItemStack makeDukeOff = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) 5);
	ItemMeta makeDukeOffMeta = makeDukeOff.getItemMeta();
	makeDukeOffMeta.setDisplayName(ChatColor.DARK_GREEN + Core.commands.getString("command.makeduke"));
	ArrayList<String> makeDukeOffLore = new ArrayList<String>();
	makeDukeOffLore.add(ChatColor.GRAY + "Turn off " + Core.commands.getString("command.makeduke"));
	makeDukeOffMeta.setLore(makeDukeOffLore);
	makeDukeOff.setItemMeta(makeDukeOffMeta);
	
	// This makegeneral pair fills slot 12, the middle of the five make-rank toggles that run from
	// slot 10 to slot 14.
	ItemStack makeGeneralOn = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) 14);
	ItemMeta makeGeneralOnMeta = makeGeneralOn.getItemMeta();
	makeGeneralOnMeta.setDisplayName(ChatColor.DARK_RED + Core.commands.getString("command.makegeneral"));
	ArrayList<String> makeGeneralOnLore = new ArrayList<String>();
	makeGeneralOnLore.add(ChatColor.GRAY + "Turn on " + Core.commands.getString("command.makegeneral"));
	makeGeneralOnMeta.setLore(makeGeneralOnLore);
	makeGeneralOn.setItemMeta(makeGeneralOnMeta);
	
	ItemStack makeGeneralOff = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) 5);
	ItemMeta makeGeneralOffMeta = makeGeneralOff.getItemMeta();
	makeGeneralOffMeta.setDisplayName(ChatColor.DARK_GREEN + Core.commands.getString("command.makegeneral"));
	ArrayList<String> makeGeneralOffLore = new ArrayList<String>();
	makeGeneralOffLore.add(ChatColor.GRAY + "Turn off " + Core.commands.getString("command.makegeneral"));
	makeGeneralOffMeta.setLore(makeGeneralOffLore);
	makeGeneralOff.setItemMeta(makeGeneralOffMeta);
	
	// This makesoldier pair fills slot 13. The make-rank toggles follow the same rank order as the
	// main-menu compasses.
	ItemStack makeSoldierOn = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) 14);
	ItemMeta makeSoldierOnMeta = makeSoldierOn.getItemMeta();
	makeSoldierOnMeta.setDisplayName(ChatColor.DARK_RED + Core.commands.getString("command.makesoldier"));
	ArrayList<String> makeSoldierOnLore = new ArrayList<String>();
	makeSoldierOnLore.add(ChatColor.GRAY + "Turn on " + Core.commands.getString("command.makesoldier"));
	makeSoldierOnMeta.setLore(makeSoldierOnLore);
	makeSoldierOn.setItemMeta(makeSoldierOnMeta);
	
	ItemStack makeSoldierOff = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) 5);
	ItemMeta makeSoldierOffMeta = makeSoldierOff.getItemMeta();
	makeSoldierOffMeta.setDisplayName(ChatColor.DARK_GREEN + Core.commands.getString("command.makesoldier"));
	ArrayList<String> makeSoldierOffLore = new ArrayList<String>();
	makeSoldierOffLore.add(ChatColor.GRAY + "Turn off " + Core.commands.getString("command.makesoldier"));
	makeSoldierOffMeta.setLore(makeSoldierOffLore);
	makeSoldierOff.setItemMeta(makeSoldierOffMeta);
	
	// This makepeasant pair fills slot 14, the last of the make-rank toggles.
	ItemStack makePeasantOn = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) 14);
	ItemMeta makePeasantOnMeta = makePeasantOn.getItemMeta();
	makePeasantOnMeta.setDisplayName(ChatColor.DARK_RED + Core.commands.getString("command.makepeasant"));
	ArrayList<String> makePeasantOnLore = new ArrayList<String>();
	makePeasantOnLore.add(ChatColor.GRAY + "Turn on " + Core.commands.getString("command.makepeasant"));
	makePeasantOnMeta.setLore(makePeasantOnLore);
	makePeasantOn.setItemMeta(makePeasantOnMeta);
	
	ItemStack makePeasantOff = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) 5);
	ItemMeta makePeasantOffMeta = makePeasantOff.getItemMeta();
	makePeasantOffMeta.setDisplayName(ChatColor.DARK_GREEN + Core.commands.getString("command.makepeasant"));
	ArrayList<String> makePeasantOffLore = new ArrayList<String>();
	makePeasantOffLore.add(ChatColor.GRAY + "Turn off " + Core.commands.getString("command.makepeasant"));
	makePeasantOffMeta.setLore(makePeasantOffLore);
	makePeasantOff.setItemMeta(makePeasantOffMeta);
	
	// This removeduke pair fills slot 15 and starts the removal group directly after the make-rank
	// toggles.
	ItemStack removeDukeOn = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) 14);
	ItemMeta removeDukeOnMeta = removeDukeOn.getItemMeta();
	removeDukeOnMeta.setDisplayName(ChatColor.DARK_RED + Core.commands.getString("command.removeduke"));
	ArrayList<String> removeDukeOnLore = new ArrayList<String>();
	removeDukeOnLore.add(ChatColor.GRAY + "Turn on " + Core.commands.getString("command.removeduke"));
	removeDukeOnMeta.setLore(removeDukeOnLore);
	removeDukeOn.setItemMeta(removeDukeOnMeta);
	
	ItemStack removeDukeOff = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) 5);
	ItemMeta removeDukeOffMeta = removeDukeOff.getItemMeta();
	removeDukeOffMeta.setDisplayName(ChatColor.DARK_GREEN + Core.commands.getString("command.removeduke"));
	ArrayList<String> removeDukeOffLore = new ArrayList<String>();
	removeDukeOffLore.add(ChatColor.GRAY + "Turn off " + Core.commands.getString("command.removeduke"));
	removeDukeOffMeta.setLore(removeDukeOffLore);
	removeDukeOff.setItemMeta(removeDukeOffMeta);
	
	// This removegeneral pair fills slot 16: column 7 of row 1 (1 × 9 + 7), the last slot used in
	// that row.
	ItemStack removeGeneralOn = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) 14);
	ItemMeta removeGeneralOnMeta = removeGeneralOn.getItemMeta();
	removeGeneralOnMeta.setDisplayName(ChatColor.DARK_RED + Core.commands.getString("command.removegeneral"));
	ArrayList<String> removeGeneralOnLore = new ArrayList<String>();
	removeGeneralOnLore.add(ChatColor.GRAY + "Turn on " + Core.commands.getString("command.removegeneral"));
	removeGeneralOnMeta.setLore(removeGeneralOnLore);
	removeGeneralOn.setItemMeta(removeGeneralOnMeta);
	
	ItemStack removeGeneralOff = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) 5);
	ItemMeta removeGeneralOffMeta = removeGeneralOff.getItemMeta();
	removeGeneralOffMeta.setDisplayName(ChatColor.DARK_GREEN + Core.commands.getString("command.removegeneral"));
	ArrayList<String> removeGeneralOffLore = new ArrayList<String>();
	removeGeneralOffLore.add(ChatColor.GRAY + "Turn off " + Core.commands.getString("command.removegeneral"));
	removeGeneralOffMeta.setLore(removeGeneralOffLore);
	removeGeneralOff.setItemMeta(removeGeneralOffMeta);
	
	// This removesoldier pair fills slot 19: column 1 of row 2 (2 × 9 + 1). The removal group
	// therefore wraps across two rows, and slots 17 and 18 stay empty as the grid's side margin.
	ItemStack removeSoldierOn = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) 14);
	ItemMeta removeSoldierOnMeta = removeSoldierOn.getItemMeta();
	removeSoldierOnMeta.setDisplayName(ChatColor.DARK_RED + Core.commands.getString("command.removesoldier"));
	ArrayList<String> removeSoldierOnLore = new ArrayList<String>();
	removeSoldierOnLore.add(ChatColor.GRAY + "Turn on " + Core.commands.getString("command.removesoldier"));
	removeSoldierOnMeta.setLore(removeSoldierOnLore);
	removeSoldierOn.setItemMeta(removeSoldierOnMeta);
	
	ItemStack removeSoldierOff = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) 5);
	ItemMeta removeSoldierOffMeta = removeSoldierOff.getItemMeta();
	removeSoldierOffMeta.setDisplayName(ChatColor.DARK_GREEN + Core.commands.getString("command.removesoldier"));
	ArrayList<String> removeSoldierOffLore = new ArrayList<String>();
	removeSoldierOffLore.add(ChatColor.GRAY + "Turn off " + Core.commands.getString("command.removesoldier"));	
	removeSoldierOffMeta.setLore(removeSoldierOffLore);
	removeSoldierOff.setItemMeta(removeSoldierOffMeta);
	
	// This removepeasant pair fills slot 20 and closes the removal group, which holds four toggles
	// in slots 15, 16, 19 and 20.
	ItemStack removePeasantOn = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) 14);
	ItemMeta removePeasantOnMeta = removePeasantOn.getItemMeta();
	removePeasantOnMeta.setDisplayName(ChatColor.DARK_RED + Core.commands.getString("command.removepeasant"));
	ArrayList<String> removePeasantOnLore = new ArrayList<String>();
	removePeasantOnLore.add(ChatColor.GRAY + "Turn on " + Core.commands.getString("command.removepeasant"));
	removePeasantOnMeta.setLore(removePeasantOnLore);
	removePeasantOn.setItemMeta(removePeasantOnMeta);
	
	ItemStack removePeasantOff = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) 5);
	ItemMeta removePeasantOffMeta = removePeasantOff.getItemMeta();
	removePeasantOffMeta.setDisplayName(ChatColor.DARK_GREEN + Core.commands.getString("command.removepeasant"));
	ArrayList<String> removePeasantOffLore = new ArrayList<String>();
	removePeasantOffLore.add(ChatColor.GRAY + "Turn off " + Core.commands.getString("command.removepeasant"));
	removePeasantOffMeta.setLore(removePeasantOffLore);
	removePeasantOff.setItemMeta(removePeasantOffMeta);
	
	
	// This kick pair fills slot 21, the first of five membership toggles that run to slot 25.
	ItemStack kickOn = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) 14);
	ItemMeta kickOnMeta = kickOn.getItemMeta();
	kickOnMeta.setDisplayName(ChatColor.DARK_RED + Core.commands.getString("command.kick"));
	ArrayList<String> kickOnLore = new ArrayList<String>();
	kickOnLore.add(ChatColor.GRAY + "Turn on " + Core.commands.getString("command.kick"));
	kickOnMeta.setLore(kickOnLore);
	kickOn.setItemMeta(kickOnMeta);
	
	// Placed when settings.<rank>.kick is true. The lore reads "Turn off" followed by whatever
	// label command.kick holds.
	ItemStack kickOff = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) 5);
	ItemMeta kickOffMeta = kickOff.getItemMeta();
	kickOffMeta.setDisplayName(ChatColor.DARK_GREEN + Core.commands.getString("command.kick"));
	ArrayList<String> kickOffLore = new ArrayList<String>();
	kickOffLore.add(ChatColor.GRAY + "Turn off " + Core.commands.getString("command.kick"));
	kickOffMeta.setLore(kickOffLore);
	kickOff.setItemMeta(kickOffMeta);
	
	// This leave pair fills slot 22, the centre column of row 2 (2 × 9 + 4).
	ItemStack leaveOn = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) 14);
	ItemMeta leaveOnMeta = leaveOn.getItemMeta();
	leaveOnMeta.setDisplayName(ChatColor.DARK_RED + Core.commands.getString("command.leave"));
	ArrayList<String> leaveOnLore = new ArrayList<String>();
	leaveOnLore.add(ChatColor.GRAY + "Turn on " + Core.commands.getString("command.leave"));
	leaveOnMeta.setLore(leaveOnLore);
	leaveOn.setItemMeta(leaveOnMeta);
	
	ItemStack leaveOff = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) 5);
	ItemMeta leaveOffMeta = leaveOff.getItemMeta();
	leaveOffMeta.setDisplayName(ChatColor.DARK_GREEN + Core.commands.getString("command.leave"));
	ArrayList<String> leaveOffLore = new ArrayList<String>();
	leaveOffLore.add(ChatColor.GRAY + "Turn off " + Core.commands.getString("command.leave"));
	leaveOffMeta.setLore(leaveOffLore);
	leaveOff.setItemMeta(leaveOffMeta);
	
	// This invite pair fills slot 23, between leave and acceptinvite.
	ItemStack inviteOn = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) 14);
	ItemMeta inviteOnMeta = inviteOn.getItemMeta();
	inviteOnMeta.setDisplayName(ChatColor.DARK_RED + Core.commands.getString("command.invite"));
	ArrayList<String> inviteOnLore = new ArrayList<String>();
	inviteOnLore.add(ChatColor.GRAY + "Turn on " + Core.commands.getString("command.invite"));
	inviteOnMeta.setLore(inviteOnLore);
	inviteOn.setItemMeta(inviteOnMeta);
	
	ItemStack inviteOff = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) 5);
	ItemMeta inviteOffMeta = inviteOff.getItemMeta();
	inviteOffMeta.setDisplayName(ChatColor.DARK_GREEN + Core.commands.getString("command.invite"));
	ArrayList<String> inviteOffLore = new ArrayList<String>();
	inviteOffLore.add(ChatColor.GRAY + "Turn off " + Core.commands.getString("command.invite"));
	inviteOffMeta.setLore(inviteOffLore);
	inviteOff.setItemMeta(inviteOffMeta);
	
	// This acceptinvite pair fills slot 24.
	ItemStack acceptInviteOn = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) 14);
	ItemMeta acceptInviteOnMeta = acceptInviteOn.getItemMeta();
	acceptInviteOnMeta.setDisplayName(ChatColor.DARK_RED + Core.commands.getString("command.acceptinvite"));
	ArrayList<String> acceptInviteOnLore = new ArrayList<String>();
	acceptInviteOnLore.add(ChatColor.GRAY + "Turn on " + Core.commands.getString("command.acceptinvite"));
	acceptInviteOnMeta.setLore(acceptInviteOnLore);
	acceptInviteOn.setItemMeta(acceptInviteOnMeta);
	
	ItemStack acceptInviteOff = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) 5);
	ItemMeta acceptInviteOffMeta = acceptInviteOff.getItemMeta();
	acceptInviteOffMeta.setDisplayName(ChatColor.DARK_GREEN + Core.commands.getString("command.acceptinvite"));
	ArrayList<String> acceptInviteOffLore = new ArrayList<String>();
	acceptInviteOffLore.add(ChatColor.GRAY + "Turn off " + Core.commands.getString("command.acceptinvite"));
	acceptInviteOffMeta.setLore(acceptInviteOffLore);
	acceptInviteOff.setItemMeta(acceptInviteOffMeta);
	
	// This denyinvite pair fills slot 25: column 7 of row 2 (2 × 9 + 7), after which the layout
	// jumps to slot 28.
	ItemStack denyInviteOn = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) 14);
	ItemMeta denyInviteOnMeta = denyInviteOn.getItemMeta();
	denyInviteOnMeta.setDisplayName(ChatColor.DARK_RED + Core.commands.getString("command.denyinvite"));
	ArrayList<String> denyInviteOnLore = new ArrayList<String>();
	denyInviteOnLore.add(ChatColor.GRAY + "Turn on " + Core.commands.getString("command.denyinvite"));
	denyInviteOnMeta.setLore(denyInviteOnLore);
	denyInviteOn.setItemMeta(denyInviteOnMeta);
	
	ItemStack denyInviteOff = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) 5);
	ItemMeta denyInviteOffMeta = denyInviteOff.getItemMeta();
	denyInviteOffMeta.setDisplayName(ChatColor.DARK_GREEN + Core.commands.getString("command.denyinvite"));
	ArrayList<String> denyInviteOffLore = new ArrayList<String>();
	denyInviteOffLore.add(ChatColor.GRAY + "Turn off " + Core.commands.getString("command.denyinvite"));
	denyInviteOffMeta.setLore(denyInviteOffLore);
	denyInviteOff.setItemMeta(denyInviteOffMeta);
	
	// This requestally pair fills slot 28: column 1 of row 3 (3 × 9 + 1). Row 3 holds seven
	// toggles, from requestally at 28 to denyneutral at 34.
	ItemStack requestAllyOn = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) 14);
	ItemMeta requestAllyOnMeta = requestAllyOn.getItemMeta();
	requestAllyOnMeta.setDisplayName(ChatColor.DARK_RED + Core.commands.getString("command.requestally"));
	ArrayList<String> requestAllyOnLore = new ArrayList<String>();
	requestAllyOnLore.add(ChatColor.GRAY + "Turn on " + Core.commands.getString("command.requestally"));
	requestAllyOnMeta.setLore(requestAllyOnLore);
	requestAllyOn.setItemMeta(requestAllyOnMeta);
	
	ItemStack requestAllyOff = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) 5);
	ItemMeta requestAllyOffMeta = requestAllyOff.getItemMeta();
	requestAllyOffMeta.setDisplayName(ChatColor.DARK_GREEN + Core.commands.getString("command.requestally"));
	ArrayList<String> requestAllyOffLore = new ArrayList<String>();
	requestAllyOffLore.add(ChatColor.GRAY + "Turn off " + Core.commands.getString("command.requestally"));
	requestAllyOffMeta.setLore(requestAllyOffLore);
	requestAllyOff.setItemMeta(requestAllyOffMeta);
	
	// This acceptally pair fills slot 29.
	ItemStack acceptAllyOn = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) 14);
	ItemMeta acceptAllyOnMeta = acceptAllyOn.getItemMeta();
	acceptAllyOnMeta.setDisplayName(ChatColor.DARK_RED + Core.commands.getString("command.acceptally"));
	ArrayList<String> acceptAllyOnLore = new ArrayList<String>();
	acceptAllyOnLore.add(ChatColor.GRAY + "Turn on " + Core.commands.getString("command.acceptally"));
	acceptAllyOnMeta.setLore(acceptAllyOnLore);
	acceptAllyOn.setItemMeta(acceptAllyOnMeta);
	
	ItemStack acceptAllyOff = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) 5);
	ItemMeta acceptAllyOffMeta = acceptAllyOff.getItemMeta();
	acceptAllyOffMeta.setDisplayName(ChatColor.DARK_GREEN + Core.commands.getString("command.acceptally"));
	ArrayList<String> acceptAllyOffLore = new ArrayList<String>();
	acceptAllyOffLore.add(ChatColor.GRAY + "Turn off " + Core.commands.getString("command.acceptally"));
	acceptAllyOffMeta.setLore(acceptAllyOffLore);
	acceptAllyOff.setItemMeta(acceptAllyOffMeta);
	
	// This denyally pair fills slot 30.
	ItemStack denyAllyOn = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) 14);
	ItemMeta denyAllyOnMeta = denyAllyOn.getItemMeta();
	denyAllyOnMeta.setDisplayName(ChatColor.DARK_RED + Core.commands.getString("command.denyally"));
	ArrayList<String> denyAllyOnLore = new ArrayList<String>();
	denyAllyOnLore.add(ChatColor.GRAY + "Turn on " + Core.commands.getString("command.denyally"));
	denyAllyOnMeta.setLore(denyAllyOnLore);
	denyAllyOn.setItemMeta(denyAllyOnMeta);
	
	ItemStack denyAllyOff = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) 5);
	ItemMeta denyAllyOffMeta = denyAllyOff.getItemMeta();
	denyAllyOffMeta.setDisplayName(ChatColor.DARK_GREEN + Core.commands.getString("command.denyally"));
	ArrayList<String> denyAllyOffLore = new ArrayList<String>();
	denyAllyOffLore.add(ChatColor.GRAY + "Turn off " + Core.commands.getString("command.denyally"));
	denyAllyOffMeta.setLore(denyAllyOffLore);
	denyAllyOff.setItemMeta(denyAllyOffMeta);
	
	// This declareenemy pair fills slot 31, the centre of row 3 (3 × 9 + 4).
	ItemStack declareEnemyOn = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) 14);
	ItemMeta declareEnemyOnMeta = declareEnemyOn.getItemMeta();
	declareEnemyOnMeta.setDisplayName(ChatColor.DARK_RED + Core.commands.getString("command.declareenemy"));
	ArrayList<String> declareEnemyOnLore = new ArrayList<String>();
	declareEnemyOnLore.add(ChatColor.GRAY + "Turn on " + Core.commands.getString("command.declareenemy"));
	declareEnemyOnMeta.setLore(declareEnemyOnLore);
	declareEnemyOn.setItemMeta(declareEnemyOnMeta);
	
	ItemStack declareEnemyOff = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) 5);
	ItemMeta declareEnemyOffMeta = declareEnemyOff.getItemMeta();
	declareEnemyOffMeta.setDisplayName(ChatColor.DARK_GREEN + Core.commands.getString("command.declareenemy"));
	ArrayList<String> declareEnemyOffLore = new ArrayList<String>();
	declareEnemyOffLore.add(ChatColor.GRAY + "Turn off " + Core.commands.getString("command.declareenemy"));
	declareEnemyOffMeta.setLore(declareEnemyOffLore);
	declareEnemyOff.setItemMeta(declareEnemyOffMeta);
	
	// This requestneutral pair fills slot 32.
	ItemStack requestNeutralOn = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) 14);
	ItemMeta requestNeutralOnMeta = requestNeutralOn.getItemMeta();
	requestNeutralOnMeta.setDisplayName(ChatColor.DARK_RED + Core.commands.getString("command.requestneutral"));
	ArrayList<String> requestNeutralOnLore = new ArrayList<String>();
	requestNeutralOnLore.add(ChatColor.GRAY + "Turn on " + Core.commands.getString("command.requestneutral"));
	requestNeutralOnMeta.setLore(requestNeutralOnLore);
	requestNeutralOn.setItemMeta(requestNeutralOnMeta);
	
	ItemStack requestNeutralOff = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) 5);
	ItemMeta requestNeutralOffMeta = requestNeutralOff.getItemMeta();
	requestNeutralOffMeta.setDisplayName(ChatColor.DARK_GREEN + Core.commands.getString("command.requestneutral"));
	ArrayList<String> requestNeutralOffLore = new ArrayList<String>();
	requestNeutralOffLore.add(ChatColor.GRAY + "Turn off " + Core.commands.getString("command.requestneutral"));
	requestNeutralOffMeta.setLore(requestNeutralOffLore);
	requestNeutralOff.setItemMeta(requestNeutralOffMeta);
	
	// This acceptneutral pair fills slot 33.
	ItemStack acceptNeutralOn = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) 14);
	ItemMeta acceptNeutralOnMeta = acceptNeutralOn.getItemMeta();
	acceptNeutralOnMeta.setDisplayName(ChatColor.DARK_RED + Core.commands.getString("command.acceptneutral"));
	ArrayList<String> acceptNeutralOnLore = new ArrayList<String>();
	acceptNeutralOnLore.add(ChatColor.GRAY + "Turn on " + Core.commands.getString("command.acceptneutral"));
	acceptNeutralOnMeta.setLore(acceptNeutralOnLore);
	acceptNeutralOn.setItemMeta(acceptNeutralOnMeta);
	
	ItemStack acceptNeutralOff = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) 5);
	ItemMeta acceptNeutralOffMeta = acceptNeutralOff.getItemMeta();
	acceptNeutralOffMeta.setDisplayName(ChatColor.DARK_GREEN + Core.commands.getString("command.acceptneutral"));
	ArrayList<String> acceptNeutralOffLore = new ArrayList<String>();
	acceptNeutralOffLore.add(ChatColor.GRAY + "Turn off " + Core.commands.getString("command.acceptneutral"));
	acceptNeutralOffMeta.setLore(acceptNeutralOffLore);
	acceptNeutralOff.setItemMeta(acceptNeutralOffMeta);
	
	// This denyneutral pair fills slot 34, the end of row 3.
	ItemStack denyNeutralOn = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) 14);
	ItemMeta denyNeutralOnMeta = denyNeutralOn.getItemMeta();
	denyNeutralOnMeta.setDisplayName(ChatColor.DARK_RED + Core.commands.getString("command.denyneutral"));
	ArrayList<String> denyNeutralOnLore = new ArrayList<String>();
	denyNeutralOnLore.add(ChatColor.GRAY + "Turn on " + Core.commands.getString("command.denyneutral"));
	denyNeutralOnMeta.setLore(denyNeutralOnLore);
	denyNeutralOn.setItemMeta(denyNeutralOnMeta);
	
	ItemStack denyNeutralOff = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) 5);
	ItemMeta denyNeutralOffMeta = denyNeutralOff.getItemMeta();
	denyNeutralOffMeta.setDisplayName(ChatColor.DARK_GREEN + Core.commands.getString("command.denyneutral"));
	ArrayList<String> denyNeutralOffLore = new ArrayList<String>();
	denyNeutralOffLore.add(ChatColor.GRAY + "Turn off " + Core.commands.getString("command.denyneutral"));	
	denyNeutralOffMeta.setLore(denyNeutralOffLore);
	denyNeutralOff.setItemMeta(denyNeutralOffMeta);
	
	// The setspawn pair is built before spawn but placed after it: setspawn takes slot 38, while
	// spawn takes slot 37.
	ItemStack setspawnOn = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) 14);
	ItemMeta setspawnOnMeta = setspawnOn.getItemMeta();
	setspawnOnMeta.setDisplayName(ChatColor.DARK_RED + Core.commands.getString("command.setspawn"));
	ArrayList<String> setspawnOnLore = new ArrayList<String>();
	setspawnOnLore.add(ChatColor.GRAY + "Turn on " + Core.commands.getString("command.setspawn"));
	setspawnOnMeta.setLore(setspawnOnLore);
	setspawnOn.setItemMeta(setspawnOnMeta);
	
	ItemStack setspawnOff = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) 5);
	ItemMeta setspawnOffMeta = setspawnOff.getItemMeta();
	setspawnOffMeta.setDisplayName(ChatColor.DARK_GREEN + Core.commands.getString("command.setspawn"));
	ArrayList<String> setspawnOffLore = new ArrayList<String>();
	setspawnOffLore.add(ChatColor.GRAY + "Turn off " + Core.commands.getString("command.setspawn"));
	setspawnOffMeta.setLore(setspawnOffLore);
	setspawnOff.setItemMeta(setspawnOffMeta);
	
	// This delspawn pair fills slot 39, right of setspawn.
	ItemStack delspawnOn = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) 14);
	ItemMeta delspawnOnMeta = delspawnOn.getItemMeta();
	delspawnOnMeta.setDisplayName(ChatColor.DARK_RED + Core.commands.getString("command.delspawn"));
	ArrayList<String> delspawnOnLore = new ArrayList<String>();
	delspawnOnLore.add(ChatColor.GRAY + "Turn on " + Core.commands.getString("command.delspawn"));
	delspawnOnMeta.setLore(delspawnOnLore);
	delspawnOn.setItemMeta(delspawnOnMeta);
	
	ItemStack delspawnOff = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) 5);
	ItemMeta delspawnOffMeta = delspawnOff.getItemMeta();
	delspawnOffMeta.setDisplayName(ChatColor.DARK_GREEN + Core.commands.getString("command.delspawn"));
	ArrayList<String> delspawnOffLore = new ArrayList<String>();
	delspawnOffLore.add(ChatColor.GRAY + "Turn off " + Core.commands.getString("command.delspawn"));
	delspawnOffMeta.setLore(delspawnOffLore);
	delspawnOff.setItemMeta(delspawnOffMeta);
	
	// This spawn pair fills slot 37: column 1 of row 4 (4 × 9 + 1). It opens the last toggle row
	// even though it is built after setspawn and delspawn.
	ItemStack spawnOn = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) 14);
	ItemMeta spawnOnMeta = spawnOn.getItemMeta();
	spawnOnMeta.setDisplayName(ChatColor.DARK_RED + Core.commands.getString("command.spawn"));
	ArrayList<String> spawnOnLore = new ArrayList<String>();
	spawnOnLore.add(ChatColor.GRAY + "Turn on " + Core.commands.getString("command.spawn"));
	spawnOnMeta.setLore(spawnOnLore);
	spawnOn.setItemMeta(spawnOnMeta);
	
	ItemStack spawnOff = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) 5);
	ItemMeta spawnOffMeta = spawnOff.getItemMeta();
	spawnOffMeta.setDisplayName(ChatColor.DARK_GREEN + Core.commands.getString("command.spawn"));
	ArrayList<String> spawnOffLore = new ArrayList<String>();
	spawnOffLore.add(ChatColor.GRAY + "Turn off " + Core.commands.getString("command.spawn"));
	spawnOffMeta.setLore(spawnOffLore);
	spawnOff.setItemMeta(spawnOffMeta);
	
	// This disband pair fills slot 40, the centre of row 4 (4 × 9 + 4).
	ItemStack disbandOn = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) 14);
	ItemMeta disbandOnMeta = disbandOn.getItemMeta();
	disbandOnMeta.setDisplayName(ChatColor.DARK_RED + Core.commands.getString("command.disband"));
	ArrayList<String> disbandOnLore = new ArrayList<String>();
	disbandOnLore.add(ChatColor.GRAY + "Turn on " + Core.commands.getString("command.disband"));
	disbandOnMeta.setLore(disbandOnLore);
	disbandOn.setItemMeta(disbandOnMeta);
	
	ItemStack disbandOff = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) 5);
	ItemMeta disbandOffMeta = disbandOff.getItemMeta();
	disbandOffMeta.setDisplayName(ChatColor.DARK_GREEN + Core.commands.getString("command.disband"));
	ArrayList<String> disbandOffLore = new ArrayList<String>();
	disbandOffLore.add(ChatColor.GRAY + "Turn off " + Core.commands.getString("command.disband"));	
	disbandOffMeta.setLore(disbandOffLore);
	disbandOff.setItemMeta(disbandOffMeta);
	
	// This setprefix pair fills slot 41.
	ItemStack setprefixOn = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) 14);
	ItemMeta setprefixOnMeta = setprefixOn.getItemMeta();
	setprefixOnMeta.setDisplayName(ChatColor.DARK_RED + Core.commands.getString("command.setprefix"));
	ArrayList<String> setprefixOnLore = new ArrayList<String>();
	setprefixOnLore.add(ChatColor.GRAY + "Turn on " + Core.commands.getString("command.setprefix"));
	setprefixOnMeta.setLore(setprefixOnLore);
	setprefixOn.setItemMeta(setprefixOnMeta);
	
	ItemStack setprefixOff = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) 5);
	ItemMeta setprefixOffMeta = setprefixOff.getItemMeta();
	setprefixOffMeta.setDisplayName(ChatColor.DARK_GREEN + Core.commands.getString("command.setprefix"));
	ArrayList<String> setprefixOffLore = new ArrayList<String>();
	setprefixOffLore.add(ChatColor.GRAY + "Turn off " + Core.commands.getString("command.setprefix"));
	setprefixOffMeta.setLore(setprefixOffLore);
	setprefixOff.setItemMeta(setprefixOffMeta);
	
	// This setdesc pair fills slot 42.
	ItemStack setdescOn = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) 14);
	ItemMeta setdescOnMeta = setdescOn.getItemMeta();
	setdescOnMeta.setDisplayName(ChatColor.DARK_RED + Core.commands.getString("command.setdesc"));
	ArrayList<String> setdescOnLore = new ArrayList<String>();
	setdescOnLore.add(ChatColor.GRAY + "Turn on " + Core.commands.getString("command.setdesc"));
	setdescOnMeta.setLore(setdescOnLore);
	setdescOn.setItemMeta(setdescOnMeta);
	
	ItemStack setdescOff = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) 5);
	ItemMeta setdescOffMeta = setdescOff.getItemMeta();
	setdescOffMeta.setDisplayName(ChatColor.DARK_GREEN + Core.commands.getString("command.setdesc"));
	ArrayList<String> setdescOffLore = new ArrayList<String>();
	setdescOffLore.add(ChatColor.GRAY + "Turn off " + Core.commands.getString("command.setdesc"));
	setdescOffMeta.setLore(setdescOffLore);
	setdescOff.setItemMeta(setdescOffMeta);
	
	// This info pair fills slot 43, the last toggle slot: column 7 of row 4 (4 × 9 + 7). With it,
	// 56 panes and the skull are built, 57 items in all, before any branch runs.
	ItemStack infoOn = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) 14);
	ItemMeta infoOnMeta = infoOn.getItemMeta();
	infoOnMeta.setDisplayName(ChatColor.DARK_RED + Core.commands.getString("command.info"));
	ArrayList<String> infoOnLore = new ArrayList<String>();
	infoOnLore.add(ChatColor.GRAY + "Turn on " + Core.commands.getString("command.info"));
	infoOnMeta.setLore(infoOnLore);
	infoOn.setItemMeta(infoOnMeta);
	
	ItemStack infoOff = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) 5);
	ItemMeta infoOffMeta = infoOff.getItemMeta();
	infoOffMeta.setDisplayName(ChatColor.DARK_GREEN + Core.commands.getString("command.info"));
	ArrayList<String> infoOffLore = new ArrayList<String>();
	infoOffLore.add(ChatColor.GRAY + "Turn off " + Core.commands.getString("command.info"));
	infoOffMeta.setLore(infoOffLore);
	infoOff.setItemMeta(infoOffMeta);
	
	// Matches only the exact lower-case text "king"; values such as "King" fail every comparison
	// and reach the final return. Because equals is called on the literal, a null menu compares as
	// false here instead of throwing.
	if("king".equals(menu)) {
		// The title joins the lower-cased king name with "'s settings". The 54 slots form six rows
		// of nine. The toggles fill columns 1 to 7 of rows 1 to 4, the skull sits in the bottom
		// row, and the top row and the outer columns stay empty.
		Inventory inv = Bukkit.createInventory(null, 54, ChatColor.DARK_AQUA + kingName + "'s settings");
		
		// A true value places the Off pane (DARK_GREEN name, "Turn off" lore), and a false value
		// places the On pane (DARK_RED name, "Turn on" lore). Example: with settings.king.makeking
		// true, slot 10 holds the pane whose lore starts with "Turn off".
		if(Core.settings.getBoolean("settings.king.makeking") == true) {
			inv.setItem(10, makeKingOff);
		}
		// The false case is a separate lookup rather than an else, so the key is read twice for
		// this slot. The result decides whether slot 10 holds the On pane.
		if(Core.settings.getBoolean("settings.king.makeking") == false) {
			inv.setItem(10, makeKingOn);
		}
		
		// The remaining king checks repeat this true/false pattern. Each uses the key
		// settings.king.<command> and the slot fixed for that command where its pair is built.
		if(Core.settings.getBoolean("settings.king.makeduke") == true) {
			inv.setItem(11, makeDukeOff);
		}
		if(Core.settings.getBoolean("settings.king.makeduke") == false) {
			inv.setItem(11, makeDukeOn);
		}
		
		if(Core.settings.getBoolean("settings.king.makegeneral") == true) {
			inv.setItem(12, makeGeneralOff);
		}
		if(Core.settings.getBoolean("settings.king.makegeneral") == false) {
			inv.setItem(12, makeGeneralOn);
		}
		
		if(Core.settings.getBoolean("settings.king.makesoldier") == true) {
			inv.setItem(13, makeSoldierOff);
		}
		if(Core.settings.getBoolean("settings.king.makesoldier") == false) {
			inv.setItem(13, makeSoldierOn);
		}
		
		if(Core.settings.getBoolean("settings.king.makepeasant") == true) {
			inv.setItem(14, makePeasantOff);
		}
		if(Core.settings.getBoolean("settings.king.makepeasant") == false) {
			inv.setItem(14, makePeasantOn);
		}
		
		// From here the removal toggles fill slots 15 and 16, then continue at 19 on the next row.
		if(Core.settings.getBoolean("settings.king.removeduke") == true) {
			inv.setItem(15, removeDukeOff);
		}
		if(Core.settings.getBoolean("settings.king.removeduke") == false) {
			inv.setItem(15, removeDukeOn);
		}
		
		if(Core.settings.getBoolean("settings.king.removegeneral") == true) {
			inv.setItem(16, removeGeneralOff);
		}
		if(Core.settings.getBoolean("settings.king.removegeneral") == false) {
			inv.setItem(16, removeGeneralOn);
		}
		
		// Slot 19 rather than 17: slots 17 and 18 are column 8 of row 1 and column 0 of row 2,
		// which the layout leaves empty as a one-column margin on each side.
		if(Core.settings.getBoolean("settings.king.removesoldier") == true) {
			inv.setItem(19, removeSoldierOff);
		}
		if(Core.settings.getBoolean("settings.king.removesoldier") == false) {
			inv.setItem(19, removeSoldierOn);
		}
		
		if(Core.settings.getBoolean("settings.king.removepeasant") == true) {
			inv.setItem(20, removePeasantOff);
		}
		if(Core.settings.getBoolean("settings.king.removepeasant") == false) {
			inv.setItem(20, removePeasantOn);
		}
		
		// This is the first membership toggle for the king rank. Kick, leave, invite, acceptinvite
		// and denyinvite occupy slots 21 to 25.
		if(Core.settings.getBoolean("settings.king.kick") == true) {
			inv.setItem(21, kickOff);
		}
		if(Core.settings.getBoolean("settings.king.kick") == false) {
			inv.setItem(21, kickOn);
		}
		
		if(Core.settings.getBoolean("settings.king.leave") == true) {
			inv.setItem(22, leaveOff);
		}
		if(Core.settings.getBoolean("settings.king.leave") == false) {
			inv.setItem(22, leaveOn);
		}
		
		if(Core.settings.getBoolean("settings.king.invite") == true) {
			inv.setItem(23, inviteOff);
		}
		if(Core.settings.getBoolean("settings.king.invite") == false) {
			inv.setItem(23, inviteOn);
		}
		
		if(Core.settings.getBoolean("settings.king.acceptinvite") == true) {
			inv.setItem(24, acceptInviteOff);
		}
		if(Core.settings.getBoolean("settings.king.acceptinvite") == false) {
			inv.setItem(24, acceptInviteOn);
		}
		
		if(Core.settings.getBoolean("settings.king.denyinvite") == true) {
			inv.setItem(25, denyInviteOff);
		}
		if(Core.settings.getBoolean("settings.king.denyinvite") == false) {
			inv.setItem(25, denyInviteOn);
		}
		
		// Row 3 begins here. The requestally through denyneutral toggles take slots 28 to 34 in
		// the same order as they are built.
		if(Core.settings.getBoolean("settings.king.requestally") == true) {
			inv.setItem(28, requestAllyOff);
		}
		if(Core.settings.getBoolean("settings.king.requestally") == false) {
			inv.setItem(28, requestAllyOn);
		}
		
		if(Core.settings.getBoolean("settings.king.acceptally") == true) {
			inv.setItem(29, acceptAllyOff);
		}
		if(Core.settings.getBoolean("settings.king.acceptally") == false) {
			inv.setItem(29, acceptAllyOn);
		}
		
		if(Core.settings.getBoolean("settings.king.denyally") == true) {
			inv.setItem(30, denyAllyOff);
		}
		if(Core.settings.getBoolean("settings.king.denyally") == false) {
			inv.setItem(30, denyAllyOn);
		}
		
		if(Core.settings.getBoolean("settings.king.declareenemy") == true) {
			inv.setItem(31, declareEnemyOff);
		}
		if(Core.settings.getBoolean("settings.king.declareenemy") == false) {
			inv.setItem(31, declareEnemyOn);
		}
		
		if(Core.settings.getBoolean("settings.king.requestneutral") == true) {
			inv.setItem(32, requestNeutralOff);
		}
		if(Core.settings.getBoolean("settings.king.requestneutral") == false) {
			inv.setItem(32, requestNeutralOn);
		}
		
		if(Core.settings.getBoolean("settings.king.acceptneutral") == true) {
			inv.setItem(33, acceptNeutralOff);
		}
		if(Core.settings.getBoolean("settings.king.acceptneutral") == false) {
			inv.setItem(33, acceptNeutralOn);
		}
		
		if(Core.settings.getBoolean("settings.king.denyneutral") == true) {
			inv.setItem(34, denyNeutralOff);
		}
		if(Core.settings.getBoolean("settings.king.denyneutral") == false) {
			inv.setItem(34, denyNeutralOn);
		}
		
		// Row 4 starts with spawn at slot 37, followed by setspawn and delspawn at 38 and 39.
		if(Core.settings.getBoolean("settings.king.spawn") == true) {
			inv.setItem(37, spawnOff);
		}
		if(Core.settings.getBoolean("settings.king.spawn") == false) {
			inv.setItem(37, spawnOn);
		}
		
		if(Core.settings.getBoolean("settings.king.setspawn") == true) {
			inv.setItem(38, setspawnOff);
		}
		if(Core.settings.getBoolean("settings.king.setspawn") == false) {
			inv.setItem(38, setspawnOn);
		}
		
		if(Core.settings.getBoolean("settings.king.delspawn") == true) {
			inv.setItem(39, delspawnOff);
		}
		if(Core.settings.getBoolean("settings.king.delspawn") == false) {
			inv.setItem(39, delspawnOn);
		}
		
		if(Core.settings.getBoolean("settings.king.disband") == true) {
			inv.setItem(40, disbandOff);
		}
		if(Core.settings.getBoolean("settings.king.disband") == false) {
			inv.setItem(40, disbandOn);
		}
		
		if(Core.settings.getBoolean("settings.king.setprefix") == true) {
			inv.setItem(41, setprefixOff);
		}
		if(Core.settings.getBoolean("settings.king.setprefix") == false) {
			inv.setItem(41, setprefixOn);
		}
		
		if(Core.settings.getBoolean("settings.king.setdesc") == true) {
			inv.setItem(42, setdescOff);
		}
		if(Core.settings.getBoolean("settings.king.setdesc") == false) {
			inv.setItem(42, setdescOn);
		}
		
		// info is the last toggle, at slot 43. Slot 44 and the remainder of that row stay empty.
		if(Core.settings.getBoolean("settings.king.info") == true) {
			inv.setItem(43, infoOff);
		}
		if(Core.settings.getBoolean("settings.king.info") == false) {
			inv.setItem(43, infoOn);
		}
		
		// The back skull goes in last, at slot 49 in the bottom row. It is the same object that
		// was built before the rank check.
		inv.setItem(49, back);				
		
		// The menu is shown only after all 28 toggle slots and the back slot have been filled.
		p.openInventory(inv);
		// Returns null, as every path of this method does.
		return null;
	}
	else if("duke".equals(menu)) {
		
		// The duke branch uses the same layout and the same item objects as the king branch. Only
		// the keys, under settings.duke, and the title, built from the duke name, differ.
		Inventory inv = Bukkit.createInventory(null, 54, ChatColor.DARK_AQUA + dukeName + "'s settings");
		
		// With settings.duke.makeking false, slot 10 gets the On pane, whose lore reads "Turn on"
		// followed by the makeking label. With the setting true, slot 10 gets the Off pane.
		if(Core.settings.getBoolean("settings.duke.makeking") == true) {
			inv.setItem(10, makeKingOff);
		}
		if(Core.settings.getBoolean("settings.duke.makeking") == false) {
			inv.setItem(10, makeKingOn);
		}
		
		if(Core.settings.getBoolean("settings.duke.makeduke") == true) {
			inv.setItem(11, makeDukeOff);
		}
		if(Core.settings.getBoolean("settings.duke.makeduke") == false) {
			inv.setItem(11, makeDukeOn);
		}
		
		if(Core.settings.getBoolean("settings.duke.makegeneral") == true) {
			inv.setItem(12, makeGeneralOff);
		}
		if(Core.settings.getBoolean("settings.duke.makegeneral") == false) {
			inv.setItem(12, makeGeneralOn);
		}
		
		if(Core.settings.getBoolean("settings.duke.makesoldier") == true) {
			inv.setItem(13, makeSoldierOff);
		}
		if(Core.settings.getBoolean("settings.duke.makesoldier") == false) {
			inv.setItem(13, makeSoldierOn);
		}
		
		if(Core.settings.getBoolean("settings.duke.makepeasant") == true) {
			inv.setItem(14, makePeasantOff);
		}
		if(Core.settings.getBoolean("settings.duke.makepeasant") == false) {
			inv.setItem(14, makePeasantOn);
		}
		
		// The removeduke key under the duke section is read like any other. No rank and command
		// pair is handled differently from the rest.
		if(Core.settings.getBoolean("settings.duke.removeduke") == true) {
			inv.setItem(15, removeDukeOff);
		}
		if(Core.settings.getBoolean("settings.duke.removeduke") == false) {
			inv.setItem(15, removeDukeOn);
		}
		
		if(Core.settings.getBoolean("settings.duke.removegeneral") == true) {
			inv.setItem(16, removeGeneralOff);
		}
		if(Core.settings.getBoolean("settings.duke.removegeneral") == false) {
			inv.setItem(16, removeGeneralOn);
		}
		
		if(Core.settings.getBoolean("settings.duke.removesoldier") == true) {
			inv.setItem(19, removeSoldierOff);
		}
		if(Core.settings.getBoolean("settings.duke.removesoldier") == false) {
			inv.setItem(19, removeSoldierOn);
		}
		
		if(Core.settings.getBoolean("settings.duke.removepeasant") == true) {
			inv.setItem(20, removePeasantOff);
		}
		if(Core.settings.getBoolean("settings.duke.removepeasant") == false) {
			inv.setItem(20, removePeasantOn);
		}
		
		if(Core.settings.getBoolean("settings.duke.kick") == true) {
			inv.setItem(21, kickOff);
		}
		if(Core.settings.getBoolean("settings.duke.kick") == false) {
			inv.setItem(21, kickOn);
		}
		
		if(Core.settings.getBoolean("settings.duke.leave") == true) {
			inv.setItem(22, leaveOff);
		}
		if(Core.settings.getBoolean("settings.duke.leave") == false) {
			inv.setItem(22, leaveOn);
		}
		
		if(Core.settings.getBoolean("settings.duke.invite") == true) {
			inv.setItem(23, inviteOff);
		}
		if(Core.settings.getBoolean("settings.duke.invite") == false) {
			inv.setItem(23, inviteOn);
		}
		
		if(Core.settings.getBoolean("settings.duke.acceptinvite") == true) {
			inv.setItem(24, acceptInviteOff);
		}
		if(Core.settings.getBoolean("settings.duke.acceptinvite") == false) {
			inv.setItem(24, acceptInviteOn);
		}
		
		if(Core.settings.getBoolean("settings.duke.denyinvite") == true) {
			inv.setItem(25, denyInviteOff);
		}
		if(Core.settings.getBoolean("settings.duke.denyinvite") == false) {
			inv.setItem(25, denyInviteOn);
		}
		
		// This is the relation row for the duke rank: keys settings.duke.requestally through
		// settings.duke.denyneutral, in slots 28 to 34.
		if(Core.settings.getBoolean("settings.duke.requestally") == true) {
			inv.setItem(28, requestAllyOff);
		}
		if(Core.settings.getBoolean("settings.duke.requestally") == false) {
			inv.setItem(28, requestAllyOn);
		}
		
		if(Core.settings.getBoolean("settings.duke.acceptally") == true) {
			inv.setItem(29, acceptAllyOff);
		}
		if(Core.settings.getBoolean("settings.duke.acceptally") == false) {
			inv.setItem(29, acceptAllyOn);
		}
		
		if(Core.settings.getBoolean("settings.duke.denyally") == true) {
			inv.setItem(30, denyAllyOff);
		}
		if(Core.settings.getBoolean("settings.duke.denyally") == false) {
			inv.setItem(30, denyAllyOn);
		}
		
		if(Core.settings.getBoolean("settings.duke.declareenemy") == true) {
			inv.setItem(31, declareEnemyOff);
		}
		if(Core.settings.getBoolean("settings.duke.declareenemy") == false) {
			inv.setItem(31, declareEnemyOn);
		}
		
		if(Core.settings.getBoolean("settings.duke.requestneutral") == true) {
			inv.setItem(32, requestNeutralOff);
		}
		if(Core.settings.getBoolean("settings.duke.requestneutral") == false) {
			inv.setItem(32, requestNeutralOn);
		}
		
		if(Core.settings.getBoolean("settings.duke.acceptneutral") == true) {
			inv.setItem(33, acceptNeutralOff);
		}
		if(Core.settings.getBoolean("settings.duke.acceptneutral") == false) {
			inv.setItem(33, acceptNeutralOn);
		}
		
		if(Core.settings.getBoolean("settings.duke.denyneutral") == true) {
			inv.setItem(34, denyNeutralOff);
		}
		if(Core.settings.getBoolean("settings.duke.denyneutral") == false) {
			inv.setItem(34, denyNeutralOn);
		}
		
		if(Core.settings.getBoolean("settings.duke.spawn") == true) {
			inv.setItem(37, spawnOff);
		}
		if(Core.settings.getBoolean("settings.duke.spawn") == false) {
			inv.setItem(37, spawnOn);
		}
		
		if(Core.settings.getBoolean("settings.duke.setspawn") == true) {
			inv.setItem(38, setspawnOff);
		}
		if(Core.settings.getBoolean("settings.duke.setspawn") == false) {
			inv.setItem(38, setspawnOn);
		}
		
		if(Core.settings.getBoolean("settings.duke.delspawn") == true) {
			inv.setItem(39, delspawnOff);
		}
		if(Core.settings.getBoolean("settings.duke.delspawn") == false) {
			inv.setItem(39, delspawnOn);
		}
		
		if(Core.settings.getBoolean("settings.duke.disband") == true) {
			inv.setItem(40, disbandOff);
		}
		if(Core.settings.getBoolean("settings.duke.disband") == false) {
			inv.setItem(40, disbandOn);
		}
		
		if(Core.settings.getBoolean("settings.duke.setprefix") == true) {
			inv.setItem(41, setprefixOff);
		}
		if(Core.settings.getBoolean("settings.duke.setprefix") == false) {
			inv.setItem(41, setprefixOn);
		}
		
		if(Core.settings.getBoolean("settings.duke.setdesc") == true) {
			inv.setItem(42, setdescOff);
		}
		if(Core.settings.getBoolean("settings.duke.setdesc") == false) {
			inv.setItem(42, setdescOn);
		}
		
		if(Core.settings.getBoolean("settings.duke.info") == true) {
			inv.setItem(43, infoOff);
		}
		if(Core.settings.getBoolean("settings.duke.info") == false) {
			inv.setItem(43, infoOn);
		}
		
		// The back skull goes to slot 49, then the menu opens for p. Only one branch runs per
		// call, so the shared items are placed into a single inventory.
		inv.setItem(49, back);	
		p.openInventory(inv);
		
		return null;
		
	} else if("general".equals(menu)) {
		
		// Reached when menu is "general". The title uses the general name, which was read from
		// settings.rank-names.general when the class was initialised.
		Inventory inv = Bukkit.createInventory(null, 54, ChatColor.DARK_AQUA + generalName + "'s settings");
		
		// If settings.general.makeking holds true, slot 10 gets the DARK_GREEN makeking pane with
		// "Turn off" lore; otherwise the second check places the DARK_RED one.
		if(Core.settings.getBoolean("settings.general.makeking") == true) {
			inv.setItem(10, makeKingOff);
		}
		if(Core.settings.getBoolean("settings.general.makeking") == false) {
			inv.setItem(10, makeKingOn);
		}
		
		if(Core.settings.getBoolean("settings.general.makeduke") == true) {
			inv.setItem(11, makeDukeOff);
		}
		if(Core.settings.getBoolean("settings.general.makeduke") == false) {
			inv.setItem(11, makeDukeOn);
		}
		
		if(Core.settings.getBoolean("settings.general.makegeneral") == true) {
			inv.setItem(12, makeGeneralOff);
		}
		if(Core.settings.getBoolean("settings.general.makegeneral") == false) {
			inv.setItem(12, makeGeneralOn);
		}
		
		if(Core.settings.getBoolean("settings.general.makesoldier") == true) {
			inv.setItem(13, makeSoldierOff);
		}
		if(Core.settings.getBoolean("settings.general.makesoldier") == false) {
			inv.setItem(13, makeSoldierOn);
		}
		
		if(Core.settings.getBoolean("settings.general.makepeasant") == true) {
			inv.setItem(14, makePeasantOff);
		}
		if(Core.settings.getBoolean("settings.general.makepeasant") == false) {
			inv.setItem(14, makePeasantOn);
		}
		
		if(Core.settings.getBoolean("settings.general.removeduke") == true) {
			inv.setItem(15, removeDukeOff);
		}
		if(Core.settings.getBoolean("settings.general.removeduke") == false) {
			inv.setItem(15, removeDukeOn);
		}
		
		if(Core.settings.getBoolean("settings.general.removegeneral") == true) {
			inv.setItem(16, removeGeneralOff);
		}
		if(Core.settings.getBoolean("settings.general.removegeneral") == false) {
			inv.setItem(16, removeGeneralOn);
		}
		
		if(Core.settings.getBoolean("settings.general.removesoldier") == true) {
			inv.setItem(19, removeSoldierOff);
		}
		if(Core.settings.getBoolean("settings.general.removesoldier") == false) {
			inv.setItem(19, removeSoldierOn);
		}
		
		if(Core.settings.getBoolean("settings.general.removepeasant") == true) {
			inv.setItem(20, removePeasantOff);
		}
		if(Core.settings.getBoolean("settings.general.removepeasant") == false) {
			inv.setItem(20, removePeasantOn);
		}
		
		// These are the membership toggles for the general rank, from kick at slot 21 to
		// denyinvite at slot 25.
		if(Core.settings.getBoolean("settings.general.kick") == true) {
			inv.setItem(21, kickOff);
		}
		if(Core.settings.getBoolean("settings.general.kick") == false) {
			inv.setItem(21, kickOn);
		}
		
		if(Core.settings.getBoolean("settings.general.leave") == true) {
			inv.setItem(22, leaveOff);
		}
		if(Core.settings.getBoolean("settings.general.leave") == false) {
			inv.setItem(22, leaveOn);
		}
		
		if(Core.settings.getBoolean("settings.general.invite") == true) {
			inv.setItem(23, inviteOff);
		}
		if(Core.settings.getBoolean("settings.general.invite") == false) {
			inv.setItem(23, inviteOn);
		}
		
		if(Core.settings.getBoolean("settings.general.acceptinvite") == true) {
			inv.setItem(24, acceptInviteOff);
		}
		if(Core.settings.getBoolean("settings.general.acceptinvite") == false) {
			inv.setItem(24, acceptInviteOn);
		}
		
		if(Core.settings.getBoolean("settings.general.denyinvite") == true) {
			inv.setItem(25, denyInviteOff);
		}
		if(Core.settings.getBoolean("settings.general.denyinvite") == false) {
			inv.setItem(25, denyInviteOn);
		}
		
		if(Core.settings.getBoolean("settings.general.requestally") == true) {
			inv.setItem(28, requestAllyOff);
		}
		if(Core.settings.getBoolean("settings.general.requestally") == false) {
			inv.setItem(28, requestAllyOn);
		}
		
		if(Core.settings.getBoolean("settings.general.acceptally") == true) {
			inv.setItem(29, acceptAllyOff);
		}
		if(Core.settings.getBoolean("settings.general.acceptally") == false) {
			inv.setItem(29, acceptAllyOn);
		}
		
		if(Core.settings.getBoolean("settings.general.denyally") == true) {
			inv.setItem(30, denyAllyOff);
		}
		if(Core.settings.getBoolean("settings.general.denyally") == false) {
			inv.setItem(30, denyAllyOn);
		}
		
		if(Core.settings.getBoolean("settings.general.declareenemy") == true) {
			inv.setItem(31, declareEnemyOff);
		}
		if(Core.settings.getBoolean("settings.general.declareenemy") == false) {
			inv.setItem(31, declareEnemyOn);
		}
		
		if(Core.settings.getBoolean("settings.general.requestneutral") == true) {
			inv.setItem(32, requestNeutralOff);
		}
		if(Core.settings.getBoolean("settings.general.requestneutral") == false) {
			inv.setItem(32, requestNeutralOn);
		}
		
		if(Core.settings.getBoolean("settings.general.acceptneutral") == true) {
			inv.setItem(33, acceptNeutralOff);
		}
		if(Core.settings.getBoolean("settings.general.acceptneutral") == false) {
			inv.setItem(33, acceptNeutralOn);
		}
		
		if(Core.settings.getBoolean("settings.general.denyneutral") == true) {
			inv.setItem(34, denyNeutralOff);
		}
		if(Core.settings.getBoolean("settings.general.denyneutral") == false) {
			inv.setItem(34, denyNeutralOn);
		}
		
		// spawn for the general rank goes to slot 37. The spawn group shares row 4 with disband,
		// setprefix, setdesc and info.
		if(Core.settings.getBoolean("settings.general.spawn") == true) {
			inv.setItem(37, spawnOff);
		}
		if(Core.settings.getBoolean("settings.general.spawn") == false) {
			inv.setItem(37, spawnOn);
		}
		
		if(Core.settings.getBoolean("settings.general.setspawn") == true) {
			inv.setItem(38, setspawnOff);
		}
		if(Core.settings.getBoolean("settings.general.setspawn") == false) {
			inv.setItem(38, setspawnOn);
		}
		
		if(Core.settings.getBoolean("settings.general.delspawn") == true) {
			inv.setItem(39, delspawnOff);
		}
		if(Core.settings.getBoolean("settings.general.delspawn") == false) {
			inv.setItem(39, delspawnOn);
		}
		
		if(Core.settings.getBoolean("settings.general.disband") == true) {
			inv.setItem(40, disbandOff);
		}
		if(Core.settings.getBoolean("settings.general.disband") == false) {
			inv.setItem(40, disbandOn);
		}
		
		if(Core.settings.getBoolean("settings.general.setprefix") == true) {
			inv.setItem(41, setprefixOff);
		}
		if(Core.settings.getBoolean("settings.general.setprefix") == false) {
			inv.setItem(41, setprefixOn);
		}
		
		if(Core.settings.getBoolean("settings.general.setdesc") == true) {
			inv.setItem(42, setdescOff);
		}
		if(Core.settings.getBoolean("settings.general.setdesc") == false) {
			inv.setItem(42, setdescOn);
		}
		
		if(Core.settings.getBoolean("settings.general.info") == true) {
			inv.setItem(43, infoOff);
		}
		if(Core.settings.getBoolean("settings.general.info") == false) {
			inv.setItem(43, infoOn);
		}
		
		// The branch closes the same way as the others: back skull at 49, open for p, return null.
		inv.setItem(49, back);	
		p.openInventory(inv);
		return null;
		
	} else if("soldier".equals(menu)) {
		
		// The soldier branch reads all 28 of its keys from the settings.soldier section and titles
		// the menu with the soldier name.
		Inventory inv = Bukkit.createInventory(null, 54, ChatColor.DARK_AQUA + soldierName + "'s settings");
		
		// Only the key prefix separates this block from the other branches; slot 10 again holds
		// one of the two makeking panes.
		if(Core.settings.getBoolean("settings.soldier.makeking") == true) {
			inv.setItem(10, makeKingOff);
		}
		if(Core.settings.getBoolean("settings.soldier.makeking") == false) {
			inv.setItem(10, makeKingOn);
		}
		
		if(Core.settings.getBoolean("settings.soldier.makeduke") == true) {
			inv.setItem(11, makeDukeOff);
		}
		if(Core.settings.getBoolean("settings.soldier.makeduke") == false) {
			inv.setItem(11, makeDukeOn);
		}
		
		if(Core.settings.getBoolean("settings.soldier.makegeneral") == true) {
			inv.setItem(12, makeGeneralOff);
		}
		if(Core.settings.getBoolean("settings.soldier.makegeneral") == false) {
			inv.setItem(12, makeGeneralOn);
		}
		
		if(Core.settings.getBoolean("settings.soldier.makesoldier") == true) {
			inv.setItem(13, makeSoldierOff);
		}
		if(Core.settings.getBoolean("settings.soldier.makesoldier") == false) {
			inv.setItem(13, makeSoldierOn);
		}
		
		if(Core.settings.getBoolean("settings.soldier.makepeasant") == true) {
			inv.setItem(14, makePeasantOff);
		}
		if(Core.settings.getBoolean("settings.soldier.makepeasant") == false) {
			inv.setItem(14, makePeasantOn);
		}
		
		if(Core.settings.getBoolean("settings.soldier.removeduke") == true) {
			inv.setItem(15, removeDukeOff);
		}
		if(Core.settings.getBoolean("settings.soldier.removeduke") == false) {
			inv.setItem(15, removeDukeOn);
		}
		
		if(Core.settings.getBoolean("settings.soldier.removegeneral") == true) {
			inv.setItem(16, removeGeneralOff);
		}
		if(Core.settings.getBoolean("settings.soldier.removegeneral") == false) {
			inv.setItem(16, removeGeneralOn);
		}
		
		// removesoldier for the soldier rank goes to slot 19, the first toggle slot of row 2.
		if(Core.settings.getBoolean("settings.soldier.removesoldier") == true) {
			inv.setItem(19, removeSoldierOff);
		}
		if(Core.settings.getBoolean("settings.soldier.removesoldier") == false) {
			inv.setItem(19, removeSoldierOn);
		}
		
		if(Core.settings.getBoolean("settings.soldier.removepeasant") == true) {
			inv.setItem(20, removePeasantOff);
		}
		if(Core.settings.getBoolean("settings.soldier.removepeasant") == false) {
			inv.setItem(20, removePeasantOn);
		}
		
		if(Core.settings.getBoolean("settings.soldier.kick") == true) {
			inv.setItem(21, kickOff);
		}
		if(Core.settings.getBoolean("settings.soldier.kick") == false) {
			inv.setItem(21, kickOn);
		}
		
		if(Core.settings.getBoolean("settings.soldier.leave") == true) {
			inv.setItem(22, leaveOff);
		}
		if(Core.settings.getBoolean("settings.soldier.leave") == false) {
			inv.setItem(22, leaveOn);
		}
		
		if(Core.settings.getBoolean("settings.soldier.invite") == true) {
			inv.setItem(23, inviteOff);
		}
		if(Core.settings.getBoolean("settings.soldier.invite") == false) {
			inv.setItem(23, inviteOn);
		}
		
		if(Core.settings.getBoolean("settings.soldier.acceptinvite") == true) {
			inv.setItem(24, acceptInviteOff);
		}
		if(Core.settings.getBoolean("settings.soldier.acceptinvite") == false) {
			inv.setItem(24, acceptInviteOn);
		}
		
		if(Core.settings.getBoolean("settings.soldier.denyinvite") == true) {
			inv.setItem(25, denyInviteOff);
		}
		if(Core.settings.getBoolean("settings.soldier.denyinvite") == false) {
			inv.setItem(25, denyInviteOn);
		}
		
		if(Core.settings.getBoolean("settings.soldier.requestally") == true) {
			inv.setItem(28, requestAllyOff);
		}
		if(Core.settings.getBoolean("settings.soldier.requestally") == false) {
			inv.setItem(28, requestAllyOn);
		}
		
		if(Core.settings.getBoolean("settings.soldier.acceptally") == true) {
			inv.setItem(29, acceptAllyOff);
		}
		if(Core.settings.getBoolean("settings.soldier.acceptally") == false) {
			inv.setItem(29, acceptAllyOn);
		}
		
		if(Core.settings.getBoolean("settings.soldier.denyally") == true) {
			inv.setItem(30, denyAllyOff);
		}
		if(Core.settings.getBoolean("settings.soldier.denyally") == false) {
			inv.setItem(30, denyAllyOn);
		}
		
		if(Core.settings.getBoolean("settings.soldier.declareenemy") == true) {
			inv.setItem(31, declareEnemyOff);
		}
		if(Core.settings.getBoolean("settings.soldier.declareenemy") == false) {
			inv.setItem(31, declareEnemyOn);
		}
		
		if(Core.settings.getBoolean("settings.soldier.requestneutral") == true) {
			inv.setItem(32, requestNeutralOff);
		}
		if(Core.settings.getBoolean("settings.soldier.requestneutral") == false) {
			inv.setItem(32, requestNeutralOn);
		}
		
		if(Core.settings.getBoolean("settings.soldier.acceptneutral") == true) {
			inv.setItem(33, acceptNeutralOff);
		}
		if(Core.settings.getBoolean("settings.soldier.acceptneutral") == false) {
			inv.setItem(33, acceptNeutralOn);
		}
		
		if(Core.settings.getBoolean("settings.soldier.denyneutral") == true) {
			inv.setItem(34, denyNeutralOff);
		}
		if(Core.settings.getBoolean("settings.soldier.denyneutral") == false) {
			inv.setItem(34, denyNeutralOn);
		}
		
		// Row 4 for the soldier rank runs from spawn at slot 37 to info at slot 43.
		if(Core.settings.getBoolean("settings.soldier.spawn") == true) {
			inv.setItem(37, spawnOff);
		}
		if(Core.settings.getBoolean("settings.soldier.spawn") == false) {
			inv.setItem(37, spawnOn);
		}
		
		if(Core.settings.getBoolean("settings.soldier.setspawn") == true) {
			inv.setItem(38, setspawnOff);
		}
		if(Core.settings.getBoolean("settings.soldier.setspawn") == false) {
			inv.setItem(38, setspawnOn);
		}
		
		if(Core.settings.getBoolean("settings.soldier.delspawn") == true) {
			inv.setItem(39, delspawnOff);
		}
		if(Core.settings.getBoolean("settings.soldier.delspawn") == false) {
			inv.setItem(39, delspawnOn);
		}
		
		if(Core.settings.getBoolean("settings.soldier.disband") == true) {
			inv.setItem(40, disbandOff);
		}
		if(Core.settings.getBoolean("settings.soldier.disband") == false) {
			inv.setItem(40, disbandOn);
		}
		
		if(Core.settings.getBoolean("settings.soldier.setprefix") == true) {
			inv.setItem(41, setprefixOff);
		}
		if(Core.settings.getBoolean("settings.soldier.setprefix") == false) {
			inv.setItem(41, setprefixOn);
		}
		
		if(Core.settings.getBoolean("settings.soldier.setdesc") == true) {
			inv.setItem(42, setdescOff);
		}
		if(Core.settings.getBoolean("settings.soldier.setdesc") == false) {
			inv.setItem(42, setdescOn);
		}
		
		if(Core.settings.getBoolean("settings.soldier.info") == true) {
			inv.setItem(43, infoOff);
		}
		if(Core.settings.getBoolean("settings.soldier.info") == false) {
			inv.setItem(43, infoOn);
		}
		
		// The back skull goes to slot 49 and the soldier menu opens before the method returns
		// null.
		inv.setItem(49, back);	
		p.openInventory(inv);
		return null;
		
	} else if("peasant".equals(menu)) {
		
		// The peasant branch is the last of the five tests; a menu value that fails it too drops
		// to the final return.
		Inventory inv = Bukkit.createInventory(null, 54, ChatColor.DARK_AQUA + peasantName + "'s settings");
		
		// settings.peasant.makeking decides slot 10 the same way it is decided for the other
		// ranks.
		if(Core.settings.getBoolean("settings.peasant.makeking") == true) {
			inv.setItem(10, makeKingOff);
		}
		if(Core.settings.getBoolean("settings.peasant.makeking") == false) {
			inv.setItem(10, makeKingOn);
		}
		
		if(Core.settings.getBoolean("settings.peasant.makeduke") == true) {
			inv.setItem(11, makeDukeOff);
		}
		if(Core.settings.getBoolean("settings.peasant.makeduke") == false) {
			inv.setItem(11, makeDukeOn);
		}
		
		if(Core.settings.getBoolean("settings.peasant.makegeneral") == true) {
			inv.setItem(12, makeGeneralOff);
		}
		if(Core.settings.getBoolean("settings.peasant.makegeneral") == false) {
			inv.setItem(12, makeGeneralOn);
		}
		
		if(Core.settings.getBoolean("settings.peasant.makesoldier") == true) {
			inv.setItem(13, makeSoldierOff);
		}
		if(Core.settings.getBoolean("settings.peasant.makesoldier") == false) {
			inv.setItem(13, makeSoldierOn);
		}
		
		if(Core.settings.getBoolean("settings.peasant.makepeasant") == true) {
			inv.setItem(14, makePeasantOff);
		}
		if(Core.settings.getBoolean("settings.peasant.makepeasant") == false) {
			inv.setItem(14, makePeasantOn);
		}
		
		if(Core.settings.getBoolean("settings.peasant.removeduke") == true) {
			inv.setItem(15, removeDukeOff);
		}
		if(Core.settings.getBoolean("settings.peasant.removeduke") == false) {
			inv.setItem(15, removeDukeOn);
		}
		
		if(Core.settings.getBoolean("settings.peasant.removegeneral") == true) {
			inv.setItem(16, removeGeneralOff);
		}
		if(Core.settings.getBoolean("settings.peasant.removegeneral") == false) {
			inv.setItem(16, removeGeneralOn);
		}
		
		if(Core.settings.getBoolean("settings.peasant.removesoldier") == true) {
			inv.setItem(19, removeSoldierOff);
		}
		if(Core.settings.getBoolean("settings.peasant.removesoldier") == false) {
			inv.setItem(19, removeSoldierOn);
		}
		
		if(Core.settings.getBoolean("settings.peasant.removepeasant") == true) {
			inv.setItem(20, removePeasantOff);
		}
		if(Core.settings.getBoolean("settings.peasant.removepeasant") == false) {
			inv.setItem(20, removePeasantOn);
		}
		
		// kick for the peasant rank goes to slot 21, the start of the membership group.
		if(Core.settings.getBoolean("settings.peasant.kick") == true) {
			inv.setItem(21, kickOff);
		}
		if(Core.settings.getBoolean("settings.peasant.kick") == false) {
			inv.setItem(21, kickOn);
		}
		
		if(Core.settings.getBoolean("settings.peasant.leave") == true) {
			inv.setItem(22, leaveOff);
		}
		if(Core.settings.getBoolean("settings.peasant.leave") == false) {
			inv.setItem(22, leaveOn);
		}
		
		if(Core.settings.getBoolean("settings.peasant.invite") == true) {
			inv.setItem(23, inviteOff);
		}
		if(Core.settings.getBoolean("settings.peasant.invite") == false) {
			inv.setItem(23, inviteOn);
		}
		
		if(Core.settings.getBoolean("settings.peasant.acceptinvite") == true) {
			inv.setItem(24, acceptInviteOff);
		}
		if(Core.settings.getBoolean("settings.peasant.acceptinvite") == false) {
			inv.setItem(24, acceptInviteOn);
		}
		
		if(Core.settings.getBoolean("settings.peasant.denyinvite") == true) {
			inv.setItem(25, denyInviteOff);
		}
		if(Core.settings.getBoolean("settings.peasant.denyinvite") == false) {
			inv.setItem(25, denyInviteOn);
		}
		
		if(Core.settings.getBoolean("settings.peasant.requestally") == true) {
			inv.setItem(28, requestAllyOff);
		}
		if(Core.settings.getBoolean("settings.peasant.requestally") == false) {
			inv.setItem(28, requestAllyOn);
		}
		
		if(Core.settings.getBoolean("settings.peasant.acceptally") == true) {
			inv.setItem(29, acceptAllyOff);
		}
		if(Core.settings.getBoolean("settings.peasant.acceptally") == false) {
			inv.setItem(29, acceptAllyOn);
		}
		
		if(Core.settings.getBoolean("settings.peasant.denyally") == true) {
			inv.setItem(30, denyAllyOff);
		}
		if(Core.settings.getBoolean("settings.peasant.denyally") == false) {
			inv.setItem(30, denyAllyOn);
		}
		
		if(Core.settings.getBoolean("settings.peasant.declareenemy") == true) {
			inv.setItem(31, declareEnemyOff);
		}
		if(Core.settings.getBoolean("settings.peasant.declareenemy") == false) {
			inv.setItem(31, declareEnemyOn);
		}
		
		if(Core.settings.getBoolean("settings.peasant.requestneutral") == true) {
			inv.setItem(32, requestNeutralOff);
		}
		if(Core.settings.getBoolean("settings.peasant.requestneutral") == false) {
			inv.setItem(32, requestNeutralOn);
		}
		
		if(Core.settings.getBoolean("settings.peasant.acceptneutral") == true) {
			inv.setItem(33, acceptNeutralOff);
		}
		if(Core.settings.getBoolean("settings.peasant.acceptneutral") == false) {
			inv.setItem(33, acceptNeutralOn);
		}
		
		if(Core.settings.getBoolean("settings.peasant.denyneutral") == true) {
			inv.setItem(34, denyNeutralOff);
		}
		if(Core.settings.getBoolean("settings.peasant.denyneutral") == false) {
			inv.setItem(34, denyNeutralOn);
		}
		
		if(Core.settings.getBoolean("settings.peasant.spawn") == true) {
			inv.setItem(37, spawnOff);
		}
		if(Core.settings.getBoolean("settings.peasant.spawn") == false) {
			inv.setItem(37, spawnOn);
		}
		
		if(Core.settings.getBoolean("settings.peasant.setspawn") == true) {
			inv.setItem(38, setspawnOff);
		}
		if(Core.settings.getBoolean("settings.peasant.setspawn") == false) {
			inv.setItem(38, setspawnOn);
		}
		
		if(Core.settings.getBoolean("settings.peasant.delspawn") == true) {
			inv.setItem(39, delspawnOff);
		}
		if(Core.settings.getBoolean("settings.peasant.delspawn") == false) {
			inv.setItem(39, delspawnOn);
		}
		
		if(Core.settings.getBoolean("settings.peasant.disband") == true) {
			inv.setItem(40, disbandOff);
		}
		if(Core.settings.getBoolean("settings.peasant.disband") == false) {
			inv.setItem(40, disbandOn);
		}
		
		if(Core.settings.getBoolean("settings.peasant.setprefix") == true) {
			inv.setItem(41, setprefixOff);
		}
		if(Core.settings.getBoolean("settings.peasant.setprefix") == false) {
			inv.setItem(41, setprefixOn);
		}
		
		if(Core.settings.getBoolean("settings.peasant.setdesc") == true) {
			inv.setItem(42, setdescOff);
		}
		if(Core.settings.getBoolean("settings.peasant.setdesc") == false) {
			inv.setItem(42, setdescOn);
		}
		
		// info for the peasant rank goes to slot 43; the back skull follows directly after it.
		if(Core.settings.getBoolean("settings.peasant.info") == true) {
			inv.setItem(43, infoOff);
		}
		if(Core.settings.getBoolean("settings.peasant.info") == false) {
			inv.setItem(43, infoOn);
		}
		// The peasant branch closes with the same steps: back skull at 49, open for p, return
		// null.
		inv.setItem(49, back);	
		p.openInventory(inv);
		return null;
	}
		// Reached only when menu matches none of the five literals, null included. The 57 items
		// built above are dropped, and no inventory is created or opened.
		return null;
		
	}
}
