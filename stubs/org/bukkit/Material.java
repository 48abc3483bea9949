// Stand-in for the Bukkit API, written from what ConfigureMobs calls; not Bukkit's code.
package org.bukkit;

/**
 * The materials the plug-in names, plus AIR and STONE.
 */
public enum Material {
    AIR, STONE, ARROW, BARRIER, BRICK, DIAMOND_HELMET, DIAMOND_SWORD, FEATHER, GOLDEN_APPLE, GREEN_DYE,
    IRON_CHESTPLATE, LEAD, LIME_DYE, NETHERITE_CHESTPLATE, RABBIT_FOOT, RED_DYE, RED_STAINED_GLASS_PANE,
    SPECTRAL_ARROW, SUGAR, TIPPED_ARROW, TOTEM_OF_UNDYING, TRIDENT,
    BLAZE_SPAWN_EGG, CAVE_SPIDER_SPAWN_EGG, CREEPER_SPAWN_EGG, DROWNED_SPAWN_EGG, ELDER_GUARDIAN_SPAWN_EGG,
    ENDER_DRAGON_SPAWN_EGG, ENDERMAN_SPAWN_EGG, ENDERMITE_SPAWN_EGG, EVOKER_SPAWN_EGG, GHAST_SPAWN_EGG,
    GUARDIAN_SPAWN_EGG, HOGLIN_SPAWN_EGG, HUSK_SPAWN_EGG, MAGMA_CUBE_SPAWN_EGG, PHANTOM_SPAWN_EGG,
    PILLAGER_SPAWN_EGG, RAVAGER_SPAWN_EGG, SHULKER_SPAWN_EGG, SILVERFISH_SPAWN_EGG, SKELETON_SPAWN_EGG,
    SLIME_SPAWN_EGG, SPIDER_SPAWN_EGG, STRAY_SPAWN_EGG, VEX_SPAWN_EGG, VINDICATOR_SPAWN_EGG, WITCH_SPAWN_EGG,
    WITHER_SPAWN_EGG, WITHER_SKELETON_SPAWN_EGG, ZOMBIE_SPAWN_EGG, ZOMBIFIED_PIGLIN_SPAWN_EGG,
    ZOMBIE_VILLAGER_SPAWN_EGG;

    /**
     * The material of that exact name, or null when there is none.
     */
    public static Material getMaterial(String name) {
        for (Material material : values()) {
            if (material.name().equals(name)) {
                return material;
            }
        }
        return null;
    }
}
