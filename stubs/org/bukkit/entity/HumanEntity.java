// Stand-in for the Bukkit API, written from what ConfigureMobs calls; not Bukkit's code.
package org.bukkit.entity;

public class HumanEntity extends LivingEntity {

    public HumanEntity(EntityType type) {
        super(type);
    }
}
