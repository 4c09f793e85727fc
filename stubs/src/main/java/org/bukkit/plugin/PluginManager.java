// Stand-in for the Bukkit API (org.bukkit.plugin.PluginManager): not the real server, only what the plug-in calls.
package org.bukkit.plugin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.permissions.Permission;

/** Plug-ins, their permissions and their event handlers. */
public class PluginManager {
    private static final class Handler {
        final Listener listener;
        final Method method;
        final Plugin plugin;
        final int priority;

        Handler(Listener listener, Method method, Plugin plugin) {
            this.listener = listener;
            this.method = method;
            this.plugin = plugin;
            this.priority = method.getAnnotation(EventHandler.class).priority().ordinal();
        }
    }

    private final Map<String, Plugin> plugins = new LinkedHashMap<>();
    private final Map<String, Permission> permissions = new LinkedHashMap<>();
    private final List<Handler> handlers = new ArrayList<>();

    public Plugin getPlugin(String name) { return plugins.get(name); }
    public void addPermission(Permission p) { permissions.put(p.getName(), p); }

    /** Registers every @EventHandler method (one event parameter) of the listener, in method-name order. */
    public void registerEvents(Listener listener, Plugin plugin) {
        // Only methods declared on the listener's own class are seen here; Bukkit also registers
        // inherited public handler methods.
        Method[] ms = listener.getClass().getDeclaredMethods();
        Arrays.sort(ms, Comparator.comparing(Method::getName));
        for (Method m : ms) {
            if (m.isAnnotationPresent(EventHandler.class) && m.getParameterCount() == 1
                    && Event.class.isAssignableFrom(m.getParameterTypes()[0])) {
                m.setAccessible(true);
                handlers.add(new Handler(listener, m, plugin));
            }
        }
    }

    // Host side.
    public void addPlugin(Plugin plugin) { plugins.put(plugin.getDescription().getName(), plugin); }
    public Map<String, Permission> getPermissions() { return permissions; }

    /**
     * Calls the handlers for this event in priority order LOWEST..MONITOR (registration order within a
     * priority). A handler that throws is reported with its stack trace and the others still run.
     */
    public <T extends Event> T callEvent(T event) {
        List<Handler> list = new ArrayList<>();
        for (Handler h : handlers) if (h.method.getParameterTypes()[0].isInstance(event)) list.add(h);
        list.sort(Comparator.comparingInt(h -> h.priority));
        // Handlers run even when the event is already cancelled; Bukkit skips handlers marked
        // ignoreCancelled then.
        for (Handler h : list) {
            try {
                h.method.invoke(h.listener, event);
            } catch (InvocationTargetException e) {
                PluginDescriptionFile d = h.plugin.getDescription();
                System.err.println("Could not pass event " + event.getEventName() + " to " + d.getName() + " v" + d.getVersion());
                e.getCause().printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
        return event;
    }
}
