/*
 * Reads the config once, at construction, into an optional spawn location, a list of exempt player
 * names and a map from player UUID to a PlayerState over that player's section. Flags are then
 * found by UUID, and exemption by exact, case-sensitive name through List.contains.
 */
package com.welvinia.naughtymode;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.configuration.ConfigurationSection;

class PlayerStates {

    Location spawn;
    private final List<String> exempt;
    private final Map<UUID, PlayerState> states = new HashMap<>();

    PlayerStates(ConfigurationSection config, Server server) {
        ConfigurationSection at = config.getConfigurationSection("spawn");
        // With no spawn section, here or in the defaults, spawn stays null.
        if (at != null) {
            spawn = new Location(server.getWorld(at.getString("world")), at.getDouble("x"), at.getDouble("y"),
                    at.getDouble("z"));
        }
        exempt = config.getStringList("exempt");
        ConfigurationSection players = config.getConfigurationSection("players");
        if (players != null) {
            for (String id : players.getKeys(false)) {
                // A key that is not a UUID makes fromString throw, failing the constructor.
                states.put(UUID.fromString(id), new PlayerState(players.getConfigurationSection(id)));
            }
        }
    }

    // Null for a player who is not in naughty mode.
    PlayerState get(UUID id) {
        return states.get(id);
    }

    boolean isExempt(String name) {
        return exempt.contains(name);
    }
}
