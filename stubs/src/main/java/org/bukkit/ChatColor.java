// Stand-in for the Bukkit API (org.bukkit.ChatColor): not the real server, only what the plug-in calls.
package org.bukkit;

/** The colour and format codes the plug-in names; each prints as the section sign plus its code. */
public enum ChatColor {
    /**
     * Bukkit also has WHITE, YELLOW, ITALIC, RESET and more.
     */
    BLACK('0'), DARK_BLUE('1'), DARK_GREEN('2'), DARK_AQUA('3'), DARK_RED('4'), GOLD('6'), GRAY('7'),
    BLUE('9'), GREEN('a'), AQUA('b'), RED('c'), BOLD('l'), STRIKETHROUGH('m');

    private static final String CODES = "0123456789abcdefklmnor";
    private final char code;

    ChatColor(char code) { this.code = code; }

    @Override
    public String toString() { return "\u00a7" + code; }

    /** Replaces altChar followed by a colour/format code (any case) with the section sign and that code. */
    public static String translateAlternateColorCodes(char altChar, String text) {
        char[] c = text.toCharArray();
        for (int i = 0; i < c.length - 1; i++) {
            if (c[i] == altChar && CODES.indexOf(Character.toLowerCase(c[i + 1])) >= 0) {
                c[i] = '\u00a7';
                c[i + 1] = Character.toLowerCase(c[i + 1]);
            }
        }
        return new String(c);
    }
}
