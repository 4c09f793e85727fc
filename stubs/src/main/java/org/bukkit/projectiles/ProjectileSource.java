// Stand-in for the Bukkit API (org.bukkit.projectiles.ProjectileSource): not the real server, only what the plug-in calls.
package org.bukkit.projectiles;

/** Whatever can shoot a projectile (a player here). */
public interface ProjectileSource {
}
