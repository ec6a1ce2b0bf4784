// Stand-in for the Bukkit/Spigot server API.
package org.bukkit;

import org.bukkit.block.Block;
import org.bukkit.entity.Item;
import org.bukkit.inventory.ItemStack;

public interface World {
    String getName();
    Block getBlockAt(int x, int y, int z);
    Item dropItemNaturally(Location location, ItemStack item);
}
