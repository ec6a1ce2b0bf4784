// Stand-in for the Bukkit/Spigot server, not the server itself.
package org.bukkit.standin;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.entity.Item;
import org.bukkit.inventory.ItemStack;

/** A world of blocks, air where none was set. */
public class StandInWorld implements World {
    private final String name;
    private final Map<List<Integer>, Material> blocks = new HashMap<>();
    /** What dropItemNaturally dropped, so it can be seen. */
    public final List<Item> drops = new ArrayList<>();

    public StandInWorld(String name) {
        this.name = name;
    }

    @Override
    public String getName() { return name; }

    public void setType(int x, int y, int z, Material type) {
        blocks.put(Arrays.asList(x, y, z), type);
    }

    @Override
    public Block getBlockAt(int x, int y, int z) {
        return new StandInBlock(x, y, z);
    }

    @Override
    public Item dropItemNaturally(Location location, ItemStack item) {
        // The drop lands at exactly the given location and does not keep the stack; Bukkit offsets
        // a natural drop at random, and the entity it returns carries the item.
        Item drop = new StandInEntity.Drop(location);
        drops.add(drop);
        return drop;
    }

    private class StandInBlock implements Block {
        private final int x, y, z;

        StandInBlock(int x, int y, int z) {
            this.x = x;
            this.y = y;
            this.z = z;
        }

        @Override
        public Material getType() {
            Material type = blocks.get(Arrays.asList(x, y, z));
            return type == null ? Material.AIR : type;
        }

        @Override
        public int getY() { return y; }

        @Override
        public Location getLocation() { return new Location(StandInWorld.this, x, y, z); }

        /** DOWN is the only face there is here. */
        @Override
        public Block getRelative(BlockFace face) { return getBlockAt(x, y - 1, z); }
    }
}
