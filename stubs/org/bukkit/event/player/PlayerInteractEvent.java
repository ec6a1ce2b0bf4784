// Stand-in for the Bukkit/Spigot server API.
package org.bukkit.event.player;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;

public class PlayerInteractEvent extends PlayerEvent implements Cancellable {
    private final Block clickedBlock;

    public PlayerInteractEvent(Player who, Block clickedBlock) {
        super(who);
        this.clickedBlock = clickedBlock;
    }

    public Block getClickedBlock() { return clickedBlock; }
    /**
     * Always DEFAULT; Bukkit's becomes DENY on cancel.
     */
    public Result useItemInHand() { return Result.DEFAULT; }
}
