/*
 * Holds the attribute-name lists and lookup tables for per-mob settings, and applies configured
 * multipliers to hostile mobs when they spawn. The static lists stay empty until
 * initializeAllLists runs, and the spawn path iterates ALL_MOBS_ATTRIBUTES, so until then spawns
 * change nothing. onLivingSpawn checks the mob against the hostile list and its ENABLED flag under
 * the "mobs" config section. It then has setEntityGenericAttributes multiply each attribute's base
 * value by the configured Double and refill health. getCurrentValue reads an item's localized name
 * as the entity type and its display label as the attribute, and translates the label back to a
 * config key to show the stored value.
 */
package org.spigotmc.im4ever12c.configuremobs.MOBS;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.attribute.Attribute;
import org.bukkit.attribute.AttributeInstance;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.event.entity.EntitySpawnEvent;
import org.bukkit.inventory.ItemStack;
import org.spigotmc.im4ever12c.configuremobs.ConfigureMobs;

@SuppressWarnings("unused")
public class Attributes_Logic {



    /**
     * Entries must be exact Bukkit Attribute constant names, because setEntityGenericAttributes
     * passes each one to Attribute.valueOf, which throws IllegalArgumentException on any other
     * string.
     */
    public static ArrayList<String> ALL_MOBS_ATTRIBUTES = new ArrayList<>();
    public static ArrayList<String> ZOMBIE_ATTRIBUTES = new ArrayList<>();
    /**
     * getCurrentValue consults this list and the next one to accept config keys that have no
     * Bukkit Attribute; initializeCustomAttributes fills only this projectile list.
     */
    public static ArrayList<String> CUSTOM_PROJECTILE_ATTRIBUTES = new ArrayList<>();
    public static ArrayList<String> CUSTOM_GENERIC_ATTRIBUTES = new ArrayList<>();

    /**
     * Each initializer appends without clearing, so running it twice leaves every name listed
     * twice, and the spawn loop would then multiply each attribute twice.
     */
    private static void initializeAllMobsList() {
        ALL_MOBS_ATTRIBUTES.add("GENERIC_MAX_HEALTH");
        ALL_MOBS_ATTRIBUTES.add("GENERIC_FOLLOW_RANGE");
        ALL_MOBS_ATTRIBUTES.add("GENERIC_KNOCKBACK_RESISTANCE");
        ALL_MOBS_ATTRIBUTES.add("GENERIC_MOVEMENT_SPEED");
        ALL_MOBS_ATTRIBUTES.add("GENERIC_ATTACK_DAMAGE");
        ALL_MOBS_ATTRIBUTES.add("GENERIC_ATTACK_SPEED");
        ALL_MOBS_ATTRIBUTES.add("GENERIC_ARMOR");
        ALL_MOBS_ATTRIBUTES.add("GENERIC_ARMOR_TOUGHNESS");
        ALL_MOBS_ATTRIBUTES.add("GENERIC_LUCK");
    }


    private static void initializeCustomAttributes() {
        CUSTOM_PROJECTILE_ATTRIBUTES.add("PROJECTILE_DAMAGE");
        CUSTOM_PROJECTILE_ATTRIBUTES.add("PROJECTILE_QUANTITY");
        CUSTOM_PROJECTILE_ATTRIBUTES.add("PROJECTILE_EXPLOSION");
        CUSTOM_PROJECTILE_ATTRIBUTES.add("PROJECTILE_KNOCKBACK"); //AMOUNT OF PROJECTILE KNOCKBACK CAUSED BY FIRED PROJECTILE.
        CUSTOM_PROJECTILE_ATTRIBUTES.add("PROJECTILE_SPEED");
    }

    private static void initializeZombieList() {
        ZOMBIE_ATTRIBUTES.add("ZOMBIE_SPAWN_REINFORCEMENTS"); //CHANCE TO SPAWN REINFORCEMENTS
    }

