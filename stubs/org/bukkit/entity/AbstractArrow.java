// Stand-in for the Bukkit API, written from what ConfigureMobs calls; not Bukkit's code.
package org.bukkit.entity;

public class AbstractArrow extends Projectile {

    private int knockbackStrength;

    public AbstractArrow(EntityType type) {
        super(type);
    }

    public int getKnockbackStrength() {
        return knockbackStrength;
    }

    public void setKnockbackStrength(int knockbackStrength) {
        this.knockbackStrength = knockbackStrength;
    }
}
