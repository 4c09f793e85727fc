// Stand-in for the Bukkit API (org.bukkit.Material): not the real server, only what the plug-in calls.
package org.bukkit;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * A block or item type, compared by identity like an enum constant. The plug-in names the constants
 * below; the host makes any other type by name (one instance per name) for what players hold or place.
 */
public final class Material {
    private static final Map<String, Material> BY_NAME = new ConcurrentHashMap<>();

    public static final Material AIR = of("AIR");
    public static final Material CHEST = of("CHEST");
    public static final Material TRAPPED_CHEST = of("TRAPPED_CHEST");
    public static final Material WALL_SIGN = of("WALL_SIGN");
    public static final Material SIGN = of("SIGN");
    public static final Material SIGN_POST = of("SIGN_POST");
    public static final Material COMPASS = of("COMPASS");
    public static final Material SKULL_ITEM = of("SKULL_ITEM");
    public static final Material STAINED_GLASS_PANE = of("STAINED_GLASS_PANE");
    public static final Material STICK = of("STICK");

    private final String name;

    private Material(String name) { this.name = name; }

    /** Host only: the material with this name (upper-cased), made on first use. */
    public static Material of(String name) {
        String n = name.toUpperCase();
        if (!n.matches("[A-Z0-9_]+")) throw new IllegalArgumentException("not a material name: " + name);
        // Any well-formed name makes a material here; Bukkit's enum has a fixed set.
        return BY_NAME.computeIfAbsent(n, Material::new);
    }

    @Override
    public String toString() { return name; }

    @Override
    public boolean equals(Object o) { return this == o; }

    @Override
    public int hashCode() { return name.hashCode(); }
}
