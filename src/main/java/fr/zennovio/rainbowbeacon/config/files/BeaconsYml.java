/*
 * Holds the one shared RbConfig for beacons.yml; setUp gives a missing file its header and the
 * current beacon list, then saves.
 */
package fr.zennovio.rainbowbeacon.config.files;

import fr.zennovio.rainbowbeacon.config.RbConfig;
import fr.zennovio.rainbowbeacon.utils.RbUtils;

public class BeaconsYml {

    public static RbConfig rbConfig = new RbConfig("RainbowBeacon", "beacons.yml");

    public static void setUp() {
        rbConfig.createConfig("RainbowBeacons configuration");
        if (!rbConfig.getFile().exists()) {
            rbConfig.saveList("beacons", RbUtils.rbList);
        }
        rbConfig.saveConfig();

    }
}
