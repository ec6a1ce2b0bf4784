/*
 * Keeps one player's config section and answers each question by reading one boolean key from it
 * on every call, with nothing cached here. PlayerStates builds one per player id under players,
 * and the keys read are pvp, jailed, restricted, interact, chat, commands, books and build.
 */
package com.welvinia.naughtymode;

import org.bukkit.configuration.ConfigurationSection;

// One player's flags from the config; a flag left out reads false.
class PlayerState {

    private final ConfigurationSection flags;

    PlayerState(ConfigurationSection flags) {
        this.flags = flags;
    }

    boolean canPvp() {
        return flags.getBoolean("pvp");
    }

    boolean isJailed() {
        return flags.getBoolean("jailed");
    }

    boolean isRestricted() {
        return flags.getBoolean("restricted");
    }

    boolean canInteract() {
        return flags.getBoolean("interact");
    }

    boolean canChat() {
        return flags.getBoolean("chat");
    }

    boolean canUseCommands() {
        return flags.getBoolean("commands");
    }

    boolean canEditBooks() {
        return flags.getBoolean("books");
    }

    boolean canBuild() {
        return flags.getBoolean("build");
    }
}
