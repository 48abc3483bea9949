// Stand-in for the Bukkit API's console, written from what ConfigureMobs calls; not Bukkit's code.
package org.bukkit.command;

import java.util.ArrayList;
import java.util.List;

/**
 * Prints each message and keeps it so it can be read back.
 */
public class ConsoleCommandSender implements CommandSender {

    private final List<String> messages = new ArrayList<>();

    @Override
    public void sendMessage(String message) {
        messages.add(message);
        System.out.println(message);
    }

    public List<String> getMessages() {
        return messages;
    }
}
