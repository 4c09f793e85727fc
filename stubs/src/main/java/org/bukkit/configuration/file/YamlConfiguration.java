// Stand-in for the Bukkit API (org.bukkit.configuration.file.YamlConfiguration): not the real server, only what the plug-in calls.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.LoaderOptions;
import org.yaml.snakeyaml.Yaml;
import org.yaml.snakeyaml.constructor.SafeConstructor;
import org.yaml.snakeyaml.representer.Representer;

/** A configuration kept as YAML; SnakeYAML reads and writes it (block style, empty sections as {}). */
public class YamlConfiguration extends FileConfiguration {
    public YamlConfiguration() {}

    private static Yaml yaml() {
        DumperOptions d = new DumperOptions();
        d.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
        d.setIndent(2);
        LoaderOptions l = new LoaderOptions();
        return new Yaml(new SafeConstructor(l), new Representer(d), d, l);
    }

    @Override
    public void load(File file) throws IOException {
        Object data = yaml().load(Files.readString(file.toPath(), StandardCharsets.UTF_8));
        // A non-map top level gives an IOException in this stub, whereas Bukkit's
        // YamlConfiguration throws InvalidConfigurationException.
        if (data != null && !(data instanceof Map)) throw new IOException("Top level is not a Map: " + file);
        replaceWith(data == null ? Map.of() : (Map<?, ?>) data);
    }

    @Override
    public void save(File file) throws IOException {
        File parent = file.getAbsoluteFile().getParentFile();
        if (parent != null) parent.mkdirs();
        Map<String, Object> m = toMap();
        Files.writeString(file.toPath(), m.isEmpty() ? "" : yaml().dump(m), StandardCharsets.UTF_8);
    }
}
