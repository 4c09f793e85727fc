// Stand-in for the Bukkit API (org.bukkit.enchantments.Enchantment): not the real server, only what the plug-in calls.
package org.bukkit.enchantments;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** An enchantment, compared by identity; the host makes others by name for held items. */
public final class Enchantment {
    private static final Map<String, Enchantment> BY_NAME = new ConcurrentHashMap<>();

    public static final Enchantment DURABILITY = of("DURABILITY");

    private final String name;

    private Enchantment(String name) { this.name = name; }

    /** Host only: the enchantment with this name (upper-cased), made on first use. */
    public static Enchantment of(String name) { return BY_NAME.computeIfAbsent(name.toUpperCase(), Enchantment::new); }

    @Override
    public String toString() { return name; }
}
