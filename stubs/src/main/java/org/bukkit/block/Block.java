// Paper API stand-in.
package org.bukkit.block;

import org.bukkit.Material;

public class Block {

    private Material type = Material.AIR;
    private Object data;
    private Object state;

    public Material getType() {
        return type;
    }

    /**
     * applyPhysics is ignored; Paper runs physics updates when true.
     */
    public void setType(Material type, boolean applyPhysics) {
        this.type = type;
        data = type == Material.HOPPER ? new org.bukkit.block.data.type.Hopper() : null;
        state = type == Material.HOPPER ? new Hopper() : type == Material.CHEST ? new Chest() : null;
    }

    public Object getBlockData() {
        return data;
    }

    public void setBlockData(Object data, boolean applyPhysics) {
        this.data = data;
    }

    public Object getState() {
        return state;
    }
}
