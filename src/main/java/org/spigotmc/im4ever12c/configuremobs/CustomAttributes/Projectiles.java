package org.spigotmc.im4ever12c.configuremobs.CustomAttributes;

import java.util.concurrent.ThreadLocalRandom;

import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.entity.Entity;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Projectile;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntitySpawnEvent;
import org.bukkit.event.entity.ProjectileHitEvent;
import org.bukkit.event.entity.ProjectileLaunchEvent;
import org.bukkit.metadata.FixedMetadataValue;
import org.bukkit.plugin.Plugin;
import org.bukkit.util.Vector;
import org.spigotmc.im4ever12c.configuremobs.Config_File;
import org.spigotmc.im4ever12c.configuremobs.ConfigureMobs;
import org.spigotmc.im4ever12c.configuremobs.MOBS.Mobs_Lists;

public class Projectiles {

    /**
     * Scales the base damage of a projectile shot by an enabled shooting mob by PROJECTILE_DAMAGE.
     * A negative multiplier leaves the damage unchanged, while 0 cancels the damage entirely.
     */
    public static void projectileDamageMultiply(EntityDamageByEntityEvent event) {
        if(event.getFinalDamage() >= 0) {
            double damage = event.getDamage(); //Original Projectile Damage
            final Entity damager = event.getDamager(); //The Entity that caused the damage
            if (!(damager instanceof Projectile)) { return; }
            if (!(((Projectile) damager).getShooter() instanceof Entity)) { return; } //Ignores non-Entity launchers such as Dispensers
            Entity shooter = (Entity) ((Projectile) damager).getShooter(); //Get the Shooter of the Projectile
            if (shooter==null){
                return;
            }
            if (Mobs_Lists.SHOOTING_MOBS_LIST.contains(shooter.getType())) {
                ConfigurationSection mob = Config_File.getMobConfig(shooter);
                if (mob==null){
                    return;
                }
                if (mob.getBoolean("ENABLED")) {
                    double multiplier = mob.getDouble("PROJECTILE_DAMAGE");
                    if (multiplier >= 0) {
                        damage *= multiplier;
                        event.setDamage(damage);
                    }
                }
            }
        }
    }

    /**
     * Fires floor(PROJECTILE_QUANTITY) extra projectiles of the same class along with the original
     * one, so a value of 3.5 adds 3 projectiles for a total of 4.
     */
    public static void spawnAdditionalProjectiles(EntitySpawnEvent event) {
        Projectile projectile = (Projectile) event.getEntity();
        if (!(projectile.getShooter() instanceof LivingEntity)){ return; }
        final LivingEntity shooter = (LivingEntity) projectile.getShooter();
        if(shooter == null){
            return;
        }
        if (Mobs_Lists.SHOOTING_MOBS_LIST.contains(shooter.getType())) {
            ConfigurationSection mob = Config_File.getMobConfig(shooter);
            if (mob==null){
                return;
            }
            if (mob.getBoolean("ENABLED")) {
                Plugin plugin = ConfigureMobs.getPlugin(ConfigureMobs.class);
                double multiplier = mob.getDouble("PROJECTILE_QUANTITY");
                // Metadata flag keeps the extra launches from triggering this handler again
                if (multiplier > 1 && !shooter.hasMetadata("hasFired")) {
                    shooter.setMetadata("hasFired", new FixedMetadataValue(plugin, true));
                    double originalYaw = projectile.getLocation().getYaw();
                    double originalPitch = projectile.getLocation().getPitch();
                    // The same random angle is added to both yaw and pitch, which spreads shots
                    // along a diagonal within ±4 degrees.
                    for (int i = 1; i <= multiplier; i++) {
                        //Random spread angle applied to both Yaw and Pitch
                        double randomAngle = Math.toRadians(ThreadLocalRandom.current().nextDouble(-4.0, 4.0));
                        double newPitch = originalPitch + randomAngle;
                        double newYaw = originalYaw + randomAngle;
                        // The yaw and pitch values are in degrees, but they are passed as radians
                        // to the rotation calls, so only randomAngle is truly in radians.
                        Vector velocity = projectile.getVelocity().rotateAroundY(-originalYaw).rotateAroundY(newYaw).rotateAroundX(-originalPitch).rotateAroundX(newPitch);
                        Projectile newProjectile = shooter.launchProjectile(projectile.getClass());
                        newProjectile.setVelocity(velocity);
                    }
                    shooter.removeMetadata("hasFired", plugin);
                }
            }
        }
    }

