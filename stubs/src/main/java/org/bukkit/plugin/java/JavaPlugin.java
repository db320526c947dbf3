// Stand-in for the server API.
package org.bukkit.plugin.java;

import java.util.Properties;
import java.util.logging.Logger;

import org.bukkit.Server;

public abstract class JavaPlugin {
    // The stand-in loads one plug-in at a time.
    private static JavaPlugin loaded;
    private final Logger logger = Logger.getLogger(getClass().getName());
    private Server server;

    // Reads main: from plugin.yml, creates that class, hands it the server and enables it.
    public static JavaPlugin load(Server server) throws Exception {
        Properties description = new Properties();
        description.load(JavaPlugin.class.getResourceAsStream("/plugin.yml"));
        JavaPlugin plugin = (JavaPlugin) Class.forName(description.getProperty("main")).getConstructor().newInstance();
        plugin.server = server;
        loaded = plugin;
        plugin.onEnable();
        return plugin;
    }

    public static <T extends JavaPlugin> T getPlugin(Class<T> type) { return type.cast(loaded); }

    public void onEnable() {}

    public void onDisable() {}

    public Server getServer() { return server; }

    public Logger getLogger() { return logger; }
}
