// Stand-in for the Bukkit/Spigot server API.
package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;
import org.bukkit.inventory.meta.BookMeta;

public class PlayerEditBookEvent extends PlayerEvent implements Cancellable {
    private BookMeta newBookMeta;

    public PlayerEditBookEvent(Player who, BookMeta newBookMeta) {
        super(who);
        this.newBookMeta = newBookMeta;
    }

    /**
     * Returns the held meta itself; Bukkit returns a copy.
     */
    public BookMeta getNewBookMeta() { return newBookMeta; }
    public void setNewBookMeta(BookMeta newBookMeta) { this.newBookMeta = newBookMeta; }
}
