// Stand-in for the Bukkit/Spigot server, not the server itself.
package org.bukkit.standin;

import java.io.File;
import java.lang.reflect.Method;
import java.util.AbstractMap.SimpleEntry;
import java.util.*;
import org.bukkit.*;
import org.bukkit.event.*;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.player.*;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.spigotmc.event.player.PlayerSpawnLocationEvent;

/** The server and its plugin manager. */
public class StandInServer implements Server, PluginManager {
    private final Map<String, World> worlds = new HashMap<>();
    private final List<Map.Entry<Method, Listener>> handlers = new ArrayList<>();

    public StandInWorld addWorld(String name) {
        StandInWorld world = new StandInWorld(name);
        worlds.put(name, world);
        return world;
    }

    @Override
    public World getWorld(String name) { return worlds.get(name); }

    @Override
    public PluginManager getPluginManager() { return this; }

    @Override
    public void registerEvents(Listener listener, Plugin plugin) {
        // Only public methods are scanned and the plugin is ignored; Bukkit also registers
        // non-public handlers declared in the listener's class, and throws if the plugin is not
        // enabled.
        for (Method method : listener.getClass().getMethods()) {
            if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes().length == 1) {
                method.setAccessible(true);
                handlers.add(new SimpleEntry<>(method, listener));
            }
        }
    }

    /** Calls the handlers of exactly this event class, in priority order, cancelled or not. */
    @Override
    public void callEvent(Event event) {
        for (EventPriority priority : EventPriority.values()) {
            for (Map.Entry<Method, Listener> handler : handlers) {
                Method method = handler.getKey();
                if (method.getParameterTypes()[0] == event.getClass()
                        && method.getAnnotation(EventHandler.class).priority() == priority) {
                    try {
                        method.invoke(handler.getValue(), event);
                    } catch (ReflectiveOperationException e) {
                        // One failing handler ends the whole dispatch here, unlike Bukkit, which
                        // logs the error and goes on to the other handlers.
                        throw new IllegalStateException("Could not pass " + event.getClass().getSimpleName(), e);
                    }
                }
            }
        }
    }

    /** Starts the server with the plug-in, then plays a round for each player given as Name:uuid. */
    public static void main(String[] args) throws ReflectiveOperationException {
        StandInServer server = new StandInServer();
        StandInWorld world = server.addWorld("world");
        for (int x = -16; x <= 16; x++) {
            for (int z = -16; z <= 16; z++) {
                world.setType(x, 63, z, Material.STONE);
            }
        }
        world.setType(3, 64, 0, Material.ANVIL);
        server.addWorld("world_nether");
        JavaPlugin.load(server, new File("target/server/plugins")).onEnable();

        List<StandInPlayer> players = new ArrayList<>();
        for (String arg : args) {
            String[] nameAndId = arg.split(":");
            StandInPlayer player = new StandInPlayer(nameAndId[0], UUID.fromString(nameAndId[1]), false,
                    new Location(world, 0.5, 64, 0.5));
            player.getInventory().setItem(0, new ItemStack(Material.STONE));
            player.getInventory().setItem(1, new ItemStack(Material.STONE));
            players.add(player);
        }
        for (int i = 0; i < players.size(); i++) {
            server.playRound(players.get(i), players.get((i + 1) % players.size()));
        }
    }

    private void playRound(StandInPlayer player, StandInPlayer next) {
        World world = getWorld("world");
        PlayerSpawnLocationEvent join = call(new PlayerSpawnLocationEvent(player, player.getLocation()));
        player.location = join.getSpawnLocation();
        report(player, "joins", join, "at " + join.getSpawnLocation());
        PlayerMoveEvent move = call(new PlayerMoveEvent(player, new Location(world, 0.5, 70, 0.5),
                new Location(world, 1.5, 70, 0.5)));
        report(player, "moves through the air", move, "ends at " + move.getTo() + ", " + player.getInventory());
        AsyncPlayerChatEvent chat = call(new AsyncPlayerChatEvent(player, "hello"));
        report(player, "chats", chat, "message '" + chat.getMessage() + "'");
        report(player, "runs /spawn", call(new PlayerCommandPreprocessEvent(player, "/spawn")), "");
        report(player, "places a block", call(new BlockPlaceEvent(player)), "");
        report(player, "breaks a block", call(new BlockBreakEvent(player)), "");
        report(player, "picks up an item", call(new PlayerPickupItemEvent(player)), "");
        report(player, "drops an item", call(new PlayerDropItemEvent(player)), "");
        report(player, "selects hotbar slot 1", call(new PlayerItemHeldEvent(player, 1)), player.getInventory().toString());
        PlayerEditBookEvent book = call(new PlayerEditBookEvent(player, new StandInBookMeta(player.getName(), "one", "two")));
        report(player, "edits a book", book, "pages " + book.getNewBookMeta().getPages());
        report(player, "clicks an anvil", call(new PlayerInteractEvent(player, world.getBlockAt(3, 64, 0))), "");
        report(player, "right-clicks " + next.getName(), call(new PlayerInteractEntityEvent(player)), "");
        report(player, "hits " + next.getName(), call(new EntityDamageByEntityEvent(player, 1)), "");
        EntityDamageByEntityEvent shot = call(new EntityDamageByEntityEvent(new StandInEntity.Arrow(player, player.getLocation()), 2));
        report(player, "shoots " + next.getName(), shot, "damage " + shot.getDamage());
        PlayerTeleportEvent teleport = call(new PlayerTeleportEvent(player, player.getLocation(),
                new Location(getWorld("world_nether"), 0.5, 64, 0.5)));
        report(player, "teleports to world_nether", teleport, "ends at " + teleport.getTo());
        PlayerRespawnEvent respawn = call(new PlayerRespawnEvent(player, new Location(world, 0.5, 64, 0.5)));
        report(player, "respawns", respawn, "at " + respawn.getRespawnLocation());
    }

    private <T extends Event> T call(T event) {
        callEvent(event);
        return event;
    }

    private static void report(StandInPlayer player, String action, Event event, String outcome) {
        String verdict = event instanceof Cancellable ? (event.isCancelled() ? ": cancelled" : ": allowed") : "";
        System.out.println(player.getName() + " " + action + verdict + (outcome.isEmpty() ? "" : ", " + outcome));
    }
}
