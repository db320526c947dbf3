/*
 * Turns worlds upside down by mirroring block heights about the middle of the world's height
 * range. As a populator, it swaps each lower-half block of a generated chunk with its mirror. For
 * new chunks in worlds that lack this populator, it scans a snapshot on an async task and then
 * moves the lower-half blocks on the main thread. flipYCoordinate gives the mirror height for both
 * paths. The remaining handlers name and levitate entities, freeze fluid flow, physics, spreading
 * and leaf decay, and toggle night vision depending on the ground under the player.
 */
package me.dranovel.topsyturvy;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;
import java.util.Random;
import java.util.Set;

import org.bukkit.Chunk;
import org.bukkit.ChunkSnapshot;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.block.data.BlockData;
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
import org.bukkit.event.world.ChunkLoadEvent;
import org.bukkit.generator.BlockPopulator;
import org.bukkit.generator.LimitedRegion;
import org.bukkit.generator.WorldInfo;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.scheduler.BukkitRunnable;
import org.bukkit.util.RayTraceResult;
import org.bukkit.util.Vector;

public class TopsyTurvyGenerator extends BlockPopulator implements Listener {

    /**
     * onMove treats these see-through materials like an empty ray, so they count as having no
     * floor below.
     */
    private static final Set<Material> exceptions = EnumSet.of(Material.DARK_OAK_LEAVES, Material.VINE, Material.JUNGLE_LEAVES, Material.BIRCH_LEAVES, Material.SPRUCE_LEAVES, Material.OAK_LEAVES, Material.ACACIA_LEAVES, Material.GLASS);

    @Override
    public void populate(WorldInfo worldInfo, Random random, int chunkX, int chunkZ, LimitedRegion limitedRegion) {
        //For all x,z coordinates and every y in the lower half of the world
        for (int i = chunkX * 16; i < chunkX * 16 + 16; i++) {
            for (int j = chunkZ * 16; j < chunkZ * 16 + 16; j++) {
                // With min -64 and max 320, the half span is (319+64)/2 = 191, so k runs from -64
                // to 126 and each pair is swapped once.
                for (int k = worldInfo.getMinHeight(); k < worldInfo.getMinHeight() + ((worldInfo.getMaxHeight() - 1) - worldInfo.getMinHeight()) / 2; k++) {
                    int inverseK = flipYCoordinate(worldInfo, k);

                    //Create copies of the old objects
                    BlockData oldOriginal = limitedRegion.getBlockData(i, k, j).clone();
                    BlockData oldOther = limitedRegion.getBlockData(i, inverseK, j).clone();

                    //Set the blocks to be each others inverse
                    limitedRegion.setBlockData(i, k, j, oldOther);
                    limitedRegion.setBlockData(i, inverseK, j, oldOriginal);
                }
            }
        }
    }

    @EventHandler
    public void onChunkLoad(ChunkLoadEvent e) {
        //Gets the chunks snapshot at the time it is loaded
        // Worlds with this populator are flipped already.
        if (!e.isNewChunk() || e.getWorld().getPopulators().contains(this)) return;
        // The snapshot is taken here on the main thread so that the async scan reads a fixed copy
        // and not the live chunk.
        ChunkSnapshot snapshot = e.getChunk().getChunkSnapshot();
        Chunk chunk = e.getChunk();
        World world = e.getWorld();
        new BukkitRunnable() {
            @Override
            public void run() {
                //Collect the non-air blocks in the lower half of the chunk
                List<Location> blocks = new ArrayList<>();
                for (int i = 0; i < 16; i++) {
                    for (int j = 0; j < 16; j++) {
                        for (int k = world.getMinHeight(); k < world.getMinHeight() + ((world.getMaxHeight() - 1) - world.getMinHeight()) / 2; k++) {
                            // Locations hold chunk-relative x, y and z values, which are fed back
                            // to chunk.getBlock in the same chunk-relative form.
                            if (!(snapshot.getBlockData(i, k, j).getMaterial().isAir())) blocks.add(new Location(world, i, k, j));
                        }
                    }
                }
                // Block edits are scheduled back onto the main server thread.
                new BukkitRunnable() {
                    @Override
                    public void run() {
                        for (Location location : blocks) {
                            Block block = chunk.getBlock(location.getBlockX(), location.getBlockY(), location.getBlockZ());
                            Block inverseBlock = chunk.getBlock(location.getBlockX(), flipYCoordinate(world, location.getBlockY()), location.getBlockZ());
                            // The block is copied up and then cleared, so its mirror is
                            // overwritten; air blocks below are skipped and their mirrors stay as
                            // they were.
                            inverseBlock.setBlockData(block.getBlockData());
                            block.setType(Material.AIR);
                        }
                    }
                }.runTask(JavaPlugin.getPlugin(Topsyturvy.class));
            }
        }.runTaskAsynchronously(JavaPlugin.getPlugin(Topsyturvy.class));
    }

