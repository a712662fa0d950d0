/*
 * Keeps item whitelists keyed by location; a location with no whitelist accepts every item,
 * otherwise an item passes only if a stored sample shares its material.
 */
package com.zalvavo.hopper.paper.filter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Location;
import org.bukkit.inventory.ItemStack;

public final class FilterModule {

    private final Map<Location, List<ItemStack>> filters = new HashMap<>();

    public void setFilter(Location location, List<ItemStack> allowed) {
        filters.put(location, allowed);
    }

    public void removeFilter(Location location) {
        filters.remove(location);
    }

    public boolean isAllowed(Location location, ItemStack item) {
        List<ItemStack> allowed = filters.get(location);
        // Compares material only; an empty list, unlike no list at all, rejects every item.
        return allowed == null || allowed.stream().anyMatch(sample -> sample.getType() == item.getType());
    }
}
