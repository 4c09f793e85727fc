// Stand-in for the Bukkit API (org.bukkit.event.entity.EntityDamageEvent): not the real server, only what the plug-in calls.
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;

/** An entity takes damage. */
public class EntityDamageEvent extends Event implements Cancellable {
    /** What dealt the damage. */
    public enum DamageCause { ENTITY_ATTACK, PROJECTILE }

    private final Entity entity;
    private final DamageCause cause;
    private boolean cancelled;

    public EntityDamageEvent(Entity entity, DamageCause cause) {
        this.entity = entity;
        this.cause = cause;
    }

    public Entity getEntity() { return entity; }
    public DamageCause getCause() { return cause; }
    @Override public boolean isCancelled() { return cancelled; }
    @Override public void setCancelled(boolean cancel) { cancelled = cancel; }
}
