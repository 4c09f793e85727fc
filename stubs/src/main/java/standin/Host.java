// Stand-in for a Minecraft server running a Bukkit plug-in: not the real server, only what the plug-in needs.
package standin;

import java.io.File;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.command.PluginCommand;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;
import org.bukkit.event.inventory.CraftItemEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.Recipe;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.scoreboard.Team;
import org.yaml.snakeyaml.LoaderOptions;
import org.yaml.snakeyaml.Yaml;
import org.yaml.snakeyaml.constructor.SafeConstructor;

/**
 * The server side: loads and enables one plug-in, then does for players what a server does when
 * they connect, type, click, place or break blocks. One public method per console action; the
 * event-firing ones return true when a listener cancelled the event (and print "(cancelled)").
 * Each start() installs a fresh server behind the static Bukkit calls.
 */
public final class Host {
    private final Server server = new Server();
    private final Map<String, Player> lastSeen = new HashMap<>();
    private JavaPlugin plugin;
    private boolean enabled;

    private Host() {}

    /**
     * Loads the plug-in from its jar or classes folder (plugin.yml there gives main, name, commands),
     * with its data folder at runDir/plugins/NAME, and enables it. The world "world" exists from the
     * start. A classes folder whose main class the calling class loader already finds (tests) is used
     * through that loader; otherwise a new class loader over the jar / folder is made.
     */
    public static Host start(File pluginJarOrClassesDir, File runDir) {
        Host h = new Host();
        runDir.mkdirs();
        Bukkit.setServer(h.server);
        h.server.getOrCreateWorld("world");
        byte[] yml = JavaPlugin.readResource(pluginJarOrClassesDir, "plugin.yml");
        if (yml == null) throw new IllegalArgumentException("no plugin.yml in " + pluginJarOrClassesDir);
        Map<?, ?> m = new Yaml(new SafeConstructor(new LoaderOptions())).load(new String(yml, StandardCharsets.UTF_8));
        PluginDescriptionFile d = new PluginDescriptionFile(m);
        try {
            h.plugin = (JavaPlugin) Class.forName(d.getMain(), true, loader(pluginJarOrClassesDir, d.getMain()))
                    .getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException | java.net.MalformedURLException e) {
            throw new IllegalStateException("cannot load " + d.getMain() + " from " + pluginJarOrClassesDir, e);
        }
        h.plugin.initialize(d, pluginJarOrClassesDir, new File(new File(runDir, "plugins"), d.getName()), h.server);
        for (Map.Entry<String, Map<?, ?>> c : d.getCommands().entrySet()) {
            Object usage = c.getValue().get("usage");
            h.server.registerCommand(new PluginCommand(c.getKey(), PluginDescriptionFile.strings(c.getValue().get("aliases")),
                    usage == null ? "" : usage.toString(), h.plugin));
        }
        h.server.getPluginManager().addPlugin(h.plugin);
        h.enabled = true;
        try {
            h.plugin.onEnable();
        } catch (Throwable t) {
            System.err.println("Error occurred while enabling " + d.getName() + " v" + d.getVersion());
            t.printStackTrace();
        }
        return h;
    }

    private static ClassLoader loader(File source, String main) throws java.net.MalformedURLException {
        ClassLoader own = Thread.currentThread().getContextClassLoader();
        if (own == null) own = Host.class.getClassLoader();
        if (source.isDirectory()) {
            try {
                own.loadClass(main);
                return own;
            } catch (ClassNotFoundException e) {
                // not on the class path: load it from the folder below
            }
        }
        return new URLClassLoader(new java.net.URL[] {source.toURI().toURL()}, Host.class.getClassLoader());
    }

    /** Disables the plug-in (onDisable), as when the server stops. */
    public void stop() {
        if (!enabled) return;
        enabled = false;
        try {
            plugin.onDisable();
        } catch (Throwable t) {
            System.err.println("Error occurred while disabling " + plugin.getDescription().getName());
            t.printStackTrace();
        }
    }

    public Server server() { return server; }
    public JavaPlugin plugin() { return plugin; }

    /** Removes the section-sign colour codes. */
    public static String strip(String s) { return Server.strip(s); }

    // ---- players ----

    /** The account NAME connects (world "world" at 0 64 0); op makes it an operator. Fires PlayerJoinEvent. */
    public Player join(String name, boolean op) {
        // A second login throws here; a server instead disconnects the session already online.
        if (server.online().containsKey(name)) throw new IllegalArgumentException(name + " is already online");
        Server.Account a = server.account(name);
        if (op) a.op = true;
        Player p = new Player(a, new Location(server.getOrCreateWorld("world"), 0, 64, 0));
        server.online().put(name, p);
        lastSeen.put(name, p);
        fire(new PlayerJoinEvent(p));
        a.played = true;
        return p;
    }

