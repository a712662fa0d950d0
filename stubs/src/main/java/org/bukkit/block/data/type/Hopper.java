// Paper API stand-in.
package org.bukkit.block.data.type;

import org.bukkit.block.BlockFace;

public class Hopper {

    /**
     * Empty: the facing is dropped, unlike Paper.
     */
    public void setFacing(BlockFace facing) {
    }
}
