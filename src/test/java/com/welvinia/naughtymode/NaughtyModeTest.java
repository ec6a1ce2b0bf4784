/*
 * Runs the plug-in against a test server: start writes a config.yml with per-player flags into a
 * fresh temporary plugins folder, builds a server with two worlds and four players and enables the
 * plug-in, and call fires one event and hands it back. Assertions read cancellation, a rewritten
 * message, location or book, or an inventory or world, and assertSame proves a location was left
 * as the very object passed in. Calling start again replaces the server, worlds and players.
 */
package com.welvinia.naughtymode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.event.Event;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.player.*;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.projectiles.ProjectileSource;
import org.bukkit.standin.*;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.spigotmc.event.player.PlayerSpawnLocationEvent;

// Each test starts the plug-in as the stand-in server does and sends events through its plugin manager.
public class NaughtyModeTest {

    private static final String SPAWN = "spawn: {world: world, x: 5.5, y: 64, z: 7.5}";
    /**
     * The Location read from SPAWN prints like this, with y written as 64 becoming 64.0 through
     * getDouble.
     */
    private static final String AT_SPAWN = "world(5.5, 64.0, 7.5)";

    @Rule
    public TemporaryFolder plugins = new TemporaryFolder();

    private StandInServer server;
    private StandInWorld world;
    private StandInWorld nether;
    /**
     * steveAsOp shares Steve's name and UUID, and so his flags and exemption, and differs only by
     * being an operator; notListed is absent from players.
     */
    private StandInPlayer steve, alex, steveAsOp, notListed;

    // Steve and Alex are listed with these flags; Steve holds a stone, with another in hotbar slot 1.
    private void start(String flags, String more) throws Exception {
        // Named as JavaPlugin.load reads from plugin.yml, since the data folder is
        // pluginsFolder/name; with config.yml already there, saveDefaultConfig leaves it as
        // written.
        File data = new File(plugins.getRoot(), "NaughtyMode");
        data.mkdirs();
        UUID steveId = UUID.randomUUID(), alexId = UUID.randomUUID();
        // For start("build: false", "") this writes players: {<steve>: {build: false}, <alex>:
        // {build: false}} and a newline, and more adds top-level keys such as exempt or spawn.
        Files.write(new File(data, "config.yml").toPath(), ("players: {" + steveId + ": {" + flags + "}, " + alexId
                + ": {" + flags + "}}\n" + more).getBytes("UTF-8"));
        server = new StandInServer();
        world = server.addWorld("world");
        nether = server.addWorld("world_nether");
        // The ground under at(0.5, 64) and at(1.5, 64); the jailed test expects a fall to stop
        // just above it.
        world.setType(0, 63, 0, Material.STONE);
        world.setType(1, 63, 0, Material.STONE);
        steve = new StandInPlayer("Steve", steveId, false, at(0.5, 64));
        alex = new StandInPlayer("Alex", alexId, false, at(0.5, 64));
        steveAsOp = new StandInPlayer("Steve", steveId, true, at(0.5, 64));
        notListed = new StandInPlayer("Notch", UUID.randomUUID(), false, at(0.5, 64));
        steve.getInventory().setItem(0, new ItemStack(Material.STONE));
        // Slots from 2 up stay empty, so slot 2 is the first empty slot the tests expect items to
        // move into.
        steve.getInventory().setItem(1, new ItemStack(Material.STONE));
        // load only creates the plug-in and sets its server, data folder and logger, so onEnable
        // is called here.
        JavaPlugin.load(server, plugins.getRoot()).onEnable();
    }

    private Location at(double x, double y) {
        return new Location(world, x, y, 0.5);
    }

    private <T extends Event> T call(T event) {
        server.callEvent(event);
        return event;
    }

    @Test
    public void startReadsTheConfigAndRegistersTheListener() throws Exception {
        start("build: false", "");
        assertTrue(call(new BlockPlaceEvent(steve)).isCancelled());
        assertFalse(call(new BlockPlaceEvent(notListed)).isCancelled());
    }

    @Test
    public void pvpFalseCancelsHitsAndArrowsAndPvpTrueDoesNot() throws Exception {
        start("pvp: false", "");
        // A hit by Steve and an arrow he shot are both cancelled.
        assertTrue(call(new EntityDamageByEntityEvent(steve, 1)).isCancelled());
        assertTrue(call(new EntityDamageByEntityEvent(new StandInEntity.Arrow(steve, at(0.5, 64)), 1)).isCancelled());
        start("pvp: true", "");
        assertFalse(call(new EntityDamageByEntityEvent(steve, 1)).isCancelled());
    }

