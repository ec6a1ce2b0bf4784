// Stand-in for the Bukkit/Spigot server API.
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;

public class EntityDamageByEntityEvent extends EntityDamageEvent {
    private final Entity damager;

    /**
     * No damaged entity or cause, unlike Bukkit's.
     */
    public EntityDamageByEntityEvent(Entity damager, double damage) {
        super(damage);
        this.damager = damager;
    }

    public Entity getDamager() { return damager; }
}
