/*
 * Converts a beacon to and from the text "type/location" by joining the type name and the location
 * string with a slash.
 */
package fr.zennovio.rainbowbeacon.utils.serializers;

import fr.zennovio.rainbowbeacon.objects.RainbowBeacon;

public class RbSerializer {

    public static String rainbowBeaconToString(RainbowBeacon rainbowbeacon) {
        return RbTypeSerializer.rbTypeToString(rainbowbeacon.getType())+"/"+LocationSerializer.locationToString(rainbowbeacon.getLocation());
    }

    public static RainbowBeacon stringToRainbowBeacon(String string) {
        // Only the first two parts are read, so a slash inside the location text breaks parsing.
        String[] brokenRb = string.split("/");
        return new RainbowBeacon(RbTypeSerializer.stringToRbType(brokenRb[0]), LocationSerializer.stringToLocation(brokenRb[1]));
    }

}
