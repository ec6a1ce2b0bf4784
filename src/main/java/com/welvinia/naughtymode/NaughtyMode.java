/*
 * On enable, writes the default config if none exists before anything reads it, keeps the logger
 * and debug flag in statics, builds the player states and registers the listener.
 */
package com.welvinia.naughtymode;

import java.util.logging.Logger;

import org.bukkit.plugin.java.JavaPlugin;

public class NaughtyMode extends JavaPlugin {

    static Logger logger;
    static boolean debug;
    PlayerStates players;

    @Override
    public void onEnable() {
        saveDefaultConfig();
        logger = getLogger();
        debug = getConfig().getBoolean("debug");
        players = new PlayerStates(getConfig(), getServer());
        getServer().getPluginManager().registerEvents(new PlayerListener(this), this);
    }
}
