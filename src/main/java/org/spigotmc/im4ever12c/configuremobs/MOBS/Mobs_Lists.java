/*
 * Keeps static lists of hostile mob types and of the shooting and exploding subsets, plus
 * conversions from spawn-egg materials and strings to EntityType. The lists stay empty until
 * initializeAllLists runs, and Attributes_Logic uses HOSTILE_MOBS_LIST to decide which spawns to
 * modify. getEntityType parses the item localized names that Attributes_Logic.getCurrentValue
 * reads.
 */
package org.spigotmc.im4ever12c.configuremobs.MOBS;

import java.util.ArrayList;

import org.bukkit.Material;
import org.bukkit.entity.EntityType;
import org.bukkit.inventory.meta.ItemMeta;

public class Mobs_Lists {

    /**
     * Holds 31 types and gates both attribute application and isHostileMob. Membership uses
     * ArrayList.contains, a linear scan on each check.
     */
    public static ArrayList<EntityType> HOSTILE_MOBS_LIST = new ArrayList<>();
    /**
     * Every type here and in EXPLODING_MOBS_LIST also appears in HOSTILE_MOBS_LIST, so both lists
     * are subsets of it.
     */
    public static ArrayList<EntityType> SHOOTING_MOBS_LIST = new ArrayList<>();
    public static ArrayList<EntityType> EXPLODING_MOBS_LIST = new ArrayList<>();

    /**
     * Appends without clearing, so it must run once; a second call duplicates every entry.
     */
    public static void initializeAllLists() {

        initializeMainList();
        initializeShootingList();
        initializeExplosiveList();
    }

    private static void initializeMainList() {

        HOSTILE_MOBS_LIST.add(EntityType.BLAZE);
        HOSTILE_MOBS_LIST.add(EntityType.CAVE_SPIDER);
        HOSTILE_MOBS_LIST.add(EntityType.CREEPER);
        HOSTILE_MOBS_LIST.add(EntityType.DROWNED);
        HOSTILE_MOBS_LIST.add(EntityType.ELDER_GUARDIAN);
        HOSTILE_MOBS_LIST.add(EntityType.ENDER_DRAGON);
        HOSTILE_MOBS_LIST.add(EntityType.ENDERMAN);
        HOSTILE_MOBS_LIST.add(EntityType.ENDERMITE);
        HOSTILE_MOBS_LIST.add(EntityType.EVOKER);
        HOSTILE_MOBS_LIST.add(EntityType.GHAST);
        HOSTILE_MOBS_LIST.add(EntityType.GUARDIAN);
        HOSTILE_MOBS_LIST.add(EntityType.HOGLIN);
        HOSTILE_MOBS_LIST.add(EntityType.HUSK);
        HOSTILE_MOBS_LIST.add(EntityType.MAGMA_CUBE);
        HOSTILE_MOBS_LIST.add(EntityType.PHANTOM);
        HOSTILE_MOBS_LIST.add(EntityType.PILLAGER);
        HOSTILE_MOBS_LIST.add(EntityType.RAVAGER);
        HOSTILE_MOBS_LIST.add(EntityType.SHULKER);
        HOSTILE_MOBS_LIST.add(EntityType.SILVERFISH);
        HOSTILE_MOBS_LIST.add(EntityType.SKELETON);
        HOSTILE_MOBS_LIST.add(EntityType.SLIME);
        HOSTILE_MOBS_LIST.add(EntityType.SPIDER);
        HOSTILE_MOBS_LIST.add(EntityType.STRAY);
        HOSTILE_MOBS_LIST.add(EntityType.VEX);
        HOSTILE_MOBS_LIST.add(EntityType.VINDICATOR);
        HOSTILE_MOBS_LIST.add(EntityType.WITCH);
        HOSTILE_MOBS_LIST.add(EntityType.WITHER);
        HOSTILE_MOBS_LIST.add(EntityType.WITHER_SKELETON);
        HOSTILE_MOBS_LIST.add(EntityType.ZOMBIE);
        HOSTILE_MOBS_LIST.add(EntityType.ZOMBIFIED_PIGLIN);
        HOSTILE_MOBS_LIST.add(EntityType.ZOMBIE_VILLAGER);

    }

    private static void initializeShootingList() {

        SHOOTING_MOBS_LIST.add(EntityType.BLAZE);
        SHOOTING_MOBS_LIST.add(EntityType.DROWNED);
        SHOOTING_MOBS_LIST.add(EntityType.ELDER_GUARDIAN);
        SHOOTING_MOBS_LIST.add(EntityType.ENDER_DRAGON);
        SHOOTING_MOBS_LIST.add(EntityType.GHAST);
        SHOOTING_MOBS_LIST.add(EntityType.PILLAGER);
        SHOOTING_MOBS_LIST.add(EntityType.SHULKER);
        SHOOTING_MOBS_LIST.add(EntityType.SKELETON);
        SHOOTING_MOBS_LIST.add(EntityType.STRAY);
        SHOOTING_MOBS_LIST.add(EntityType.WITHER);
    }

