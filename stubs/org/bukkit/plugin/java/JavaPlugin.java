// Stand-in for the Bukkit/Spigot server API.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.Map;
import java.util.logging.Logger;
import org.bukkit.Server;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.Plugin;
import org.bukkit.standin.StandInConfiguration;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin implements Plugin {
    private Server server;
    private File dataFolder;
    private Logger logger;
    private FileConfiguration config;

    /** The server's plugin loader: creates the class that plugin.yml names, with its data folder plugins/name/. */
    public static JavaPlugin load(Server server, File pluginsFolder) throws ReflectiveOperationException {
        Map<?, ?> description = new Yaml().load(JavaPlugin.class.getResourceAsStream("/plugin.yml"));
        String name = (String) description.get("name");
        JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).newInstance();
        plugin.server = server;
        plugin.dataFolder = new File(pluginsFolder, name);
        // A plain logger named after the plugin; Bukkit's PluginLogger also prefixes each message
        // with the plugin name.
        plugin.logger = Logger.getLogger(name);
        return plugin;
    }

    public Server getServer() { return server; }
    public Logger getLogger() { return logger; }

    public void onEnable() {
    }

    /** Copies the jar's config.yml into the data folder, unless one is there. */
    public void saveDefaultConfig() {
        File file = new File(dataFolder, "config.yml");
        try (InputStream in = getClass().getResourceAsStream("/config.yml")) {
            if (!file.exists()) {
                dataFolder.mkdirs();
                Files.copy(in, file.toPath());
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** The data folder's config.yml, with the jar's config.yml as its defaults. */
    public FileConfiguration getConfig() {
        if (config == null) {
            try {
                StandInConfiguration defaults = StandInConfiguration.read(getClass().getResourceAsStream("/config.yml"), null);
                // A missing config.yml throws here; Bukkit reads a missing file as empty and falls
                // back to the defaults.
                config = StandInConfiguration.read(Files.newInputStream(new File(dataFolder, "config.yml").toPath()), defaults);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return config;
    }
}
