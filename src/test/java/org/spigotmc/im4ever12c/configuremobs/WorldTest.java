/*
 * Checks how config values act on live entities. Spawning scales attributes, launching adds
 * projectiles and scales their speed, and hits and damage change through events sent to the
 * plug-in's listeners. Each test sets values in the mobs section of the loaded config, which the
 * listeners read without a save. The World records entities and explosions for reading back; a new
 * one is made for each test while the server is shared.
 */
package org.spigotmc.im4ever12c.configuremobs;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.attribute.Attribute;
import org.bukkit.attribute.AttributeModifier;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Fireball;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.entity.Projectile;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.ProjectileHitEvent;
import org.bukkit.util.Vector;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Spawns, launches and hits in a world of the stand-in server, on one start; each value is set in
 * the loaded config first.
 */
class WorldTest {

    @TempDir
    static File folder;
    /**
     * The live mobs section of the loaded config; a set here changes what the next event sees.
     */
    static ConfigurationSection mobs;
    final World world = new World();

    @BeforeAll
    static void start() throws Exception {
        new Server(folder).start();
        mobs = ConfigureMobs.getPlugin(ConfigureMobs.class).getConfig().getConfigurationSection("mobs");
    }

    /**
     * Every mob faces along -x.
     */
    LivingEntity spawn(EntityType type) {
        return (LivingEntity) world.spawnEntity(new Location(world, 0, 64, 0, 90, 0), type);
    }

    /**
     * Sends a hit through the plug-in manager and returns the event, so the caller can check
     * whether it was cancelled.
     */
    static ProjectileHitEvent hit(Projectile projectile, Entity victim) {
        ProjectileHitEvent event = new ProjectileHitEvent(projectile, victim);
        Bukkit.getPluginManager().callEvent(event);
        return event;
    }

    /**
     * Returns the damage left on the event after the listeners handled it.
     */
    static double damage(Projectile projectile, Entity victim, double damage) {
        EntityDamageByEntityEvent event = new EntityDamageByEntityEvent(projectile, victim, damage);
        Bukkit.getPluginManager().callEvent(event);
        return event.getDamage();
    }

    /**
     * The arrows now in this test's world.
     */
    List<Entity> arrows() {
        return world.getEntities().stream().filter(entity -> entity instanceof Arrow).toList();
    }

    @Test
    void spawnMultipliesTheAttributesOfEnabledHostileMobs() {
        // The zombie's base health of 20 times 2.0 gives 40, and its health follows; the base
        // speed of 0.25 times 1.5 gives 0.375.
        mobs.set("ZOMBIE.GENERIC_MAX_HEALTH", 2.0);
        mobs.set("ZOMBIE.GENERIC_MOVEMENT_SPEED", 1.5);
        LivingEntity zombie = spawn(EntityType.ZOMBIE);
        assertEquals(40, zombie.getAttribute(Attribute.GENERIC_MAX_HEALTH).getBaseValue());
        assertEquals(40, zombie.getHealth());
        assertEquals(0.375, zombie.getAttribute(Attribute.GENERIC_MOVEMENT_SPEED).getBaseValue(), 1e-9);
        // A zombie with a +10 health modifier, added to the world directly, still has its base
        // scaled to 40. Its health becomes the full value, 40 plus 10, so 50.
        LivingEntity leader = new LivingEntity(EntityType.ZOMBIE);
        leader.getAttribute(Attribute.GENERIC_MAX_HEALTH).addModifier(new AttributeModifier("bonus", 10, AttributeModifier.Operation.ADD_NUMBER));
        world.addEntity(leader, zombie.getLocation());
        assertEquals(40, leader.getAttribute(Attribute.GENERIC_MAX_HEALTH).getBaseValue());
        assertEquals(50, leader.getHealth());

        // A disabled hostile mob keeps the plain base of 20, and so does a pig.
        mobs.set("HUSK.GENERIC_MAX_HEALTH", 2.0);
        mobs.set("HUSK.ENABLED", false);
        assertEquals(20, spawn(EntityType.HUSK).getAttribute(Attribute.GENERIC_MAX_HEALTH).getBaseValue());
        assertEquals(20, spawn(EntityType.PIG).getAttribute(Attribute.GENERIC_MAX_HEALTH).getBaseValue());
    }

