// Stand-in for the Bukkit/Spigot server API.
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.Material;

public interface Block {
    Material getType();
    int getY();
    Location getLocation();
    Block getRelative(BlockFace face);
}