    /**
     * Builds a fresh map on every call and returns null for any name it lacks, including display
     * labels such as "Maximum Health"; only the upper-case config keys are mapped.
     */
    public static Material getMaterialFromAttribute(String attribute) {
        Map<String, Material> materials = new HashMap<>();

        materials.put("GENERIC_MAX_HEALTH", Material.GOLDEN_APPLE);
        materials.put("GENERIC_FOLLOW_RANGE", Material.LEAD);
        materials.put("GENERIC_KNOCKBACK_RESISTANCE", Material.NETHERITE_CHESTPLATE);
        materials.put("GENERIC_MOVEMENT_SPEED", Material.SUGAR);
        materials.put("GENERIC_ATTACK_DAMAGE", Material.DIAMOND_SWORD);
        materials.put("GENERIC_ATTACK_SPEED", Material.TRIDENT);
        materials.put("GENERIC_ARMOR", Material.IRON_CHESTPLATE);
        materials.put("GENERIC_ARMOR_TOUGHNESS", Material.DIAMOND_HELMET);
        materials.put("GENERIC_LUCK", Material.RABBIT_FOOT);

        materials.put("ZOMBIE_SPAWN_REINFORCEMENTS", Material.TOTEM_OF_UNDYING);

        materials.put("PROJECTILE_DAMAGE", Material.ARROW);
        materials.put("PROJECTILE_QUANTITY", Material.SPECTRAL_ARROW);
        materials.put("PROJECTILE_EXPLOSION", Material.TIPPED_ARROW);
        materials.put("PROJECTILE_KNOCKBACK", Material.BRICK);
        materials.put("PROJECTILE_SPEED", Material.FEATHER);

        return materials.get(attribute);
    }

    /**
     * Generic attributes match either their config key or their display label, but zombie and
     * projectile entries match only by key, so a label such as "Projectile Speed" falls through to
     * the default text.
     */
    public static String getAttributeDescription(String attribute) {
        switch (attribute) {
            case "GENERIC_MAX_HEALTH":
            case "Maximum Health":
                return "Maximum health.";
            case "GENERIC_FOLLOW_RANGE":
            case "Aggressive Follow Range":
                return "Max following distance.";
            case "GENERIC_KNOCKBACK_RESISTANCE":
            case "Knockback Resiliency":
                return "Knockback resistance from attacks.";
            case "GENERIC_MOVEMENT_SPEED":
            case "Walk Movement Speed":
                return "Overall movement speed.";
            case "GENERIC_ATTACK_DAMAGE":
            case "Basic Attack Damage":
                return "Damage output from basic attacks.";
            case "GENERIC_ATTACK_SPEED":
            case "Basic Attack Speed":
                return "Attack speed.";
            case "GENERIC_ARMOR":
            case "Armor":
                return "Armor amount.";
            case "GENERIC_ARMOR_TOUGHNESS":
            case "Armor Durability":
                return "Armor durability.";
            case "GENERIC_LUCK":
            case "Luck":
                return "Luck bonus.";
            case "ZOMBIE_SPAWN_REINFORCEMENTS":
                return "Chance to spawn reinforcements.";
            case "PROJECTILE_DAMAGE":
                return "Damage output from fired projectiles.";
            case "PROJECTILE_QUANTITY":
                return "Amount of projectiles shot at once.";
            case "PROJECTILE_EXPLOSION":
                return "Explosion size when a projectile hits a block or entity.";
            case "PROJECTILE_KNOCKBACK":
                return "Knockback caused by fired projectile.";
            case "PROJECTILE_SPEED":
                return "Velocity the projectile is launched with.";
            default:
                return "Invalid attribute name.";
        }
    }


