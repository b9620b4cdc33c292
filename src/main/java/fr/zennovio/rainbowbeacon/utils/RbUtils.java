/*
 * Keeps the shared list of rainbow beacons and cycles their colours. getFrom scans that list for
 * the beacon on a given block and returns null if none matches. switchColorTask starts a repeating
 * task that advances one static step index through RbColors and passes it to every listed beacon.
 */
package fr.zennovio.rainbowbeacon.utils;

import fr.zennovio.rainbowbeacon.objects.RainbowBeacon;
import fr.zennovio.rainbowbeacon.utils.enums.RbColors;

import java.util.ArrayList;

import org.bukkit.block.Block;
import org.bukkit.plugin.Plugin;
import org.bukkit.scheduler.BukkitRunnable;

public class RbUtils {

    public static ArrayList<RainbowBeacon> rbList = new ArrayList<>();
    public static ArrayList<Block> rbBlockList = new ArrayList<>();

    public static RainbowBeacon getFrom(Block block) {
        for(RainbowBeacon rb : rbList) {
            if(rb.getBlock().equals(block)) {
                return rb;
            }
        }
        return null;
    }

    /*
     * Particles effect task
     */

    public static void switchColorTask(Plugin plugin, int everyTicks) {


        new BukkitRunnable() {
            @Override
            public void run() {
                // Step wraps after the last index: with three colours it runs 1, 2, 0, 1, so the
                // first run already uses index 1.
                if(step < RbColors.values().length -1) {
                    step++;
                }else {
                    step=0;
                }
                for(int i=0; i<rbList.size(); i++) {
                    RainbowBeacon rb = rbList.get(i);
                    rb.switchColor(step);
                }
            }
        }.runTaskTimer(plugin, 0L, everyTicks);
    }

    /**
     * Static and shared: each call to switchColorTask starts another task that advances this same
     * counter.
     */
    private static int step = 0;
}
