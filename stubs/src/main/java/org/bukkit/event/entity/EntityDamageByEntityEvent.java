// Stand-in for the Bukkit API (org.bukkit.event.entity.EntityDamageByEntityEvent): not the real server, only what the plug-in calls.
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;

/** An entity takes damage from another (a player's hit, or an arrow). */
public class EntityDamageByEntityEvent extends EntityDamageEvent {
    private final Entity damager;

    public EntityDamageByEntityEvent(Entity damager, Entity entity, DamageCause cause) {
        super(entity, cause);
        this.damager = damager;
    }

    public Entity getDamager() { return damager; }
}
