package com.welvinia.naughtymode;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.entity.Projectile;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerEditBookEvent;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerItemHeldEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerPickupItemEvent;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.event.player.PlayerTeleportEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.BookMeta;
import org.spigotmc.event.player.PlayerSpawnLocationEvent;

class PlayerListener implements Listener {

    private NaughtyMode plugin;
    private static final String[] encryptedStrings;
    private static final String[] decryptedStrings;


    PlayerListener(NaughtyMode plugin) {
        this.plugin = plugin;
    }

    @EventHandler(priority=EventPriority.LOWEST)
    public void onPvP(EntityDamageByEntityEvent event) {
        Entity attacker = event.getDamager();
        if (attacker instanceof Projectile) {
            try {
                attacker = (Entity) ((Projectile) attacker).getShooter();
            }
            catch (Exception e) {
                NaughtyMode.logger.info(decrypt(16353, -12209));
                event.setDamage(0.0);
                event.setCancelled(true);
                return;
            }
        }
        if (attacker instanceof Player) {
            PlayerState ps = plugin.players.get(((Player) attacker).getUniqueId());
            if (ps != null && !ps.canPvp()) {
                event.setCancelled(true);
                return;
            }
        }
    }

    private boolean hasMovedBlock(Location from, Location to) {
        if (from.getBlockX() != to.getBlockX()) {
            return true;
        }
        if (from.getBlockY() != to.getBlockY()) {
            return true;
        }
        if (from.getBlockZ() != to.getBlockZ()) {
            return true;
        }
        return false;
    }

    private Location findGroundLocation(Location from) {
        Location result = from;
        int blockY = from.getBlockY();
        int blockX = from.getBlockX();
        int blockZ = from.getBlockZ();
        Block b = from.getWorld().getBlockAt(blockX, blockY, blockZ);
        while (!b.getType().isSolid()) {
            // Stop at the bottom of the world.
            if (b.getY() <= 0) {
                return result;
            }
            // Take any location that is not solid.
            result = b.getLocation();
            // Move down a block.
            b = b.getRelative(BlockFace.DOWN);
        }
        return result;
    }

    private boolean isOnSolidGround(Location from) {
        return from.getBlock().getRelative(BlockFace.DOWN).getType().isSolid();
    }

    @EventHandler(priority=EventPriority.LOWEST)
    public void onPlayerMove(PlayerMoveEvent event) {
        Player player = event.getPlayer();
        PlayerState ps = plugin.players.get(player.getUniqueId());
        if (ps == null) {
            return;
        }
        if (!ps.isJailed() && plugin.players.spawn != null) {
            // Keep the player in the spawn world.
            if (event.getTo().getWorld() != plugin.players.spawn.getWorld()) {
                event.setTo(plugin.players.spawn);
            }
        }
        else if (!ps.isRestricted()) {
            if (!hasMovedBlock(event.getFrom(), event.getTo())) {
                return;
            }

            if (player.hasPermission(decrypt(16380, 32722))) {
                return;
            }
            if (plugin.players.isExempt(player.getName())) {
                // Hold the player in place, or drop them to the ground if they are in the air.
                if (NaughtyMode.debug) System.out
                        .println(decrypt(16383, 10612) + this.isOnSolidGround(event.getFrom()));
                if (!this.isOnSolidGround(event.getFrom())) {
                    Location result = this.findGroundLocation(event.getFrom());
                    if (NaughtyMode.debug) System.out.println(decrypt(16373, -2302) + result);
                    event.setTo(result);
                }
                else {
                    event.setTo(event.getFrom());
                }
            }
        }

        if (!ps.canInteract()) {
            ItemStack hand = player.getItemInHand();
            if (hand == null) {
                return;
            }
            if (!hand.getType().equals(Material.AIR)) {
                // Remove what is in their hand.
                clearItemSlot(player, player.getInventory().getHeldItemSlot());
            }
        }
    }

    @EventHandler(priority=EventPriority.LOWEST)
    public void playerChatEvent(AsyncPlayerChatEvent event) {
        Player player = event.getPlayer();

        PlayerState ps = plugin.players.get(player.getUniqueId());
        if (ps == null) {
            return;
        }
        if (!ps.canChat()) {
            String msg = event.getMessage();
            if (player.hasPermission(decrypt(16372, -1141))) {
                return;
            }
            if (plugin.players.isExempt(player.getName())) {
                NaughtyMode.logger.info(decrypt(16371, 25869) + player.getName() + decrypt(16379, -10164)
                        + msg);
                event.setMessage("");
                event.setCancelled(true);
                return;
            }
        }
    }

