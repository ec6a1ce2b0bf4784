// Stand-in for the Bukkit/Spigot server API.
package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;

public class PlayerItemHeldEvent extends PlayerEvent implements Cancellable {
    /**
     * No previous slot, unlike Bukkit's.
     */
    private final int current;

    public PlayerItemHeldEvent(Player player, int current) {
        super(player);
        this.current = current;
    }

    public int getNewSlot() { return current; }
}
