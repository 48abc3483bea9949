// Stand-in for the Bukkit API, written from what ConfigureMobs calls; not Bukkit's code.
package org.bukkit.entity;

public class ShulkerBullet extends Projectile {

    public ShulkerBullet() {
        super(EntityType.SHULKER_BULLET);
    }
}
