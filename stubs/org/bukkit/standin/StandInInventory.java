// Stand-in for the Bukkit/Spigot server, not the server itself.
package org.bukkit.standin;

import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

/** 36 slots, 0 to 8 the hotbar; its player holds slot 0. */
public class StandInInventory implements PlayerInventory {
    private final ItemStack[] slots = new ItemStack[36];

    @Override
    public ItemStack getItem(int index) { return slots[index]; }

    @Override
    public void setItem(int index, ItemStack item) { slots[index] = item; }

    @Override
    public int firstEmpty() {
        for (int i = 0; i < slots.length; i++) {
            if (slots[i] == null) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Always 0 here, unlike Bukkit, where the held slot follows the hotbar slot (0 to 8) that the
     * player has selected.
     */
    @Override
    public int getHeldItemSlot() { return 0; }

    @Override
    public String toString() {
        StringBuilder text = new StringBuilder("slots");
        for (int i = 0; i < slots.length; i++) {
            if (slots[i] != null) {
                text.append(' ').append(i).append('=').append(slots[i].getType());
            }
        }
        return text.toString();
    }
}