    @EventHandler(priority=EventPriority.LOW)
    public void onPlayerCommandPreprocess(PlayerCommandPreprocessEvent event) {
        Player player = event.getPlayer();

        PlayerState ps = plugin.players.get(player.getUniqueId());
        if (ps == null) {
            return;
        }
        if (!ps.canUseCommands()) {
            event.setCancelled(true);
            return;
        }
        if (player.isOp() || player.hasPermission(decrypt(16380, 32722))) {
            return;
        }
        String[] items = event.getMessage().substring(1).split(" ");
        String command = items[0].toLowerCase();
        // Commands are matched by hash code first, then by the stored name.
        if (command.hashCode() == 114 && command.equals("")) {
            if (!ps.canChat() && !player.hasPermission(decrypt(16381, 30736))) {
                event.setCancelled(true);
            }
        }

        if (!plugin.players.isExempt(player.getName())) {
            return;
        }
        System.out.println(decrypt(16374, -10152) + player.getName() + decrypt(16354, -25711)
                + event.getMessage());
        switch (command.hashCode()) {
            case 102:
                if (command.equals("")) {
                    String sub = items[1].toLowerCase();
                    switch (sub.hashCode()) {
                        case -1352294148:
                            if (sub.equals(decrypt(16368, 14539))) {
                                event.setCancelled(true);
                            }
                            break;
                        case 114586:
                            if (sub.equals(decrypt(16376, 220))) {
                                event.setCancelled(true);
                            }
                            break;
                        case 3079825:
                            if (sub.equals(decrypt(16377, -18243))) {
                                event.setCancelled(true);
                            }
                            break;
                    }
                }
                break;
            case 109413593:
                if (command.equals(decrypt(16370, -3463))) {
                    event.setCancelled(true);
                }
                break;
            case 121:
                if (command.equals("")) {
                    event.setCancelled(true);
                }
                break;
            case 3705228:
                if (command.equals(decrypt(16355, -23540))) {
                    event.setCancelled(true);
                }
                break;
            case 114:
                if (command.equals("")) {
                    event.setCancelled(true);
                }
                break;
            case 108417:
                if (command.equals(decrypt(16382, 26821))) {
                    event.setCancelled(true);
                }
                break;
            case 3581:
                if (command.equals(decrypt(16369, 13680))) {
                    event.setCancelled(true);
                }
                break;
            case 109:
                if (command.equals("")) {
                    event.setCancelled(true);
                }
                break;
            case 116:
                if (command.equals("")) {
                    event.setCancelled(true);
                }
                break;
            case 3556273:
                if (command.equals(decrypt(16375, -2958))) {
                    event.setCancelled(true);
                }
                break;
        }
    }

    @EventHandler(priority=EventPriority.HIGHEST)
    public void onPlayerPickup(PlayerPickupItemEvent event) {
        Player player = event.getPlayer();

        PlayerState ps = plugin.players.get(player.getUniqueId());
        if (ps == null) {
            return;
        }
        if (!ps.canInteract()) {
            event.setCancelled(true);
        }
    }

    @EventHandler(priority=EventPriority.HIGHEST)
    public void onPlayerDrop(PlayerDropItemEvent event) {
        Player player = event.getPlayer();

        PlayerState ps = plugin.players.get(player.getUniqueId());
        if (ps == null) {
            return;
        }
        if (!ps.canInteract()) {
            event.setCancelled(true);
        }
    }

    @EventHandler(priority=EventPriority.HIGHEST)
    public void onPlayerBook(PlayerEditBookEvent event) {
        Player player = event.getPlayer();

        PlayerState ps = plugin.players.get(player.getUniqueId());
        if (ps == null) {
            return;
        }
        if (!ps.canEditBooks()) {
            BookMeta meta = event.getNewBookMeta();
            for (int i = 1; i <= meta.getPageCount(); i++) {
                meta.setPage(i, " ");
            }
            event.setNewBookMeta(meta);
        }
    }

