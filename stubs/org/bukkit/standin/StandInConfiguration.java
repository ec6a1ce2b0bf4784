// Stand-in for the Bukkit/Spigot server, not the server itself.
package org.bukkit.standin;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.file.FileConfiguration;
import org.yaml.snakeyaml.Yaml;

/** A YAML section read through SnakeYAML; a key it lacks is read from its defaults. */
public class StandInConfiguration extends FileConfiguration {
    private final Map<?, ?> values;
    private final StandInConfiguration defaults;

    private StandInConfiguration(Map<?, ?> values, StandInConfiguration defaults) {
        this.values = values;
        this.defaults = defaults;
    }

    public static StandInConfiguration read(InputStream in, StandInConfiguration defaults) throws IOException {
        try (InputStream stream = in) {
            Object values = new Yaml().load(stream);
            return new StandInConfiguration(values instanceof Map ? (Map<?, ?>) values : Collections.emptyMap(), defaults);
        }
    }

    private Object get(String path) {
        // A path is one key of this level; Bukkit also splits dotted paths such as spawn.x into
        // nested sections.
        Object value = values.get(path);
        return value == null && defaults != null ? defaults.get(path) : value;
    }

    /** The keys of this level, the defaults' among them; no level below it is listed. */
    @Override
    public Set<String> getKeys(boolean deep) {
        // deep is ignored; Bukkit with true also lists nested keys as dotted paths.
        Set<String> keys = defaults == null ? new LinkedHashSet<String>() : defaults.getKeys(deep);
        for (Object key : values.keySet()) {
            keys.add(String.valueOf(key));
        }
        return keys;
    }

    @Override
    public ConfigurationSection getConfigurationSection(String path) {
        Object value = values.get(path);
        StandInConfiguration nested = defaults == null ? null : (StandInConfiguration) defaults.getConfigurationSection(path);
        return value instanceof Map ? new StandInConfiguration((Map<?, ?>) value, nested) : nested;
    }

    @Override
    public boolean getBoolean(String path) {
        return Boolean.TRUE.equals(get(path));
    }

    @Override
    public String getString(String path) {
        Object value = get(path);
        return value == null ? null : String.valueOf(value);
    }

    @Override
    public double getDouble(String path) {
        Object value = get(path);
        return value instanceof Number ? ((Number) value).doubleValue() : 0;
    }

    @Override
    public List<String> getStringList(String path) {
        List<String> list = new ArrayList<>();
        Object value = get(path);
        if (value instanceof List) {
            for (Object item : (List<?>) value) {
                // Every item is kept, null as "null"; Bukkit keeps only strings and primitive
                // wrappers.
                list.add(String.valueOf(item));
            }
        }
        return list;
    }
}
