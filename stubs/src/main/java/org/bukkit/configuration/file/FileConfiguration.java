// Paper API stand-in.
package org.bukkit.configuration.file;

import java.util.HashMap;
import java.util.Map;

public class FileConfiguration {

    private final Map<String, Object> values = new HashMap<>();

    public String getString(String path, String def) {
        return (String) values.getOrDefault(path, def);
    }

    public void set(String path, Object value) {
        // Stores null; Paper removes the key.
        values.put(path, value);
    }
}
