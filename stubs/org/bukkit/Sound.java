// Stand-in for the Bukkit API, written from what ConfigureMobs calls; not Bukkit's code.
package org.bukkit;

public enum Sound {
    BLOCK_NOTE_BLOCK_GUITAR, BLOCK_NOTE_BLOCK_HARP
}
