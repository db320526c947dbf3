/*
 * Creates one shared flipping populator on enable and registers it, along with this class, as
 * listeners. When a world initializes, the populator is attached to it, and a per-tick watcher
 * logs a severe message when the populator count changes.
 */
package me.dranovel.topsyturvy;

import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.world.WorldInitEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitRunnable;

public final class Topsyturvy extends JavaPlugin implements Listener {

    /**
     * This single instance is shared by every world, and the generator's contains(this) check
     * relies on it being the same instance.
     */
    private TopsyTurvyGenerator generator;

    @Override
    public void onEnable() {
        generator = new TopsyTurvyGenerator();
        getServer().getPluginManager().registerEvents(this, this);
        getServer().getPluginManager().registerEvents(generator, this);
    }

    @EventHandler(priority = EventPriority.HIGHEST)
    public void onWorldInit(WorldInitEvent e) {
        e.getWorld().getPopulators().add(generator);
        // The baseline count includes the generator that was just added.
        int currentSize = e.getWorld().getPopulators().size();
        // Checks every tick until the count differs, then logs once and stops.
        new BukkitRunnable() {
            @Override
            public void run() {
                int sizeNow = e.getWorld().getPopulators().size();
                if (sizeNow != currentSize) {
                    getPlugin(Topsyturvy.class).getLogger().severe("AAAA");
                    cancel();
                }
            }
        }.runTaskTimer(getPlugin(Topsyturvy.class), 1, 1);
    }

    @Override
    public void onDisable() {
    }
}
