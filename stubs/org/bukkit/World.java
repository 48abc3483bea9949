// Stand-in for the Bukkit API's World and the server's world behind it, written from what ConfigureMobs calls; not Bukkit's code.
package org.bukkit;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Projectile;
import org.bukkit.event.entity.EntitySpawnEvent;
import org.bukkit.event.entity.ProjectileLaunchEvent;

/**
 * Keeps its entities and its explosions so they can be read back; no blocks, no physics.
 */
public class World {

    public record Explosion(Location location, float power, boolean setFire, boolean breakBlocks) {
    }

    private final List<Entity> entities = new ArrayList<>();
    private final List<Explosion> explosions = new ArrayList<>();

    public Entity spawnEntity(Location location, EntityType type) {
        // The result is always a LivingEntity here, while Bukkit makes the type's own class.
        return addEntity(new LivingEntity(type), location);
    }

    /**
     * The host's part: puts the entity in the world, then hands its spawn, or its launch for a
     * projectile, to the listeners before it returns.
     */
    public <E extends Entity> E addEntity(E entity, Location location) {
        entity.teleport(location);
        entities.add(entity);
        Bukkit.getPluginManager().callEvent(entity instanceof Projectile projectile
                ? new ProjectileLaunchEvent(projectile) : new EntitySpawnEvent(entity));
        return entity;
    }

    public List<Entity> getEntities() {
        return new ArrayList<>(entities);
    }

    public boolean createExplosion(Location location, float power, boolean setFire, boolean breakBlocks) {
        return explosions.add(new Explosion(location, power, setFire, breakBlocks));
    }

    public List<Explosion> getExplosions() {
        return new ArrayList<>(explosions);
    }
}
