/*
 * Handles inventory clicks for two jobs: a rank-based item blocker for clicks inside a player's
 * own inventory, and the click handling of a chest-style settings menu with one main page and five
 * rank pages. Rank display names are read once from Core.config into fields, and each click looks
 * up the player's stored rank in Core.users by UUID. Clicks on the player inventory are checked
 * against per-rank item lists in Core.config. Any other click is routed by the exact title of the
 * open top inventory. On a rank page, a listed slot flips one boolean under
 * settings.<rank>.<permission> in Core.settings, saves that file through FileManager and reopens
 * the same page through Inventories.
 */
package me.RalvaTia.events.player;

import me.RalvaTia.Core;
import me.RalvaTia.managers.FileManager;
import me.RalvaTia.managers.Inventories;
import me.RalvaTia.managers.Messages;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryType;

public class InventoryEvent implements Listener {
	/**
	 * Field initializers run once, when the listener is constructed, so renaming a rank in the
	 * config only takes effect for a new instance. Each name is lowercased here. The blocker
	 * compares ranks with equalsIgnoreCase, but the menu branches compare whole titles with
	 * equals, so a title must be built from these lowercase names to match. If the lookup yields
	 * null, toLowerCase throws and the listener is never built.
	 */
	String kingName = Core.config.getString("settings.rank-names.king").toLowerCase();
	/**
	 * Duke display name, used both to recognise a stored duke rank and to match the duke page
	 * title. For example, a configured "Duke" is kept as "duke".
	 */
	String dukeName = Core.config.getString("settings.rank-names.duke").toLowerCase();
	/**
	 * General display name, lowercased the same way. It feeds the general blocker branch and the
	 * title test for the general page.
	 */
	String generalName = Core.config.getString("settings.rank-names.general").toLowerCase();
	/**
	 * Soldier display name. Like the others it is cached at construction and not reread when the
	 * config changes.
	 */
	String soldierName = Core.config.getString("settings.rank-names.soldier").toLowerCase();
	/**
	 * Peasant display name, the last rank in both the blocker chain and the menu chain, so it only
	 * matches when no earlier name was equal to it.
	 */
	String peasantName = Core.config.getString("settings.rank-names.peasant").toLowerCase();
	
