/*
 * Reads the first whitespace-separated token from an update endpoint and prints whether it is
 * newer than ConfigureMobs.version.
 */
package org.spigotmc.im4ever12c.configuremobs;

import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Scanner;

public class Updater {
    public static void checkForUpdates() throws MalformedURLException {
        // The configuremobs.updateUrl system property overrides the default; a malformed value
        // throws to the caller.
        URL url = new URL(System.getProperty("configuremobs.updateUrl", "https://api.spigotmc.org/legacy/update.php?resource=10952&version"));
        String latestVersion = null;
        try(InputStream inputStream = url.openStream(); Scanner scanner = new Scanner(inputStream)) {
            if (scanner.hasNext()) {
                latestVersion = scanner.next();
                String currentVersion = ConfigureMobs.version;
                // Compared as text: "1.5" against "1.4" is positive.
                if (latestVersion.compareTo(currentVersion) > 0) {
                    System.out.println("[ConfigureMobs] A newer version is available! (Current Version: " + currentVersion + " | Available Version: " + latestVersion + ")");
                    return;
                }
            }
        } catch (IOException exception) {
            // Read failures print nothing; an empty response reaches the up-to-date message.
            return;
        }
        System.out.println("[ConfigureMobs] Running version is up-to-date! (Current Version: " + ConfigureMobs.version + ")");
    }
}