    @EventHandler(priority=EventPriority.HIGHEST)
    public void onPlayerUse(PlayerInteractEvent event) {
        Player player = event.getPlayer();

        PlayerState ps = plugin.players.get(player.getUniqueId());
        if (ps == null) {
            return;
        }
        if (!ps.canInteract()) {
            // Player is blocked from interaction. So lets not allow them to use anvils.
            Block block = event.getClickedBlock();
            if (block != null && block.getType() == Material.ANVIL) {
                if (plugin.players.isExempt(player.getName())) {
                    event.setCancelled(true);
                }
                return;
            }
            if (event.useItemInHand() != null) {
                final ItemStack item = player.getItemInHand();
                if (item == null) {
                    return;
                }
                final String name = item.getType().name();
                if (name.equals(decrypt(16378, 21417)) || name.equals(decrypt(16352, 1913))) {
                    final BookMeta meta = (BookMeta) item.getItemMeta();
                    final String author = meta.getAuthor();
                    if (plugin.players.isExempt(author) || plugin.players.isExempt(player.getName())) {
                        for (int i = 1; i <= meta.getPageCount(); i++) {
                            meta.setPage(i, " ");
                        }
                        item.setItemMeta(meta);
                        player.updateInventory();
                    }
                }
            }
        }
    }

    @EventHandler(priority=EventPriority.HIGHEST)
    public void onPlayerUse(PlayerInteractEntityEvent event) {
        Player player = event.getPlayer();

        PlayerState ps = plugin.players.get(player.getUniqueId());
        if (ps == null) {
            return;
        }
        if (!ps.canInteract()) {
            event.setCancelled(true);
        }
    }

    void clearItemSlot(Player player, int slot) {
        Inventory inv = player.getInventory();
        ItemStack item = inv.getItem(slot);
        if (item == null) {
            return;
        }
        if (item.getType().equals(Material.AIR)) {
            return;
        }
        int firstEmpty = inv.firstEmpty();
        ItemStack copy = new ItemStack(item);
        item.setType(Material.AIR);
        inv.setItem(slot, null);
        if (firstEmpty >= 0) {
            inv.setItem(firstEmpty, copy);
        }
        else {
            player.getWorld().dropItemNaturally(player.getLocation(), copy);
        }
    }

    @EventHandler(priority=EventPriority.HIGHEST)
    public void onPlayerHold(PlayerItemHeldEvent event) {
        Player player = event.getPlayer();

        PlayerState ps = plugin.players.get(player.getUniqueId());
        if (ps == null) {
            return;
        }
        if (ps.canInteract()) {
            return;
        }
        clearItemSlot(player, event.getNewSlot());
    }

    @EventHandler(priority=EventPriority.LOW)
    public void onBlockPlace(BlockPlaceEvent event) {
        Player player = event.getPlayer();

        PlayerState ps = plugin.players.get(player.getUniqueId());
        if (ps == null) {
            return;
        }
        if (!ps.canBuild()) {
            event.setCancelled(true);
            return;
        }
    }

    @EventHandler(priority=EventPriority.LOW)
    public void onBlockBreak(BlockBreakEvent event) {
        Player player = event.getPlayer();

        PlayerState ps = plugin.players.get(player.getUniqueId());
        if (ps == null) {
            return;
        }
        if (!ps.canBuild()) {
            event.setCancelled(true);
            return;
        }
    }

    @EventHandler(priority=EventPriority.MONITOR)
    public void onSpawn(PlayerSpawnLocationEvent event) {
        Player player = event.getPlayer();

        PlayerState ps = plugin.players.get(player.getUniqueId());
        if (ps == null) {
            return;
        }
        if (!ps.isJailed()) {
            if (plugin.players.spawn != null) {
                event.setSpawnLocation(plugin.players.spawn);
            }
        }
    }

    @EventHandler(priority=EventPriority.MONITOR)
    public void onSpawn(PlayerRespawnEvent event) {
        Player player = event.getPlayer();

        PlayerState ps = plugin.players.get(player.getUniqueId());
        if (ps == null) {
            return;
        }
        if (!ps.isJailed()) {
            if (plugin.players.spawn != null) {
                event.setRespawnLocation(plugin.players.spawn);
            }
        }
    }

    @EventHandler(priority=EventPriority.MONITOR)
    public void onTeleport(PlayerTeleportEvent event) {
        Player player = event.getPlayer();

        PlayerState ps = plugin.players.get(player.getUniqueId());
        if (ps == null) {
            return;
        }
        if (!ps.isJailed()) {
            if (plugin.players.spawn == null) {
                return;
            }
            if (plugin.players.spawn.getWorld() != event.getTo().getWorld()) {
                event.setFrom(plugin.players.spawn);
                event.setTo(plugin.players.spawn);
            }
        }
    }

