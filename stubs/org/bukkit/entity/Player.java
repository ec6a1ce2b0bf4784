// Stand-in for the Bukkit/Spigot server API.
package org.bukkit.entity;

import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.projectiles.ProjectileSource;

public interface Player extends Entity, ProjectileSource {
    String getName();
    boolean hasPermission(String name);
    boolean isOp();
    ItemStack getItemInHand();
    PlayerInventory getInventory();
    void updateInventory();
}
