// The start: plays the server's part for the stand-in in stubs/, and no more.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;

import org.bukkit.Server;

/**
 * Starts the stand-in server in server/, loads and enables the plug-in that plugin.yml names,
 * dispatches each line of standard input as a console command, and disables the plug-in at
 * "stop" or the end of input.
 */
public class Main {

    public static void main(String[] args) throws Exception {
        Server server = new Server(new File("server"));
        server.start();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line = in.readLine(); line != null && !line.trim().equals("stop"); line = in.readLine()) {
            if (!line.isBlank()) {
                server.dispatchCommand(server.getConsoleSender(), line);
            }
        }
        server.stop();
    }
}
