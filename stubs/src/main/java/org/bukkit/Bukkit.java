// Paper API stand-in.
package org.bukkit;

import java.util.ArrayList;
import java.util.List;

public final class Bukkit {

    private static final List<World> WORLDS = new ArrayList<>();
    private static final Server SERVER = new Server();

    public static List<World> getWorlds() {
        return WORLDS;
    }

    public static Server getServer() {
        return SERVER;
    }
}
