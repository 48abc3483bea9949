/*
 * Sets up the plugin's config layout: an `enabled` flag, a `global` section with a Global-Values
 * switch and attribute defaults, and one section per hostile mob type under `mobs`.
 * addMobAttributes adds only missing keys at 1.0, so existing values survive. setMobsConfig then
 * coerces each mob's values and needs those sections, so it runs second. getMobConfig is the
 * lookup the projectile handlers use against the live config.
 */
package org.spigotmc.im4ever12c.configuremobs;

import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.spigotmc.im4ever12c.configuremobs.MOBS.Attributes_Logic;
import org.spigotmc.im4ever12c.configuremobs.MOBS.Mobs_Lists;

public class Config_File {

    public static void addMobAttributes(FileConfiguration config) {
        ConfigurationSection mobs;
        //Adds "enabled" option to Resource Config
        if (!config.contains("enabled")) { config.set("enabled", true); }
        //If section does not exist, then it is created
        if (!config.contains("global")) { config.createSection("global");}
        if (!config.contains("mobs")) {config.createSection("mobs");}
        mobs = config.getConfigurationSection("mobs");
        //Creates Global-Values Config Key (Boolean)
        if (!config.contains("global.Global-Values")) {
            config.getConfigurationSection("global").set("Global-Values", false);}
        //Creates Keys
        for (String attribute : Attributes_Logic.ALL_MOBS_ATTRIBUTES){
            // Only absent keys are written, so user edits survive a reload; 1.0 is the neutral
            // multiplier.
            if (config.getConfigurationSection("global").get(attribute) == null) {
                config.getConfigurationSection("global").set(attribute, 1.0);}
        }
        if(mobs==null){
            return;
        }
        // Sections are keyed by the enum constant name, e.g. ZOMBIE, the key getMobConfig looks
        // up.
        for (EntityType entityType : Mobs_Lists.HOSTILE_MOBS_LIST){
            if (!mobs.contains(entityType.name())) { mobs.createSection(entityType.name());}
            ConfigurationSection mob = mobs.getConfigurationSection(entityType.name());
            if(mob==null){
                // This return ends the whole method, so later mob types are left unfilled.
                return;
            }
            for (String attribute : Attributes_Logic.ALL_MOBS_ATTRIBUTES){
                if (!mob.contains(attribute)) { mob.set(attribute, 1.0);}
            }
            for (String customAttribute : Attributes_Logic.CUSTOM_PROJECTILE_ATTRIBUTES){
                // Projectile attributes go only to types in the shooting list.
                if(Mobs_Lists.SHOOTING_MOBS_LIST.contains(entityType) && !mob.contains(customAttribute)) {
                    mob.set(customAttribute, 1.0);
                }
            }
            for (String customAttribute : Attributes_Logic.CUSTOM_GENERIC_ATTRIBUTES){
                if(Mobs_Lists.HOSTILE_MOBS_LIST.contains(entityType) && !mob.contains(customAttribute)) {
                    mob.set(customAttribute, 1.0);
                }
            }
        }
    }

    /**
     * Integers are widened (3 becomes 3.0), doubles and booleans pass through, and anything else,
     * such as a string, becomes 1.0.
     */
    public static Object toDouble(Object obj) {
        if (obj instanceof Double) { return obj;
        } else if (obj instanceof Integer) { return (double) (int) obj;
        } else if (obj instanceof Boolean) { return obj;
        } else { return 1.0; }
    }

    public static void setMobsConfig(FileConfiguration config) { //Normalizes every mob's values to doubles or booleans
        ConfigurationSection mobs = config.getConfigurationSection("mobs");
        if (mobs==null) {
            return;
        }
        for(EntityType hostileMob : Mobs_Lists.HOSTILE_MOBS_LIST) {
            // Expects addMobAttributes to have created this section; there is no null check.
            ConfigurationSection mob = mobs.getConfigurationSection(hostileMob.toString());
            if (mob.get("ENABLED") == null) {
                mob.set("ENABLED", true);
            }
            mob.getKeys(false).forEach( key -> mob.set(key, toDouble(mob.get(key))) );
            System.out.println("[ConfigureMobs] Verified " + mob.getKeys(false).size() + " Attributes for MobType_"
                    + hostileMob.name());
        }
    }

    public static ConfigurationSection getMobConfig(Entity entity) {
        FileConfiguration config = ConfigureMobs.getPlugin(ConfigureMobs.class).getConfig();
        ConfigurationSection mobs = config.getConfigurationSection("mobs");
        // Null when there is no mobs section or no entry for this entity's type; callers check for
        // it.
        if (mobs==null) return null;
        if (mobs.contains(entity.getType().name())) {
            return mobs.getConfigurationSection(entity.getType().name());
        }
        return null;
    }

}
