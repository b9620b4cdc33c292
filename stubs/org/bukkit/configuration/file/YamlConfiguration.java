package org.bukkit.configuration.file;

import java.io.File;

/**
 * Stand-in for Bukkit's API, not the real one.
 */
public class YamlConfiguration extends FileConfiguration {

    // A missing or broken file gives an empty configuration
    public static YamlConfiguration loadConfiguration(File file) {
        YamlConfiguration config = new YamlConfiguration();
        if (file.exists()) {
            try {
                config.load(file);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return config;
    }
}