    /** Fires PlayerQuitEvent, then the player is offline. */
    public void quit(String name) {
        Player p = online(name);
        fire(new PlayerQuitEvent(p));
        server.online().remove(name);
        p.closeInventory();
        p.setOnline(false);
    }

    /** The account OLD connects as NEW from its next join on (same UUID). */
    public void rename(String oldName, String newName) {
        Server.Account a = server.accounts().get(oldName);
        if (a == null) throw new IllegalArgumentException("no account " + oldName);
        if (server.accounts().containsKey(newName)) throw new IllegalArgumentException("account " + newName + " exists");
        server.accounts().remove(oldName);
        a.name = newName;
        server.accounts().put(newName, a);
    }

    public void op(String name) { server.account(name).op = true; }

    public void perm(String name, String node) { server.account(name).permissions.add(node); }

    /** The online player, else the last player of that name that was online. */
    public Player player(String name) {
        Player p = server.getPlayer(name);
        if (p == null) p = lastSeen.get(name);
        if (p == null) throw new IllegalArgumentException("no player " + name);
        return p;
    }

    /** Every message that player (see player(name)) was sent, with colour codes. */
    public List<String> messages(String name) { return player(name).getMessages(); }

    /** Every message sent to the console, with colour codes. */
    public List<String> consoleMessages() { return server.getConsoleSender().getMessages(); }

    private Player online(String name) {
        Player p = server.getPlayer(name);
        if (p == null) throw new IllegalArgumentException(name + " is not online");
        return p;
    }

    // ---- actions ----

    /**
     * The player types a command: line is "COMMAND ARGS..." with or without the leading slash.
     * Unknown names get "Unknown command..."; an executor returning false shows the usage from
     * plugin.yml; an executor that throws is reported and the player told of an internal error.
     */
    public void command(String name, String line) {
        Player p = online(name);
        String l = line.startsWith("/") ? line.substring(1) : line;
        String[] parts = l.split(" ");
        String label = parts[0].toLowerCase();
        String[] args = Arrays.copyOfRange(parts, 1, parts.length);
        PluginCommand c = server.getCommand(label);
        if (c == null) {
            p.sendMessage("Unknown command. Type \"/help\" for help.");
            return;
        }
        try {
            // The permission a command declares in plugin.yml is not checked here; Bukkit refuses
            // the command to a sender lacking it.
            boolean ok = c.getExecutor() != null && c.getExecutor().onCommand(p, c, label, args);
            if (!ok && !c.getUsage().isEmpty()) {
                for (String u : c.getUsage().replace("<command>", label).split("\n")) p.sendMessage(u);
            }
        } catch (Throwable t) {
            System.err.println("Unhandled exception executing command '" + l + "' in plugin " + c.getPlugin().getDescription().getName());
            t.printStackTrace();
            p.sendMessage("An internal error occurred while attempting to perform this command");
        }
    }

    /** Fires AsyncPlayerChatEvent; unless cancelled prints "<display name> text". */
    public boolean chat(String name, String text) {
        Player p = online(name);
        boolean c = fire(new AsyncPlayerChatEvent(p, text)).isCancelled();
        // The text is printed as typed, on the calling thread; on a server this event runs
        // asynchronously and a listener's changed message or format is what others see.
        if (!c) System.out.println("<" + strip(p.getDisplayName()) + "> " + text);
        return c;
    }

    /** Moves the player; world null keeps the current world, a world not seen before is created. */
    public void tp(String name, double x, double y, double z, String world) {
        Player p = online(name);
        p.teleport(new Location(world == null ? p.getWorld() : server.getOrCreateWorld(world), x, y, z));
    }

    /**
     * Puts one MATERIAL in the player's hand (slot 0); enchantment (with or without a leading '+')
     * and displayName ('&' colour codes translated) are optional (null).
     */
    public void hold(String name, String material, String enchantment, String displayName) {
        Player p = online(name);
        Material m = Material.of(material);
        ItemStack item = m == Material.AIR ? null : new ItemStack(m, 1);
        if (item != null && (enchantment != null || displayName != null)) {
            ItemMeta meta = item.getItemMeta();
            if (enchantment != null) meta.addEnchant(Enchantment.of(enchantment.replaceFirst("^\\+", "")), 1, true);
            if (displayName != null) meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', displayName));
            item.setItemMeta(meta);
        }
        p.getInventory().setItem(0, item);
    }