    private static void initializeExplosiveList() {

        EXPLODING_MOBS_LIST.add(EntityType.CREEPER);
        EXPLODING_MOBS_LIST.add(EntityType.GHAST);
        EXPLODING_MOBS_LIST.add(EntityType.WITHER);
    }

    /**
     * Covers the same 31 types as HOSTILE_MOBS_LIST, one egg each. Any other material, including
     * eggs of passive mobs, returns null, so callers must handle null.
     */
    public static EntityType getEntityTypeFromMaterial(Material material) {
        switch (material) {
            case BLAZE_SPAWN_EGG:
                return EntityType.BLAZE;
            case CAVE_SPIDER_SPAWN_EGG:
                return EntityType.CAVE_SPIDER;
            case CREEPER_SPAWN_EGG:
                return EntityType.CREEPER;
            case DROWNED_SPAWN_EGG:
                return EntityType.DROWNED;
            case ELDER_GUARDIAN_SPAWN_EGG:
                return EntityType.ELDER_GUARDIAN;
            case ENDER_DRAGON_SPAWN_EGG:
                return EntityType.ENDER_DRAGON;
            case ENDERMAN_SPAWN_EGG:
                return EntityType.ENDERMAN;
            case ENDERMITE_SPAWN_EGG:
                return EntityType.ENDERMITE;
            case EVOKER_SPAWN_EGG:
                return EntityType.EVOKER;
            case GHAST_SPAWN_EGG:
                return EntityType.GHAST;
            case GUARDIAN_SPAWN_EGG:
                return EntityType.GUARDIAN;
            case HOGLIN_SPAWN_EGG:
                return EntityType.HOGLIN;
            case HUSK_SPAWN_EGG:
                return EntityType.HUSK;
            case MAGMA_CUBE_SPAWN_EGG:
                return EntityType.MAGMA_CUBE;
            case PHANTOM_SPAWN_EGG:
                return EntityType.PHANTOM;
            case PILLAGER_SPAWN_EGG:
                return EntityType.PILLAGER;
            case RAVAGER_SPAWN_EGG:
                return EntityType.RAVAGER;
            case SHULKER_SPAWN_EGG:
                return EntityType.SHULKER;
            case SILVERFISH_SPAWN_EGG:
                return EntityType.SILVERFISH;
            case SKELETON_SPAWN_EGG:
                return EntityType.SKELETON;
            case SLIME_SPAWN_EGG:
                return EntityType.SLIME;
            case SPIDER_SPAWN_EGG:
                return EntityType.SPIDER;
            case STRAY_SPAWN_EGG:
                return EntityType.STRAY;
            case VEX_SPAWN_EGG:
                return EntityType.VEX;
            case VINDICATOR_SPAWN_EGG:
                return EntityType.VINDICATOR;
            case WITCH_SPAWN_EGG:
                return EntityType.WITCH;
            case WITHER_SPAWN_EGG:
                return EntityType.WITHER;
            case WITHER_SKELETON_SPAWN_EGG:
                return EntityType.WITHER_SKELETON;
            case ZOMBIE_SPAWN_EGG:
                return EntityType.ZOMBIE;
            case ZOMBIFIED_PIGLIN_SPAWN_EGG:
                return EntityType.ZOMBIFIED_PIGLIN;
            case ZOMBIE_VILLAGER_SPAWN_EGG:
                return EntityType.ZOMBIE_VILLAGER;
            default:
                return null; // Return null if the material is not a recognized spawn egg
        }
    }

    /**
     * Expects a non-null meta with a localized name set. The match is exact and case-sensitive
     * against EntityType.toString(), so "zombie" is not hostile here even though getEntityType
     * would accept it.
     */
    public static boolean isHostileMob(ItemMeta itemMeta) {
        String mobName = itemMeta.getLocalizedName();
        for (EntityType hostileMob : HOSTILE_MOBS_LIST) {
            if (mobName.equals(hostileMob.toString())) {
                return true; // Return true if a match is found
            }
        }
        return false; // Return false if no match is found
    }

    /**
     * Upper-cases before valueOf, so "zombie" gives ZOMBIE. Null, empty or unknown names return
     * null instead of throwing, which leaves the null check to the caller.
     */
    public static EntityType getEntityType(String name) {
        if (name == null || name.isEmpty()) {
            return null; // Return null for invalid or empty entity names
        }

        try {
            return EntityType.valueOf(name.toUpperCase()); // Try parsing the name into an EntityType
        } catch (IllegalArgumentException e) {
            // If the name is not a recognized EntityType, return null
            return null;
        }
    }

}
