// Stand-in for the Bukkit/Spigot server, not the server itself.
package org.bukkit.standin;

import java.util.UUID;
import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public class StandInPlayer extends StandInEntity implements Player {
    private final String name;
    private final boolean op;
    private final StandInInventory inventory = new StandInInventory();

    public StandInPlayer(String name, UUID id, boolean op, Location location) {
        super(id, location);
        this.name = name;
        this.op = op;
    }

    @Override
    public String getName() { return name; }

    /** No permission is granted here, so each one is, as one that no plugin declares, an operator's. */
    @Override
    public boolean hasPermission(String name) { return op; }

    @Override
    public boolean isOp() { return op; }

    @Override
    public ItemStack getItemInHand() { return inventory.getItem(inventory.getHeldItemSlot()); }

    @Override
    public PlayerInventory getInventory() { return inventory; }

    @Override
    public void updateInventory() {
    }
}
