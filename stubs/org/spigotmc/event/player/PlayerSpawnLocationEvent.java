// Stand-in for the Bukkit/Spigot server API.
package org.spigotmc.event.player;

import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerEvent;

public class PlayerSpawnLocationEvent extends PlayerEvent {
    private Location spawnLocation;

    public PlayerSpawnLocationEvent(Player who, Location spawnAt) {
        super(who);
        this.spawnLocation = spawnAt;
    }

    public Location getSpawnLocation() { return spawnLocation; }
    public void setSpawnLocation(Location location) { this.spawnLocation = location; }
}
