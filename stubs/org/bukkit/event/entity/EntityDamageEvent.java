// Stand-in for the Bukkit/Spigot server API.
package org.bukkit.event.entity;

import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;

public class EntityDamageEvent extends Event implements Cancellable {
    /**
     * One plain value; Bukkit also keeps damage modifiers.
     */
    private double damage;

    public EntityDamageEvent(double damage) {
        this.damage = damage;
    }

    public double getDamage() { return damage; }
    public void setDamage(double damage) { this.damage = damage; }
}
