// Stand-in for the Bukkit/Spigot server, not the server itself.
package org.bukkit.standin;

import java.util.UUID;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Item;
import org.bukkit.entity.Projectile;
import org.bukkit.projectiles.ProjectileSource;

public class StandInEntity implements Entity {
    private final UUID id;
    Location location;

    StandInEntity(UUID id, Location location) {
        this.id = id;
        this.location = location;
    }

    @Override
    public UUID getUniqueId() { return id; }

    @Override
    public World getWorld() { return location.getWorld(); }

    /**
     * The stored object itself is returned, so changing it moves the entity; Bukkit returns a
     * fresh copy on each call.
     */
    @Override
    public Location getLocation() { return location; }

    /** An arrow and who shot it. */
    public static class Arrow extends StandInEntity implements Projectile {
        private final ProjectileSource shooter;

        public Arrow(ProjectileSource shooter, Location location) {
            super(UUID.randomUUID(), location);
            this.shooter = shooter;
        }

        @Override
        public ProjectileSource getShooter() { return shooter; }
    }

    /** An item dropped in a world. */
    public static class Drop extends StandInEntity implements Item {
        Drop(Location location) {
            super(UUID.randomUUID(), location);
        }
    }
}
