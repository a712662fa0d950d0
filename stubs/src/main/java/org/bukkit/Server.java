// Paper server stand-in.
package org.bukkit;

import java.util.Properties;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;

public class Server {

    private final BukkitScheduler scheduler = new BukkitScheduler();

    public BukkitScheduler getScheduler() {
        return scheduler;
    }

    public static void main(String[] args) throws Exception {
        Properties description = new Properties();
        description.load(Server.class.getResourceAsStream("/plugin.yml"));
        start(new World(), (JavaPlugin) Class.forName(description.getProperty("main")).getDeclaredConstructor().newInstance());
    }

    /**
     * Enables the plugin, then runs only 80 scheduler ticks, so later tasks never run.
     */
    public static void start(World world, JavaPlugin plugin) {
        Bukkit.getWorlds().clear();
        Bukkit.getWorlds().add(world);
        plugin.onEnable();
        for (int tick = 0; tick < 80; tick++) {
            Bukkit.getServer().scheduler.tick();
        }
    }
}