    /**
     * Returns the raw object stored at mobs.<entity>.<attribute name>, which may be a Double,
     * another number type or anything else the config holds. It returns null when the mobs
     * section, the mob's section or the attribute is missing.
     */
    public static Object getAttributeValue(EntityType entityType, Attribute attribute) {

        FileConfiguration cfg = ConfigureMobs.getPlugin(ConfigureMobs.class).getConfig(); //Get config.
        ConfigurationSection mobs = cfg.getConfigurationSection("mobs");

        String attributeName = null;
        if (attribute != null) {
            attributeName = attribute.name();
        }

        if (mobs == null) {
            return null; // Return null if the "mobs" section doesn't exist
        }

        // The section is looked up by entityType.toString(), while isMobConfigEnabled uses name();
        // the two must give the same key for both lookups to agree.
        ConfigurationSection mob = mobs.getConfigurationSection(entityType.toString());
        if (mob == null) {
            return null; // Return null if the specified mob section doesn't exist
        }

        // An Attribute can only name a Bukkit attribute, so the custom PROJECTILE_ keys cannot be
        // read through this method; getCurrentValue reads those by string instead.
        if (attributeName == null) {
            return null; // Return null if no attribute was given
        }

        return mob.get(attributeName);
    }

    /**
     * Expects an item whose localized name is an EntityType name and whose display name is a label
     * known to translateDisplayName. Labels outside that table throw IllegalArgumentException, and
     * a localized name that does not parse leaves entityType null before it is used at the section
     * lookup.
     */
    public static String getCurrentValue(ItemStack stack) {
        FileConfiguration cfg = ConfigureMobs.getPlugin(ConfigureMobs.class).getConfig(); //Get config.
        ConfigurationSection mobs = cfg.getConfigurationSection("mobs");

        // Checked first because every later step reads the meta's names.
        if (stack.getItemMeta() == null) {
            return null;
        }
        EntityType entityType = Mobs_Lists.getEntityType(stack.getItemMeta().getLocalizedName());
        // The label is turned back into its key, for example "Projectile Speed" to
        // "PROJECTILE_SPEED". getMobAttribute returns null for such projectile keys instead of
        // throwing, and the next branch handles that case.
        Attribute attribute = getMobAttribute(translateDisplayName(stack.getItemMeta().getDisplayName()));
        String attributeName;

        // A null attribute is kept as a plain string key only when it appears in a custom list, so
        // this path relies on initializeAllLists having run; otherwise the method returns null.
        if (attribute == null && (CUSTOM_PROJECTILE_ATTRIBUTES.contains(translateDisplayName(stack.getItemMeta().getDisplayName())) || CUSTOM_GENERIC_ATTRIBUTES.contains(translateDisplayName(stack.getItemMeta().getDisplayName())))) {
            attributeName = translateDisplayName(stack.getItemMeta().getDisplayName());
        }
        else if (attribute == null) {
            return null;
        }
        else {
            attributeName = attribute.name();
        }

        if (mobs == null) {
            return null; // Return null if the "mobs" section doesn't exist
        }

        ConfigurationSection mob = mobs.getConfigurationSection(entityType.toString());
        if (mob == null) {
            return null; // Return null if the specified mob section doesn't exist
        }
        // Formats the stored value as a multiplier badge: a value of 1.5 gives "[x1.5] " in
        // yellow, red and gold, and a missing key prints "null". The trailing reset keeps
        // following text unstyled.
        return	  ChatColor.YELLOW +
                "["    +
                ChatColor.RED + ChatColor.BOLD +
                "x" +
                ChatColor.GOLD +
                mob.get(attributeName) +
                ChatColor.YELLOW +
                "] " + ChatColor.RESET;
    }



    /**
     * Call once at startup, before spawns are handled or menu items are read, because every call
     * appends again.
     */
    public static void initializeAllLists() {
        initializeAllMobsList();
        initializeZombieList();
        initializeCustomAttributes();
    }

