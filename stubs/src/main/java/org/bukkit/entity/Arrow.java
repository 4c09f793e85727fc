// Stand-in for the Bukkit API (org.bukkit.entity.Arrow): not the real server, only what the plug-in calls.
package org.bukkit.entity;

import org.bukkit.projectiles.ProjectileSource;

/** An arrow and who shot it. */
public class Arrow implements Entity {
    private final ProjectileSource shooter;

    public Arrow(ProjectileSource shooter) { this.shooter = shooter; }

    public ProjectileSource getShooter() { return shooter; }
}
