package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;

import org.apache.commons.configuration2.YAMLConfiguration;
import org.apache.commons.configuration2.ex.ConfigurationException;
import org.apache.commons.configuration2.io.FileHandler;

/** Stand-in for Bukkit's YamlConfiguration, on Apache Commons Configuration 2. */
public class YamlConfiguration {

    private final YAMLConfiguration yaml = new YAMLConfiguration();

    public static YamlConfiguration loadConfiguration(File file) {
        YamlConfiguration cfg = new YamlConfiguration();
        try {
            // All load failures are silently dropped here, while Bukkit's ignores only a missing
            // file and logs other errors.
            new FileHandler(cfg.yaml).load(file);
        } catch (ConfigurationException e) {
            // left empty, as Bukkit's is
        }
        return cfg;
    }

    public void set(String path, Object value) {
        yaml.setProperty(path, value);
    }

    public String getString(String path) {
        return yaml.getString(path);
    }

    public double getDouble(String path) {
        return yaml.getDouble(path, 0);
    }

    public void save(File file) throws IOException {
        try {
            new FileHandler(yaml).save(file);
        } catch (ConfigurationException e) {
            throw new IOException(e);
        }
    }
}
