// Stand-in for the Bukkit API, written from what ConfigureMobs calls; not Bukkit's code.
package org.bukkit.entity;

public class Fireball extends Projectile {

    public Fireball() {
        super(EntityType.FIREBALL);
    }
}
