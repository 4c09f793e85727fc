// Stand-in for the Bukkit API (org.bukkit.plugin.java.JavaPlugin): not the real server, only what the plug-in calls.
package org.bukkit.plugin.java;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.jar.JarFile;
import java.util.zip.ZipEntry;

import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;

/** Base class of a plug-in's main class; the host sets it up (initialize) before onEnable. */
public abstract class JavaPlugin implements Plugin {
    private PluginDescriptionFile description;
    private File dataFolder, source;
    private Server server;

    public JavaPlugin() {}

    /** Host only: what the plug-in was loaded from and where its data lives. */
    public final void initialize(PluginDescriptionFile description, File source, File dataFolder, Server server) {
        this.description = description;
        this.source = source;
        this.dataFolder = dataFolder;
        this.server = server;
    }

    public void onEnable() {}
    public void onDisable() {}

    @Override
    public PluginDescriptionFile getDescription() { return description; }
    public File getDataFolder() { return dataFolder; }
    public Server getServer() { return server; }

    /** The command declared in plugin.yml with that name, or null. */
    public PluginCommand getCommand(String name) {
        PluginCommand c = server.getCommand(name);
        return c != null && c.getPlugin() == this ? c : null;
    }

    /** A file from the plug-in's jar (or classes folder), or null when it has none. */
    public InputStream getResource(String name) {
        byte[] b = readResource(source, name);
        return b == null ? null : new ByteArrayInputStream(b);
    }

    /** Host side: the bytes of an entry in a jar or a file in a folder, or null. */
    public static byte[] readResource(File source, String name) {
        try {
            if (source.isDirectory()) {
                File f = new File(source, name);
                return f.isFile() ? Files.readAllBytes(f.toPath()) : null;
            }
            try (JarFile jar = new JarFile(source)) {
                ZipEntry e = jar.getEntry(name);
                if (e == null) return null;
                try (InputStream in = jar.getInputStream(e)) { return in.readAllBytes(); }
            }
        } catch (IOException e) {
            // An unreadable jar or file throws here; Bukkit's getResource gives null on an
            // IOException.
            throw new UncheckedIOException(e);
        }
    }
}