    /** Sets the block in the player's world, fires BlockPlaceEvent; if cancelled the old block is put back. */
    public boolean place(String name, String material, int x, int y, int z) {
        Player p = online(name);
        World w = p.getWorld();
        Material old = w.getType(x, y, z);
        // Nothing is taken from the player's hand here, unlike a survival server, which uses up
        // one of the held item.
        w.setType(x, y, z, Material.of(material));
        boolean c = fire(new BlockPlaceEvent(w.getBlockAt(x, y, z), p)).isCancelled();
        if (c) w.setType(x, y, z, old);
        return c;
    }

    /**
     * Places a wall sign at x,y,z hanging on the block on its FACE side (NORTH, SOUTH, EAST, WEST),
     * then fires SignChangeEvent with the lines; unless cancelled the sign keeps the (possibly
     * changed) lines, else it stays blank.
     */
    public boolean sign(String name, int x, int y, int z, String face, String[] lines) {
        Player p = online(name);
        World w = p.getWorld();
        BlockFace f = parse(BlockFace.class, face, "face");
        String[] l = new String[4];
        for (int i = 0; i < 4; i++) l[i] = lines != null && i < lines.length && lines[i] != null ? lines[i] : "";
        w.setType(x, y, z, Material.WALL_SIGN);
        w.setSignFace(x, y, z, f);
        w.setSignLines(x, y, z, new String[] {"", "", "", ""});
        SignChangeEvent e = fire(new SignChangeEvent(w.getBlockAt(x, y, z), p, l));
        if (!e.isCancelled()) w.setSignLines(x, y, z, e.getLines());
        return e.isCancelled();
    }

    /** Fires BlockBreakEvent; unless cancelled the block becomes AIR. */
    public boolean breakBlock(String name, int x, int y, int z) {
        Player p = online(name);
        World w = p.getWorld();
        boolean c = fire(new BlockBreakEvent(w.getBlockAt(x, y, z), p)).isCancelled();
        // No items drop here; a server drops the block's items when the break goes through.
        if (!c) w.setType(x, y, z, Material.AIR);
        return c;
    }

    /** Fires PlayerInteractEvent for an air click (RIGHT_CLICK_AIR or LEFT_CLICK_AIR). */
    public boolean click(String name, String action) {
        Action a = parse(Action.class, action, "action");
        if (a == Action.RIGHT_CLICK_BLOCK || a == Action.LEFT_CLICK_BLOCK) throw new IllegalArgumentException(action + " needs X Y Z");
        return fire(new PlayerInteractEvent(online(name), a, null)).isCancelled();
    }

    /** Fires PlayerInteractEvent for a click on the block at x,y,z (air clicks get no block). */
    public boolean click(String name, String action, int x, int y, int z) {
        Action a = parse(Action.class, action, "action");
        Player p = online(name);
        Block b = a == Action.RIGHT_CLICK_BLOCK || a == Action.LEFT_CLICK_BLOCK ? p.getWorld().getBlockAt(x, y, z) : null;
        return fire(new PlayerInteractEvent(p, a, b)).isCancelled();
    }

    /**
     * Fires InventoryClickEvent on slot n of the inventory the player has open, else of their own
     * (current item AIR when empty); with none open the view's top is the player's crafting grid.
     */
    public boolean slot(String name, int n) {
        Player p = online(name);
        Inventory inv = p.getOpenTopInventory() != null ? p.getOpenTopInventory() : p.getInventory();
        if (n < 0 || n >= inv.getSize()) throw new IllegalArgumentException("slot " + n + " is not in 0.." + (inv.getSize() - 1));
        ItemStack cur = inv.getItem(n) != null ? inv.getItem(n) : new ItemStack(Material.AIR, 0);
        Inventory top = inv != p.getInventory() ? inv : new Inventory(p, 5, "Crafting", InventoryType.CRAFTING);
        return fire(new InventoryClickEvent(p, top, inv, n, cur)).isCancelled();
    }

    /** Fires CraftItemEvent for a recipe whose result is one MATERIAL. */
    public boolean craft(String name, String material) {
        return fire(new CraftItemEvent(online(name), new Recipe(new ItemStack(Material.of(material), 1)))).isCancelled();
    }

