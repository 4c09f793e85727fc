// Stand-in for the Bukkit API (org.bukkit.command.ConsoleCommandSender): not the real server, only what the plug-in calls.
package org.bukkit.command;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Server;

/** The server console: prints each message to standard output without colour codes, and records it. */
public class ConsoleCommandSender implements CommandSender {
    private final List<String> messages = new ArrayList<>();

    @Override
    public void sendMessage(String message) {
        messages.add(message);
        System.out.println(Server.strip(message));
    }

    /** Host only: every message sent to the console, as sent (with colour codes). */
    public List<String> getMessages() { return messages; }
}
