// Stand-in for the Bukkit API, written from what ConfigureMobs calls; not Bukkit's code.
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;
import org.bukkit.entity.Projectile;
import org.bukkit.event.Event;

public class ProjectileHitEvent extends Event {

    private final Projectile projectile;
    private final Entity hitEntity;
    private boolean cancelled;

    /**
     * hitEntity is null where the projectile hit no entity.
     */
    public ProjectileHitEvent(Projectile projectile, Entity hitEntity) {
        this.projectile = projectile;
        this.hitEntity = hitEntity;
    }

    public Projectile getEntity() {
        return projectile;
    }

    public Entity getHitEntity() {
        return hitEntity;
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public void setCancelled(boolean cancelled) {
        this.cancelled = cancelled;
    }
}
