// Stand-in for the Bukkit API, written from what ConfigureMobs calls; not Bukkit's code.
package org.bukkit.entity;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.metadata.FixedMetadataValue;
import org.bukkit.plugin.Plugin;
import org.bukkit.util.Vector;

/**
 * Metadata is kept by key alone, whichever plug-in sets it.
 */
public class Entity {

    private final EntityType type;
    private final Map<String, FixedMetadataValue> metadata = new HashMap<>();
    private Location location;
    private Vector velocity = new Vector(0, 0, 0);

    public Entity(EntityType type) {
        this.type = type;
    }

    public EntityType getType() {
        return type;
    }

    public World getWorld() {
        return location == null ? null : location.getWorld();
    }

    public Location getLocation() {
        // Unlike Bukkit, which hands out a new Location on each call, this returns the stored
        // object itself, so changing it moves the entity.
        return location;
    }

    public boolean teleport(Location location) {
        this.location = location;
        return true;
    }

    public Vector getVelocity() {
        return velocity.clone();
    }

    public void setVelocity(Vector velocity) {
        this.velocity = velocity.clone();
    }

    public boolean hasMetadata(String key) {
        return metadata.containsKey(key);
    }

    public void setMetadata(String key, FixedMetadataValue value) {
        metadata.put(key, value);
    }

    public void removeMetadata(String key, Plugin plugin) {
        metadata.remove(key);
    }
}
