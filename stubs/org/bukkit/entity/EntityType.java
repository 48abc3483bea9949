// Stand-in for the Bukkit API, written from what ConfigureMobs calls; not Bukkit's code.
package org.bukkit.entity;

/**
 * The hostile mobs the plug-in names, plus the players, the projectiles and one peaceful mob.
 */
public enum EntityType {
    BLAZE, CAVE_SPIDER, CREEPER, DROWNED, ELDER_GUARDIAN, ENDER_DRAGON, ENDERMAN, ENDERMITE, EVOKER, GHAST,
    GUARDIAN, HOGLIN, HUSK, MAGMA_CUBE, PHANTOM, PILLAGER, RAVAGER, SHULKER, SILVERFISH, SKELETON, SLIME,
    SPIDER, STRAY, VEX, VINDICATOR, WITCH, WITHER, WITHER_SKELETON, ZOMBIE, ZOMBIFIED_PIGLIN, ZOMBIE_VILLAGER,
    PIG, PLAYER, ARROW, TRIDENT, FIREBALL, SHULKER_BULLET
}
