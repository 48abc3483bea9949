// Stand-in for the Bukkit API, written from what ConfigureMobs calls; not Bukkit's code.
package org.bukkit.configuration;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/**
 * Keys in insertion order; a dotted path reaches into nested sections.
 */
public class ConfigurationSection {

    private final Map<String, Object> values = new LinkedHashMap<>();

    public Object get(String path) {
        int dot = path.indexOf('.');
        if (dot < 0) {
            return values.get(path);
        }
        return values.get(path.substring(0, dot)) instanceof ConfigurationSection child
                ? child.get(path.substring(dot + 1)) : null;
    }

    /**
     * Null removes the key; a map, as YAML reads it, becomes a section.
     */
    public void set(String path, Object value) {
        int dot = path.indexOf('.');
        if (dot >= 0) {
            String head = path.substring(0, dot);
            ConfigurationSection child = getConfigurationSection(head);
            if (child == null && value == null) {
                return;
            }
            (child == null ? createSection(head) : child).set(path.substring(dot + 1), value);
        } else if (value == null) {
            values.remove(path);
        } else if (value instanceof Map<?, ?> map) {
            createSection(path).setAll(map);
        } else {
            values.put(path, value);
        }
    }

    public ConfigurationSection createSection(String path) {
        ConfigurationSection section = new ConfigurationSection();
        set(path, section);
        return section;
    }

    public boolean contains(String path) {
        return get(path) != null;
    }

    public ConfigurationSection getConfigurationSection(String path) {
        return get(path) instanceof ConfigurationSection section ? section : null;
    }

    public boolean getBoolean(String path) {
        return get(path) instanceof Boolean value && value;
    }

    public double getDouble(String path) {
        return get(path) instanceof Number value ? value.doubleValue() : 0;
    }

    /**
     * A copy of the direct keys, so the section may change while they are walked; the plug-in
     * asks for no deep keys.
     */
    public Set<String> getKeys(boolean deep) {
        // deep is ignored here; Bukkit also lists the nested keys when it is true.
        return new LinkedHashSet<>(values.keySet());
    }

    protected void setAll(Map<?, ?> map) {
        map.forEach((key, value) -> set(String.valueOf(key), value));
    }

    protected Map<String, Object> toMap() {
        Map<String, Object> map = new LinkedHashMap<>();
        values.forEach((key, value) -> map.put(key, value instanceof ConfigurationSection section ? section.toMap() : value));
        return map;
    }
}
