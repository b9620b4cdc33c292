/*
 * A dotted path is one literal key here, whereas Bukkit treats it as nested sections.
 */
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

/**
 * Stand-in for Bukkit's API, not the real one: top-level keys of a YAML file, read and written by SnakeYAML.
 */
public class FileConfiguration {

    private Map<String, Object> values = new LinkedHashMap<>();
    private FileConfigurationOptions options = new FileConfigurationOptions();

    public FileConfigurationOptions options() {
        return options;
    }

    public void set(String path, Object value) {
        values.put(path, value);
    }

    public List<?> getList(String path) {
        Object value = values.get(path);
        return value instanceof List ? (List<?>) value : null;
    }

    // The header goes first, as "# " lines
    public void save(File file) throws IOException {
        file.getAbsoluteFile().getParentFile().mkdirs();
        DumperOptions dumper = new DumperOptions();
        dumper.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
        String header = options.header == null ? "" : "# " + options.header.replace("\n", "\n# ") + "\n\n";
        Files.write(file.toPath(), (header + new Yaml(dumper).dump(values)).getBytes(StandardCharsets.UTF_8));
    }

    // Throws on broken YAML, keeping the values held so far
    @SuppressWarnings("unchecked")
    public void load(File file) throws IOException {
        String text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        // Broken YAML throws SnakeYAML's unchecked YAMLException here, where Bukkit's load throws
        // InvalidConfigurationException.
        Map<String, Object> input = (Map<String, Object>) new Yaml().load(text);
        values = input == null ? new LinkedHashMap<>() : input;
        String header = "";
        for (String line : text.split("\n")) {
            if (!line.startsWith("# ")) {
                break;
            }
            header += line.substring(2) + "\n";
        }
        if (!header.isEmpty()) {
            options.header(header.trim());
        }
    }
}
