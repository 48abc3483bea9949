package org.spigotmc.im4ever12c.configuremobs.CustomAttributes;

import org.bukkit.entity.Arrow;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Fireball;
import org.bukkit.entity.ShulkerBullet;
import org.bukkit.entity.Trident;
import org.bukkit.util.Vector;

public class CustomAttributesLogic {

    /**
     * Arrows and tridents use the built-in knockback level. Fireballs and shulker bullets instead
     * replace the victim's velocity with the projectile's velocity scaled by the multiplier, for
     * example a velocity of (0,0,1) at multiplier 3 gives (0,0,3).
     */
    public static void setProjectileKnockback(Object projectile, int knockbackMultiplier, Entity victim) {
        // Check if the projectile is an arrow or a trident
        if (projectile instanceof Arrow) {
            ((Arrow) projectile).setKnockbackStrength(knockbackMultiplier);
        } else if (projectile instanceof Trident) {
            ((Trident) projectile).setKnockbackStrength(knockbackMultiplier);
        }
        // Check if the projectile is a fireball or shulker bullet
        else if (projectile instanceof Fireball) {
            Vector knockbackVector = ((Fireball) projectile).getVelocity().multiply(knockbackMultiplier);
            victim.setVelocity(knockbackVector);
        } else if (projectile instanceof ShulkerBullet) {
            Vector knockbackVector = ((ShulkerBullet) projectile).getVelocity().multiply(knockbackMultiplier);
            victim.setVelocity(knockbackVector);
        }
    }

    /**
     * Replaces the speed with multiplier × 2.75 while keeping the direction, so multiplier 2 gives
     * a speed of 5.5. Fireballs and shulker bullets are left unchanged.
     */
    public static void setProjectileSpeed(Object projectile, int speedMultiplier) {
        double speedCorrection = 2.75;
        // Check if the projectile is an arrow or a trident
        if (projectile instanceof Arrow) {
            ((Arrow) projectile).setVelocity(((Arrow) projectile).getVelocity().normalize().multiply(speedMultiplier * speedCorrection));
        } else if (projectile instanceof Trident) {
            ((Trident) projectile).setVelocity(((Trident) projectile).getVelocity().normalize().multiply(speedMultiplier * speedCorrection));
        }
        // Check if the projectile is a fireball or shulker bullet
        else if (projectile instanceof Fireball || projectile instanceof ShulkerBullet) {
        }
    }
}
