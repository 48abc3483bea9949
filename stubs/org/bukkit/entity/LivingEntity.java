// Stand-in for the Bukkit API, written from what ConfigureMobs calls; not Bukkit's code.
package org.bukkit.entity;

import java.util.EnumMap;
import java.util.Map;

import org.bukkit.Location;
import org.bukkit.attribute.Attribute;
import org.bukkit.attribute.AttributeInstance;
import org.bukkit.projectiles.ProjectileSource;
import org.bukkit.util.Vector;

/**
 * A mob with every generic attribute at its plain base value, and full health.
 */
public class LivingEntity extends Entity implements ProjectileSource {

    private final Map<Attribute, AttributeInstance> attributes = new EnumMap<>(Attribute.class);
    private double health;

    public LivingEntity(EntityType type) {
        super(type);
        for (Attribute attribute : Attribute.values()) {
            attributes.put(attribute, new AttributeInstance(attribute));
        }
        health = getAttribute(Attribute.GENERIC_MAX_HEALTH).getValue();
    }

    public AttributeInstance getAttribute(Attribute attribute) {
        return attributes.get(attribute);
    }

    public double getHealth() {
        return health;
    }

    public void setHealth(double health) {
        // No range check here; Bukkit throws IllegalArgumentException outside zero to max health.
        this.health = health;
    }

    /**
     * The host's part: a projectile of that class leaves this mob where it stands, the way it
     * faces at speed 1, and its launch goes to the listeners before this returns.
     */
    public <T extends Projectile> T launchProjectile(Class<? extends T> projectile) {
        T launched;
        try {
            launched = projectile.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Cannot launch " + projectile.getName(), e);
        }
        Location from = getLocation();
        double yaw = Math.toRadians(from.getYaw());
        double pitch = Math.toRadians(from.getPitch());
        launched.setShooter(this);
        launched.setVelocity(new Vector(-Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch)));
        return getWorld().addEntity(launched, from);
    }
}
