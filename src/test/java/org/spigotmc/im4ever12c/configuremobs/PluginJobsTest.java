/*
 * Checks what the plug-in does to its config file across a whole run. Enabling fills in each
 * missing default while keeping the user's valid values, the console's subcommands answer and
 * reset the file, and disabling saves what is in memory. The tests share one server and run in
 * Order 1 to 3, since each starts from the file the one before left. Start-up output is captured
 * once, so the first test can match its log lines against the written config.
 */
package org.spigotmc.im4ever12c.configuremobs;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.Set;

import org.bukkit.Server;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.EntityType;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;
import org.junit.jupiter.api.io.TempDir;
import org.spigotmc.im4ever12c.configuremobs.MOBS.Mobs_Lists;

/**
 * Enable, the console's command, and disable, in that order, on one start of the stand-in server.
 */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class PluginJobsTest {

    /**
     * The nine generic attribute keys that each hostile mob's section gets.
     */
    static final List<String> GENERIC = List.of("GENERIC_MAX_HEALTH", "GENERIC_FOLLOW_RANGE",
            "GENERIC_KNOCKBACK_RESISTANCE", "GENERIC_MOVEMENT_SPEED", "GENERIC_ATTACK_DAMAGE", "GENERIC_ATTACK_SPEED",
            "GENERIC_ARMOR", "GENERIC_ARMOR_TOUGHNESS", "GENERIC_LUCK");
    /**
     * The keys that only shooting mobs' sections get.
     */
    static final List<String> PROJECTILE = List.of("PROJECTILE_DAMAGE", "PROJECTILE_QUANTITY",
            "PROJECTILE_EXPLOSION", "PROJECTILE_KNOCKBACK", "PROJECTILE_SPEED");

    @TempDir
    static File folder;
    static Server server;
    static String startOutput;

    @BeforeAll
    static void startOnAConfigTheUserEdited() throws Throwable {
        // Before start, a user's file is written with a valid double, an integer, a non-number and
        // every other key missing, to test how enable merges them.
        File configFile = new File(folder, "plugins/ConfigureMobs/config.yml");
        configFile.getParentFile().mkdirs();
        Files.writeString(configFile.toPath(),
                "mobs:\n  ZOMBIE:\n    GENERIC_ARMOR: 3\n    GENERIC_LUCK: lucky\n    GENERIC_MAX_HEALTH: 2.5\n");
        server = new Server(folder);
        // Captures what enable prints, for the Verified lines checked in the first test.
        startOutput = StandIn.output(server::start);
    }

    @Test
    @Order(1)
    void enableWritesEveryDefaultAndKeepsTheUsersValues() throws Exception {
        FileConfiguration written = StandIn.configOnDisk(folder);
        assertEquals(true, written.get("enabled"));
        assertEquals(false, written.get("global.Global-Values"));
        // The global section: its switch off and each generic multiplier at 1.0.
        GENERIC.forEach(attribute -> assertEquals(1.0, written.get("global." + attribute)));

        ConfigurationSection mobs = written.getConfigurationSection("mobs");
        List<String> hostile = Mobs_Lists.HOSTILE_MOBS_LIST.stream().map(EntityType::name).toList();
        assertEquals(31, hostile.size());
        assertEquals(Set.copyOf(hostile), mobs.getKeys(false));
        assertEquals(10, Mobs_Lists.SHOOTING_MOBS_LIST.size());
        for (String mob : hostile) {
            ConfigurationSection section = mobs.getConfigurationSection(mob);
            boolean shooting = Mobs_Lists.SHOOTING_MOBS_LIST.contains(EntityType.valueOf(mob));
            assertEquals(true, section.get("ENABLED"));
            // ENABLED plus nine generic keys makes 10 keys. Five projectile keys more make 15 for
            // the 10 shooting mobs, and other mobs get no projectile key at all.
            assertEquals(shooting ? 15 : 10, section.getKeys(false).size(), mob);
            PROJECTILE.forEach(attribute -> assertEquals(shooting ? 1.0 : null, section.get(attribute), mob));
            // The zombie's generic values come from the user's file and are checked on their own
            // below.
            if (!mob.equals("ZOMBIE")) {
                GENERIC.forEach(attribute -> assertEquals(1.0, section.get(attribute), mob));
            }
        }
        // One Verified line per hostile mob, in list order, each with that mob's key count, so a
        // shooting mob's line says Verified 15 Attributes.
        assertEquals(hostile.stream().map(mob -> "[ConfigureMobs] Verified " + mobs.getConfigurationSection(mob).getKeys(false).size()
                + " Attributes for MobType_" + mob).toList(),
                startOutput.lines().filter(line -> line.contains("Verified")).toList());

        ConfigurationSection zombie = mobs.getConfigurationSection("ZOMBIE");
        // The user's 2.5 is kept, the integer 3 comes back as the double 3.0, the non-number lucky
        // is replaced by 1.0, and the missing attack damage is added as 1.0.
        assertEquals(2.5, zombie.get("GENERIC_MAX_HEALTH"));
        assertEquals(3.0, zombie.get("GENERIC_ARMOR"));
        assertEquals(1.0, zombie.get("GENERIC_LUCK"));
        assertEquals(1.0, zombie.get("GENERIC_ATTACK_DAMAGE"));
    }

    @Test
    @Order(2)
    void consoleCommandsAnswerAndResetPutsEveryDefaultBack() throws Exception {
        ConsoleCommandSender console = server.getConsoleSender();
        // Disabling the skeleton in memory first lets the reset be seen putting true back.
        ConfigureMobs.getPlugin(ConfigureMobs.class).getConfig().set("mobs.SKELETON.ENABLED", false);
        server.dispatchCommand(console, "configuremobs");
        server.dispatchCommand(console, "configuremobs gui");
        server.dispatchCommand(console, "configuremobs foo");
        server.dispatchCommand(console, "configuremobs resetallsettings");
        // The bare command and gui both get the players-only answer; an unknown subcommand is
        // named in its answer.
        assertEquals(List.of("Only players can use the 'gui' subcommand.", "Only players can use the 'gui' subcommand.",
                "The subcommand 'foo' is not valid.", "MobMastery config file has been reset."), console.getMessages());

        FileConfiguration written = StandIn.configOnDisk(folder);
        assertEquals(true, written.get("enabled"));
        assertEquals(31, written.getConfigurationSection("mobs").getKeys(false).size());
        assertEquals(true, written.get("mobs.SKELETON.ENABLED"));
        // The user's zombie values, 2.5 and 3.0, are back at the default 1.0 after the reset.
        assertEquals(1.0, written.get("mobs.ZOMBIE.GENERIC_MAX_HEALTH"));
        assertEquals(1.0, written.get("mobs.ZOMBIE.GENERIC_ARMOR"));
    }

    @Test
    @Order(3)
    void disableSavesTheConfigInMemory() throws Exception {
        // Set in memory only, so 4.0 can reach the file only through the save that stop triggers.
        ConfigureMobs.getPlugin(ConfigureMobs.class).getConfig().set("mobs.WITCH.GENERIC_ARMOR", 4.0);
        server.stop();
        assertEquals(4.0, StandIn.configOnDisk(folder).get("mobs.WITCH.GENERIC_ARMOR"));
    }
}
