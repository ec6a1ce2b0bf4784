// Stand-in for the Bukkit/Spigot server API.
package org.bukkit;

import org.bukkit.plugin.PluginManager;

public interface Server {
    PluginManager getPluginManager();
    World getWorld(String name);
}
