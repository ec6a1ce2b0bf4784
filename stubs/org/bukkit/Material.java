// Stand-in for the Bukkit/Spigot server API.
package org.bukkit;

public enum Material {
    AIR(false), STONE(true), ANVIL(true);

    private final boolean solid;

    Material(boolean solid) { this.solid = solid; }

    public boolean isSolid() { return solid; }
}
