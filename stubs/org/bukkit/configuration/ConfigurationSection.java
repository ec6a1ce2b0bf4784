// Stand-in for the Bukkit/Spigot server API.
package org.bukkit.configuration;

import java.util.List;
import java.util.Set;

public interface ConfigurationSection {
    Set<String> getKeys(boolean deep);
    ConfigurationSection getConfigurationSection(String path);
    boolean getBoolean(String path);
    String getString(String path);
    double getDouble(String path);
    List<String> getStringList(String path);
}
