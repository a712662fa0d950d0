/*
 * Checks once after startup whether item filters hold when hoppers move items on their own. It
 * builds a temporary hopper rig near the first world's spawn, waits, then looks at what got
 * through. schedule queues the probe only when both modules are present and the configured
 * transfer mode resolves to AUTO. runProbe places and loads the blocks one second later, and
 * inspectAndCleanup reads the result two seconds after that. The tasks keep no shared fields;
 * blocks, location and modules travel through the lambdas, and a rejected item found in the rig
 * switches the mode detector to custom handling.
 */
package com.zalvavo.hopper.paper.hopper;

import com.zalvavo.hopper.paper.filter.FilterModule;
import com.zalvavo.hopper.paper.gnhopper;

import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.block.Chest;
import org.bukkit.block.data.type.Hopper;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public final class AutoModeProbe {

    /**
     * The test hopper's filter gets only this sample, while the other sample is what the chest and
     * side hopper offer it.
     */
    private static final ItemStack ALLOWED_SAMPLE = new ItemStack(Material.DIAMOND);
    private static final ItemStack ILLEGAL_SAMPLE = new ItemStack(Material.DIRT);

    private final gnhopper plugin;

    public AutoModeProbe(gnhopper plugin) {
        this.plugin = plugin;
    }

    public void schedule() {
        HopperModule hopperModule = plugin.getModuleManager().getModule(HopperModule.class).orElse(null);
        FilterModule filterModule = plugin.getModuleManager().getModule(FilterModule.class).orElse(null);
        if (hopperModule == null || filterModule == null) {
            return;
        }
        // A missing setting defaults to AUTO, so the probe runs unless the config names another
        // mode.
        if (TransferMode.fromString(plugin.getMainConfig().getString("settings.transfer-mode", "AUTO")) != TransferMode.AUTO) {
            return;
        }

        // 20 ticks is one second at the normal tick rate.
        plugin.getServer().getScheduler().runTaskLater(plugin, () -> runProbe(hopperModule, filterModule), 20L);
    }

    private void runProbe(HopperModule hopperModule, FilterModule filterModule) {
        World world = resolveWorld();
        if (world == null) {
            return;
        }

        Location base = findProbeBase(world);
        if (base == null) {
            plugin.getLogger().warning("[GNH-Mode] Skipping auto probe: could not find a temporary test location.");
            return;
        }

        Block targetBlock = base.getBlock();
        // Layout: target hopper at base, chest directly above it, second hopper one block east
        // (+x).
        Block chestBlock = base.clone().add(0.0, 1.0, 0.0).getBlock();
        Block sideHopperBlock = base.clone().add(1.0, 0.0, 0.0).getBlock();

        targetBlock.setType(Material.HOPPER, false);
        chestBlock.setType(Material.CHEST, false);
        sideHopperBlock.setType(Material.HOPPER, false);

        Hopper targetData = (Hopper) targetBlock.getBlockData();
        // Facing down, the target's only source is the chest above it; the side hopper, facing
        // west, points into the target as a second feed path.
        targetData.setFacing(BlockFace.DOWN);
        targetBlock.setBlockData(targetData, false);

        Hopper sideData = (Hopper) sideHopperBlock.getBlockData();
        sideData.setFacing(BlockFace.WEST);
        sideHopperBlock.setBlockData(sideData, false);

        // Filter and tracking are registered before any items are inserted, so the first transfer
        // already meets the filter.
        filterModule.setFilter(base, List.of(ALLOWED_SAMPLE.clone()));
        hopperModule.trackHopper(base);

        Inventory chestInventory = ((Chest) chestBlock.getState()).getBlockInventory();
        chestInventory.clear();
        chestInventory.addItem(ILLEGAL_SAMPLE.clone());

        Inventory sideHopperInventory = ((org.bukkit.block.Hopper) sideHopperBlock.getState()).getInventory();
        sideHopperInventory.clear();
        sideHopperInventory.addItem(ILLEGAL_SAMPLE.clone());

        plugin.getLogger().info("[GNH-Mode] Running temporary auto probe at " + base.getBlockX() + "," + base.getBlockY() + "," + base.getBlockZ());

        // 40 ticks leaves room for several moves at the standard eight-tick hopper cooldown before
        // the check.
        plugin.getServer().getScheduler().runTaskLater(plugin, () -> inspectAndCleanup(base, targetBlock, chestBlock, sideHopperBlock, hopperModule, filterModule), 40L);
    }

    private void inspectAndCleanup(
            Location base,
            Block targetBlock,
            Block chestBlock,
            Block sideHopperBlock,
            HopperModule hopperModule,
            FilterModule filterModule
    ) {
        try {
            Inventory targetInventory = ((org.bukkit.block.Hopper) targetBlock.getState()).getInventory();
            // Any item in the target that the filter rejects means a transfer got past it; empty
            // slots and air are skipped.
            boolean bypassDetected = containsIllegal(targetInventory, base, filterModule);
            if (bypassDetected) {
                hopperModule.getModeDetector().forceCustomMode("Auto probe detected illegal item inside temporary filter hopper.");
            } else {
                plugin.getLogger().info("[GNH-Mode] Auto probe passed in VANILLA mode.");
            }
        } finally {
            // Cleanup sits in finally so a failed cast or check still removes the filter, the
            // tracking and all three blocks.
            filterModule.removeFilter(base);
            hopperModule.untrackHopper(base);
            clearBlock(targetBlock);
            clearBlock(chestBlock);
            clearBlock(sideHopperBlock);
        }
    }

    private boolean containsIllegal(Inventory inventory, Location loc, FilterModule filterModule) {
        for (ItemStack item : inventory.getContents()) {
            if (item != null && item.getType() != Material.AIR && !filterModule.isAllowed(loc, item)) {
                return true;
            }
        }
        return false;
    }

    private void clearBlock(Block block) {
        // Passing false skips physics, so removing the blocks does not update their neighbours.
        block.setType(Material.AIR, false);
    }

    private World resolveWorld() {
        // With no world loaded the probe is skipped; otherwise the first loaded world is used.
        if (Bukkit.getWorlds().isEmpty()) {
            return null;
        }
        return Bukkit.getWorlds().get(0);
    }

    private Location findProbeBase(World world) {
        Location spawn = world.getSpawnLocation();
        // Aims 16 blocks above the highest block at spawn, clamped to stay 10 blocks inside the
        // world's height limits; a surface at 64 gives 80.
        int baseY = Math.min(world.getMaxHeight() - 10, Math.max(world.getMinHeight() + 10, world.getHighestBlockYAt(spawn) + 16));

        // Tries a 5 by 5 grid of columns 8 blocks apart, up to 32 blocks toward +x and +z from
        // spawn, and takes the first where all three rig cells are air.
        for (int dx = 0; dx <= 32; dx += 8) {
            for (int dz = 0; dz <= 32; dz += 8) {
                Location base = new Location(world, spawn.getBlockX() + dx, baseY, spawn.getBlockZ() + dz);
                if (isAirCube(base)) {
                    return base;
                }
            }
        }

        return null;
    }

    private boolean isAirCube(Location base) {
        return base.getBlock().getType() == Material.AIR
                && base.clone().add(0.0, 1.0, 0.0).getBlock().getType() == Material.AIR
                && base.clone().add(1.0, 0.0, 0.0).getBlock().getType() == Material.AIR;
    }
}
