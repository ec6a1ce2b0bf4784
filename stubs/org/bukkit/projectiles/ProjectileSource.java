// Stand-in for the Bukkit/Spigot server API.
package org.bukkit.projectiles;

public interface ProjectileSource {
}
