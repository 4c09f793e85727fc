// Stand-in for the Bukkit API (org.bukkit.configuration.file.FileConfiguration): not the real server, only what the plug-in calls.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.ConfigurationSection;

/** A configuration (the root section) that is read from and written to a file. */
public abstract class FileConfiguration extends ConfigurationSection {
    protected FileConfiguration() { super(""); }

    /** Replaces the whole content with the file's. */
    public abstract void load(File file) throws IOException;

    public abstract void save(File file) throws IOException;
}