    /**
     * Converts a config key to a Bukkit Attribute. Projectile keys are recognised but have no
     * Attribute and yield null, while anything else, including display labels and the zombie key,
     * throws IllegalArgumentException.
     */
    public static Attribute getMobAttribute(String name) {
        switch (name) {
            case "GENERIC_MAX_HEALTH":
                return Attribute.GENERIC_MAX_HEALTH;
            case "GENERIC_FOLLOW_RANGE":
                return Attribute.GENERIC_FOLLOW_RANGE;
            case "GENERIC_KNOCKBACK_RESISTANCE":
                return Attribute.GENERIC_KNOCKBACK_RESISTANCE;
            case "GENERIC_MOVEMENT_SPEED":
                return Attribute.GENERIC_MOVEMENT_SPEED;
            case "GENERIC_ATTACK_DAMAGE":
                return Attribute.GENERIC_ATTACK_DAMAGE;
            case "GENERIC_ATTACK_SPEED":
                return Attribute.GENERIC_ATTACK_SPEED;
            case "GENERIC_ARMOR":
                return Attribute.GENERIC_ARMOR;
            case "GENERIC_ARMOR_TOUGHNESS":
                return Attribute.GENERIC_ARMOR_TOUGHNESS;
            case "GENERIC_LUCK":
                return Attribute.GENERIC_LUCK;

            case "PROJECTILE_DAMAGE":
            case "PROJECTILE_QUANTITY":
            case "PROJECTILE_EXPLOSION":
            case "PROJECTILE_KNOCKBACK":
            case "PROJECTILE_SPEED":
                return null;
            default:
                throw new IllegalArgumentException("Invalid mob attribute name: " + name);
        }
    }
    /**
     * Changes only hostile living entities. For each generic attribute the entity has, a Double
     * config value multiplies the base value. A value of any other type, such as a whole number
     * the YAML config loads as an Integer, leaves that attribute as it was.
     */
    public static void setEntityGenericAttributes(Entity entity) {
        if (!Mobs_Lists.HOSTILE_MOBS_LIST.contains(entity.getType())) {
            return; //If not hostile mob, skip it.
        }
        if (entity instanceof LivingEntity) {
            LivingEntity livingEntity = (LivingEntity) entity;

            // Get the attribute instance for each attribute
            for (String attributeName : ALL_MOBS_ATTRIBUTES) {
                // getAttribute returns null for attributes this entity type does not carry, and
                // those are skipped.
                AttributeInstance attributeInstance = livingEntity.getAttribute(Attribute.valueOf(attributeName));
                if (attributeInstance != null) {

                    // Get the custom value for the attribute
                    Object value = getAttributeValue(entity.getType(), Attribute.valueOf(attributeName));
                    // A null value, from a missing section or key, fails this test too, so
                    // unconfigured attributes stay at their defaults.
                    if (value instanceof Double) {
                        Double multiplier = (Double) value;
                        // Multiply the custom value against the current base value
                        double currentValue = attributeInstance.getBaseValue();
                        // The multiplier applies to the base value, and the result becomes the new
                        // base, so modifiers still count once. For example, a base of 20 with
                        // multiplier 1.5 becomes 30.
                        double newValue = currentValue * multiplier;

                        // Set the new base value for the attribute instance
                        attributeInstance.setBaseValue(newValue);
                    }
                }
            }

            // Set the entity's health to the maximum health value
            AttributeInstance maxHealthAttribute = livingEntity.getAttribute(Attribute.GENERIC_MAX_HEALTH);
            // Without this, a mob whose maximum grew would spawn at its old health. getValue
            // includes modifiers, so with a base of 20 and a multiplier of 1.5 the health becomes
            // 30. It runs even when no multiplier applied.
            if (maxHealthAttribute != null) {
                double maxHealth = maxHealthAttribute.getValue();
                livingEntity.setHealth(maxHealth);
            }
        }
    }


    /**
     * Reads the config on every spawn. The hostile filter runs first, so ENABLED is only consulted
     * for listed mobs, and setEntityGenericAttributes repeats that check on its own.
     */
    public static void onLivingSpawn(EntitySpawnEvent event) {

        if (!Mobs_Lists.HOSTILE_MOBS_LIST.contains(event.getEntityType())) {
            return; //If not hostile mob, skip it.
        }

        if (isMobConfigEnabled(ConfigureMobs.getPlugin(ConfigureMobs.class).getConfig(), event.getEntityType())) { //Check if the entity's config section is enabled or not
            Entity entity = event.getEntity();

            setEntityGenericAttributes(entity);
        }
    }

