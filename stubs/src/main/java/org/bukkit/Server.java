// Stand-in for the server API.
package org.bukkit;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.plugin.PluginManager;

public class Server {
    private final PluginManager pluginManager = new PluginManager();
    // Each task's next tick and its period, 0 for a task that runs once.
    private final Map<Runnable, long[]> tasks = new LinkedHashMap<>();
    private long currentTick;

    public PluginManager getPluginManager() { return pluginManager; }

    public void schedule(Runnable task, long delay, long period) {
        tasks.put(task, new long[] {currentTick + delay, period});
    }

    public void cancel(Runnable task) { tasks.remove(task); }

    /**
     * Ticks advance only when called; a real server ticks by itself.
     */
    public void tick() {
        currentTick++;
        for (Map.Entry<Runnable, long[]> task : new ArrayList<>(tasks.entrySet())) {
            long[] timing = task.getValue();
            if (timing[0] > currentTick) continue;
            if (timing[1] > 0) timing[0] += timing[1];
            else tasks.remove(task.getKey());
            task.getKey().run();
        }
    }
}