	/**
	 * Registered with Bukkit's default priority and without ignoreCancelled, so this runs even
	 * when another listener has already cancelled the click.
	 */
	@EventHandler
	public void onInventoryClick(InventoryClickEvent e) {
		// getWhoClicked returns a HumanEntity, and the cast gives a Player for the message and
		// menu calls below.
		Player p = (Player) e.getWhoClicked();
		// InventoryEvent.getInventory returns the top inventory of the view, not necessarily the
		// one clicked. Its title alone identifies which settings page is open, colour code
		// included.
		String inv = e.getInventory().getTitle();
		// The stored rank is read from users.<uuid>.rank on every click, but only the blocker
		// branch compares it. The menu branches ignore who is clicking.
		String rank = Core.users.getString("users." + p.getUniqueId().toString() + ".rank");
		// Slot index inside the clicked inventory, boxed as Integer. slot.equals(11) autoboxes the
		// literal and compares by value, and the rank pages compare intValue() directly, so both
		// styles behave the same.
		Integer slot = e.getSlot();
		
		// The blocker goes by the inventory clicked: the own one is below the crafting grid or an
		// open menu, and a click outside the window has none.
		if (e.getClickedInventory() != null && e.getClickedInventory().getType().equals(InventoryType.PLAYER)) {
			// With the blocker switched off the handler returns at once. Because this branch is
			// tested first, a click in the own inventory while a settings page is open never
			// reaches the menu branches, whether the blocker is on or off.
			if (!Core.config.getBoolean("settings.inventory-blocker.enabled")) {
				return;
			}
			
			// An empty slot is reported as "AIR" so a config list can name it. Otherwise the
			// Material enum name is used, such as DIAMOND_HELMET, and list entries must match it
			// exactly, case included.
			String item = e.getCurrentItem() == null ? "AIR" : e.getCurrentItem().getType().toString();
			// Ranks are tested as king, duke, general, soldier, peasant. If two display names are
			// configured the same, only the earlier branch can ever match. A rank that matches
			// none of them and is not "default" gets no blocking at all.
			if (rank.equalsIgnoreCase(kingName)) {
				// Each list is fetched from Core.config on every click. Edits to the lists
				// therefore apply as soon as the config object holds them, unlike the rank names
				// cached in the fields.
				for (String s : Core.config.getStringList("settings.inventory-blocker.king")) {
					if (item.equals(s)) {
						// Cancelling keeps the item where it was. The first match sends the wear
						// message and returns, so a material listed twice still produces only one
						// message.
						e.setCancelled(true);
						// The message is sent only after the event is cancelled. The player sees
						// it only for a click that really was refused.
						Messages.sendMessage().notAllowedToWear(p);
						return;
					}
				}
			} else if (rank.equalsIgnoreCase(dukeName)) {
				// Same scan over settings.inventory-blocker.duke. A duke whose clicked item is
				// absent from this list passes through untouched, even if the item appears in
				// another rank's list.
				for (String s : Core.config.getStringList("settings.inventory-blocker.duke")) {
					if (item.equals(s)) {
						e.setCancelled(true);
						// Only the matching duke entry sends this message. The loop stops at the
						// return, so later entries are never compared.
						Messages.sendMessage().notAllowedToWear(p);
						return;
					}
				}
			} else if (rank.equalsIgnoreCase(generalName)) {
				// The general list is scanned in config order. With ["AIR", "TNT"], clicking an
				// empty slot is refused because the null item was mapped to "AIR".
				for (String s : Core.config.getStringList("settings.inventory-blocker.general")) {
					if (item.equals(s)) {
						e.setCancelled(true);
						// Cancel, notify and return, in the same order as the king and duke
						// branches.
						Messages.sendMessage().notAllowedToWear(p);
						return;
					}
				}
			} else if (rank.equalsIgnoreCase(soldierName)) {
				// The soldier list works like the others. An empty or missing list means the loop
				// runs zero times and the click is allowed.
				for (String s : Core.config.getStringList("settings.inventory-blocker.soldier")) {
					if (item.equals(s)) {
						e.setCancelled(true);
						// The first soldier match cancels the click and ends the handler, so
						// nothing later in the method runs for this click.
						Messages.sendMessage().notAllowedToWear(p);
						return;
					}
				}
			} else if (rank.equalsIgnoreCase(peasantName)) {
				// The peasant list is the last configured rank checked. Ranks are exclusive, so a
				// peasant is only tested against this list.
				for (String s : Core.config.getStringList("settings.inventory-blocker.peasant")) {
					if (item.equals(s)) {
						e.setCancelled(true);
						// A refused click sends the same wear message every rank uses, so the
						// message text cannot tell which rank's list matched.
						Messages.sendMessage().notAllowedToWear(p);
						return;
					}
				}
			} else if (rank.equals("default")) {
				// "default" is a literal compared case-sensitively, unlike the configured names.
				// With default.all true every click in the own inventory is cancelled. No return
				// follows, so the item list below is still scanned.
				if (Core.config.getBoolean("settings.inventory-blocker.default.all")) {
					e.setCancelled(true);
					// This interact message is sent for every click while default.all is true,
					// whatever the item is, including clicks on empty slots.
					Messages.sendMessage().notAllowedToInteract(p);
				}
				
				// Worked cases: all true and the item listed gives two messages, interact then
				// wear. All true and the item not listed gives one. All false and the item not
				// listed leaves the click alone.
				for (String s : Core.config.getStringList("settings.inventory-blocker.default.items")) {
					if (item.equals(s)) {
						e.setCancelled(true);
						// Here the return only ends the scan. The event may already be cancelled
						// by the all flag, and cancelling it again changes nothing.
						Messages.sendMessage().notAllowedToWear(p);
						return;
					}
				}
			}
		} else if (inv.equals(ChatColor.DARK_AQUA + "Settings")) {
			// The main page is matched by the fixed text "Settings" in dark aqua, not by config.
			// Every click in it is cancelled so no icon can be taken, and only slots 11 to 15 act.
			// A click outside the window with this page open also lands here, because the clicked
			// inventory is then null.
			e.setCancelled(true);
			/*
			 * 	11	12	13	14	15
			 */
			if (slot.equals(11)) {
				// Slot 11 is row 1, column 2 of the nine-wide chest grid (11 = 1*9 + 2). The page
				// is opened with the fixed key "king", not the configured display name.
				Inventories.openInventory().rankSettings(p, "king");
			} else if (slot.equals(12)) {
				// Slot 12 (row 1, column 3) opens the duke page by its fixed key, even when the
				// configured duke name is something else.
				Inventories.openInventory().rankSettings(p, "duke");
			} else if (slot.equals(13)) {
				// Slot 13 is the centre of the five buttons, column 4 of row 1, and opens the
				// general page.
				Inventories.openInventory().rankSettings(p, "general");
			} else if (slot.equals(14)) {
				// Slot 14 (row 1, column 5) opens the soldier page. Unlisted slots on this page,
				// such as 10 or 16, are cancelled and do nothing else.
				Inventories.openInventory().rankSettings(p, "soldier");
			} else if (slot.equals(15)) {
				// Slot 15 (row 1, column 6) is the last button and opens the peasant page.
				Inventories.openInventory().rankSettings(p, "peasant");
			}
		} else if (inv.equals(ChatColor.DARK_AQUA + kingName + "'s settings")) {
			// Matches a title equal to dark aqua, the lowercased king name and "'s settings". A
			// configured "King" needs the title "king's settings". Clicks are cancelled so the
			// icons stay put. The keys written below always use the fixed segment settings.king,
			// whatever the display name is.
			e.setCancelled(true);
			//	10	11	12	13	14	15	16
			//	19	20	21	22	23	24	25
			//	28	29	30	31	32	33	34
			//	37	38	39	40	41	42	43
			//	49
			if (slot.intValue() == 10) {
				// Every toggle follows the same steps: read the flag, write its opposite, save,
				// reopen the page, return. The else-if test is the exact negation of the if, so
				// one branch always runs. Bukkit's getBoolean reads a missing or non-boolean value
				// as false, so the first click on a fresh key writes true.
				if (Core.settings.getBoolean("settings.king.makeking")) {
					Core.settings.set("settings.king.makeking", false);
					// Saving right after the write keeps the settings file in step with the value
					// just stored. Without it the change would exist only in Core.settings.
					FileManager.manager().saveYamls("settings");
					// Reopening the king page after saving leaves the player on the same page. The
					// return then ends the handler, so no later slot test runs.
					Inventories.openInventory().rankSettings(p, "king");
					return;
				} else if (!Core.settings.getBoolean("settings.king.makeking")) {
					// Example: makeking is false or absent, so a click on slot 10 stores true. A
					// second click takes the upper branch and stores false again.
					Core.settings.set("settings.king.makeking", true);
					FileManager.manager().saveYamls("settings");
					Inventories.openInventory().rankSettings(p, "king");
					return;
				}
			} else if (slot.intValue() == 11) {
				// Slot 11 sits right of makeking in row 1 and flips settings.king.makeduke. The
				// grid comment above lists every slot this page handles.
				if (Core.settings.getBoolean("settings.king.makeduke")) {
					Core.settings.set("settings.king.makeduke", false);
					FileManager.manager().saveYamls("settings");
					Inventories.openInventory().rankSettings(p, "king");
					return;
				} else if (!Core.settings.getBoolean("settings.king.makeduke")) {
					// Same three steps as the upper branch, only with true. The value is set
					// before the save, so the saved file holds the new state.
					Core.settings.set("settings.king.makeduke", true);
					FileManager.manager().saveYamls("settings");
					Inventories.openInventory().rankSettings(p, "king");
					return;
				}
			} else if (slot.intValue() == 12) {
				// Slot 12, row 1 column 3, controls makegeneral for the king rank.
				if (Core.settings.getBoolean("settings.king.makegeneral")) {
					Core.settings.set("settings.king.makegeneral", false);
					FileManager.manager().saveYamls("settings");
					Inventories.openInventory().rankSettings(p, "king");
					return;
				} else if (!Core.settings.getBoolean("settings.king.makegeneral")) {
					Core.settings.set("settings.king.makegeneral", true);
					FileManager.manager().saveYamls("settings");
					Inventories.openInventory().rankSettings(p, "king");
					return;
				}
			} else if (slot.intValue() == 13) {
				// Slot 13 is the middle of row 1 (13 % 9 = 4) and flips makesoldier.
				if (Core.settings.getBoolean("settings.king.makesoldier")) {
					Core.settings.set("settings.king.makesoldier", false);
					FileManager.manager().saveYamls("settings");
					Inventories.openInventory().rankSettings(p, "king");
					return;
				} else if (!Core.settings.getBoolean("settings.king.makesoldier")) {
					Core.settings.set("settings.king.makesoldier", true);
					FileManager.manager().saveYamls("settings");
					Inventories.openInventory().rankSettings(p, "king");
					return;
				}
			} else if (slot.intValue() == 14) {
				// Slot 14 is the last make flag. Together, slots 10 to 14 cover the five ranks in
				// descending order.
				if (Core.settings.getBoolean("settings.king.makepeasant")) {
					Core.settings.set("settings.king.makepeasant", false);
					FileManager.manager().saveYamls("settings");
					Inventories.openInventory().rankSettings(p, "king");
					return;
				} else if (!Core.settings.getBoolean("settings.king.makepeasant")) {
					Core.settings.set("settings.king.makepeasant", true);
					FileManager.manager().saveYamls("settings");
					Inventories.openInventory().rankSettings(p, "king");
					return;
				}
			} else if (slot.intValue() == 15) {
				// Slot 15 starts the remove flags. There is no removeking toggle, so the remove
				// flags cover duke, general, soldier and peasant only.
				if (Core.settings.getBoolean("settings.king.removeduke")) {
					Core.settings.set("settings.king.removeduke", false);
					FileManager.manager().saveYamls("settings");
					Inventories.openInventory().rankSettings(p, "king");
					return;
				} else if (!Core.settings.getBoolean("settings.king.removeduke")) {
					Core.settings.set("settings.king.removeduke", true);
					FileManager.manager().saveYamls("settings");
					Inventories.openInventory().rankSettings(p, "king");
					return;
				}
			} else if (slot.intValue() == 16) {
				// Slot 16 closes row 1 (16 = 1*9 + 7). Columns 0 and 8 of each row carry no
				// handler, so clicks there are just cancelled.
				if (Core.settings.getBoolean("settings.king.removegeneral")) {
					Core.settings.set("settings.king.removegeneral", false);
					FileManager.manager().saveYamls("settings");
					Inventories.openInventory().rankSettings(p, "king");
					return;
				} else if (!Core.settings.getBoolean("settings.king.removegeneral")) {
					Core.settings.set("settings.king.removegeneral", true);
					FileManager.manager().saveYamls("settings");
					Inventories.openInventory().rankSettings(p, "king");
					return;
				}
			} else if (slot.intValue() == 19) {
				// Slot 19 opens row 2 (19 = 2*9 + 1), continuing the remove flags with
				// removesoldier after the row break.
				if (Core.settings.getBoolean("settings.king.removesoldier")) {
					Core.settings.set("settings.king.removesoldier", false);
					FileManager.manager().saveYamls("settings");
					Inventories.openInventory().rankSettings(p, "king");
					return;
				} else if (!Core.settings.getBoolean("settings.king.removesoldier")) {
					Core.settings.set("settings.king.removesoldier", true);
					FileManager.manager().saveYamls("settings");
					Inventories.openInventory().rankSettings(p, "king");
					return;
				}
			} else if (slot.intValue() == 20) {
				// Slot 20, row 2 column 2, is removepeasant, the last remove flag.
				if (Core.settings.getBoolean("settings.king.removepeasant")) {
					Core.settings.set("settings.king.removepeasant", false);
					FileManager.manager().saveYamls("settings");
					Inventories.openInventory().rankSettings(p, "king");
					return;
				} else if (!Core.settings.getBoolean("settings.king.removepeasant")) {
					Core.settings.set("settings.king.removepeasant", true);
					FileManager.manager().saveYamls("settings");
					Inventories.openInventory().rankSettings(p, "king");
					return;
				}
			} else if (slot.intValue() == 21) {
				// Slot 21 (row 2, column 3) toggles kick for the king rank.
				if (Core.settings.getBoolean("settings.king.kick")) {
					Core.settings.set("settings.king.kick", false);
					FileManager.manager().saveYamls("settings");
					Inventories.openInventory().rankSettings(p, "king");
					return;
				} else if (!Core.settings.getBoolean("settings.king.kick")) {
					Core.settings.set("settings.king.kick", true);
					FileManager.manager().saveYamls("settings");
					Inventories.openInventory().rankSettings(p, "king");
					return;
				}
			} else if (slot.intValue() == 22) {
				// Slot 22 is the centre of row 2 (22 % 9 = 4) and flips the leave flag.
				if (Core.settings.getBoolean("settings.king.leave")) {
					Core.settings.set("settings.king.leave", false);
					FileManager.manager().saveYamls("settings");
					Inventories.openInventory().rankSettings(p, "king");
					return;
				} else if (!Core.settings.getBoolean("settings.king.leave")) {
					Core.settings.set("settings.king.leave", true);
					FileManager.manager().saveYamls("settings");
					Inventories.openInventory().rankSettings(p, "king");
					return;
				}
			} else if (slot.intValue() == 23) {
				// Slot 23 starts the invite group of three: invite, then acceptinvite and
				// denyinvite on 24 and 25.
				if (Core.settings.getBoolean("settings.king.invite")) {
					Core.settings.set("settings.king.invite", false);
					FileManager.manager().saveYamls("settings");
					Inventories.openInventory().rankSettings(p, "king");
					return;
				} else if (!Core.settings.getBoolean("settings.king.invite")) {
					Core.settings.set("settings.king.invite", true);
					FileManager.manager().saveYamls("settings");
					Inventories.openInventory().rankSettings(p, "king");
					return;
				}
			} else if (slot.intValue() == 24) {
				// Slot 24, row 2 column 6, toggles acceptinvite.
				if (Core.settings.getBoolean("settings.king.acceptinvite")) {
					Core.settings.set("settings.king.acceptinvite", false);
					FileManager.manager().saveYamls("settings");
					Inventories.openInventory().rankSettings(p, "king");
					return;
				} else if (!Core.settings.getBoolean("settings.king.acceptinvite")) {
					Core.settings.set("settings.king.acceptinvite", true);
					FileManager.manager().saveYamls("settings");
					Inventories.openInventory().rankSettings(p, "king");
					return;
				}
			} else if (slot.intValue() == 25) {
				// Slot 25 ends row 2 (25 = 2*9 + 7) with denyinvite.
				if (Core.settings.getBoolean("settings.king.denyinvite")) {
					Core.settings.set("settings.king.denyinvite", false);
					FileManager.manager().saveYamls("settings");
					Inventories.openInventory().rankSettings(p, "king");
					return;
				} else if (!Core.settings.getBoolean("settings.king.denyinvite")) {
					Core.settings.set("settings.king.denyinvite", true);
					FileManager.manager().saveYamls("settings");
					Inventories.openInventory().rankSettings(p, "king");
					return;
				}
			} else if (slot.intValue() == 28) {
				// Slot 28 opens row 3 (28 = 3*9 + 1) with the ally group: requestally, acceptally,
				// denyally.
				if (Core.settings.getBoolean("settings.king.requestally")) {
					Core.settings.set("settings.king.requestally", false);
					FileManager.manager().saveYamls("settings");
					Inventories.openInventory().rankSettings(p, "king");
					return;
				} else if (!Core.settings.getBoolean("settings.king.requestally")) {
					Core.settings.set("settings.king.requestally", true);
					FileManager.manager().saveYamls("settings");
					Inventories.openInventory().rankSettings(p, "king");
					return;
				}
			} else if (slot.intValue() == 29) {
				// Slot 29, row 3 column 2, is acceptally.
				if (Core.settings.getBoolean("settings.king.acceptally")) {
					Core.settings.set("settings.king.acceptally", false);
					FileManager.manager().saveYamls("settings");
					Inventories.openInventory().rankSettings(p, "king");
					return;
				} else if (!Core.settings.getBoolean("settings.king.acceptally")) {
					Core.settings.set("settings.king.acceptally", true);
					FileManager.manager().saveYamls("settings");
					Inventories.openInventory().rankSettings(p, "king");
					return;
				}
			} else if (slot.intValue() == 30) {
				// Slot 30 completes the ally group with denyally.
				if (Core.settings.getBoolean("settings.king.denyally")) {
					Core.settings.set("settings.king.denyally", false);
					FileManager.manager().saveYamls("settings");
					Inventories.openInventory().rankSettings(p, "king");
					return;
				} else if (!Core.settings.getBoolean("settings.king.denyally")) {
					Core.settings.set("settings.king.denyally", true);
					FileManager.manager().saveYamls("settings");
					Inventories.openInventory().rankSettings(p, "king");
					return;
				}
			} else if (slot.intValue() == 31) {
				// Slot 31 is the centre of row 3 (31 % 9 = 4) and holds declareenemy, between the
				// ally and neutral groups.
				if (Core.settings.getBoolean("settings.king.declareenemy")) {
					Core.settings.set("settings.king.declareenemy", false);
					FileManager.manager().saveYamls("settings");
					Inventories.openInventory().rankSettings(p, "king");
					return;
				} else if (!Core.settings.getBoolean("settings.king.declareenemy")) {
					Core.settings.set("settings.king.declareenemy", true);
					FileManager.manager().saveYamls("settings");
					Inventories.openInventory().rankSettings(p, "king");
					return;
				}
			} else if (slot.intValue() == 32) {
				// Slot 32 starts the neutral group: requestneutral, then acceptneutral and
				// denyneutral.
				if (Core.settings.getBoolean("settings.king.requestneutral")) {
					Core.settings.set("settings.king.requestneutral", false);
					FileManager.manager().saveYamls("settings");
					Inventories.openInventory().rankSettings(p, "king");
					return;
				} else if (!Core.settings.getBoolean("settings.king.requestneutral")) {
					Core.settings.set("settings.king.requestneutral", true);
					FileManager.manager().saveYamls("settings");
					Inventories.openInventory().rankSettings(p, "king");
					return;
				}
			} else if (slot.intValue() == 33) {
				// Slot 33, row 3 column 6, toggles acceptneutral.
				if (Core.settings.getBoolean("settings.king.acceptneutral")) {
					Core.settings.set("settings.king.acceptneutral", false);
					FileManager.manager().saveYamls("settings");
					Inventories.openInventory().rankSettings(p, "king");
					return;
				} else if (!Core.settings.getBoolean("settings.king.acceptneutral")) {
					Core.settings.set("settings.king.acceptneutral", true);
					FileManager.manager().saveYamls("settings");
					Inventories.openInventory().rankSettings(p, "king");
					return;
				}
			} else if (slot.intValue() == 34) {
				// Slot 34 ends row 3 (34 = 3*9 + 7) with denyneutral.
				if (Core.settings.getBoolean("settings.king.denyneutral")) {
					Core.settings.set("settings.king.denyneutral", false);
					FileManager.manager().saveYamls("settings");
					Inventories.openInventory().rankSettings(p, "king");
					return;
				} else if (!Core.settings.getBoolean("settings.king.denyneutral")) {
					Core.settings.set("settings.king.denyneutral", true);
					FileManager.manager().saveYamls("settings");
					Inventories.openInventory().rankSettings(p, "king");
					return;
				}
			} else if (slot.intValue() == 37) {
				// Slot 37 opens row 4 (37 = 4*9 + 1) with the spawn flag, followed by setspawn and
				// delspawn.
				if (Core.settings.getBoolean("settings.king.spawn")) {
					Core.settings.set("settings.king.spawn", false);
					FileManager.manager().saveYamls("settings");
					Inventories.openInventory().rankSettings(p, "king");
					return;
				} else if (!Core.settings.getBoolean("settings.king.spawn")) {
					Core.settings.set("settings.king.spawn", true);
					FileManager.manager().saveYamls("settings");
					Inventories.openInventory().rankSettings(p, "king");
					return;
				}
			} else if (slot.intValue() == 38) {
				// Slot 38, row 4 column 2, toggles setspawn.
				if (Core.settings.getBoolean("settings.king.setspawn")) {
					Core.settings.set("settings.king.setspawn", false);
					FileManager.manager().saveYamls("settings");
					Inventories.openInventory().rankSettings(p, "king");
					return;
				} else if (!Core.settings.getBoolean("settings.king.setspawn")) {
					Core.settings.set("settings.king.setspawn", true);
					FileManager.manager().saveYamls("settings");
					Inventories.openInventory().rankSettings(p, "king");
					return;
				}
			} else if (slot.intValue() == 39) {
				// Slot 39, row 4 column 3, toggles delspawn.
				if (Core.settings.getBoolean("settings.king.delspawn")) {
					Core.settings.set("settings.king.delspawn", false);
					FileManager.manager().saveYamls("settings");
					Inventories.openInventory().rankSettings(p, "king");
					return;
				} else if (!Core.settings.getBoolean("settings.king.delspawn")) {
					Core.settings.set("settings.king.delspawn", true);
					FileManager.manager().saveYamls("settings");
					Inventories.openInventory().rankSettings(p, "king");
					return;
				}
			} else if (slot.intValue() == 40) {
				// Slot 40 is the centre of row 4 (40 % 9 = 4) and flips disband.
				if (Core.settings.getBoolean("settings.king.disband")) {
					Core.settings.set("settings.king.disband", false);
					FileManager.manager().saveYamls("settings");
					Inventories.openInventory().rankSettings(p, "king");
					return;
				} else if (!Core.settings.getBoolean("settings.king.disband")) {
					Core.settings.set("settings.king.disband", true);
					FileManager.manager().saveYamls("settings");
					Inventories.openInventory().rankSettings(p, "king");
					return;
				}
			} else if (slot.intValue() == 41) {
				// Slot 41 toggles setprefix, the first of the three entries that end row 4.
				if (Core.settings.getBoolean("settings.king.setprefix")) {
					Core.settings.set("settings.king.setprefix", false);
					FileManager.manager().saveYamls("settings");
					Inventories.openInventory().rankSettings(p, "king");
					return;
				} else if (!Core.settings.getBoolean("settings.king.setprefix")) {
					Core.settings.set("settings.king.setprefix", true);
					FileManager.manager().saveYamls("settings");
					Inventories.openInventory().rankSettings(p, "king");
					return;
				}
			} else if (slot.intValue() == 42) {
				// Slot 42, row 4 column 6, toggles setdesc.
				if (Core.settings.getBoolean("settings.king.setdesc")) {
					Core.settings.set("settings.king.setdesc", false);
					FileManager.manager().saveYamls("settings");
					Inventories.openInventory().rankSettings(p, "king");
					return;
				} else if (!Core.settings.getBoolean("settings.king.setdesc")) {
					Core.settings.set("settings.king.setdesc", true);
					FileManager.manager().saveYamls("settings");
					Inventories.openInventory().rankSettings(p, "king");
					return;
				}
			} else if (slot.intValue() == 43) {
				// Slot 43 ends row 4 (43 = 4*9 + 7) with info, the last of the 28 flags on this
				// page.
				if (Core.settings.getBoolean("settings.king.info")) {
					Core.settings.set("settings.king.info", false);
					FileManager.manager().saveYamls("settings");
					Inventories.openInventory().rankSettings(p, "king");
					return;
				} else if (!Core.settings.getBoolean("settings.king.info")) {
					Core.settings.set("settings.king.info", true);
					FileManager.manager().saveYamls("settings");
					Inventories.openInventory().rankSettings(p, "king");
					return;
				}
			} else if (slot.intValue() == 49) {
				// Slot 49 is row 5, column 4 (49 = 5*9 + 4), so the page must have at least six
				// rows. It opens the main page instead of toggling anything. There is no return,
				// but nothing follows in the method.
				Inventories.openInventory().mainSettings(p);
			}
		} else if (inv.equals(ChatColor.DARK_AQUA + dukeName + "'s settings")) {
			// Duke page, matched by the lowercased duke name plus "'s settings". It uses the same
			// slot layout as the king page, but every key sits under settings.duke, so king and
			// duke flags never share storage.
			e.setCancelled(true);
			//	10	11	12	13	14	15	16
			//	19	20	21	22	23	24	25
			//	28	29	30	31	32	33	34
			//	37	38	39	40	41	42	43
			//	49
			if (slot.intValue() == 10) {
				// Slot 10 flips settings.duke.makeking. Every rank has a makeking flag, so a duke
				// page carries the same 28 toggles as the king page.
				if (Core.settings.getBoolean("settings.duke.makeking")) {
					Core.settings.set("settings.duke.makeking", false);
					FileManager.manager().saveYamls("settings");
					Inventories.openInventory().rankSettings(p, "duke");
					return;
				} else if (!Core.settings.getBoolean("settings.duke.makeking")) {
					Core.settings.set("settings.duke.makeking", true);
					FileManager.manager().saveYamls("settings");
					Inventories.openInventory().rankSettings(p, "duke");
					return;
				}
			} else if (slot.intValue() == 11) {
				// Slot 11 on the duke page works on makeduke under the duke segment. This flag is
				// separate from the king page's makeduke.
				if (Core.settings.getBoolean("settings.duke.makeduke")) {
					Core.settings.set("settings.duke.makeduke", false);
					FileManager.manager().saveYamls("settings");
					Inventories.openInventory().rankSettings(p, "duke");
					return;
				} else if (!Core.settings.getBoolean("settings.duke.makeduke")) {
					Core.settings.set("settings.duke.makeduke", true);
					FileManager.manager().saveYamls("settings");
					Inventories.openInventory().rankSettings(p, "duke");
					return;
				}
			} else if (slot.intValue() == 12) {
				if (Core.settings.getBoolean("settings.duke.makegeneral")) {
					Core.settings.set("settings.duke.makegeneral", false);
					FileManager.manager().saveYamls("settings");
					Inventories.openInventory().rankSettings(p, "duke");
					return;
				} else if (!Core.settings.getBoolean("settings.duke.makegeneral")) {
					Core.settings.set("settings.duke.makegeneral", true);
					FileManager.manager().saveYamls("settings");
					Inventories.openInventory().rankSettings(p, "duke");
					return;
				}
			} else if (slot.intValue() == 13) {
				if (Core.settings.getBoolean("settings.duke.makesoldier")) {
					Core.settings.set("settings.duke.makesoldier", false);
					FileManager.manager().saveYamls("settings");
					Inventories.openInventory().rankSettings(p, "duke");
					return;
				} else if (!Core.settings.getBoolean("settings.duke.makesoldier")) {
					Core.settings.set("settings.duke.makesoldier", true);
					FileManager.manager().saveYamls("settings");
					Inventories.openInventory().rankSettings(p, "duke");
					return;
				}
			} else if (slot.intValue() == 14) {
				// Slot 14 ends the duke's make flags. Its reopen passes "duke", so the player is
				// sent back to this same page.
				if (Core.settings.getBoolean("settings.duke.makepeasant")) {
					Core.settings.set("settings.duke.makepeasant", false);
					FileManager.manager().saveYamls("settings");
					Inventories.openInventory().rankSettings(p, "duke");
					return;
				} else if (!Core.settings.getBoolean("settings.duke.makepeasant")) {
					Core.settings.set("settings.duke.makepeasant", true);
					FileManager.manager().saveYamls("settings");
					Inventories.openInventory().rankSettings(p, "duke");
					return;
				}
			} else if (slot.intValue() == 15) {
				// Slot 15 starts the duke's remove flags. The flag name is removeduke here too,
				// because the layout is identical for every rank.
				if (Core.settings.getBoolean("settings.duke.removeduke")) {
					Core.settings.set("settings.duke.removeduke", false);
					FileManager.manager().saveYamls("settings");
					Inventories.openInventory().rankSettings(p, "duke");
					return;
				} else if (!Core.settings.getBoolean("settings.duke.removeduke")) {
					Core.settings.set("settings.duke.removeduke", true);
					FileManager.manager().saveYamls("settings");
					Inventories.openInventory().rankSettings(p, "duke");
					return;
				}
			} else if (slot.intValue() == 16) {
				if (Core.settings.getBoolean("settings.duke.removegeneral")) {
					Core.settings.set("settings.duke.removegeneral", false);
					FileManager.manager().saveYamls("settings");
					Inventories.openInventory().rankSettings(p, "duke");
					return;
				} else if (!Core.settings.getBoolean("settings.duke.removegeneral")) {
					Core.settings.set("settings.duke.removegeneral", true);
					FileManager.manager().saveYamls("settings");
					Inventories.openInventory().rankSettings(p, "duke");
					return;
				}
			} else if (slot.intValue() == 19) {
				// Slot 19 wraps to row 2 with removesoldier. Slots 17 and 18 have no handler, so
				// clicks on them are only cancelled.
				if (Core.settings.getBoolean("settings.duke.removesoldier")) {
					Core.settings.set("settings.duke.removesoldier", false);
					FileManager.manager().saveYamls("settings");
					Inventories.openInventory().rankSettings(p, "duke");
					return;
				} else if (!Core.settings.getBoolean("settings.duke.removesoldier")) {
					Core.settings.set("settings.duke.removesoldier", true);
					FileManager.manager().saveYamls("settings");
					Inventories.openInventory().rankSettings(p, "duke");
					return;
				}
			} else if (slot.intValue() == 20) {
				if (Core.settings.getBoolean("settings.duke.removepeasant")) {
					Core.settings.set("settings.duke.removepeasant", false);
					FileManager.manager().saveYamls("settings");
					Inventories.openInventory().rankSettings(p, "duke");
					return;
				} else if (!Core.settings.getBoolean("settings.duke.removepeasant")) {
					Core.settings.set("settings.duke.removepeasant", true);
					FileManager.manager().saveYamls("settings");
					Inventories.openInventory().rankSettings(p, "duke");
					return;
				}
			} else if (slot.intValue() == 21) {
				// Slot 21 toggles kick under settings.duke.
				if (Core.settings.getBoolean("settings.duke.kick")) {
					Core.settings.set("settings.duke.kick", false);
					FileManager.manager().saveYamls("settings");
					Inventories.openInventory().rankSettings(p, "duke");
					return;
				} else if (!Core.settings.getBoolean("settings.duke.kick")) {
					Core.settings.set("settings.duke.kick", true);
					FileManager.manager().saveYamls("settings");
					Inventories.openInventory().rankSettings(p, "duke");
					return;
				}
			} else if (slot.intValue() == 22) {
				// Slot 22 toggles leave for dukes. Worked case: true before the click becomes
				// false, the file is saved, and the duke page reopens.
				if (Core.settings.getBoolean("settings.duke.leave")) {
					Core.settings.set("settings.duke.leave", false);
					FileManager.manager().saveYamls("settings");
					Inventories.openInventory().rankSettings(p, "duke");
					return;
				} else if (!Core.settings.getBoolean("settings.duke.leave")) {
					Core.settings.set("settings.duke.leave", true);
					FileManager.manager().saveYamls("settings");
					Inventories.openInventory().rankSettings(p, "duke");
					return;
				}
			} else if (slot.intValue() == 23) {
				if (Core.settings.getBoolean("settings.duke.invite")) {
					Core.settings.set("settings.duke.invite", false);
					FileManager.manager().saveYamls("settings");
					Inventories.openInventory().rankSettings(p, "duke");
					return;
				} else if (!Core.settings.getBoolean("settings.duke.invite")) {
					Core.settings.set("settings.duke.invite", true);
					FileManager.manager().saveYamls("settings");
					Inventories.openInventory().rankSettings(p, "duke");
					return;
				}
			} else if (slot.intValue() == 24) {
				// Slot 24 flips acceptinvite under the duke segment.
				if (Core.settings.getBoolean("settings.duke.acceptinvite")) {
					Core.settings.set("settings.duke.acceptinvite", false);
					FileManager.manager().saveYamls("settings");
					Inventories.openInventory().rankSettings(p, "duke");
					return;
				} else if (!Core.settings.getBoolean("settings.duke.acceptinvite")) {
					Core.settings.set("settings.duke.acceptinvite", true);
					FileManager.manager().saveYamls("settings");
					Inventories.openInventory().rankSettings(p, "duke");
					return;
				}
			} else if (slot.intValue() == 25) {
				if (Core.settings.getBoolean("settings.duke.denyinvite")) {
					Core.settings.set("settings.duke.denyinvite", false);
					FileManager.manager().saveYamls("settings");
					Inventories.openInventory().rankSettings(p, "duke");
					return;
				} else if (!Core.settings.getBoolean("settings.duke.denyinvite")) {
					Core.settings.set("settings.duke.denyinvite", true);
					FileManager.manager().saveYamls("settings");
					Inventories.openInventory().rankSettings(p, "duke");
					return;
				}
			} else if (slot.intValue() == 28) {
				// Slot 28 begins the duke's ally row. Slots 26 and 27 sit at the row boundary and
				// only cancel.
				if (Core.settings.getBoolean("settings.duke.requestally")) {
					Core.settings.set("settings.duke.requestally", false);
					FileManager.manager().saveYamls("settings");
					Inventories.openInventory().rankSettings(p, "duke");
					return;
				} else if (!Core.settings.getBoolean("settings.duke.requestally")) {
					Core.settings.set("settings.duke.requestally", true);
					FileManager.manager().saveYamls("settings");
					Inventories.openInventory().rankSettings(p, "duke");
					return;
				}
			} else if (slot.intValue() == 29) {
				if (Core.settings.getBoolean("settings.duke.acceptally")) {
					Core.settings.set("settings.duke.acceptally", false);
					FileManager.manager().saveYamls("settings");
					Inventories.openInventory().rankSettings(p, "duke");
					return;
				} else if (!Core.settings.getBoolean("settings.duke.acceptally")) {
					Core.settings.set("settings.duke.acceptally", true);
					FileManager.manager().saveYamls("settings");
					Inventories.openInventory().rankSettings(p, "duke");
					return;
				}
			} else if (slot.intValue() == 30) {
				// Slot 30 toggles denyally, the third entry of the ally group.
				if (Core.settings.getBoolean("settings.duke.denyally")) {
					Core.settings.set("settings.duke.denyally", false);
					FileManager.manager().saveYamls("settings");
					Inventories.openInventory().rankSettings(p, "duke");
					return;
				} else if (!Core.settings.getBoolean("settings.duke.denyally")) {
					Core.settings.set("settings.duke.denyally", true);
					FileManager.manager().saveYamls("settings");
					Inventories.openInventory().rankSettings(p, "duke");
					return;
				}
			} else if (slot.intValue() == 31) {
				if (Core.settings.getBoolean("settings.duke.declareenemy")) {
					Core.settings.set("settings.duke.declareenemy", false);
					FileManager.manager().saveYamls("settings");
					Inventories.openInventory().rankSettings(p, "duke");
					return;
				} else if (!Core.settings.getBoolean("settings.duke.declareenemy")) {
					Core.settings.set("settings.duke.declareenemy", true);
					FileManager.manager().saveYamls("settings");
					Inventories.openInventory().rankSettings(p, "duke");
					return;
				}
			} else if (slot.intValue() == 32) {
				// Slot 32 starts the duke's neutral group after declareenemy on 31.
				if (Core.settings.getBoolean("settings.duke.requestneutral")) {
					Core.settings.set("settings.duke.requestneutral", false);
					FileManager.manager().saveYamls("settings");
					Inventories.openInventory().rankSettings(p, "duke");
					return;
				} else if (!Core.settings.getBoolean("settings.duke.requestneutral")) {
					Core.settings.set("settings.duke.requestneutral", true);
					FileManager.manager().saveYamls("settings");
					Inventories.openInventory().rankSettings(p, "duke");
					return;
				}
			} else if (slot.intValue() == 33) {
				if (Core.settings.getBoolean("settings.duke.acceptneutral")) {
					Core.settings.set("settings.duke.acceptneutral", false);
					FileManager.manager().saveYamls("settings");
					Inventories.openInventory().rankSettings(p, "duke");
					return;
				} else if (!Core.settings.getBoolean("settings.duke.acceptneutral")) {
					Core.settings.set("settings.duke.acceptneutral", true);
					FileManager.manager().saveYamls("settings");
					Inventories.openInventory().rankSettings(p, "duke");
					return;
				}
			} else if (slot.intValue() == 34) {
				if (Core.settings.getBoolean("settings.duke.denyneutral")) {
					Core.settings.set("settings.duke.denyneutral", false);
					FileManager.manager().saveYamls("settings");
					Inventories.openInventory().rankSettings(p, "duke");
					return;
				} else if (!Core.settings.getBoolean("settings.duke.denyneutral")) {
					Core.settings.set("settings.duke.denyneutral", true);
					FileManager.manager().saveYamls("settings");
					Inventories.openInventory().rankSettings(p, "duke");
					return;
				}
			} else if (slot.intValue() == 37) {
				// Slot 37 begins row 4 with spawn for dukes. Slots 35 and 36 carry no handler.
				if (Core.settings.getBoolean("settings.duke.spawn")) {
					Core.settings.set("settings.duke.spawn", false);
					FileManager.manager().saveYamls("settings");
					Inventories.openInventory().rankSettings(p, "duke");
					return;
				} else if (!Core.settings.getBoolean("settings.duke.spawn")) {
					Core.settings.set("settings.duke.spawn", true);
					FileManager.manager().saveYamls("settings");
					Inventories.openInventory().rankSettings(p, "duke");
					return;
				}
			} else if (slot.intValue() == 38) {
				if (Core.settings.getBoolean("settings.duke.setspawn")) {
					Core.settings.set("settings.duke.setspawn", false);
					FileManager.manager().saveYamls("settings");
					Inventories.openInventory().rankSettings(p, "duke");
					return;
				} else if (!Core.settings.getBoolean("settings.duke.setspawn")) {
					Core.settings.set("settings.duke.setspawn", true);
					FileManager.manager().saveYamls("settings");
					Inventories.openInventory().rankSettings(p, "duke");
					return;
				}
			} else if (slot.intValue() == 39) {
				if (Core.settings.getBoolean("settings.duke.delspawn")) {
					Core.settings.set("settings.duke.delspawn", false);
					FileManager.manager().saveYamls("settings");
					Inventories.openInventory().rankSettings(p, "duke");
					return;
				} else if (!Core.settings.getBoolean("settings.duke.delspawn")) {
					Core.settings.set("settings.duke.delspawn", true);
					FileManager.manager().saveYamls("settings");
					Inventories.openInventory().rankSettings(p, "duke");
					return;
				}
			} else if (slot.intValue() == 40) {
				// Slot 40 flips disband under settings.duke.
				if (Core.settings.getBoolean("settings.duke.disband")) {
					Core.settings.set("settings.duke.disband", false);
					FileManager.manager().saveYamls("settings");
					Inventories.openInventory().rankSettings(p, "duke");
					return;
				} else if (!Core.settings.getBoolean("settings.duke.disband")) {
					Core.settings.set("settings.duke.disband", true);
					FileManager.manager().saveYamls("settings");
					Inventories.openInventory().rankSettings(p, "duke");
					return;
				}
			} else if (slot.intValue() == 41) {
				if (Core.settings.getBoolean("settings.duke.setprefix")) {
					Core.settings.set("settings.duke.setprefix", false);
					FileManager.manager().saveYamls("settings");
					Inventories.openInventory().rankSettings(p, "duke");
					return;
				} else if (!Core.settings.getBoolean("settings.duke.setprefix")) {
					Core.settings.set("settings.duke.setprefix", true);
					FileManager.manager().saveYamls("settings");
					Inventories.openInventory().rankSettings(p, "duke");
					return;
				}
			} else if (slot.intValue() == 42) {
				if (Core.settings.getBoolean("settings.duke.setdesc")) {
					Core.settings.set("settings.duke.setdesc", false);
					FileManager.manager().saveYamls("settings");
					Inventories.openInventory().rankSettings(p, "duke");
					return;
				} else if (!Core.settings.getBoolean("settings.duke.setdesc")) {
					Core.settings.set("settings.duke.setdesc", true);
					FileManager.manager().saveYamls("settings");
					Inventories.openInventory().rankSettings(p, "duke");
					return;
				}
			} else if (slot.intValue() == 43) {
				// Slot 43 is the last duke flag, info. Slots 44 to 48 and 50 onward only cancel.
				if (Core.settings.getBoolean("settings.duke.info")) {
					Core.settings.set("settings.duke.info", false);
					FileManager.manager().saveYamls("settings");
					Inventories.openInventory().rankSettings(p, "duke");
					return;
				} else if (!Core.settings.getBoolean("settings.duke.info")) {
					Core.settings.set("settings.duke.info", true);
					FileManager.manager().saveYamls("settings");
					Inventories.openInventory().rankSettings(p, "duke");
					return;
				}
			} else if (slot.intValue() == 49) {
				// The back button on 49 returns the duke page to the main page, as on every rank
				// page.
				Inventories.openInventory().mainSettings(p);
			}
		} else if (inv.equals(ChatColor.DARK_AQUA + generalName + "'s settings")) {
			// General page, matched by the lowercased general name. Keys live under
			// settings.general with the same 28 names and slots as the other pages, so changing a
			// slot here without changing the others makes the pages differ.
			e.setCancelled(true);
			//	10	11	12	13	14	15	16
			//	19	20	21	22	23	24	25
			//	28	29	30	31	32	33	34
			//	37	38	39	40	41	42	43
			//	49
			if (slot.intValue() == 10) {
				// Slot 10 toggles makeking under settings.general. A missing key reads as false,
				// so the first click stores true.
				if (Core.settings.getBoolean("settings.general.makeking")) {
					Core.settings.set("settings.general.makeking", false);
					FileManager.manager().saveYamls("settings");
					Inventories.openInventory().rankSettings(p, "general");
					return;
				} else if (!Core.settings.getBoolean("settings.general.makeking")) {
					Core.settings.set("settings.general.makeking", true);
					FileManager.manager().saveYamls("settings");
					Inventories.openInventory().rankSettings(p, "general");
					return;
				}
			} else if (slot.intValue() == 11) {
				if (Core.settings.getBoolean("settings.general.makeduke")) {
					Core.settings.set("settings.general.makeduke", false);
					FileManager.manager().saveYamls("settings");
					Inventories.openInventory().rankSettings(p, "general");
					return;
				} else if (!Core.settings.getBoolean("settings.general.makeduke")) {
					Core.settings.set("settings.general.makeduke", true);
					FileManager.manager().saveYamls("settings");
					Inventories.openInventory().rankSettings(p, "general");
					return;
				}
			} else if (slot.intValue() == 12) {
				// Slot 12 toggles makegeneral, a general's own rank within the make group.
				if (Core.settings.getBoolean("settings.general.makegeneral")) {
					Core.settings.set("settings.general.makegeneral", false);
					FileManager.manager().saveYamls("settings");
					Inventories.openInventory().rankSettings(p, "general");
					return;
				} else if (!Core.settings.getBoolean("settings.general.makegeneral")) {
					Core.settings.set("settings.general.makegeneral", true);
					FileManager.manager().saveYamls("settings");
					Inventories.openInventory().rankSettings(p, "general");
					return;
				}
			} else if (slot.intValue() == 13) {
				if (Core.settings.getBoolean("settings.general.makesoldier")) {
					Core.settings.set("settings.general.makesoldier", false);
					FileManager.manager().saveYamls("settings");
					Inventories.openInventory().rankSettings(p, "general");
					return;
				} else if (!Core.settings.getBoolean("settings.general.makesoldier")) {
					Core.settings.set("settings.general.makesoldier", true);
					FileManager.manager().saveYamls("settings");
					Inventories.openInventory().rankSettings(p, "general");
					return;
				}
			} else if (slot.intValue() == 14) {
				if (Core.settings.getBoolean("settings.general.makepeasant")) {
					Core.settings.set("settings.general.makepeasant", false);
					FileManager.manager().saveYamls("settings");
					Inventories.openInventory().rankSettings(p, "general");
					return;
				} else if (!Core.settings.getBoolean("settings.general.makepeasant")) {
					Core.settings.set("settings.general.makepeasant", true);
					FileManager.manager().saveYamls("settings");
					Inventories.openInventory().rankSettings(p, "general");
					return;
				}
			} else if (slot.intValue() == 15) {
				// Slot 15 starts the general's remove flags with removeduke.
				if (Core.settings.getBoolean("settings.general.removeduke")) {
					Core.settings.set("settings.general.removeduke", false);
					FileManager.manager().saveYamls("settings");
					Inventories.openInventory().rankSettings(p, "general");
					return;
				} else if (!Core.settings.getBoolean("settings.general.removeduke")) {
					Core.settings.set("settings.general.removeduke", true);
					FileManager.manager().saveYamls("settings");
					Inventories.openInventory().rankSettings(p, "general");
					return;
				}
			} else if (slot.intValue() == 16) {
				if (Core.settings.getBoolean("settings.general.removegeneral")) {
					Core.settings.set("settings.general.removegeneral", false);
					FileManager.manager().saveYamls("settings");
					Inventories.openInventory().rankSettings(p, "general");
					return;
				} else if (!Core.settings.getBoolean("settings.general.removegeneral")) {
					Core.settings.set("settings.general.removegeneral", true);
					FileManager.manager().saveYamls("settings");
					Inventories.openInventory().rankSettings(p, "general");
					return;
				}
			} else if (slot.intValue() == 19) {
				// Slot 19 (row 2, column 1) flips removesoldier for generals.
				if (Core.settings.getBoolean("settings.general.removesoldier")) {
					Core.settings.set("settings.general.removesoldier", false);
					FileManager.manager().saveYamls("settings");
					Inventories.openInventory().rankSettings(p, "general");
					return;
				} else if (!Core.settings.getBoolean("settings.general.removesoldier")) {
					Core.settings.set("settings.general.removesoldier", true);
					FileManager.manager().saveYamls("settings");
					Inventories.openInventory().rankSettings(p, "general");
					return;
				}
			} else if (slot.intValue() == 20) {
				if (Core.settings.getBoolean("settings.general.removepeasant")) {
					Core.settings.set("settings.general.removepeasant", false);
					FileManager.manager().saveYamls("settings");
					Inventories.openInventory().rankSettings(p, "general");
					return;
				} else if (!Core.settings.getBoolean("settings.general.removepeasant")) {
					Core.settings.set("settings.general.removepeasant", true);
					FileManager.manager().saveYamls("settings");
					Inventories.openInventory().rankSettings(p, "general");
					return;
				}
			} else if (slot.intValue() == 21) {
				// Slot 21 toggles kick for generals. Each click writes, saves and reopens in that
				// order before returning.
				if (Core.settings.getBoolean("settings.general.kick")) {
					Core.settings.set("settings.general.kick", false);
					FileManager.manager().saveYamls("settings");
					Inventories.openInventory().rankSettings(p, "general");
					return;
				} else if (!Core.settings.getBoolean("settings.general.kick")) {
					Core.settings.set("settings.general.kick", true);
					FileManager.manager().saveYamls("settings");
					Inventories.openInventory().rankSettings(p, "general");
					return;
				}
			} else if (slot.intValue() == 22) {
				if (Core.settings.getBoolean("settings.general.leave")) {
					Core.settings.set("settings.general.leave", false);
					FileManager.manager().saveYamls("settings");
					Inventories.openInventory().rankSettings(p, "general");
					return;
				} else if (!Core.settings.getBoolean("settings.general.leave")) {
					Core.settings.set("settings.general.leave", true);
					FileManager.manager().saveYamls("settings");
					Inventories.openInventory().rankSettings(p, "general");
					return;
				}
			} else if (slot.intValue() == 23) {
				// Slot 23 flips invite, the first of the three invite flags for generals.
				if (Core.settings.getBoolean("settings.general.invite")) {
					Core.settings.set("settings.general.invite", false);
					FileManager.manager().saveYamls("settings");
					Inventories.openInventory().rankSettings(p, "general");
					return;
				} else if (!Core.settings.getBoolean("settings.general.invite")) {
					Core.settings.set("settings.general.invite", true);
					FileManager.manager().saveYamls("settings");
					Inventories.openInventory().rankSettings(p, "general");
					return;
				}
			} else if (slot.intValue() == 24) {
				if (Core.settings.getBoolean("settings.general.acceptinvite")) {
					Core.settings.set("settings.general.acceptinvite", false);
					FileManager.manager().saveYamls("settings");
					Inventories.openInventory().rankSettings(p, "general");
					return;
				} else if (!Core.settings.getBoolean("settings.general.acceptinvite")) {
					Core.settings.set("settings.general.acceptinvite", true);
					FileManager.manager().saveYamls("settings");
					Inventories.openInventory().rankSettings(p, "general");
					return;
				}
			} else if (slot.intValue() == 25) {
				if (Core.settings.getBoolean("settings.general.denyinvite")) {
					Core.settings.set("settings.general.denyinvite", false);
					FileManager.manager().saveYamls("settings");
					Inventories.openInventory().rankSettings(p, "general");
					return;
				} else if (!Core.settings.getBoolean("settings.general.denyinvite")) {
					Core.settings.set("settings.general.denyinvite", true);
					FileManager.manager().saveYamls("settings");
					Inventories.openInventory().rankSettings(p, "general");
					return;
				}
			} else if (slot.intValue() == 28) {
				// Slot 28 starts row 3 with requestally under settings.general.
				if (Core.settings.getBoolean("settings.general.requestally")) {
					Core.settings.set("settings.general.requestally", false);
					FileManager.manager().saveYamls("settings");
					Inventories.openInventory().rankSettings(p, "general");
					return;
				} else if (!Core.settings.getBoolean("settings.general.requestally")) {
					Core.settings.set("settings.general.requestally", true);
					FileManager.manager().saveYamls("settings");
					Inventories.openInventory().rankSettings(p, "general");
					return;
				}
			} else if (slot.intValue() == 29) {
				if (Core.settings.getBoolean("settings.general.acceptally")) {
					Core.settings.set("settings.general.acceptally", false);
					FileManager.manager().saveYamls("settings");
					Inventories.openInventory().rankSettings(p, "general");
					return;
				} else if (!Core.settings.getBoolean("settings.general.acceptally")) {
					Core.settings.set("settings.general.acceptally", true);
					FileManager.manager().saveYamls("settings");
					Inventories.openInventory().rankSettings(p, "general");
					return;
				}
			} else if (slot.intValue() == 30) {
				// Slot 30 toggles denyally for generals.
				if (Core.settings.getBoolean("settings.general.denyally")) {
					Core.settings.set("settings.general.denyally", false);
					FileManager.manager().saveYamls("settings");
					Inventories.openInventory().rankSettings(p, "general");
					return;
				} else if (!Core.settings.getBoolean("settings.general.denyally")) {
					Core.settings.set("settings.general.denyally", true);
					FileManager.manager().saveYamls("settings");
					Inventories.openInventory().rankSettings(p, "general");
					return;
				}
			} else if (slot.intValue() == 31) {
				if (Core.settings.getBoolean("settings.general.declareenemy")) {
					Core.settings.set("settings.general.declareenemy", false);
					FileManager.manager().saveYamls("settings");
					Inventories.openInventory().rankSettings(p, "general");
					return;
				} else if (!Core.settings.getBoolean("settings.general.declareenemy")) {
					Core.settings.set("settings.general.declareenemy", true);
					FileManager.manager().saveYamls("settings");
					Inventories.openInventory().rankSettings(p, "general");
					return;
				}
			} else if (slot.intValue() == 32) {
				// Slot 32 toggles requestneutral, the first of the neutral group.
				if (Core.settings.getBoolean("settings.general.requestneutral")) {
					Core.settings.set("settings.general.requestneutral", false);
					FileManager.manager().saveYamls("settings");
					Inventories.openInventory().rankSettings(p, "general");
					return;
				} else if (!Core.settings.getBoolean("settings.general.requestneutral")) {
					Core.settings.set("settings.general.requestneutral", true);
					FileManager.manager().saveYamls("settings");
					Inventories.openInventory().rankSettings(p, "general");
					return;
				}
			} else if (slot.intValue() == 33) {
				if (Core.settings.getBoolean("settings.general.acceptneutral")) {
					Core.settings.set("settings.general.acceptneutral", false);
					FileManager.manager().saveYamls("settings");
					Inventories.openInventory().rankSettings(p, "general");
					return;
				} else if (!Core.settings.getBoolean("settings.general.acceptneutral")) {
					Core.settings.set("settings.general.acceptneutral", true);
					FileManager.manager().saveYamls("settings");
					Inventories.openInventory().rankSettings(p, "general");
					return;
				}
			} else if (slot.intValue() == 34) {
				if (Core.settings.getBoolean("settings.general.denyneutral")) {
					Core.settings.set("settings.general.denyneutral", false);
					FileManager.manager().saveYamls("settings");
					Inventories.openInventory().rankSettings(p, "general");
					return;
				} else if (!Core.settings.getBoolean("settings.general.denyneutral")) {
					Core.settings.set("settings.general.denyneutral", true);
					FileManager.manager().saveYamls("settings");
					Inventories.openInventory().rankSettings(p, "general");
					return;
				}
			} else if (slot.intValue() == 37) {
				// Slot 37 flips spawn for generals, opening row 4.
				if (Core.settings.getBoolean("settings.general.spawn")) {
					Core.settings.set("settings.general.spawn", false);
					FileManager.manager().saveYamls("settings");
					Inventories.openInventory().rankSettings(p, "general");
					return;
				} else if (!Core.settings.getBoolean("settings.general.spawn")) {
					Core.settings.set("settings.general.spawn", true);
					FileManager.manager().saveYamls("settings");
					Inventories.openInventory().rankSettings(p, "general");
					return;
				}
			} else if (slot.intValue() == 38) {
				if (Core.settings.getBoolean("settings.general.setspawn")) {
					Core.settings.set("settings.general.setspawn", false);
					FileManager.manager().saveYamls("settings");
					Inventories.openInventory().rankSettings(p, "general");
					return;
				} else if (!Core.settings.getBoolean("settings.general.setspawn")) {
					Core.settings.set("settings.general.setspawn", true);
					FileManager.manager().saveYamls("settings");
					Inventories.openInventory().rankSettings(p, "general");
					return;
				}
			} else if (slot.intValue() == 39) {
				if (Core.settings.getBoolean("settings.general.delspawn")) {
					Core.settings.set("settings.general.delspawn", false);
					FileManager.manager().saveYamls("settings");
					Inventories.openInventory().rankSettings(p, "general");
					return;
				} else if (!Core.settings.getBoolean("settings.general.delspawn")) {
					Core.settings.set("settings.general.delspawn", true);
					FileManager.manager().saveYamls("settings");
					Inventories.openInventory().rankSettings(p, "general");
					return;
				}
			} else if (slot.intValue() == 40) {
				// Slot 40 toggles disband under the general segment.
				if (Core.settings.getBoolean("settings.general.disband")) {
					Core.settings.set("settings.general.disband", false);
					FileManager.manager().saveYamls("settings");
					Inventories.openInventory().rankSettings(p, "general");
					return;
				} else if (!Core.settings.getBoolean("settings.general.disband")) {
					Core.settings.set("settings.general.disband", true);
					FileManager.manager().saveYamls("settings");
					Inventories.openInventory().rankSettings(p, "general");
					return;
				}
			} else if (slot.intValue() == 41) {
				if (Core.settings.getBoolean("settings.general.setprefix")) {
					Core.settings.set("settings.general.setprefix", false);
					FileManager.manager().saveYamls("settings");
					Inventories.openInventory().rankSettings(p, "general");
					return;
				} else if (!Core.settings.getBoolean("settings.general.setprefix")) {
					Core.settings.set("settings.general.setprefix", true);
					FileManager.manager().saveYamls("settings");
					Inventories.openInventory().rankSettings(p, "general");
					return;
				}
			} else if (slot.intValue() == 42) {
				if (Core.settings.getBoolean("settings.general.setdesc")) {
					Core.settings.set("settings.general.setdesc", false);
					FileManager.manager().saveYamls("settings");
					Inventories.openInventory().rankSettings(p, "general");
					return;
				} else if (!Core.settings.getBoolean("settings.general.setdesc")) {
					Core.settings.set("settings.general.setdesc", true);
					FileManager.manager().saveYamls("settings");
					Inventories.openInventory().rankSettings(p, "general");
					return;
				}
			} else if (slot.intValue() == 43) {
				// Slot 43 is info, the last general flag.
				if (Core.settings.getBoolean("settings.general.info")) {
					Core.settings.set("settings.general.info", false);
					FileManager.manager().saveYamls("settings");
					Inventories.openInventory().rankSettings(p, "general");
					return;
				} else if (!Core.settings.getBoolean("settings.general.info")) {
					Core.settings.set("settings.general.info", true);
					FileManager.manager().saveYamls("settings");
					Inventories.openInventory().rankSettings(p, "general");
					return;
				}
			} else if (slot.intValue() == 49) {
				// Slot 49 leaves the general page for the main page without writing any setting.
				Inventories.openInventory().mainSettings(p);
			}
		} else if (inv.equals(ChatColor.DARK_AQUA + soldierName + "'s settings")) {
			// Soldier page, matched by the lowercased soldier name. It keeps the same layout, with
			// keys under settings.soldier. A title that matches no earlier branch reaches this
			// test only after the king, duke and general titles have failed.
			e.setCancelled(true);
			//	10	11	12	13	14	15	16
			//	19	20	21	22	23	24	25
			//	28	29	30	31	32	33	34
			//	37	38	39	40	41	42	43
			//	49
			if (slot.intValue() == 10) {
				// Slot 10 toggles makeking under settings.soldier. Every rank page offers the full
				// set of make flags.
				if (Core.settings.getBoolean("settings.soldier.makeking")) {
					Core.settings.set("settings.soldier.makeking", false);
					FileManager.manager().saveYamls("settings");
					Inventories.openInventory().rankSettings(p, "soldier");
					return;
				} else if (!Core.settings.getBoolean("settings.soldier.makeking")) {
					Core.settings.set("settings.soldier.makeking", true);
					FileManager.manager().saveYamls("settings");
					Inventories.openInventory().rankSettings(p, "soldier");
					return;
				}
			} else if (slot.intValue() == 11) {
				if (Core.settings.getBoolean("settings.soldier.makeduke")) {
					Core.settings.set("settings.soldier.makeduke", false);
					FileManager.manager().saveYamls("settings");
					Inventories.openInventory().rankSettings(p, "soldier");
					return;
				} else if (!Core.settings.getBoolean("settings.soldier.makeduke")) {
					Core.settings.set("settings.soldier.makeduke", true);
					FileManager.manager().saveYamls("settings");
					Inventories.openInventory().rankSettings(p, "soldier");
					return;
				}
			} else if (slot.intValue() == 12) {
				if (Core.settings.getBoolean("settings.soldier.makegeneral")) {
					Core.settings.set("settings.soldier.makegeneral", false);
					FileManager.manager().saveYamls("settings");
					Inventories.openInventory().rankSettings(p, "soldier");
					return;
				} else if (!Core.settings.getBoolean("settings.soldier.makegeneral")) {
					Core.settings.set("settings.soldier.makegeneral", true);
					FileManager.manager().saveYamls("settings");
					Inventories.openInventory().rankSettings(p, "soldier");
					return;
				}
			} else if (slot.intValue() == 13) {
				// Slot 13 toggles makesoldier for soldiers.
				if (Core.settings.getBoolean("settings.soldier.makesoldier")) {
					Core.settings.set("settings.soldier.makesoldier", false);
					FileManager.manager().saveYamls("settings");
					Inventories.openInventory().rankSettings(p, "soldier");
					return;
				} else if (!Core.settings.getBoolean("settings.soldier.makesoldier")) {
					Core.settings.set("settings.soldier.makesoldier", true);
					FileManager.manager().saveYamls("settings");
					Inventories.openInventory().rankSettings(p, "soldier");
					return;
				}
			} else if (slot.intValue() == 14) {
				if (Core.settings.getBoolean("settings.soldier.makepeasant")) {
					Core.settings.set("settings.soldier.makepeasant", false);
					FileManager.manager().saveYamls("settings");
					Inventories.openInventory().rankSettings(p, "soldier");
					return;
				} else if (!Core.settings.getBoolean("settings.soldier.makepeasant")) {
					Core.settings.set("settings.soldier.makepeasant", true);
					FileManager.manager().saveYamls("settings");
					Inventories.openInventory().rankSettings(p, "soldier");
					return;
				}
			} else if (slot.intValue() == 15) {
				// Slot 15 starts the soldier remove flags with removeduke.
				if (Core.settings.getBoolean("settings.soldier.removeduke")) {
					Core.settings.set("settings.soldier.removeduke", false);
					FileManager.manager().saveYamls("settings");
					Inventories.openInventory().rankSettings(p, "soldier");
					return;
				} else if (!Core.settings.getBoolean("settings.soldier.removeduke")) {
					Core.settings.set("settings.soldier.removeduke", true);
					FileManager.manager().saveYamls("settings");
					Inventories.openInventory().rankSettings(p, "soldier");
					return;
				}
			} else if (slot.intValue() == 16) {
				if (Core.settings.getBoolean("settings.soldier.removegeneral")) {
					Core.settings.set("settings.soldier.removegeneral", false);
					FileManager.manager().saveYamls("settings");
					Inventories.openInventory().rankSettings(p, "soldier");
					return;
				} else if (!Core.settings.getBoolean("settings.soldier.removegeneral")) {
					Core.settings.set("settings.soldier.removegeneral", true);
					FileManager.manager().saveYamls("settings");
					Inventories.openInventory().rankSettings(p, "soldier");
					return;
				}
			} else if (slot.intValue() == 19) {
				// Slot 19 flips removesoldier under the soldier segment.
				if (Core.settings.getBoolean("settings.soldier.removesoldier")) {
					Core.settings.set("settings.soldier.removesoldier", false);
					FileManager.manager().saveYamls("settings");
					Inventories.openInventory().rankSettings(p, "soldier");
					return;
				} else if (!Core.settings.getBoolean("settings.soldier.removesoldier")) {
					Core.settings.set("settings.soldier.removesoldier", true);
					FileManager.manager().saveYamls("settings");
					Inventories.openInventory().rankSettings(p, "soldier");
					return;
				}
			} else if (slot.intValue() == 20) {
				if (Core.settings.getBoolean("settings.soldier.removepeasant")) {
					Core.settings.set("settings.soldier.removepeasant", false);
					FileManager.manager().saveYamls("settings");
					Inventories.openInventory().rankSettings(p, "soldier");
					return;
				} else if (!Core.settings.getBoolean("settings.soldier.removepeasant")) {
					Core.settings.set("settings.soldier.removepeasant", true);
					FileManager.manager().saveYamls("settings");
					Inventories.openInventory().rankSettings(p, "soldier");
					return;
				}
			} else if (slot.intValue() == 21) {
				// Slot 21 toggles kick for soldiers. Example: false becomes true, the file is
				// saved, and the soldier page reopens.
				if (Core.settings.getBoolean("settings.soldier.kick")) {
					Core.settings.set("settings.soldier.kick", false);
					FileManager.manager().saveYamls("settings");
					Inventories.openInventory().rankSettings(p, "soldier");
					return;
				} else if (!Core.settings.getBoolean("settings.soldier.kick")) {
					Core.settings.set("settings.soldier.kick", true);
					FileManager.manager().saveYamls("settings");
					Inventories.openInventory().rankSettings(p, "soldier");
					return;
				}
			} else if (slot.intValue() == 22) {
				if (Core.settings.getBoolean("settings.soldier.leave")) {
					Core.settings.set("settings.soldier.leave", false);
					FileManager.manager().saveYamls("settings");
					Inventories.openInventory().rankSettings(p, "soldier");
					return;
				} else if (!Core.settings.getBoolean("settings.soldier.leave")) {
					Core.settings.set("settings.soldier.leave", true);
					FileManager.manager().saveYamls("settings");
					Inventories.openInventory().rankSettings(p, "soldier");
					return;
				}
			} else if (slot.intValue() == 23) {
				if (Core.settings.getBoolean("settings.soldier.invite")) {
					Core.settings.set("settings.soldier.invite", false);
					FileManager.manager().saveYamls("settings");
					Inventories.openInventory().rankSettings(p, "soldier");
					return;
				} else if (!Core.settings.getBoolean("settings.soldier.invite")) {
					Core.settings.set("settings.soldier.invite", true);
					FileManager.manager().saveYamls("settings");
					Inventories.openInventory().rankSettings(p, "soldier");
					return;
				}
			} else if (slot.intValue() == 24) {
				// Slot 24 toggles acceptinvite for soldiers.
				if (Core.settings.getBoolean("settings.soldier.acceptinvite")) {
					Core.settings.set("settings.soldier.acceptinvite", false);
					FileManager.manager().saveYamls("settings");
					Inventories.openInventory().rankSettings(p, "soldier");
					return;
				} else if (!Core.settings.getBoolean("settings.soldier.acceptinvite")) {
					Core.settings.set("settings.soldier.acceptinvite", true);
					FileManager.manager().saveYamls("settings");
					Inventories.openInventory().rankSettings(p, "soldier");
					return;
				}
			} else if (slot.intValue() == 25) {
				if (Core.settings.getBoolean("settings.soldier.denyinvite")) {
					Core.settings.set("settings.soldier.denyinvite", false);
					FileManager.manager().saveYamls("settings");
					Inventories.openInventory().rankSettings(p, "soldier");
					return;
				} else if (!Core.settings.getBoolean("settings.soldier.denyinvite")) {
					Core.settings.set("settings.soldier.denyinvite", true);
					FileManager.manager().saveYamls("settings");
					Inventories.openInventory().rankSettings(p, "soldier");
					return;
				}
			} else if (slot.intValue() == 28) {
				// Slot 28 opens the soldier ally group with requestally.
				if (Core.settings.getBoolean("settings.soldier.requestally")) {
					Core.settings.set("settings.soldier.requestally", false);
					FileManager.manager().saveYamls("settings");
					Inventories.openInventory().rankSettings(p, "soldier");
					return;
				} else if (!Core.settings.getBoolean("settings.soldier.requestally")) {
					Core.settings.set("settings.soldier.requestally", true);
					FileManager.manager().saveYamls("settings");
					Inventories.openInventory().rankSettings(p, "soldier");
					return;
				}
			} else if (slot.intValue() == 29) {
				if (Core.settings.getBoolean("settings.soldier.acceptally")) {
					Core.settings.set("settings.soldier.acceptally", false);
					FileManager.manager().saveYamls("settings");
					Inventories.openInventory().rankSettings(p, "soldier");
					return;
				} else if (!Core.settings.getBoolean("settings.soldier.acceptally")) {
					Core.settings.set("settings.soldier.acceptally", true);
					FileManager.manager().saveYamls("settings");
					Inventories.openInventory().rankSettings(p, "soldier");
					return;
				}
			} else if (slot.intValue() == 30) {
				if (Core.settings.getBoolean("settings.soldier.denyally")) {
					Core.settings.set("settings.soldier.denyally", false);
					FileManager.manager().saveYamls("settings");
					Inventories.openInventory().rankSettings(p, "soldier");
					return;
				} else if (!Core.settings.getBoolean("settings.soldier.denyally")) {
					Core.settings.set("settings.soldier.denyally", true);
					FileManager.manager().saveYamls("settings");
					Inventories.openInventory().rankSettings(p, "soldier");
					return;
				}
			} else if (slot.intValue() == 31) {
				// Slot 31 toggles declareenemy, the centre of row 3.
				if (Core.settings.getBoolean("settings.soldier.declareenemy")) {
					Core.settings.set("settings.soldier.declareenemy", false);
					FileManager.manager().saveYamls("settings");
					Inventories.openInventory().rankSettings(p, "soldier");
					return;
				} else if (!Core.settings.getBoolean("settings.soldier.declareenemy")) {
					Core.settings.set("settings.soldier.declareenemy", true);
					FileManager.manager().saveYamls("settings");
					Inventories.openInventory().rankSettings(p, "soldier");
					return;
				}
			} else if (slot.intValue() == 32) {
				if (Core.settings.getBoolean("settings.soldier.requestneutral")) {
					Core.settings.set("settings.soldier.requestneutral", false);
					FileManager.manager().saveYamls("settings");
					Inventories.openInventory().rankSettings(p, "soldier");
					return;
				} else if (!Core.settings.getBoolean("settings.soldier.requestneutral")) {
					Core.settings.set("settings.soldier.requestneutral", true);
					FileManager.manager().saveYamls("settings");
					Inventories.openInventory().rankSettings(p, "soldier");
					return;
				}
			} else if (slot.intValue() == 33) {
				if (Core.settings.getBoolean("settings.soldier.acceptneutral")) {
					Core.settings.set("settings.soldier.acceptneutral", false);
					FileManager.manager().saveYamls("settings");
					Inventories.openInventory().rankSettings(p, "soldier");
					return;
				} else if (!Core.settings.getBoolean("settings.soldier.acceptneutral")) {
					Core.settings.set("settings.soldier.acceptneutral", true);
					FileManager.manager().saveYamls("settings");
					Inventories.openInventory().rankSettings(p, "soldier");
					return;
				}
			} else if (slot.intValue() == 34) {
				// Slot 34 ends row 3 with denyneutral under settings.soldier.
				if (Core.settings.getBoolean("settings.soldier.denyneutral")) {
					Core.settings.set("settings.soldier.denyneutral", false);
					FileManager.manager().saveYamls("settings");
					Inventories.openInventory().rankSettings(p, "soldier");
					return;
				} else if (!Core.settings.getBoolean("settings.soldier.denyneutral")) {
					Core.settings.set("settings.soldier.denyneutral", true);
					FileManager.manager().saveYamls("settings");
					Inventories.openInventory().rankSettings(p, "soldier");
					return;
				}
			} else if (slot.intValue() == 37) {
				if (Core.settings.getBoolean("settings.soldier.spawn")) {
					Core.settings.set("settings.soldier.spawn", false);
					FileManager.manager().saveYamls("settings");
					Inventories.openInventory().rankSettings(p, "soldier");
					return;
				} else if (!Core.settings.getBoolean("settings.soldier.spawn")) {
					Core.settings.set("settings.soldier.spawn", true);
					FileManager.manager().saveYamls("settings");
					Inventories.openInventory().rankSettings(p, "soldier");
					return;
				}
			} else if (slot.intValue() == 38) {
				// Slot 38 toggles setspawn for soldiers.
				if (Core.settings.getBoolean("settings.soldier.setspawn")) {
					Core.settings.set("settings.soldier.setspawn", false);
					FileManager.manager().saveYamls("settings");
					Inventories.openInventory().rankSettings(p, "soldier");
					return;
				} else if (!Core.settings.getBoolean("settings.soldier.setspawn")) {
					Core.settings.set("settings.soldier.setspawn", true);
					FileManager.manager().saveYamls("settings");
					Inventories.openInventory().rankSettings(p, "soldier");
					return;
				}
			} else if (slot.intValue() == 39) {
				if (Core.settings.getBoolean("settings.soldier.delspawn")) {
					Core.settings.set("settings.soldier.delspawn", false);
					FileManager.manager().saveYamls("settings");
					Inventories.openInventory().rankSettings(p, "soldier");
					return;
				} else if (!Core.settings.getBoolean("settings.soldier.delspawn")) {
					Core.settings.set("settings.soldier.delspawn", true);
					FileManager.manager().saveYamls("settings");
					Inventories.openInventory().rankSettings(p, "soldier");
					return;
				}
			} else if (slot.intValue() == 40) {
				// Slot 40 toggles disband for soldiers.
				if (Core.settings.getBoolean("settings.soldier.disband")) {
					Core.settings.set("settings.soldier.disband", false);
					FileManager.manager().saveYamls("settings");
					Inventories.openInventory().rankSettings(p, "soldier");
					return;
				} else if (!Core.settings.getBoolean("settings.soldier.disband")) {
					Core.settings.set("settings.soldier.disband", true);
					FileManager.manager().saveYamls("settings");
					Inventories.openInventory().rankSettings(p, "soldier");
					return;
				}
			} else if (slot.intValue() == 41) {
				if (Core.settings.getBoolean("settings.soldier.setprefix")) {
					Core.settings.set("settings.soldier.setprefix", false);
					FileManager.manager().saveYamls("settings");
					Inventories.openInventory().rankSettings(p, "soldier");
					return;
				} else if (!Core.settings.getBoolean("settings.soldier.setprefix")) {
					Core.settings.set("settings.soldier.setprefix", true);
					FileManager.manager().saveYamls("settings");
					Inventories.openInventory().rankSettings(p, "soldier");
					return;
				}
			} else if (slot.intValue() == 42) {
				if (Core.settings.getBoolean("settings.soldier.setdesc")) {
					Core.settings.set("settings.soldier.setdesc", false);
					FileManager.manager().saveYamls("settings");
					Inventories.openInventory().rankSettings(p, "soldier");
					return;
				} else if (!Core.settings.getBoolean("settings.soldier.setdesc")) {
					Core.settings.set("settings.soldier.setdesc", true);
					FileManager.manager().saveYamls("settings");
					Inventories.openInventory().rankSettings(p, "soldier");
					return;
				}
			} else if (slot.intValue() == 43) {
				// Slot 43 toggles info, the last soldier flag.
				if (Core.settings.getBoolean("settings.soldier.info")) {
					Core.settings.set("settings.soldier.info", false);
					FileManager.manager().saveYamls("settings");
					Inventories.openInventory().rankSettings(p, "soldier");
					return;
				} else if (!Core.settings.getBoolean("settings.soldier.info")) {
					Core.settings.set("settings.soldier.info", true);
					FileManager.manager().saveYamls("settings");
					Inventories.openInventory().rankSettings(p, "soldier");
					return;
				}
			} else if (slot.intValue() == 49) {
				// Slot 49 returns from the soldier page to the main page.
				Inventories.openInventory().mainSettings(p);
			}
		} else if (inv.equals(ChatColor.DARK_AQUA + peasantName + "'s settings")) {
			// Peasant page, the last title test. A top-inventory title that matches none of the
			// pages falls through, so that click is neither cancelled nor handled here.
			e.setCancelled(true);
			//	10	11	12	13	14	15	16
			//	19	20	21	22	23	24	25
			//	28	29	30	31	32	33	34
			//	37	38	39	40	41	42	43
			//	49
			if (slot.intValue() == 10) {
				// Slot 10 toggles makeking under settings.peasant. As on every page, the key
				// segment is the fixed word peasant, not the display name.
				if (Core.settings.getBoolean("settings.peasant.makeking")) {
					Core.settings.set("settings.peasant.makeking", false);
					FileManager.manager().saveYamls("settings");
					Inventories.openInventory().rankSettings(p, "peasant");
					return;
				} else if (!Core.settings.getBoolean("settings.peasant.makeking")) {
					Core.settings.set("settings.peasant.makeking", true);
					FileManager.manager().saveYamls("settings");
					Inventories.openInventory().rankSettings(p, "peasant");
					return;
				}
			} else if (slot.intValue() == 11) {
				if (Core.settings.getBoolean("settings.peasant.makeduke")) {
					Core.settings.set("settings.peasant.makeduke", false);
					FileManager.manager().saveYamls("settings");
					Inventories.openInventory().rankSettings(p, "peasant");
					return;
				} else if (!Core.settings.getBoolean("settings.peasant.makeduke")) {
					Core.settings.set("settings.peasant.makeduke", true);
					FileManager.manager().saveYamls("settings");
					Inventories.openInventory().rankSettings(p, "peasant");
					return;
				}
			} else if (slot.intValue() == 12) {
				if (Core.settings.getBoolean("settings.peasant.makegeneral")) {
					Core.settings.set("settings.peasant.makegeneral", false);
					FileManager.manager().saveYamls("settings");
					Inventories.openInventory().rankSettings(p, "peasant");
					return;
				} else if (!Core.settings.getBoolean("settings.peasant.makegeneral")) {
					Core.settings.set("settings.peasant.makegeneral", true);
					FileManager.manager().saveYamls("settings");
					Inventories.openInventory().rankSettings(p, "peasant");
					return;
				}
			} else if (slot.intValue() == 13) {
				// Slot 13 toggles makesoldier for peasants.
				if (Core.settings.getBoolean("settings.peasant.makesoldier")) {
					Core.settings.set("settings.peasant.makesoldier", false);
					FileManager.manager().saveYamls("settings");
					Inventories.openInventory().rankSettings(p, "peasant");
					return;
				} else if (!Core.settings.getBoolean("settings.peasant.makesoldier")) {
					Core.settings.set("settings.peasant.makesoldier", true);
					FileManager.manager().saveYamls("settings");
					Inventories.openInventory().rankSettings(p, "peasant");
					return;
				}
			} else if (slot.intValue() == 14) {
				if (Core.settings.getBoolean("settings.peasant.makepeasant")) {
					Core.settings.set("settings.peasant.makepeasant", false);
					FileManager.manager().saveYamls("settings");
					Inventories.openInventory().rankSettings(p, "peasant");
					return;
				} else if (!Core.settings.getBoolean("settings.peasant.makepeasant")) {
					Core.settings.set("settings.peasant.makepeasant", true);
					FileManager.manager().saveYamls("settings");
					Inventories.openInventory().rankSettings(p, "peasant");
					return;
				}
			} else if (slot.intValue() == 15) {
				// Slot 15 starts the peasant remove flags with removeduke.
				if (Core.settings.getBoolean("settings.peasant.removeduke")) {
					Core.settings.set("settings.peasant.removeduke", false);
					FileManager.manager().saveYamls("settings");
					Inventories.openInventory().rankSettings(p, "peasant");
					return;
				} else if (!Core.settings.getBoolean("settings.peasant.removeduke")) {
					Core.settings.set("settings.peasant.removeduke", true);
					FileManager.manager().saveYamls("settings");
					Inventories.openInventory().rankSettings(p, "peasant");
					return;
				}
			} else if (slot.intValue() == 16) {
				if (Core.settings.getBoolean("settings.peasant.removegeneral")) {
					Core.settings.set("settings.peasant.removegeneral", false);
					FileManager.manager().saveYamls("settings");
					Inventories.openInventory().rankSettings(p, "peasant");
					return;
				} else if (!Core.settings.getBoolean("settings.peasant.removegeneral")) {
					Core.settings.set("settings.peasant.removegeneral", true);
					FileManager.manager().saveYamls("settings");
					Inventories.openInventory().rankSettings(p, "peasant");
					return;
				}
			} else if (slot.intValue() == 19) {
				// Slot 19 toggles removesoldier under the peasant segment.
				if (Core.settings.getBoolean("settings.peasant.removesoldier")) {
					Core.settings.set("settings.peasant.removesoldier", false);
					FileManager.manager().saveYamls("settings");
					Inventories.openInventory().rankSettings(p, "peasant");
					return;
				} else if (!Core.settings.getBoolean("settings.peasant.removesoldier")) {
					Core.settings.set("settings.peasant.removesoldier", true);
					FileManager.manager().saveYamls("settings");
					Inventories.openInventory().rankSettings(p, "peasant");
					return;
				}
			} else if (slot.intValue() == 20) {
				if (Core.settings.getBoolean("settings.peasant.removepeasant")) {
					Core.settings.set("settings.peasant.removepeasant", false);
					FileManager.manager().saveYamls("settings");
					Inventories.openInventory().rankSettings(p, "peasant");
					return;
				} else if (!Core.settings.getBoolean("settings.peasant.removepeasant")) {
					Core.settings.set("settings.peasant.removepeasant", true);
					FileManager.manager().saveYamls("settings");
					Inventories.openInventory().rankSettings(p, "peasant");
					return;
				}
			} else if (slot.intValue() == 21) {
				// Slot 21 toggles kick for peasants.
				if (Core.settings.getBoolean("settings.peasant.kick")) {
					Core.settings.set("settings.peasant.kick", false);
					FileManager.manager().saveYamls("settings");
					Inventories.openInventory().rankSettings(p, "peasant");
					return;
				} else if (!Core.settings.getBoolean("settings.peasant.kick")) {
					Core.settings.set("settings.peasant.kick", true);
					FileManager.manager().saveYamls("settings");
					Inventories.openInventory().rankSettings(p, "peasant");
					return;
				}
			} else if (slot.intValue() == 22) {
				if (Core.settings.getBoolean("settings.peasant.leave")) {
					Core.settings.set("settings.peasant.leave", false);
					FileManager.manager().saveYamls("settings");
					Inventories.openInventory().rankSettings(p, "peasant");
					return;
				} else if (!Core.settings.getBoolean("settings.peasant.leave")) {
					Core.settings.set("settings.peasant.leave", true);
					FileManager.manager().saveYamls("settings");
					Inventories.openInventory().rankSettings(p, "peasant");
					return;
				}
			} else if (slot.intValue() == 23) {
				if (Core.settings.getBoolean("settings.peasant.invite")) {
					Core.settings.set("settings.peasant.invite", false);
					FileManager.manager().saveYamls("settings");
					Inventories.openInventory().rankSettings(p, "peasant");
					return;
				} else if (!Core.settings.getBoolean("settings.peasant.invite")) {
					Core.settings.set("settings.peasant.invite", true);
					FileManager.manager().saveYamls("settings");
					Inventories.openInventory().rankSettings(p, "peasant");
					return;
				}
			} else if (slot.intValue() == 24) {
				// Slot 24 toggles acceptinvite for peasants.
				if (Core.settings.getBoolean("settings.peasant.acceptinvite")) {
					Core.settings.set("settings.peasant.acceptinvite", false);
					FileManager.manager().saveYamls("settings");
					Inventories.openInventory().rankSettings(p, "peasant");
					return;
				} else if (!Core.settings.getBoolean("settings.peasant.acceptinvite")) {
					Core.settings.set("settings.peasant.acceptinvite", true);
					FileManager.manager().saveYamls("settings");
					Inventories.openInventory().rankSettings(p, "peasant");
					return;
				}
			} else if (slot.intValue() == 25) {
				if (Core.settings.getBoolean("settings.peasant.denyinvite")) {
					Core.settings.set("settings.peasant.denyinvite", false);
					FileManager.manager().saveYamls("settings");
					Inventories.openInventory().rankSettings(p, "peasant");
					return;
				} else if (!Core.settings.getBoolean("settings.peasant.denyinvite")) {
					Core.settings.set("settings.peasant.denyinvite", true);
					FileManager.manager().saveYamls("settings");
					Inventories.openInventory().rankSettings(p, "peasant");
					return;
				}
			} else if (slot.intValue() == 28) {
				if (Core.settings.getBoolean("settings.peasant.requestally")) {
					Core.settings.set("settings.peasant.requestally", false);
					FileManager.manager().saveYamls("settings");
					Inventories.openInventory().rankSettings(p, "peasant");
					return;
				} else if (!Core.settings.getBoolean("settings.peasant.requestally")) {
					Core.settings.set("settings.peasant.requestally", true);
					FileManager.manager().saveYamls("settings");
					Inventories.openInventory().rankSettings(p, "peasant");
					return;
				}
			} else if (slot.intValue() == 29) {
				// Slot 29 toggles acceptally, the middle of the ally group.
				if (Core.settings.getBoolean("settings.peasant.acceptally")) {
					Core.settings.set("settings.peasant.acceptally", false);
					FileManager.manager().saveYamls("settings");
					Inventories.openInventory().rankSettings(p, "peasant");
					return;
				} else if (!Core.settings.getBoolean("settings.peasant.acceptally")) {
					Core.settings.set("settings.peasant.acceptally", true);
					FileManager.manager().saveYamls("settings");
					Inventories.openInventory().rankSettings(p, "peasant");
					return;
				}
			} else if (slot.intValue() == 30) {
				if (Core.settings.getBoolean("settings.peasant.denyally")) {
					Core.settings.set("settings.peasant.denyally", false);
					FileManager.manager().saveYamls("settings");
					Inventories.openInventory().rankSettings(p, "peasant");
					return;
				} else if (!Core.settings.getBoolean("settings.peasant.denyally")) {
					Core.settings.set("settings.peasant.denyally", true);
					FileManager.manager().saveYamls("settings");
					Inventories.openInventory().rankSettings(p, "peasant");
					return;
				}
			} else if (slot.intValue() == 31) {
				if (Core.settings.getBoolean("settings.peasant.declareenemy")) {
					Core.settings.set("settings.peasant.declareenemy", false);
					FileManager.manager().saveYamls("settings");
					Inventories.openInventory().rankSettings(p, "peasant");
					return;
				} else if (!Core.settings.getBoolean("settings.peasant.declareenemy")) {
					Core.settings.set("settings.peasant.declareenemy", true);
					FileManager.manager().saveYamls("settings");
					Inventories.openInventory().rankSettings(p, "peasant");
					return;
				}
			} else if (slot.intValue() == 32) {
				// Slot 32 toggles requestneutral for peasants.
				if (Core.settings.getBoolean("settings.peasant.requestneutral")) {
					Core.settings.set("settings.peasant.requestneutral", false);
					FileManager.manager().saveYamls("settings");
					Inventories.openInventory().rankSettings(p, "peasant");
					return;
				} else if (!Core.settings.getBoolean("settings.peasant.requestneutral")) {
					Core.settings.set("settings.peasant.requestneutral", true);
					FileManager.manager().saveYamls("settings");
					Inventories.openInventory().rankSettings(p, "peasant");
					return;
				}
			} else if (slot.intValue() == 33) {
				if (Core.settings.getBoolean("settings.peasant.acceptneutral")) {
					Core.settings.set("settings.peasant.acceptneutral", false);
					FileManager.manager().saveYamls("settings");
					Inventories.openInventory().rankSettings(p, "peasant");
					return;
				} else if (!Core.settings.getBoolean("settings.peasant.acceptneutral")) {
					Core.settings.set("settings.peasant.acceptneutral", true);
					FileManager.manager().saveYamls("settings");
					Inventories.openInventory().rankSettings(p, "peasant");
					return;
				}
			} else if (slot.intValue() == 34) {
				if (Core.settings.getBoolean("settings.peasant.denyneutral")) {
					Core.settings.set("settings.peasant.denyneutral", false);
					FileManager.manager().saveYamls("settings");
					Inventories.openInventory().rankSettings(p, "peasant");
					return;
				} else if (!Core.settings.getBoolean("settings.peasant.denyneutral")) {
					Core.settings.set("settings.peasant.denyneutral", true);
					FileManager.manager().saveYamls("settings");
					Inventories.openInventory().rankSettings(p, "peasant");
					return;
				}
			} else if (slot.intValue() == 37) {
				// Slot 37 starts row 4 with spawn under settings.peasant.
				if (Core.settings.getBoolean("settings.peasant.spawn")) {
					Core.settings.set("settings.peasant.spawn", false);
					FileManager.manager().saveYamls("settings");
					Inventories.openInventory().rankSettings(p, "peasant");
					return;
				} else if (!Core.settings.getBoolean("settings.peasant.spawn")) {
					Core.settings.set("settings.peasant.spawn", true);
					FileManager.manager().saveYamls("settings");
					Inventories.openInventory().rankSettings(p, "peasant");
					return;
				}
			} else if (slot.intValue() == 38) {
				if (Core.settings.getBoolean("settings.peasant.setspawn")) {
					Core.settings.set("settings.peasant.setspawn", false);
					FileManager.manager().saveYamls("settings");
					Inventories.openInventory().rankSettings(p, "peasant");
					return;
				} else if (!Core.settings.getBoolean("settings.peasant.setspawn")) {
					Core.settings.set("settings.peasant.setspawn", true);
					FileManager.manager().saveYamls("settings");
					Inventories.openInventory().rankSettings(p, "peasant");
					return;
				}
			} else if (slot.intValue() == 39) {
				// Slot 39 toggles delspawn for peasants.
				if (Core.settings.getBoolean("settings.peasant.delspawn")) {
					Core.settings.set("settings.peasant.delspawn", false);
					FileManager.manager().saveYamls("settings");
					Inventories.openInventory().rankSettings(p, "peasant");
					return;
				} else if (!Core.settings.getBoolean("settings.peasant.delspawn")) {
					Core.settings.set("settings.peasant.delspawn", true);
					FileManager.manager().saveYamls("settings");
					Inventories.openInventory().rankSettings(p, "peasant");
					return;
				}
			} else if (slot.intValue() == 40) {
				if (Core.settings.getBoolean("settings.peasant.disband")) {
					Core.settings.set("settings.peasant.disband", false);
					FileManager.manager().saveYamls("settings");
					Inventories.openInventory().rankSettings(p, "peasant");
					return;
				} else if (!Core.settings.getBoolean("settings.peasant.disband")) {
					Core.settings.set("settings.peasant.disband", true);
					FileManager.manager().saveYamls("settings");
					Inventories.openInventory().rankSettings(p, "peasant");
					return;
				}
			} else if (slot.intValue() == 41) {
				// Slot 41 toggles setprefix for peasants.
				if (Core.settings.getBoolean("settings.peasant.setprefix")) {
					Core.settings.set("settings.peasant.setprefix", false);
					FileManager.manager().saveYamls("settings");
					Inventories.openInventory().rankSettings(p, "peasant");
					return;
				} else if (!Core.settings.getBoolean("settings.peasant.setprefix")) {
					Core.settings.set("settings.peasant.setprefix", true);
					FileManager.manager().saveYamls("settings");
					Inventories.openInventory().rankSettings(p, "peasant");
					return;
				}
			} else if (slot.intValue() == 42) {
				if (Core.settings.getBoolean("settings.peasant.setdesc")) {
					Core.settings.set("settings.peasant.setdesc", false);
					FileManager.manager().saveYamls("settings");
					Inventories.openInventory().rankSettings(p, "peasant");
					return;
				} else if (!Core.settings.getBoolean("settings.peasant.setdesc")) {
					Core.settings.set("settings.peasant.setdesc", true);
					FileManager.manager().saveYamls("settings");
					Inventories.openInventory().rankSettings(p, "peasant");
					return;
				}
			} else if (slot.intValue() == 43) {
				// Slot 43 toggles info, the last of the 140 flags spread over the five pages (28
				// per rank).
				if (Core.settings.getBoolean("settings.peasant.info")) {
					Core.settings.set("settings.peasant.info", false);
					FileManager.manager().saveYamls("settings");
					Inventories.openInventory().rankSettings(p, "peasant");
					return;
				} else if (!Core.settings.getBoolean("settings.peasant.info")) {
					Core.settings.set("settings.peasant.info", true);
					FileManager.manager().saveYamls("settings");
					Inventories.openInventory().rankSettings(p, "peasant");
					return;
				}
			} else if (slot.intValue() == 49) {
				// Slot 49 sends the player from the peasant page back to the main page. Nothing is
				// saved on this path.
				Inventories.openInventory().mainSettings(p);
			}
		}
	}
}
