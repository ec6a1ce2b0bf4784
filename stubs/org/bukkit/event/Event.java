// Stand-in for the Bukkit/Spigot server API.
package org.bukkit.event;

public abstract class Event {
    private boolean cancelled;

    public enum Result {
        DENY, DEFAULT, ALLOW
    }

    // Held here once for every event class that implements Cancellable.
    public boolean isCancelled() { return cancelled; }
    public void setCancelled(boolean cancel) { cancelled = cancel; }
}
