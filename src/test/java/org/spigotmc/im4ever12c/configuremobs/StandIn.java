/*
 * Helpers that read a run's results back: what was printed and what the config file holds.
 */
package org.spigotmc.im4ever12c.configuremobs;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;

import org.bukkit.configuration.file.FileConfiguration;
import org.junit.jupiter.api.function.Executable;

/**
 * What the tests read back from a run of the stand-in server.
 */
final class StandIn {

    private StandIn() {
    }

    /**
     * Swaps System.out for a buffer that flushes on each write, and restores the old stream in
     * finally even when the action throws. The text is decoded with the platform charset.
     */
    static String output(Executable action) throws Throwable {
        PrintStream console = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true));
        try {
            action.execute();
        } finally {
            System.setOut(console);
        }
        return printed.toString();
    }

    /**
     * Loads a new config from the plug-in's file under the server folder, so checks see what was
     * saved rather than the config in memory.
     */
    static FileConfiguration configOnDisk(File serverFolder) throws IOException {
        FileConfiguration config = new FileConfiguration();
        config.load(new File(serverFolder, "plugins/ConfigureMobs/config.yml"));
        return config;
    }
}
