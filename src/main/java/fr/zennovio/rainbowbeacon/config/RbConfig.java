/*
 * Wraps one YAML file under plugins/<pluginName>/ and stores beacon lists in it as lists of
 * strings, converting each beacon with RbSerializer on save and load. The file is read at
 * construction and again only through reload, while saveList writes it immediately.
 */
package fr.zennovio.rainbowbeacon.config;

import fr.zennovio.rainbowbeacon.objects.RainbowBeacon;
import fr.zennovio.rainbowbeacon.utils.serializers.RbSerializer;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class RbConfig {
    private File file;
    private FileConfiguration config;

    public RbConfig(String pluginName, String fileName) {
        // The path is relative to the server's working directory, not the plugin's data folder.
        this.file = new File("plugins/" + pluginName + "/" + fileName);
        this.config = YamlConfiguration.loadConfiguration(this.file);
    }

    public void createConfig(String header) {

        // The header is set in memory only, and only for a new file; nothing is written until
        // saveConfig.
        if (!this.file.exists())
            this.config.options().header(header);

    }

    public void saveConfig() {
        try {
            this.config.save(this.file);
        } catch (IOException ex) {
            ex.printStackTrace();
        }
    }

    public FileConfiguration getFileConfiguration() {
        return this.config;
    }

    public File getFile() {
        return file;
    }

    public void saveList(String path, List<RainbowBeacon> listToSave) {
        ArrayList<String> list = new ArrayList<>();
        for (RainbowBeacon rb : listToSave
        ) {
            list.add(RbSerializer.rainbowBeaconToString(rb));
        }

        // The whole list at path is replaced, so beacons missing from listToSave are dropped from
        // the file.
        getFileConfiguration().set(path, list);
        saveConfig();
    }

    @SuppressWarnings("unchecked")
    public void loadList(String listToLoadPath, List<RainbowBeacon> listToFill) {
        List<String> list = (List<String>) getFileConfiguration().getList(listToLoadPath);

        for (String string : list
        ) {
            // Entries are appended to listToFill without clearing it, so callers empty it first.
            listToFill.add(RbSerializer.stringToRainbowBeacon(string));
        }
    }

    public boolean reload() {
        try {
            // Load errors are printed, the previous contents are kept and false is returned.
            this.config.load(this.file);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

}
