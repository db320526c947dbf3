/*
 * Turns each newly populated chunk upside down and keeps it that way. The populate handler moves
 * blocks from the lower 127 layers to the mirrored height near the top, then relights the chunk.
 * Handlers that cancel fluid flow, block physics, spreading and leaf decay stop the flipped
 * terrain from collapsing or changing. Spawn and populate handlers give entities a fixed custom
 * name and give living ones levitation. A move handler grants night vision while no block lies
 * beneath the player.
 */
package me.dranovel.topsyturvy;

import net.minecraft.server.v1_13_R2.BlockPosition;
import net.minecraft.server.v1_13_R2.IBlockData;

import org.bukkit.Chunk;
import org.bukkit.Location;
import org.bukkit.block.Block;
import org.bukkit.block.data.BlockData;
import org.bukkit.craftbukkit.v1_13_R2.CraftChunk;
import org.bukkit.entity.Entity;
import org.bukkit.entity.LivingEntity;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockFromToEvent;
import org.bukkit.event.block.BlockPhysicsEvent;
import org.bukkit.event.block.BlockSpreadEvent;
import org.bukkit.event.block.LeavesDecayEvent;
import org.bukkit.event.entity.EntitySpawnEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.world.ChunkPopulateEvent;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.util.RayTraceResult;
import org.bukkit.util.Vector;

public class TopsyTurvyGenerator implements Listener {

    Topsyturvy plugin;

    public TopsyTurvyGenerator(Topsyturvy plugin) {
        this.plugin = plugin;
    }

    @EventHandler
    public void onChunkGenerate(ChunkPopulateEvent e) {
        Chunk chunk = e.getChunk();
        for (Entity entity : chunk.getEntities()) {
            entity.setCustomName("Dinnerbone");
            // Living entities already in the chunk get levitation at amplifier 0 for 1000000000
            // ticks, long enough to act as permanent.
            if (entity instanceof LivingEntity) {
                ((LivingEntity) entity).addPotionEffect(new PotionEffect(PotionEffectType.LEVITATION, 1000000000, 0));
            }
        }
        net.minecraft.server.v1_13_R2.Chunk nmsChunk = ((CraftChunk) chunk).getHandle();
        // The block state at height 255 of the chunk's corner column is used as the fill left
        // behind in each vacated lower position.
        IBlockData air = nmsChunk.getType(new BlockPosition(0, 255, 0));
        // The flip runs only while the chunk is loaded.
        if (chunk.isLoaded()) {
            // Mirror the lower half of the chunk to the top, upside down
            for (int i = 0; i < 16; i++) {
                for (int j = 0; j < 16; j++) {
                    // k stops at 126, so targets run from 255 down to 129: k=0 lands at y=255 and
                    // k=126 at y=129, while layers 127 and 128 are never touched.
                    for (int k = 0; k < 127; k++) {
                        BlockPosition originalPosition = new BlockPosition(i, k, j);
                        IBlockData block = nmsChunk.getBlockData(originalPosition);
                        // Blocks with tile entities go through the Bukkit API and are swapped with
                        // the data at the target position, rather than written directly into the
                        // chunk.
                        if (block.getBlock().isTileEntity()) {
                            Block bukkitBlock = chunk.getBlock(i, k, j);
                            BlockData blockData = bukkitBlock.getBlockData();
                            Block newBlock = chunk.getBlock(i, 255 - k, j);
                            bukkitBlock.setBlockData(newBlock.getBlockData(), false);
                            newBlock.setBlockData(blockData);
                        } else {
                            nmsChunk.setType(originalPosition, air, false);
                            nmsChunk.setType(new BlockPosition(i, 255 - k, j), block, false);
                        }
                    }
                }
            }
            // Lighting is recomputed once, after all writes, so that light matches the new layout.
            nmsChunk.initLighting();
        }
    }

    @EventHandler
    public void onSpawn(EntitySpawnEvent e) {
        e.getEntity().setCustomName("Dinnerbone");
        // Spawned living entities get a stronger effect than entities found at population:
        // amplifier 5 for 100000000 ticks.
        if (e.getEntity() instanceof LivingEntity) {
            ((LivingEntity) e.getEntity()).addPotionEffect(new PotionEffect(PotionEffectType.LEVITATION, 100000000, 5));
        }
    }

    @EventHandler
    public void onWaterMove(BlockFromToEvent e) {
        // Cancelling fluid flow keeps water and lava from pouring out of the inverted terrain.
        e.setCancelled(true);
    }

    @EventHandler
    public void onFall(BlockPhysicsEvent e) {
        // Cancelling physics updates keeps gravity-affected and unsupported blocks where the flip
        // put them.
        e.setCancelled(true);
    }

    @EventHandler
    public void onBlockSpread(BlockSpreadEvent e) {
        e.setCancelled(true);
    }

    @EventHandler
    public void onDecay(LeavesDecayEvent e) {
        e.setCancelled(true);
    }

    @EventHandler
    public void onMove(PlayerMoveEvent e) {
        Location location = e.getTo();
        // Casts straight down from the destination for up to 255 blocks, so a null result means
        // there is open space below the player.
        RayTraceResult rayTraceResult = location.getWorld().rayTraceBlocks(location, new Vector(0, -1, 0), 255);
        if (rayTraceResult == null) {
            // Each move without a hit renews night vision for 10000 ticks, and each move with a
            // hit removes it.
            e.getPlayer().addPotionEffect(new PotionEffect(PotionEffectType.NIGHT_VISION, 10000, 0));
        } else {
            e.getPlayer().removePotionEffect(PotionEffectType.NIGHT_VISION);
        }
    }
}