    @Test
    void quantityLaunchesThatManyMoreProjectilesOnce() {
        // With quantity 3.0, one launch leaves 4 arrows, all shot by the skeleton, and no hasFired
        // mark stays on it. At 1.0, a launch adds just its own arrow, making 5 in all.
        mobs.set("SKELETON.PROJECTILE_QUANTITY", 3.0);
        LivingEntity skeleton = spawn(EntityType.SKELETON);
        skeleton.launchProjectile(Arrow.class);
        assertEquals(4, arrows().size());
        arrows().forEach(arrow -> assertSame(skeleton, ((Arrow) arrow).getShooter()));
        assertFalse(skeleton.hasMetadata("hasFired"));

        mobs.set("SKELETON.PROJECTILE_QUANTITY", 1.0);
        skeleton.launchProjectile(Arrow.class);
        assertEquals(5, arrows().size());
    }

    @Test
    void damageIsMultipliedForAShootingMobsProjectileOnly() {
        mobs.set("SKELETON.PROJECTILE_DAMAGE", 2.0);
        // A damage setting of 2.0 doubles the arrow's 4.0 to 8.0. A player's arrow stays at 4.0,
        // and so does the skeleton's arrow once the setting is -1.0.
        Arrow arrow = spawn(EntityType.SKELETON).launchProjectile(Arrow.class);
        LivingEntity victim = spawn(EntityType.PIG);
        assertEquals(8.0, damage(arrow, victim, 4.0));

        Arrow playersArrow = new Arrow();
        playersArrow.setShooter(new Player("Alex"));
        assertEquals(4.0, damage(playersArrow, victim, 4.0));

        mobs.set("SKELETON.PROJECTILE_DAMAGE", -1.0);
        assertEquals(4.0, damage(arrow, victim, 4.0));
    }

    @Test
    void explosionAtTheProjectileUnlessItHitAProjectile() {
        // With explosion 4.0, a hit on a pig records one explosion of power 2.0 at the arrow,
        // without fire but breaking blocks. A hit on another projectile is cancelled with no
        // explosion, and at 1.0 no explosion is made.
        mobs.set("STRAY.PROJECTILE_EXPLOSION", 4.0);
        Arrow arrow = spawn(EntityType.STRAY).launchProjectile(Arrow.class);
        assertFalse(hit(arrow, spawn(EntityType.PIG)).isCancelled());
        assertEquals(List.of(new World.Explosion(arrow.getLocation(), 2.0f, false, true)), world.getExplosions());

        assertTrue(hit(arrow, new Arrow()).isCancelled());
        assertEquals(1, world.getExplosions().size());

        mobs.set("STRAY.PROJECTILE_EXPLOSION", 1.0);
        hit(arrow, spawn(EntityType.PIG));
        assertEquals(1, world.getExplosions().size());
    }

    @Test
    void knockbackOfArrowsAndFireballsOnLivingVictims() {
        // Knockback 3.0 sets an arrow's knockback strength to 3.
        mobs.set("SKELETON.PROJECTILE_KNOCKBACK", 3.0);
        Arrow arrow = spawn(EntityType.SKELETON).launchProjectile(Arrow.class);
        hit(arrow, spawn(EntityType.PIG));
        assertEquals(3, arrow.getKnockbackStrength());

        mobs.set("BLAZE.PROJECTILE_KNOCKBACK", 3.0);
        Fireball fireball = spawn(EntityType.BLAZE).launchProjectile(Fireball.class);
        LivingEntity victim = spawn(EntityType.PIG);
        hit(fireball, victim);
        // For a fireball, the victim's velocity becomes the fireball's velocity times 3; a length
        // of 3 means the fireball flew at speed 1.
        Vector expected = fireball.getVelocity().multiply(3);
        assertEquals(expected.getX(), victim.getVelocity().getX(), 1e-9);
        assertEquals(expected.getY(), victim.getVelocity().getY(), 1e-9);
        assertEquals(expected.getZ(), victim.getVelocity().getZ(), 1e-9);
        assertEquals(3, victim.getVelocity().length(), 1e-9);
    }

    @Test
    void speedScalesArrowsAndLeavesFireballs() {
        // Speed 2.0 on a skeleton facing -x gives an arrow of length 5.5 along -x alone. A ghast's
        // fireball keeps speed 1 under the same setting.
        mobs.set("SKELETON.PROJECTILE_SPEED", 2.0);
        Vector arrow = spawn(EntityType.SKELETON).launchProjectile(Arrow.class).getVelocity();
        assertEquals(-5.5, arrow.getX(), 1e-9);
        assertEquals(5.5, arrow.length(), 1e-9);

        mobs.set("GHAST.PROJECTILE_SPEED", 2.0);
        assertEquals(1, spawn(EntityType.GHAST).launchProjectile(Fireball.class).getVelocity().length(), 1e-9);
    }
}
