// The example plays the server for the plug-in whose plugin.yml is on the class path.
package example;

import java.util.Random;

import org.bukkit.*;
import org.bukkit.entity.*;
import org.bukkit.event.block.*;
import org.bukkit.event.entity.EntitySpawnEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.world.*;
import org.bukkit.generator.BlockPopulator;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.potion.PotionEffectType;

/**
 * Enables only the plug-in named by plugin.yml and raises a fixed series of events by hand, unlike
 * a real server, which loads every plug-in jar and raises events as play goes on; it then prints
 * the blocks, entities and event results they leave.
 */
public class Start {
    public static void main(String[] args) throws Exception {
        int minHeight = Integer.parseInt(args[0]);
        int maxHeight = Integer.parseInt(args[1]);
        Server server = new Server();
        JavaPlugin.load(server);
        PluginManager events = server.getPluginManager();
        World world = new World(minHeight, maxHeight);
        events.callEvent(new WorldInitEvent(world));
        Chunk chunk = world.getChunkAt(0, 0);
        for (int y = minHeight; y < 65; y++) chunk.getBlock(0, y, 0).setType(y < 64 ? Material.STONE : Material.GRASS_BLOCK);
        chunk.getBlock(0, 65, 0).setType(Material.CHEST);
        Entity[] entities = {new LivingEntity(), new Entity(), new LivingEntity()};
        chunk.addEntity(entities[0]);
        chunk.addEntity(entities[1]);
        for (BlockPopulator populator : world.getPopulators()) populator.populate(world, new Random(), 0, 0, world);
        events.callEvent(new ChunkPopulateEvent(chunk));
        events.callEvent(new ChunkLoadEvent(chunk, true));
        for (int tick = 0; tick < 3; tick++) server.tick();
        events.callEvent(new EntitySpawnEvent(entities[2]));

        // The column at x 0, z 0 as runs of one material, from the bottom up.
        int from = minHeight;
        for (int y = minHeight; y < maxHeight; y++) {
            Material type = chunk.getBlock(0, y, 0).getType();
            if (y + 1 < maxHeight && chunk.getBlock(0, y + 1, 0).getType() == type) continue;
            System.out.println(type + " " + from + ".." + y);
            from = y + 1;
        }
        for (Entity entity : entities) {
            System.out.println(entity.getClass().getSimpleName() + " " + entity.getCustomName() + ", name visible " + entity.isCustomNameVisible() + (entity instanceof LivingEntity living ? ", " + living.getPotionEffect(PotionEffectType.LEVITATION) : ""));
        }
        for (BlockEvent event : new BlockEvent[] {new BlockFromToEvent(), new BlockPhysicsEvent(), new BlockSpreadEvent(), new LeavesDecayEvent()}) {
            events.callEvent(event);
            System.out.println(event.getClass().getSimpleName() + " cancelled " + event.isCancelled());
        }
        Player player = new Player();
        // From the world's top, x 20 lies over empty space and x 0 over the ground.
        for (int x : new int[] {20, 0}) {
            events.callEvent(new PlayerMoveEvent(player, new Location(world, x, maxHeight, 0)));
            System.out.println("night vision at x " + x + ": " + (player.getPotionEffect(PotionEffectType.NIGHT_VISION) != null));
        }
    }
}