    /**
     * Creates a fire-free explosion at the impact point with power PROJECTILE_EXPLOSION / 2, so a
     * value of 4 gives power 2.0. The explosion breaks blocks.
     */
    public static void projectileExplosionCreation(ProjectileHitEvent event){
        Projectile projectile = event.getEntity(); //Get the Projectile
        if (!(projectile.getShooter() instanceof Entity)) { return; } //Ignores non-Entity launchers such as Dispensers
        final Entity shooter = (Entity) projectile.getShooter();//Check Launcher of Projectile
        if(shooter == null){
            return;
        }
        if (Mobs_Lists.SHOOTING_MOBS_LIST.contains(shooter.getType())) {
            ConfigurationSection mob = Config_File.getMobConfig(shooter);
            if (mob==null){
                return;
            }
            if (mob.getBoolean("ENABLED")) {
                double multiplier = mob.getDouble("PROJECTILE_EXPLOSION");
                if(multiplier > 1){ //Avoids creating Zero-yielded Explosions
                    // A hit on another projectile cancels the hit event and produces no explosion.
                    if (event.getHitEntity() instanceof Projectile) { //Avoids the damaged Entity from being a Projectile to avoid duplicates
                        event.setCancelled(true); return;
                    } //Explosion is centered on the Projectile's Location
                    projectile.getWorld().createExplosion(projectile.getLocation(), (float) (multiplier / 2), false, true);
                }
            }
        }
    }

    /**
     * Only applies when a living entity is hit. The multiplier is truncated to an int, so a value
     * of 2.9 acts as 2.
     */
    public static void projectileKnockbackMultiply(ProjectileHitEvent event){
        if (event.getHitEntity() == null){ return; } //Avoids hits that did not strike an Entity
        if(!(event.getHitEntity() instanceof LivingEntity)) { return; } //Avoids the hit Entity from being a Non-Living/Explosive Entity
        final Projectile projectile = event.getEntity();
        if (!(projectile.getShooter() instanceof Entity)) { return; } //Ignores non-Entity launchers such as Dispensers
        Entity shooter = (Entity) projectile.getShooter(); //Get the Shooter of the Projectile
        if(shooter == null){
            return;
        }
        if (Mobs_Lists.SHOOTING_MOBS_LIST.contains(shooter.getType())) {
            ConfigurationSection mob = Config_File.getMobConfig(shooter);
            if (mob==null){
                return;
            }
            if (mob.getBoolean("ENABLED")) {
                double multiplier = mob.getDouble("PROJECTILE_KNOCKBACK"); //Gets the Knockback Multiplier (non-Vector Type)
                if (multiplier > 1) { //Avoids Negative and Zero values since Default is Post Knockback on whole Number 1 (1, 2, 3 etc..)
                    CustomAttributesLogic.setProjectileKnockback(projectile, (int) multiplier, event.getHitEntity());
                }
            }
        }
    }

    /**
     * Runs when the projectile is launched, before it hits anything. The multiplier is truncated,
     * so values between 1 and 2 exclusive produce speed 2.75.
     */
    public static void projectileSpeedMultiply(ProjectileLaunchEvent event) {
        if(event.getEntity().getShooter()==null){ return; } //Avoids Launcher-less Projectiles
        Projectile projectile = event.getEntity(); //Get the Projectile
        if (!(projectile.getShooter() instanceof Entity)) { return; } //Ignores non-Entity launchers such as Dispensers
        Entity shooter = (Entity) projectile.getShooter(); //Get the Shooter of the Projectile
        if(shooter == null){
            return;
        }
        if (Mobs_Lists.SHOOTING_MOBS_LIST.contains(shooter.getType())) {
            ConfigurationSection mob = Config_File.getMobConfig(shooter);
            if (mob==null){
                return;
            }
            if (mob.getBoolean("ENABLED")) {
                double multiplier = mob.getDouble("PROJECTILE_SPEED"); //Gets the Speed Multiplier (non-Vector Type)
                // Values of 1 or below keep the vanilla speed.
                if (multiplier > 1){ //Avoids Negative and Zero values since Default is Post Speed on whole Number 1 (1, 2, 3 etc..)
                    CustomAttributesLogic.setProjectileSpeed(projectile, (int) multiplier);
                }
            }
        }
    }
}