    /**
     * A missing mobs or mob section gives false. getBoolean also gives false when ENABLED is
     * absent or not a boolean, so a mob is modified only when the flag is explicitly true.
     */
    public static boolean isMobConfigEnabled(FileConfiguration config, EntityType entityType) {
        ConfigurationSection mobs = config.getConfigurationSection("mobs");
        if (mobs == null) {
            return false; // "mobs" section does not exist in the configuration
        }

        ConfigurationSection mob = mobs.getConfigurationSection(entityType.name());
        if (mob == null) {
            return false; // Specific mob type not found in the configuration
        }

        return mob.getBoolean("ENABLED");
    }

    /**
     * Counts the direct keys of the mob's section, ENABLED included, because getKeys(false) does
     * not descend into nested sections: ENABLED plus two attributes gives 3. A missing section
     * yields 1 rather than 0.
     */
    public static int getAttributeCount(EntityType entityType) {
        ConfigurationSection mobs = ConfigureMobs.getPlugin(ConfigureMobs.class).getConfig().getConfigurationSection("mobs");

        if (mobs == null) {
            return 1;
        }

        ConfigurationSection mob = mobs.getConfigurationSection(entityType.name());

        if (mob == null) {
            return 1;
        }

        return mob.getKeys(false).size();
    }
    /**
     * Works as a two-way table, mapping each key to its label and each label back to its key, so
     * applying it twice returns the input. ZOMBIE_SPAWN_REINFORCEMENTS has no entry and throws.
     */
    public static String translateDisplayName(String displayName) {
        switch (displayName) {
            case "GENERIC_MAX_HEALTH":
                return "Maximum Health";
            case "GENERIC_FOLLOW_RANGE":
                return "Aggressive Follow Range";
            case "GENERIC_KNOCKBACK_RESISTANCE":
                return "Knockback Resiliency";
            case "GENERIC_MOVEMENT_SPEED":
                return "Walk Movement Speed";
            case "GENERIC_ATTACK_DAMAGE":
                return "Basic Attack Damage";
            case "GENERIC_ATTACK_SPEED":
                return "Basic Attack Speed";
            case "GENERIC_ARMOR":
                return "Armor";
            case "GENERIC_ARMOR_TOUGHNESS":
                return "Armor Durability";
            case "GENERIC_LUCK":
                return "Luck";
            case "PROJECTILE_DAMAGE":
                return "Projectile Hit Damage";
            case "PROJECTILE_QUANTITY":
                return "Projectile Quantity";
            case "PROJECTILE_EXPLOSION":
                return "Projectile Explosion";
            case "PROJECTILE_KNOCKBACK":
                return "Projectile Knockback";
            case "PROJECTILE_SPEED":
                return "Projectile Speed";
            case "Maximum Health":
                return "GENERIC_MAX_HEALTH";
            case "Aggressive Follow Range":
                return "GENERIC_FOLLOW_RANGE";
            case "Knockback Resiliency":
                return "GENERIC_KNOCKBACK_RESISTANCE";
            case "Walk Movement Speed":
                return "GENERIC_MOVEMENT_SPEED";
            case "Basic Attack Damage":
                return "GENERIC_ATTACK_DAMAGE";
            case "Basic Attack Speed":
                return "GENERIC_ATTACK_SPEED";
            case "Armor":
                return "GENERIC_ARMOR";
            case "Armor Durability":
                return "GENERIC_ARMOR_TOUGHNESS";
            case "Luck":
                return "GENERIC_LUCK";
            case "Projectile Hit Damage":
                return "PROJECTILE_DAMAGE";
            case "Projectile Quantity":
                return "PROJECTILE_QUANTITY";
            case "Projectile Explosion":
                return "PROJECTILE_EXPLOSION";
            case "Projectile Knockback":
                return "PROJECTILE_KNOCKBACK";
            case "Projectile Speed":
                return "PROJECTILE_SPEED";
            default:
                throw new IllegalArgumentException("Invalid item display name: " + displayName);
        }
    }

}
