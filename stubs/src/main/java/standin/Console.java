// Stand-in for a Minecraft server console running a Bukkit plug-in: not the real server, only what the plug-in needs.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

/**
 * java -jar bukkit-standin-1.0.jar PLUGIN_JAR_OR_CLASSES_DIR [RUN_DIR (default run)]
 * Loads and enables the plug-in, runs one host action per line of standard input (blank and '#'
 * lines skipped), then disables the plug-in at the end of the input.
 */
public final class Console {
    static final String USAGE = "lines: join NAME [op] | quit NAME | rename OLD NEW | op NAME | perm NAME NODE"
            + " | NAME /COMMAND ARGS... | chat NAME TEXT... | tp NAME X Y Z [WORLD] | hold NAME MATERIAL [+ENCHANTMENT] [DISPLAY NAME...]"
            + " | place NAME MATERIAL X Y Z | sign NAME X Y Z FACE L1|L2|L3|L4 | break NAME X Y Z | click NAME ACTION [X Y Z]"
            + " | slot NAME N | craft NAME MATERIAL | hit NAME VICTIM [arrow|flame-arrow] | tick N | look NAME";

    private Console() {}

    public static void main(String[] args) throws Exception {
        if (args.length < 1 || args.length > 2) {
            System.err.println("usage: java -jar bukkit-standin-1.0.jar <plug-in jar or classes dir> [run dir]");
            System.exit(2);
        }
        Host host = Host.start(new File(args[0]), new File(args.length > 1 ? args[1] : "run"));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) {
            line = line.strip();
            if (line.isEmpty() || line.startsWith("#")) continue;
            try {
                if (!run(host, line)) System.out.println("? cannot read \"" + line + "\"; " + USAGE);
            } catch (NumberFormatException e) {
                System.out.println("? cannot read \"" + line + "\" (not a number); " + USAGE);
            } catch (IllegalArgumentException e) {
                System.out.println("? " + e.getMessage());
            }
        }
        host.stop();
    }

    /** Runs one line; false when it does not match the table. */
    static boolean run(Host h, String line) {
        String[] t = line.split("\\s+");
        int n = t.length;
        if (n >= 2 && t[1].startsWith("/")) {
            h.command(t[0], line.split("\\s+", 2)[1]);
            return true;
        }
        switch (t[0]) {
            case "join":
                if (n == 2 || n == 3 && t[2].equals("op")) h.join(t[1], n == 3);
                else return false;
                return true;
            case "quit":
                if (n != 2) return false;
                h.quit(t[1]);
                return true;
            case "rename":
                if (n != 3) return false;
                h.rename(t[1], t[2]);
                return true;
            case "op":
                if (n != 2) return false;
                h.op(t[1]);
                return true;
            case "perm":
                if (n != 3) return false;
                h.perm(t[1], t[2]);
                return true;
            case "chat":
                if (n < 3) return false;
                h.chat(t[1], line.split("\\s+", 3)[2]);
                return true;
            case "tp":
                if (n != 5 && n != 6) return false;
                h.tp(t[1], Double.parseDouble(t[2]), Double.parseDouble(t[3]), Double.parseDouble(t[4]), n == 6 ? t[5] : null);
                return true;
            case "hold": {
                if (n < 3) return false;
                String[] r = line.split("\\s+", 4);
                String ench = null, name = null;
                if (r.length == 4) {
                    if (r[3].startsWith("+")) {
                        String[] e = r[3].split("\\s+", 2);
                        ench = e[0].substring(1);
                        name = e.length == 2 ? e[1] : null;
                    } else {
                        name = r[3];
                    }
                }
                h.hold(t[1], t[2], ench, name);
                return true;
            }
            case "place":
                if (n != 6) return false;
                h.place(t[1], t[2], i(t[3]), i(t[4]), i(t[5]));
                return true;
            case "sign": {
                if (n < 6) return false;
                String[] r = line.split("\\s+", 7);
                h.sign(t[1], i(t[2]), i(t[3]), i(t[4]), t[5], r.length == 7 ? r[6].split("\\|", -1) : new String[0]);
                return true;
            }
            case "break":
                if (n != 5) return false;
                h.breakBlock(t[1], i(t[2]), i(t[3]), i(t[4]));
                return true;
            case "click":
                if (n == 3) h.click(t[1], t[2]);
                else if (n == 6) h.click(t[1], t[2], i(t[3]), i(t[4]), i(t[5]));
                else return false;
                return true;
            case "slot":
                if (n != 3) return false;
                h.slot(t[1], i(t[2]));
                return true;
            case "craft":
                if (n != 3) return false;
                h.craft(t[1], t[2]);
                return true;
            case "hit":
                if (n == 3) h.hit(t[1], t[2], null);
                else if (n == 4 && (t[3].equals("arrow") || t[3].equals("flame-arrow"))) h.hit(t[1], t[2], t[3]);
                else return false;
                return true;
            case "tick":
                if (n != 2) return false;
                h.tick(i(t[1]));
                return true;
            case "look":
                if (n != 2) return false;
                System.out.println(h.look(t[1]));
                return true;
            default:
                return false;
        }
    }

    private static int i(String s) { return Integer.parseInt(s); }
}
