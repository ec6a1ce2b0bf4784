// Stand-in for the Bukkit/Spigot server API.
package org.bukkit.block;

public enum BlockFace {
    DOWN
}