    /**
     * Fires EntityDamageByEntityEvent on victim: kind null or "melee" is a hit by the player;
     * "arrow" an arrow the player shot; "flame-arrow" sets the victim burning (100 fire ticks) first.
     */
    public boolean hit(String name, String victim, String kind) {
        Player p = online(name), v = online(victim);
        String k = kind == null ? "melee" : kind;
        Entity damager;
        DamageCause cause;
        switch (k) {
            case "melee": damager = p; cause = DamageCause.ENTITY_ATTACK; break;
            // Fire is set directly here; a server first fires EntityCombustByEntityEvent, which
            // can cancel it.
            case "flame-arrow": v.setFireTicks(100); // fall through
            case "arrow": damager = new Arrow(p); cause = DamageCause.PROJECTILE; break;
            default: throw new IllegalArgumentException("unknown hit kind " + kind + " (melee, arrow, flame-arrow)");
        }
        // The victim takes no damage here; a server lowers its health when the event is not
        // cancelled.
        return fire(new EntityDamageByEntityEvent(damager, v, cause)).isCancelled();
    }

    /** Advances the scheduler n ticks (20 ticks are one second). */
    public void tick(int n) {
        for (int i = 0; i < n; i++) server.getScheduler().tick();
    }

    /**
     * What the player's screen shows, colour codes removed: display name, list name, world and block
     * position, fire ticks, the sidebar (title, then "[score] prefix+entry" lines by score, highest
     * first) and the open inventory (title, then "slot: MATERIAL xAMOUNT[, display name]" per filled slot).
     */
    public String look(String name) {
        Player p = player(name);
        Location l = p.getLocation();
        List<String> out = new ArrayList<>();
        out.add("look " + name + (p.isOnline() ? "" : " (offline)"));
        out.add("  display name: " + strip(p.getDisplayName()));
        out.add("  list name: " + strip(p.getPlayerListName()));
        out.add("  location: " + l.getWorld().getName() + " " + l.getBlockX() + " " + l.getBlockY() + " " + l.getBlockZ());
        out.add("  fire ticks: " + p.getFireTicks());
        Scoreboard board = p.getScoreboard();
        Objective o = board.getSidebar();
        if (o == null) {
            out.add("  sidebar: none");
        } else {
            out.add("  sidebar: " + strip(o.getDisplayName()));
            List<Map.Entry<String, Integer>> lines = new ArrayList<>(o.getScores().entrySet());
            lines.sort((a, b) -> a.getValue().equals(b.getValue()) ? a.getKey().compareTo(b.getKey()) : b.getValue() - a.getValue());
            for (Map.Entry<String, Integer> e : lines) {
                Team t = board.getEntryTeam(e.getKey());
                out.add("    [" + e.getValue() + "] " + strip((t == null ? "" : t.getPrefix()) + e.getKey()));
            }
        }
        Inventory inv = p.getOpenTopInventory();
        if (inv == null) {
            out.add("  inventory: none");
        } else {
            out.add("  inventory: " + strip(inv.getTitle()) + " (" + inv.getSize() + " slots)");
            for (int i = 0; i < inv.getSize(); i++) {
                ItemStack it = inv.getItem(i);
                if (it == null || it.getType() == Material.AIR) continue;
                String dn = it.hasItemMeta() ? it.getItemMeta().getDisplayName() : null;
                out.add("    " + i + ": " + it.getType() + " x" + it.getAmount() + (dn == null ? "" : ", " + strip(dn)));
            }
        }
        return String.join("\n", out);
    }

    // ---- reading the world ----

    public World world(String name) { return server.getWorld(name); }

    /** The block type at x,y,z of that world (AIR when unset or the world is unknown). */
    public Material blockAt(String world, int x, int y, int z) {
        World w = server.getWorld(world);
        return w == null ? Material.AIR : w.getType(x, y, z);
    }

    /** The four lines of the sign at x,y,z of that world. */
    public String[] signLines(String world, int x, int y, int z) { return server.getWorld(world).getSignLines(x, y, z); }

    // ---- helpers ----

    private <T extends Event> T fire(T event) {
        server.getPluginManager().callEvent(event);
        if (event instanceof Cancellable && ((Cancellable) event).isCancelled()) System.out.println("(cancelled)");
        return event;
    }

    private static <E extends Enum<E>> E parse(Class<E> type, String s, String what) {
        try {
            return Enum.valueOf(type, s.toUpperCase());
        } catch (IllegalArgumentException e) {
            throw new IllegalArgumentException("unknown " + what + " " + s + " " + Arrays.toString(type.getEnumConstants()));
        }
    }
}
