// Stand-in for the Bukkit API, written from what ConfigureMobs calls; not Bukkit's code.
package org.bukkit.event.entity;

import org.bukkit.entity.Projectile;

public class ProjectileLaunchEvent extends EntitySpawnEvent {

    public ProjectileLaunchEvent(Projectile projectile) {
        super(projectile);
    }

    @Override
    public Projectile getEntity() {
        return (Projectile) super.getEntity();
    }
}
