/*
 * Runs the plugin on the stub server for 80 ticks under a transfer-mode setting, then checks
 * captured log messages and leftover blocks; enable starts the server, so each test arranges world
 * or scheduler first.
 */
package com.zalvavo.hopper.paper.hopper;

import static org.junit.Assert.assertEquals;

import com.zalvavo.hopper.paper.gnhopper;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.block.Hopper;
import org.bukkit.inventory.ItemStack;
import org.junit.Test;

public class AutoModeProbeTest {

    private final World world = new World();
    private final List<String> messages = new ArrayList<>();

    private void enable(String transferMode) {
        gnhopper plugin = new gnhopper();
        plugin.getConfig().set("settings.transfer-mode", transferMode);
        // ArrayList.add returns true, so the filter rejects every record: messages are captured
        // but never printed.
        plugin.getLogger().setFilter(record -> !messages.add(record.getMessage()));
        Server.start(world, plugin);
    }

    @Test
    public void probePassesInEmptyWorldAndRemovesItsBlocks() {
        enable("AUTO");
        assertEquals(List.of("[GNH-Mode] Running temporary auto probe at 0,-48,0", "[GNH-Mode] Auto probe passed in VANILLA mode."), messages);
        assertEquals(Material.AIR, world.getBlockAt(0, -48, 0).getType());
        assertEquals(Material.AIR, world.getBlockAt(0, -47, 0).getType());
        assertEquals(Material.AIR, world.getBlockAt(1, -48, 0).getType());
    }

    @Test
    public void forbiddenItemInTargetHopperForcesCustomMode() {
        // The stub runs this on tick 30; it needs a hopper at 0,-48,0 by then, else getInventory
        // is called on a null state.
        Bukkit.getServer().getScheduler().runTaskLater(null, () -> ((Hopper) world.getBlockAt(0, -48, 0).getState()).getInventory().addItem(new ItemStack(Material.DIRT)), 30);
        enable("AUTO");
        assertEquals("[GNH-Mode] Switching to CUSTOM mode: Auto probe detected illegal item inside temporary filter hopper.", messages.get(1));
    }

    @Test
    public void allSpotsBlockedSkipsProbe() {
        for (int spot = 0; spot < 25; spot++) {
            // Chests on a 5 by 5 grid at y -48: x from 1 to 33 and z from 0 to 32, each in steps
            // of 8.
            world.getBlockAt(spot / 5 * 8 + 1, -48, spot % 5 * 8).setType(Material.CHEST, false);
        }
        enable("AUTO");
        assertEquals(List.of("[GNH-Mode] Skipping auto probe: could not find a temporary test location."), messages);
    }

    @Test
    public void vanillaModeBuildsNoProbe() {
        enable("vanilla");
        assertEquals(List.of(), messages);
    }
}
