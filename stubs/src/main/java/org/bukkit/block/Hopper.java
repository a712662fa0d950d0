// Paper API stand-in.
package org.bukkit.block;

import org.bukkit.inventory.Inventory;

public class Hopper {

    private final Inventory inventory = new Inventory(5);

    public Inventory getInventory() {
        return inventory;
    }
}
