// Stand-in for the Bukkit API (org.bukkit.configuration.ConfigurationSection): not the real server, only what the plug-in calls.
package org.bukkit.configuration;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * A section of a configuration: keys in insertion / file order, values or child sections,
 * reached by dot-separated paths.
 */
public class ConfigurationSection {
    private final Map<String, Object> map = new LinkedHashMap<>();
    private final String path;

    protected ConfigurationSection(String path) { this.path = path; }

    /** The value at the path, this section for "", or null. */
    public Object get(String path) {
        if (path.isEmpty()) return this;
        ConfigurationSection s = this;
        String[] parts = path.split("\\.", -1);
        for (int i = 0; i < parts.length - 1; i++) {
            Object o = s.map.get(parts[i]);
            if (!(o instanceof ConfigurationSection)) return null;
            s = (ConfigurationSection) o;
        }
        return s.map.get(parts[parts.length - 1]);
    }

    /** Sets the value, creating parent sections; null removes the key. */
    public void set(String path, Object value) {
        ConfigurationSection s = this;
        String[] parts = path.split("\\.", -1);
        for (int i = 0; i < parts.length - 1; i++) {
            Object o = s.map.get(parts[i]);
            if (!(o instanceof ConfigurationSection)) {
                if (value == null) return;
                o = new ConfigurationSection(s.child(parts[i]));
                s.map.put(parts[i], o);
            }
            s = (ConfigurationSection) o;
        }
        if (value == null) s.map.remove(parts[parts.length - 1]);
        else s.map.put(parts[parts.length - 1], value);
    }

    private String child(String key) { return path.isEmpty() ? key : path + "." + key; }

    public Set<String> getKeys(boolean deep) {
        Set<String> keys = new LinkedHashSet<>();
        for (Map.Entry<String, Object> e : map.entrySet()) {
            keys.add(e.getKey());
            if (deep && e.getValue() instanceof ConfigurationSection) {
                for (String k : ((ConfigurationSection) e.getValue()).getKeys(true)) keys.add(e.getKey() + "." + k);
            }
        }
        return keys;
    }

    public boolean contains(String path) { return get(path) != null; }

    public ConfigurationSection getConfigurationSection(String path) {
        Object o = get(path);
        return o instanceof ConfigurationSection ? (ConfigurationSection) o : null;
    }

    public String getString(String path) {
        Object o = get(path);
        return o == null ? null : o.toString();
    }

    public int getInt(String path) {
        Object o = get(path);
        return o instanceof Number ? ((Number) o).intValue() : 0;
    }

    public double getDouble(String path) {
        Object o = get(path);
        return o instanceof Number ? ((Number) o).doubleValue() : 0;
    }

    public boolean getBoolean(String path) { return Boolean.TRUE.equals(get(path)); }

    /** A new mutable list of the string forms of the list's String/number/boolean items (empty when not a list). */
    public List<String> getStringList(String path) {
        List<String> out = new ArrayList<>();
        Object o = get(path);
        if (o instanceof List) {
            for (Object item : (List<?>) o) {
                if (item instanceof String || item instanceof Number || item instanceof Boolean || item instanceof Character) {
                    out.add(String.valueOf(item));
                }
            }
        }
        return out;
    }

    /** Replaces the whole content with a loaded map (nested maps become sections). */
    protected void replaceWith(Map<?, ?> data) {
        map.clear();
        for (Map.Entry<?, ?> e : data.entrySet()) {
            String key = String.valueOf(e.getKey());
            if (e.getValue() instanceof Map) {
                ConfigurationSection s = new ConfigurationSection(child(key));
                s.replaceWith((Map<?, ?>) e.getValue());
                map.put(key, s);
            } else {
                map.put(key, e.getValue());
            }
        }
    }

    /** The content as nested maps, for writing. */
    protected Map<String, Object> toMap() {
        Map<String, Object> out = new LinkedHashMap<>();
        for (Map.Entry<String, Object> e : map.entrySet()) {
            Object v = e.getValue();
            out.put(e.getKey(), v instanceof ConfigurationSection ? ((ConfigurationSection) v).toMap() : v);
        }
        return out;
    }

    @Override
    public String toString() { return getClass().getSimpleName() + "[path='" + path + "']"; }
}
