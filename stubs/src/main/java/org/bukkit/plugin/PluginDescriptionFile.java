// Stand-in for the Bukkit API (org.bukkit.plugin.PluginDescriptionFile): not the real server, only what the plug-in calls.
package org.bukkit.plugin;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** What a plug-in's plugin.yml says: name, version, main class, authors and commands. */
public class PluginDescriptionFile {
    private final String name, version, main;
    private final List<String> authors = new ArrayList<>();
    private final Map<String, Map<?, ?>> commands = new LinkedHashMap<>();

    /** Host side: from the parsed plugin.yml. */
    public PluginDescriptionFile(Map<?, ?> yml) {
        // A missing name, version or main becomes the text "null" here; Bukkit rejects such a
        // plugin.yml with InvalidDescriptionException.
        name = String.valueOf(yml.get("name"));
        version = String.valueOf(yml.get("version"));
        main = String.valueOf(yml.get("main"));
        if (yml.get("author") != null) authors.add(String.valueOf(yml.get("author")));
        authors.addAll(strings(yml.get("authors")));
        if (yml.get("commands") instanceof Map) {
            for (Map.Entry<?, ?> e : ((Map<?, ?>) yml.get("commands")).entrySet()) {
                commands.put(String.valueOf(e.getKey()), e.getValue() instanceof Map ? (Map<?, ?>) e.getValue() : Map.of());
            }
        }
    }

    /** A list's items (or a single value) as strings. */
    public static List<String> strings(Object o) {
        List<String> out = new ArrayList<>();
        if (o instanceof List) for (Object i : (List<?>) o) out.add(String.valueOf(i));
        else if (o != null) out.add(String.valueOf(o));
        return out;
    }

    public String getName() { return name; }
    public String getVersion() { return version; }
    public List<String> getAuthors() { return authors; }

    // Host side.
    public String getMain() { return main; }
    public Map<String, Map<?, ?>> getCommands() { return commands; }
}
