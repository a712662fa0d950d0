/*
 * Records the hopper locations callers track or untrack in a set, and at construction creates one
 * ModeDetector that logs through the logger passed in, handed out by its getter.
 */
package com.zalvavo.hopper.paper.hopper;

import java.util.HashSet;
import java.util.Set;
import java.util.logging.Logger;

import org.bukkit.Location;

public final class HopperModule {

    private final Set<Location> trackedHoppers = new HashSet<>();
    private final ModeDetector modeDetector;

    public HopperModule(Logger logger) {
        modeDetector = new ModeDetector(logger);
    }

    public void trackHopper(Location location) {
        trackedHoppers.add(location);
    }

    public void untrackHopper(Location location) {
        trackedHoppers.remove(location);
    }

    public ModeDetector getModeDetector() {
        return modeDetector;
    }
}
