// Paper scheduler stand-in.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;

public class BukkitScheduler {

    private List<Runnable> nextTick = new ArrayList<>();

    /**
     * Ignores plugin, which Paper rejects when null.
     */
    public void runTaskLater(Object plugin, Runnable task, long delay) {
        nextTick.add(delay > 1 ? () -> runTaskLater(plugin, task, delay - 1) : task);
    }

    public void tick() {
        List<Runnable> due = nextTick;
        nextTick = new ArrayList<>();
        due.forEach(Runnable::run);
    }
}
