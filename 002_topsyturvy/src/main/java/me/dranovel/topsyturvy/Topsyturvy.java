/*
 * Registers the world-flipping listener with the server when the plugin is enabled; disabling does
 * nothing.
 */
package me.dranovel.topsyturvy;

import org.bukkit.plugin.java.JavaPlugin;

public final class Topsyturvy extends JavaPlugin {

    @Override
    public void onEnable() {
        getServer().getPluginManager().registerEvents(new TopsyTurvyGenerator(this),this);
    }

    @Override
    public void onDisable() {

    }
}
