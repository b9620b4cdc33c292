package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.Plugin;

/**
 * Stand-in for Bukkit's API, not the real one: timers run on the Console's ticks.
 */
public abstract class BukkitRunnable implements Runnable {

    public static final List<BukkitRunnable> timers = new ArrayList<>();
    private long countdown, period;

    /**
     * Unlike Bukkit, scheduling twice here does not throw.
     */
    public void runTaskTimer(Plugin plugin, long delay, long period) {
        this.countdown = delay;
        this.period = period;
        timers.add(this);
    }

    // One server tick
    public static void tick() {
        for (BukkitRunnable task : new ArrayList<>(timers)) {
            if (task.countdown-- <= 0) {
                task.countdown = task.period - 1;
                task.run();
            }
        }
    }
}
