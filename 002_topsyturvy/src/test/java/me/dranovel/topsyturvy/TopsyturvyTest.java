/*
 * Tests the plug-in's ChunkPopulateEvent handling on a world of y 0 to 255: the lower half of each
 * column is expected mirrored to the top, block entities swapped with the block at the mirrored
 * height, and entities renamed and levitated. Each test fires one event through call and asserts
 * right after, so every expected change happens during that call, with no ticks.
 */
package me.dranovel.topsyturvy;

import static org.bukkit.Material.*;
import static org.bukkit.potion.PotionEffectType.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import org.bukkit.*;
import org.bukkit.entity.*;
import org.bukkit.event.Event;
import org.bukkit.event.block.*;
import org.bukkit.event.entity.EntitySpawnEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.world.ChunkPopulateEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.junit.jupiter.api.*;

class TopsyturvyTest {
    private final Server server = new Server();
    /**
     * 256 is exclusive, so y runs 0 to 255 and the mirror of y is 255 - y.
     */
    private final World world = new World(0, 256);

    @BeforeEach
    void load() throws Exception {
        JavaPlugin.load(server);
    }

    private <T extends Event> T call(T event) {
        server.getPluginManager().callEvent(event);
        return event;
    }

    @Test
    void populateMovesLowerHalfToTheTopUpsideDownAndRenamesEntities() {
        Chunk chunk = world.getChunkAt(1, 0);
        Entity entity = new Entity();
        LivingEntity living = new LivingEntity();
        chunk.addEntity(entity);
        chunk.addEntity(living);
        // Chunk (1, 0) puts this column at world x 18, z 3.
        for (int y = 0; y < 65; y++) chunk.getBlock(2, y, 3).setType(y < 64 ? STONE : GRASS_BLOCK);
        call(new ChunkPopulateEvent(chunk));
        for (int y = 0; y < 256; y++) {
            // Grass at 64 should go to 255 - 64 = 191, stone 0..63 to 192..255, and everything
            // below end up air.
            assertEquals(y < 191 ? AIR : y == 191 ? GRASS_BLOCK : STONE, chunk.getBlock(2, y, 3).getType(), "y " + y);
        }
        assertEquals("Dinnerbone", entity.getCustomName());
        assertEquals(0, living.getPotionEffect(LEVITATION).amplifier());
    }

    @Test
    void populateSwapsBlockEntitiesWithTheBlockAbove() {
        Chunk chunk = world.getChunkAt(0, 0);
        chunk.getBlock(4, 5, 4).setType(CHEST);
        chunk.getBlock(4, 250, 4).setType(GLASS);
        call(new ChunkPopulateEvent(chunk));
        // 5 and 250 mirror each other (255 - 5), so the chest and the glass are expected to trade
        // places.
        assertEquals(CHEST, chunk.getBlock(4, 250, 4).getType());
        assertEquals(GLASS, chunk.getBlock(4, 5, 4).getType());
    }

    @Test
    void spawnRenamesAndLevitates() {
        LivingEntity living = new LivingEntity();
        call(new EntitySpawnEvent(living));
        assertEquals("Dinnerbone", living.getCustomName());
        assertEquals(5, living.getPotionEffect(LEVITATION).amplifier());
    }

    @Test
    void blockEventsAreCancelled() {
        for (BlockEvent event : List.of(new BlockFromToEvent(), new BlockPhysicsEvent(), new BlockSpreadEvent(), new LeavesDecayEvent())) {
            assertTrue(call(event).isCancelled(), event.getClass().getSimpleName());
        }
    }

    @Test
    void moveGivesNightVisionOverAirOnly() {
        Player player = new Player();
        call(new PlayerMoveEvent(player, new Location(world, 0, 200, 0)));
        assertNotNull(player.getPotionEffect(NIGHT_VISION));
        // Over an empty world the column below is all air; one leaf block at y 0 is enough to take
        // the effect away.
        world.getBlockAt(0, 0, 0).setType(OAK_LEAVES);
        call(new PlayerMoveEvent(player, new Location(world, 0, 200, 0)));
        assertNull(player.getPotionEffect(NIGHT_VISION));
    }
}
