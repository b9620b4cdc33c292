package org.bukkit.configuration.file;

/**
 * Stand-in for Bukkit's API, not the real one.
 */
public class FileConfigurationOptions {

    String header;

    public FileConfigurationOptions header(String header) {
        this.header = header;
        return this;
    }
}
