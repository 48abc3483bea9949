// Stand-in for the Bukkit API, written from what ConfigureMobs calls; not Bukkit's code.
package org.bukkit.command;

public interface CommandSender {

    void sendMessage(String message);
}