    @Test
    public void projectileNotShotByAnEntityIsCancelledWithNoDamage() throws Exception {
        start("pvp: true", "");
        ProjectileSource dispenser = new ProjectileSource() { };
        // The shooter is not an Entity; even with pvp true the shot is expected cancelled with its
        // damage set to 0.
        EntityDamageByEntityEvent shot = call(new EntityDamageByEntityEvent(new StandInEntity.Arrow(dispenser, at(0.5, 64)), 2));
        assertTrue(shot.isCancelled());
        assertEquals(0, shot.getDamage(), 0);
    }

    @Test
    public void notJailedPlayerMovingIntoAnotherWorldIsSentToTheSpawn() throws Exception {
        start("jailed: false", SPAWN);
        // Moving into world_nether is redirected to the spawn, while a move within one world keeps
        // the very Location passed in.
        assertEquals(AT_SPAWN, call(new PlayerMoveEvent(steve, at(0.5, 64), new Location(nether, 0, 64, 0))).getTo().toString());
        Location sameWorld = at(9.5, 64);
        assertSame(sameWorld, call(new PlayerMoveEvent(steve, at(0.5, 64), sameWorld)).getTo());
    }

    @Test
    public void jailedExemptPlayerIsHeldOnTheGroundOrDroppedToIt() throws Exception {
        start("jailed: true, interact: true", "exempt: [Steve]");
        Location from = at(0.5, 64);
        // Leaving block (0, 64, 0) for (1, 64, 0) sends to back to the same from object; from y 70
        // the expected result is the corner of block (0, 64, 0), just above the stone.
        assertSame(from, call(new PlayerMoveEvent(steve, from, at(1.5, 64))).getTo());
        assertEquals("world(0.0, 64.0, 0.0)", call(new PlayerMoveEvent(steve, at(0.5, 70), at(1.5, 70))).getTo().toString());
        Location sameBlock = at(0.9, 64.5);
        // (0.9, 64.5) floors to block (0, 64, 0), as from does, so it is allowed; neither the
        // operator nor a restricted player is held.
        assertSame(sameBlock, call(new PlayerMoveEvent(steve, from, sameBlock)).getTo());
        Location away = at(1.5, 64);
        assertSame(away, call(new PlayerMoveEvent(steveAsOp, from, away)).getTo());
        start("jailed: true, restricted: true", "exempt: [Steve]");
        assertSame(away, call(new PlayerMoveEvent(steve, from, away)).getTo());
    }

    @Test
    public void moveTakesTheItemOutOfTheHandOfAPlayerWhoCannotInteract() throws Exception {
        start("interact: false", "");
        call(new PlayerMoveEvent(steve, at(0.5, 64), at(1.5, 64)));
        // The held stone is expected in slot 2, the first empty one, since slots 0 and 1 hold
        // stone.
        assertNull(steve.getItemInHand());
        assertEquals(Material.STONE, steve.getInventory().getItem(2).getType());
    }

    @Test
    public void chatFalseDropsTheMessagesOfAnExemptPlayerOnly() throws Exception {
        start("chat: false", "exempt: [Steve]");
        AsyncPlayerChatEvent chat = call(new AsyncPlayerChatEvent(steve, "hello"));
        // A cancelled chat is also blanked; Alex is not exempt and the operator is left alone, so
        // both of their messages go through.
        assertTrue(chat.isCancelled());
        assertEquals("", chat.getMessage());
        assertFalse(call(new AsyncPlayerChatEvent(alex, "hello")).isCancelled());
        chat = call(new AsyncPlayerChatEvent(steveAsOp, "hello"));
        assertFalse(chat.isCancelled());
        assertEquals("hello", chat.getMessage());
    }

    @Test
    public void commandsFalseCancelsEveryCommandAndCommandsTrueDoesNot() throws Exception {
        start("commands: false", "");
        assertTrue(call(new PlayerCommandPreprocessEvent(steve, "/spawn")).isCancelled());
        // Unlike chat, commands: false cancels even for the operator.
        assertTrue(call(new PlayerCommandPreprocessEvent(steveAsOp, "/spawn")).isCancelled());
        start("commands: true", "exempt: [Steve]");
        assertFalse(call(new PlayerCommandPreprocessEvent(steve, "/spawn")).isCancelled());
    }

