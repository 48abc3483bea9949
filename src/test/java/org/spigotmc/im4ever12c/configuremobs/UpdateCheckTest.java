/*
 * Checks the version report that enabling prints, against a local HTTP server that answers with a
 * version string. The handler is built once and serves whatever answer holds at the time of each
 * request. The test runs three enables, each on a new Server in the same temporary folder.
 */
package org.spigotmc.im4ever12c.configuremobs;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.net.InetSocketAddress;

import org.bukkit.Server;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.sun.net.httpserver.HttpServer;

class UpdateCheckTest {

    static final String NEWER = "[ConfigureMobs] A newer version is available! (Current Version: 1.4 | Available Version: 1.5)";
    static final String UP_TO_DATE = "[ConfigureMobs] Running version is up-to-date! (Current Version: 1.4)";

    @TempDir
    File folder;

    /**
     * One full start and stop, returning only what start printed.
     */
    String enable() throws Throwable {
        Server server = new Server(folder);
        String printed = StandIn.output(server::start);
        server.stop();
        return printed;
    }

    @Test
    void enableReportsTheVersionTheAddressAnswersAndGoesOnWithoutAnAnswer() throws Throwable {
        String[] answer = {"1.5"};
        // Port 0 lets the system pick a free port on the loopback address.
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", exchange -> {
            byte[] body = answer[0].getBytes();
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        http.start();
        // Points the update check at this server, as the checks below expect; the property is not
        // cleared afterwards.
        System.setProperty("configuremobs.updateUrl", "http://127.0.0.1:" + http.getAddress().getPort() + "/");
        try {
            String printed = enable();
            assertTrue(printed.contains(NEWER));
            assertFalse(printed.contains(UP_TO_DATE));

            // With 1.4, the same as the running version, only the up-to-date line appears.
            answer[0] = "1.4";
            printed = enable();
            assertTrue(printed.contains(UP_TO_DATE));
            assertFalse(printed.contains("newer version"));
        } finally {
            http.stop(0);
        }
        // The property still names the stopped server, so no answer comes. Neither report is
        // printed, yet enable goes on and verifies the mobs.
        String printed = enable();
        assertFalse(printed.contains("newer version"));
        assertFalse(printed.contains("up-to-date"));
        assertTrue(printed.contains("Verified"));
    }
}
