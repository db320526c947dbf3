// Stand-in for the server API.
package org.bukkit.scheduler;

import org.bukkit.plugin.java.JavaPlugin;

public abstract class BukkitRunnable implements Runnable {
    private JavaPlugin plugin;

    public void runTask(JavaPlugin plugin) { runTaskTimer(plugin, 1, 0); }

    // Runs on the next tick like runTask, as the stand-in has no threads.
    public void runTaskAsynchronously(JavaPlugin plugin) { runTask(plugin); }

    // A period of 0 runs the task once.
    public void runTaskTimer(JavaPlugin plugin, long delay, long period) {
        this.plugin = plugin;
        plugin.getServer().schedule(this, delay, period);
    }

    public void cancel() { plugin.getServer().cancel(this); }
}
