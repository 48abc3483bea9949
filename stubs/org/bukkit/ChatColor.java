// Stand-in for the Bukkit API, written from what ConfigureMobs calls; not Bukkit's code.
package org.bukkit;

/**
 * The colours the plug-in names, each written as the section sign and its code.
 */
public enum ChatColor {
    GOLD('6'), GREEN('a'), RED('c'), YELLOW('e'), BOLD('l'), RESET('r');

    private final char code;

    ChatColor(char code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return "\u00a7" + code;
    }
}
