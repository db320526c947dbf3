/*
 * Drives the plug-in named in plugin.yml through the stub server: tests fire events with call, run
 * scheduled work with server.tick, then check blocks, entity names, potion effects or log lines.
 * JUnit makes a new instance per test, so each test gets its own Server and World, and load
 * enables the plug-in against that server first.
 */
package me.dranovel.topsyturvy;

import static org.bukkit.Material.*;
import static org.bukkit.potion.PotionEffectType.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.*;

import org.bukkit.*;
import org.bukkit.entity.*;
import org.bukkit.event.Event;
import org.bukkit.event.block.*;
import org.bukkit.event.entity.EntitySpawnEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.world.*;
import org.bukkit.generator.BlockPopulator;
import org.bukkit.plugin.java.JavaPlugin;
import org.junit.jupiter.api.*;

class TopsyturvyTest {
    private final Server server = new Server();
    /**
     * 320 is exclusive: the stub World stores y -64 to 319 only.
     */
    private final World world = new World(-64, 320);
    private JavaPlugin plugin;

    @BeforeEach
    void load() throws Exception {
        plugin = JavaPlugin.load(server);
    }

    /**
     * Returns the event so a test can read isCancelled after the handlers ran.
     */
    private <T extends Event> T call(T event) {
        server.getPluginManager().callEvent(event);
        return event;
    }

    @Test
    void watchLogsOnlyOnceAnotherPopulatorIsAdded() {
        // ArrayList.add always returns true, so the filter always answers false and records go
        // only into this list.
        List<String> logged = new ArrayList<>();
        // Records each message instead of printing it.
        plugin.getLogger().setFilter(record -> !logged.add(record.getLevel() + " " + record.getMessage()));
        call(new WorldInitEvent(world));
        server.tick();
        assertEquals(List.of(), logged);
        world.getPopulators().add(new BlockPopulator() {
        });
        server.tick();
        assertEquals(List.of("SEVERE AAAA"), logged);
    }

    @Test
    void populatorTurnsColumnUpsideDownInWorldCoordinates() {
        call(new WorldInitEvent(world));
        // x 40, z -20 lies in chunk (2, -2).
        for (int y = -64; y < 65; y++) world.getBlockAt(40, y, -20).setType(y < 64 ? STONE : GRASS_BLOCK);
        world.getBlockAt(40, 318, -20).setType(GLASS);
        // The stub World is both WorldInfo and LimitedRegion, so the populator writes the world
        // the asserts read.
        world.getPopulators().get(0).populate(world, new Random(), 2, -2, world);
        // Loading the new chunk must leave the populator's flip as it is.
        call(new ChunkLoadEvent(world.getChunkAt(2, -2), true));
        // Two ticks, as the chunk-load test needs before its blocks move.
        server.tick();
        server.tick();
        for (int y = -64; y < 320; y++) {
            // Each block at y should land at 254 - y: stone -64..63 at 191..318, grass 64 at 190,
            // glass 318 at -64, the rest air.
            assertEquals(y == -64 ? GLASS : y < 190 || y == 319 ? AIR : y == 190 ? GRASS_BLOCK : STONE, world.getBlockAt(40, y, -20).getType(), "y " + y);
        }
    }

    @Test
    void newChunkLoadRenamesEntitiesAndMovesLowerBlocksAfterTwoTicksOldChunkLoadNothing() {
        Chunk chunk = world.getChunkAt(1, 1);
        Entity entity = new Entity();
        LivingEntity living = new LivingEntity();
        entity.setCustomNameVisible(true);
        chunk.addEntity(entity);
        chunk.addEntity(living);
        chunk.getBlock(3, 10, 4).setType(STONE);
        call(new ChunkLoadEvent(chunk, false));
        assertNull(living.getCustomName());
        call(new ChunkLoadEvent(chunk, true));
        assertEquals("Dinnerbone", entity.getCustomName());
        assertFalse(entity.isCustomNameVisible());
        assertEquals(5, living.getPotionEffect(LEVITATION).amplifier());
        // After one tick the stone is still at 10; after two it sits at 244, which is 254 - 10.
        server.tick();
        assertEquals(STONE, chunk.getBlock(3, 10, 4).getType());
        server.tick();
        assertEquals(AIR, chunk.getBlock(3, 10, 4).getType());
        assertEquals(STONE, chunk.getBlock(3, 244, 4).getType());
    }

    @Test
    void spawnRenamesAndLevitates() {
        LivingEntity living = new LivingEntity();
        living.setCustomNameVisible(true);
        call(new EntitySpawnEvent(living));
        assertEquals("Dinnerbone", living.getCustomName());
        assertFalse(living.isCustomNameVisible());
        assertEquals(30, living.getPotionEffect(LEVITATION).amplifier());
    }

    @Test
    void blockEventsAreCancelled() {
        for (BlockEvent event : List.of(new BlockFromToEvent(), new BlockPhysicsEvent(), new BlockSpreadEvent(), new LeavesDecayEvent())) {
            assertTrue(call(event).isCancelled(), event.getClass().getSimpleName());
        }
    }

    @Test
    void moveGivesNightVisionOverAirAndSeeThroughBlocksOnly() {
        Player player = new Player();
        // The player is reused, so STONE after AIR checks the effect is taken away again.
        for (Material below : List.of(AIR, STONE, GLASS)) {
            world.getBlockAt(0, 0, 0).setType(below);
            call(new PlayerMoveEvent(player, new Location(world, 0, 200, 0)));
            assertEquals(below != STONE, player.getPotionEffect(NIGHT_VISION) != null, below.name());
        }
    }
}
