// Stand-in for the Bukkit API, written from what ConfigureMobs calls; not Bukkit's code.
package org.bukkit.metadata;

import org.bukkit.plugin.Plugin;

/**
 * Only its presence on an entity is read, so it keeps nothing.
 */
public class FixedMetadataValue {

    public FixedMetadataValue(Plugin owningPlugin, Object value) {
    }
}
