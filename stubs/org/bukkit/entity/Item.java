// Stand-in for the Bukkit/Spigot server API.
package org.bukkit.entity;

public interface Item extends Entity {
}
