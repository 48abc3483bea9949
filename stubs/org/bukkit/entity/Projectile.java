// Stand-in for the Bukkit API, written from what ConfigureMobs calls; not Bukkit's code.
package org.bukkit.entity;

import org.bukkit.projectiles.ProjectileSource;

public class Projectile extends Entity {

    private ProjectileSource shooter;

    public Projectile(EntityType type) {
        super(type);
    }

    public ProjectileSource getShooter() {
        return shooter;
    }

    public void setShooter(ProjectileSource shooter) {
        this.shooter = shooter;
    }
}
