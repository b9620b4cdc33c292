/*
 * Writes a location as its world name and three coordinates joined by commas, and parses that form
 * back by splitting on commas.
 */
package fr.zennovio.rainbowbeacon.utils.serializers;

import org.bukkit.Bukkit;
import org.bukkit.Location;

public class LocationSerializer {

    public static String locationToString(Location loc) {
        // Format is world,x,y,z; no "/", which RbSerializer uses as its separator.
        return loc.getWorld().getName() + "," + loc.getX() + "," + loc.getY() + "," + loc.getZ();
    }

    public static Location stringToLocation(String string) {
        String[] brokenLoc = string.split(",");
        // Fewer than four parts throw; an unknown world name gives a location with a null world.
        return new Location(Bukkit.getWorld(brokenLoc[0]), Double.parseDouble(brokenLoc[1]), Double.parseDouble(brokenLoc[2]), Double.parseDouble(brokenLoc[3]));
    }

}