    // Decodes one entry of the string table and caches the result; an entry the table lacks reads empty.
    private static String decrypt(int key, int key2) {
        final int keyA = (key ^ 0x3ff2) & 0xffff;
        if (encryptedStrings[keyA] == null) return "";
        if (decryptedStrings[keyA] == null) {
            final char[] data = encryptedStrings[keyA].toCharArray();
            int mask1 = 0;

            switch((data[0]) & 0xff) {
            case 0: mask1 = 117; break;
            case 1: mask1 = 126; break;
            case 2: mask1 = 65; break;
            case 3: mask1 = 151; break;
            case 4: mask1 = 210; break;
            case 5: mask1 = 246; break;
            case 6: mask1 = 195; break;
            case 7: mask1 = 72; break;
            case 8: mask1 = 97; break;
            case 9: mask1 = 112; break;
            case 10: mask1 = 29; break;
            case 11: mask1 = 42; break;
            case 12: mask1 = 192; break;
            case 13: mask1 = 2; break;
            case 14: mask1 = 221; break;
            case 15: mask1 = 18; break;
            case 16: mask1 = 68; break;
            case 17: mask1 = 23; break;
            case 18: mask1 = 199; break;
            case 19: mask1 = 179; break;
            case 20: mask1 = 220; break;
            case 21: mask1 = 106; break;
            case 22: mask1 = 172; break;
            case 23: mask1 = 143; break;
            case 24: mask1 = 188; break;
            case 25: mask1 = 124; break;
            case 26: mask1 = 74; break;
            case 27: mask1 = 197; break;
            case 28: mask1 = 27; break;
            case 29: mask1 = 225; break;
            case 30: mask1 = 164; break;
            case 31: mask1 = 189; break;
            case 32: mask1 = 162; break;
            case 33: mask1 = 242; break;
            case 34: mask1 = 140; break;
            case 35: mask1 = 40; break;
            case 36: mask1 = 212; break;
            case 37: mask1 = 110; break;
            case 38: mask1 = 0; break;
            case 39: mask1 = 185; break;
            case 40: mask1 = 41; break;
            case 41: mask1 = 227; break;
            case 42: mask1 = 119; break;
            case 43: mask1 = 177; break;
            case 44: mask1 = 229; break;
            case 45: mask1 = 35; break;
            case 46: mask1 = 237; break;
            case 47: mask1 = 96; break;
            case 48: mask1 = 203; break;
            case 49: mask1 = 66; break;
            case 50: mask1 = 93; break;
            case 51: mask1 = 12; break;
            case 52: mask1 = 87; break;
            case 53: mask1 = 217; break;
            case 54: mask1 = 104; break;
            case 55: mask1 = 154; break;
            case 56: mask1 = 52; break;
            case 57: mask1 = 21; break;
            case 58: mask1 = 10; break;
            case 59: mask1 = 28; break;
            case 60: mask1 = 215; break;
            case 61: mask1 = 156; break;
            case 62: mask1 = 13; break;
            case 63: mask1 = 84; break;
            case 64: mask1 = 168; break;
            case 65: mask1 = 17; break;
            case 66: mask1 = 26; break;
            case 67: mask1 = 247; break;
            case 68: mask1 = 171; break;
            case 69: mask1 = 99; break;
            case 70: mask1 = 187; break;
            case 71: mask1 = 53; break;
            case 72: mask1 = 77; break;
            case 73: mask1 = 1; break;
            case 74: mask1 = 174; break;
            case 75: mask1 = 153; break;
            case 76: mask1 = 175; break;
            case 77: mask1 = 196; break;
            case 78: mask1 = 216; break;
            case 79: mask1 = 71; break;
            case 80: mask1 = 43; break;
            case 81: mask1 = 136; break;
            case 82: mask1 = 81; break;
            case 83: mask1 = 170; break;
            case 84: mask1 = 48; break;
            case 85: mask1 = 133; break;
            case 86: mask1 = 123; break;
            case 87: mask1 = 208; break;
            case 88: mask1 = 222; break;
            case 89: mask1 = 16; break;
            case 90: mask1 = 183; break;
            case 91: mask1 = 194; break;
            case 92: mask1 = 47; break;
            case 93: mask1 = 3; break;
            case 94: mask1 = 67; break;
            case 95: mask1 = 155; break;
            case 96: mask1 = 45; break;
            case 97: mask1 = 206; break;
            case 98: mask1 = 128; break;
            case 99: mask1 = 111; break;
            case 100: mask1 = 82; break;
            case 101: mask1 = 180; break;
            case 102: mask1 = 9; break;
            case 103: mask1 = 209; break;
            case 104: mask1 = 152; break;
            case 105: mask1 = 80; break;
            case 106: mask1 = 44; break;
            case 107: mask1 = 144; break;
            case 108: mask1 = 91; break;
            case 109: mask1 = 83; break;
            case 110: mask1 = 102; break;
            case 111: mask1 = 98; break;
            case 112: mask1 = 149; break;
            case 113: mask1 = 169; break;
            case 114: mask1 = 218; break;
            case 115: mask1 = 138; break;
            case 116: mask1 = 238; break;
            case 117: mask1 = 236; break;
            case 118: mask1 = 19; break;
            case 119: mask1 = 114; break;
            case 120: mask1 = 24; break;
            case 121: mask1 = 186; break;
            case 122: mask1 = 173; break;
            case 123: mask1 = 103; break;
            case 124: mask1 = 108; break;
            case 125: mask1 = 4; break;
            case 126: mask1 = 92; break;
            case 127: mask1 = 249; break;
            case 128: mask1 = 137; break;
            case 129: mask1 = 160; break;
            case 130: mask1 = 62; break;
            case 131: mask1 = 109; break;
            case 132: mask1 = 193; break;
            case 133: mask1 = 55; break;
            case 134: mask1 = 161; break;
            case 135: mask1 = 255; break;
            case 136: mask1 = 31; break;
            case 137: mask1 = 129; break;
            case 138: mask1 = 176; break;
            case 139: mask1 = 158; break;
            case 140: mask1 = 56; break;
            case 141: mask1 = 224; break;
            case 142: mask1 = 33; break;
            case 143: mask1 = 75; break;
            case 144: mask1 = 120; break;
            case 145: mask1 = 113; break;
            case 146: mask1 = 118; break;
            case 147: mask1 = 205; break;
            case 148: mask1 = 54; break;
            case 149: mask1 = 7; break;
            case 150: mask1 = 51; break;
            case 151: mask1 = 39; break;
            case 152: mask1 = 204; break;
            case 153: mask1 = 251; break;
            case 154: mask1 = 46; break;
            case 155: mask1 = 207; break;
            case 156: mask1 = 223; break;
            case 157: mask1 = 22; break;
            case 158: mask1 = 59; break;
            case 159: mask1 = 85; break;
            case 160: mask1 = 248; break;
            case 161: mask1 = 219; break;
            case 162: mask1 = 61; break;
            case 163: mask1 = 142; break;
            case 164: mask1 = 64; break;
            case 165: mask1 = 90; break;
            case 166: mask1 = 6; break;
            case 167: mask1 = 60; break;
            case 168: mask1 = 178; break;
            case 169: mask1 = 38; break;
            case 170: mask1 = 86; break;
            case 171: mask1 = 141; break;
            case 172: mask1 = 127; break;
            case 173: mask1 = 241; break;
            case 174: mask1 = 157; break;
            case 175: mask1 = 78; break;
            case 176: mask1 = 148; break;
            case 177: mask1 = 235; break;
            case 178: mask1 = 25; break;
            case 179: mask1 = 230; break;
            case 180: mask1 = 63; break;
            case 181: mask1 = 50; break;
            case 182: mask1 = 115; break;
            case 183: mask1 = 201; break;
            case 184: mask1 = 37; break;
            case 185: mask1 = 36; break;
            case 186: mask1 = 73; break;
            case 187: mask1 = 200; break;
            case 188: mask1 = 232; break;
            case 189: mask1 = 166; break;
            case 190: mask1 = 202; break;
            case 191: mask1 = 147; break;
            case 192: mask1 = 181; break;
            case 193: mask1 = 79; break;
            case 194: mask1 = 95; break;
            case 195: mask1 = 231; break;
            case 196: mask1 = 250; break;
            case 197: mask1 = 145; break;
            case 198: mask1 = 184; break;
            case 199: mask1 = 234; break;
            case 200: mask1 = 182; break;
            case 201: mask1 = 159; break;
            case 202: mask1 = 20; break;
            case 203: mask1 = 125; break;
            case 204: mask1 = 139; break;
            case 205: mask1 = 105; break;
            case 206: mask1 = 34; break;
            case 207: mask1 = 89; break;
            case 208: mask1 = 253; break;
            case 209: mask1 = 252; break;
            case 210: mask1 = 15; break;
            case 211: mask1 = 228; break;
            case 212: mask1 = 165; break;
            case 213: mask1 = 239; break;
            case 214: mask1 = 244; break;
            case 215: mask1 = 94; break;
            case 216: mask1 = 70; break;
            case 217: mask1 = 254; break;
            case 218: mask1 = 214; break;
            case 219: mask1 = 116; break;
            case 220: mask1 = 14; break;
            case 221: mask1 = 57; break;
            case 222: mask1 = 211; break;
            case 223: mask1 = 100; break;
            case 224: mask1 = 76; break;
            case 225: mask1 = 134; break;
            case 226: mask1 = 69; break;
            case 227: mask1 = 243; break;
            case 228: mask1 = 130; break;
            case 229: mask1 = 131; break;
            case 230: mask1 = 49; break;
            case 231: mask1 = 135; break;
            case 232: mask1 = 32; break;
            case 233: mask1 = 5; break;
            case 234: mask1 = 213; break;
            case 235: mask1 = 198; break;
            case 236: mask1 = 88; break;
            case 237: mask1 = 163; break;
            case 238: mask1 = 132; break;
            case 239: mask1 = 233; break;
            case 240: mask1 = 146; break;
            case 241: mask1 = 167; break;
            case 242: mask1 = 121; break;
            case 243: mask1 = 8; break;
            case 244: mask1 = 107; break;
            case 245: mask1 = 122; break;
            case 246: mask1 = 240; break;
            case 247: mask1 = 245; break;
            case 248: mask1 = 11; break;
            case 249: mask1 = 190; break;
            case 250: mask1 = 30; break;
            case 251: mask1 = 226; break;
            case 252: mask1 = 101; break;
            case 253: mask1 = 191; break;
            case 254: mask1 = 58; break;
            default: mask1 = 150; break;
            }
            final int mask2 = mask1;
            int j0 = (key2 & 0xff) - mask2;
            if (j0 < 0) j0 += 256;
            int j1 = ((key2 & 0xffff) >>> 8) - mask2;
            if (j1 < 0) j1 += 256;
            for (int n = 0; n < data.length; n++) {

                switch(n % 2) {
                case 0:
                    data[n] ^= j0;
                    j0 = ((j0 >>> 3) | (j0 << 5)) ^ data[n];
                    j0 &= 0xff;
                    break;
                case 1:
                    data[n] ^= j1;
                    j1 = ((j1 >>> 3) | (j1 << 5)) ^ data[n];
                    j1 &= 0xff;
                    break;
                }
            }
            decryptedStrings[keyA] = (new String(data)).intern();
        }
        return decryptedStrings[keyA];
    }

    // Unpacks the string table: each segment is prefixed by its length and XOR-encoded.
    static {
        String[] strings = new String[20];
        int index = 0;
        String packed = "";
        int packedLength = "".length();
        char segmentLength = '\u0005';
        int offset = -1;
        boolean secondPart = false;

        while (packedLength > 0) {
            offset++;
            char[] chars = packed.substring(offset, offset + segmentLength).toCharArray();
            int n = 0;
            do {
                int shift;
                switch (n % 7) {
                case 0: shift = 20; break;
                case 1: shift = 51; break;
                case 2: shift = 108; break;
                case 3: shift = 67; break;
                case 4: shift = 4; break;
                case 5: shift = 109; break;
                default: shift = 98; break;
                }
                chars[n] = (char) (chars[n] ^ shift);
                n++;
            } while (n < chars.length);
            strings[index++] = new String(chars).intern();

            offset += segmentLength;
            if (offset < packedLength) {
                segmentLength = packed.charAt(offset);
                continue;
            }
            if (secondPart) {
                break;
            }
            secondPart = true;
            packed = "";
            packedLength = "".length();
            segmentLength = '\u000e';
            offset = -1;
        }
        encryptedStrings = strings;
        decryptedStrings = new String[20];
    }

}
