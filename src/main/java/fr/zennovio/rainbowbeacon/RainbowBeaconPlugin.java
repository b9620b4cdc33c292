package fr.zennovio.rainbowbeacon;

import fr.zennovio.rainbowbeacon.commands.RainbowBeaconCommand;
import fr.zennovio.rainbowbeacon.config.files.BeaconsYml;
import fr.zennovio.rainbowbeacon.utils.RbUtils;

import org.bukkit.plugin.java.JavaPlugin;

public class RainbowBeaconPlugin extends JavaPlugin {

    static RainbowBeaconPlugin instance;

    @Override
    public void onEnable() {
        instance = this;
        System.out.println("RainbowBeacon enabled");

        //commands
        getCommand("rainbowbeacon").setExecutor(new RainbowBeaconCommand());

        //beacons.yml
        BeaconsYml.setUp();
        // Loading after setUp means the file already holds a "beacons" list, even on first start,
        // so the loop in loadList has a list to walk.
        BeaconsYml.rbConfig.loadList("beacons", RbUtils.rbList);

        //switching colors task
        RbUtils.switchColorTask(instance, 10);
    }

    @Override
    public void onDisable() {
        instance = null;
        // Saving on disable writes back the in-memory list, so edits to beacons.yml made while
        // running are overwritten here unless /rb reload has read them.
        System.out.println("RainbowBeacon disabled");

        //beacons.yml
        BeaconsYml.rbConfig.saveList("beacons", RbUtils.rbList);

    }

    public static RainbowBeaconPlugin getInstance() {
        return instance;
    }

}