    /**
     * The result is 2*min + 2*half - y; for example, with min -64 and max 320 the half span is
     * 191, so -64 maps to 318 and 126 maps to 128.
     */
    public int flipYCoordinate(WorldInfo worldInfo, int inputY) {
        int inclusiveMaximumHeight = worldInfo.getMaxHeight() - 1;
        inputY -= worldInfo.getMinHeight();
        inputY -= (inclusiveMaximumHeight - worldInfo.getMinHeight()) / 2;
        inputY *= -1;
        inputY += (inclusiveMaximumHeight - worldInfo.getMinHeight()) / 2;
        inputY += worldInfo.getMinHeight();

        return inputY;
    }


    /**
     * This is a second load handler that marks entities already present in freshly generated
     * chunks.
     */
    @EventHandler
    public void onChunkGenerate(ChunkLoadEvent e) {
        Chunk chunk = e.getChunk();
        if (!e.isNewChunk()) return;
        for (Entity entity : chunk.getEntities()) {
            entity.setCustomName("Dinnerbone");
            entity.setCustomNameVisible(false);
            // Living entities get near-endless levitation (the duration is in ticks, and amplifier
            // 5 means level 6).
            if (entity instanceof LivingEntity) {
                ((LivingEntity) entity).addPotionEffect(new PotionEffect(PotionEffectType.LEVITATION, 2000000000, 5));
            }
        }
    }

    @EventHandler
    public void onSpawn(EntitySpawnEvent e) {
        e.getEntity().setCustomName("Dinnerbone");
        e.getEntity().setCustomNameVisible(false);
        if (e.getEntity() instanceof LivingEntity) {
            ((LivingEntity) e.getEntity()).addPotionEffect(new PotionEffect(PotionEffectType.LEVITATION, 100000000, 30));
        }
    }

    @EventHandler
    public void onWaterMove(BlockFromToEvent e) {
        // Cancelling every fluid flow keeps water and lava in place after the flip.
        e.setCancelled(true);
    }

    @EventHandler
    public void onFall(BlockPhysicsEvent e) {
        // Cancelling all physics updates keeps gravity blocks and the other flipped blocks from
        // changing.
        e.setCancelled(true);
    }

    @EventHandler
    public void onBlockSpread(BlockSpreadEvent e) {
        // Spreading such as grass or fire growth is blocked.
        e.setCancelled(true);
    }

    @EventHandler
    public void onDecay(LeavesDecayEvent e) {
        e.setCancelled(true);
    }

    @EventHandler
    public void onMove(PlayerMoveEvent e) {
        Location location = e.getTo();
        // A ray is cast from the destination straight down for up to 255 blocks.
        RayTraceResult rayTraceResult = location.getWorld().rayTraceBlocks(location, new Vector(0, -1, 0), 255);
        // Night vision is granted when there is no solid floor, meaning the ray hits nothing or
        // hits an exception material; otherwise it is removed on each move.
        if (rayTraceResult == null || exceptions.contains(rayTraceResult.getHitBlock().getType())) {
            e.getPlayer().addPotionEffect(new PotionEffect(PotionEffectType.NIGHT_VISION, 10000, 0));
        }
        else {
            e.getPlayer().removePotionEffect(PotionEffectType.NIGHT_VISION);
        }
    }

}
