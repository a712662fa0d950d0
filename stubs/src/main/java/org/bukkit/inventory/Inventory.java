// Paper API stand-in.
package org.bukkit.inventory;

import java.util.Arrays;

public class Inventory {

    private final ItemStack[] contents;

    public Inventory(int size) {
        contents = new ItemStack[size];
    }

    public void clear() {
        Arrays.fill(contents, null);
    }

    public void addItem(ItemStack... items) {
        for (ItemStack item : items) {
            // When full this throws; Paper returns leftovers instead.
            contents[Arrays.asList(contents).indexOf(null)] = item;
        }
    }

    public ItemStack[] getContents() {
        return contents;
    }
}
