// Stand-in for the Bukkit API, written from what ConfigureMobs calls; not Bukkit's code.
package org.bukkit.attribute;

/**
 * The generic attributes, each with the plain base value that a new mob gets here.
 */
public enum Attribute {
    GENERIC_MAX_HEALTH(20), GENERIC_FOLLOW_RANGE(32), GENERIC_KNOCKBACK_RESISTANCE(0),
    GENERIC_MOVEMENT_SPEED(0.25), GENERIC_ATTACK_DAMAGE(2), GENERIC_ATTACK_SPEED(4), GENERIC_ARMOR(0),
    GENERIC_ARMOR_TOUGHNESS(0), GENERIC_LUCK(0);

    final double defaultValue;

    Attribute(double defaultValue) {
        this.defaultValue = defaultValue;
    }
}
