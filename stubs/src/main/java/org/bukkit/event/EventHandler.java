// Stand-in for the Bukkit API (org.bukkit.event.EventHandler): not the real server, only what the plug-in calls.
package org.bukkit.event;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Marks a listener method that takes one event; handlers run in priority order LOWEST..MONITOR. */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface EventHandler {
    /**
     * Has no ignoreCancelled, unlike Bukkit's EventHandler.
     */
    EventPriority priority() default EventPriority.NORMAL;
}
