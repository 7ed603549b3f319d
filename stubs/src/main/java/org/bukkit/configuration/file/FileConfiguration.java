// Stand-in.
package org.bukkit.configuration.file;

import java.util.HashMap;
import java.util.List;

public class FileConfiguration extends HashMap<String, Object> {

    public FileConfiguration options() { return this; }
    public boolean copyDefaults() { return false; }
    public String getString(String path) { return (String) get(path); }
    /**
     * A missing key throws on unboxing, where Bukkit returns 0 or false.
     */
    public int getInt(String path) { return (int) get(path); }
    public boolean getBoolean(String path) { return (boolean) get(path); }
    public List<String> getStringList(String path) { return (List<String>) get(path); }
}
