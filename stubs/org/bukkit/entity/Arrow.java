// Stand-in for the Bukkit API, written from what ConfigureMobs calls; not Bukkit's code.
package org.bukkit.entity;

public class Arrow extends AbstractArrow {

    public Arrow() {
        super(EntityType.ARROW);
    }
}