    @Test
    public void interactFalseCancelsPickingUpDroppingAndClickingEntities() throws Exception {
        start("interact: false", "");
        assertTrue(call(new PlayerPickupItemEvent(steve)).isCancelled());
        assertTrue(call(new PlayerDropItemEvent(steve)).isCancelled());
        assertTrue(call(new PlayerInteractEntityEvent(steve)).isCancelled());
    }

    @Test
    public void selectedSlotsItemGoesToTheFirstEmptySlotOrToThePlayersFeet() throws Exception {
        start("interact: false", "");
        PlayerInventory inventory = steve.getInventory();
        // Selecting slot 1 moves its stone to slot 2; with all 36 slots full, the item is dropped
        // at the very Location that getLocation returns.
        call(new PlayerItemHeldEvent(steve, 1));
        assertNull(inventory.getItem(1));
        assertEquals(Material.STONE, inventory.getItem(2).getType());
        for (int slot = 0; slot < 36; slot++) {
            inventory.setItem(slot, new ItemStack(Material.STONE));
        }
        call(new PlayerItemHeldEvent(steve, 1));
        assertNull(inventory.getItem(1));
        assertEquals(1, world.drops.size());
        assertSame(steve.getLocation(), world.drops.get(0).getLocation());
    }

    @Test
    public void booksFalseBlanksEveryPage() throws Exception {
        start("books: false", "");
        PlayerEditBookEvent edit = call(new PlayerEditBookEvent(steve, new StandInBookMeta("Steve", "one", "two")));
        // Each of the two pages becomes one space, so the page count stays 2.
        assertEquals(Arrays.asList(" ", " "), edit.getNewBookMeta().getPages());
    }

    @Test
    public void interactFalseCancelsAnExemptPlayersAnvilClickOnly() throws Exception {
        start("interact: false", "exempt: [Steve]");
        world.setType(3, 64, 0, Material.ANVIL);
        // Only exempt Steve's click on the anvil is cancelled.
        assertTrue(call(new PlayerInteractEvent(steve, world.getBlockAt(3, 64, 0))).isCancelled());
        assertFalse(call(new PlayerInteractEvent(alex, world.getBlockAt(3, 64, 0))).isCancelled());
    }

    @Test
    public void buildFalseCancelsPlacingAndBreakingAndBuildTrueDoesNot() throws Exception {
        start("build: false", "");
        assertTrue(call(new BlockPlaceEvent(steve)).isCancelled());
        assertTrue(call(new BlockBreakEvent(steve)).isCancelled());
        start("build: true", "");
        assertFalse(call(new BlockPlaceEvent(steve)).isCancelled());
        assertFalse(call(new BlockBreakEvent(steve)).isCancelled());
    }

    @Test
    public void notJailedPlayerJoinsRespawnsAndTeleportsToTheSpawn() throws Exception {
        start("jailed: false", SPAWN);
        // Join, respawn and a teleport into world_nether all end at the spawn.
        assertEquals(AT_SPAWN, call(new PlayerSpawnLocationEvent(steve, at(0.5, 64))).getSpawnLocation().toString());
        assertEquals(AT_SPAWN, call(new PlayerRespawnEvent(steve, at(0.5, 64))).getRespawnLocation().toString());
        assertEquals(AT_SPAWN, call(new PlayerTeleportEvent(steve, at(0.5, 64), new Location(nether, 0, 64, 0))).getTo().toString());
    }

    @Test
    public void jailedOrWithNoSpawnJoinRespawnAndTeleportAreLeftAlone() throws Exception {
        // Both setups leave locations untouched: a jailed player with a spawn, and a player who is
        // not jailed with no spawn section, so spawn is null.
        for (String[] config : new String[][] {{"jailed: true", SPAWN}, {"jailed: false", ""}}) {
            start(config[0], config[1]);
            Location home = at(0.5, 64), there = new Location(nether, 0, 64, 0);
            assertSame(home, call(new PlayerSpawnLocationEvent(steve, home)).getSpawnLocation());
            assertSame(home, call(new PlayerRespawnEvent(steve, home)).getRespawnLocation());
            assertSame(there, call(new PlayerTeleportEvent(steve, home, there)).getTo());
        }
    }
}
