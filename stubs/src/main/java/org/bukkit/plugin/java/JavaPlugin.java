// Stand-in.
package org.bukkit.plugin.java;

import org.bukkit.Server;
import org.bukkit.configuration.file.FileConfiguration;

public abstract class JavaPlugin {

    public Server server;
    public boolean wantsDefaultConfig;
    public final FileConfiguration config = new FileConfiguration();

    public Server getServer() { return server; }
    public FileConfiguration getConfig() { return config; }
    /**
     * Only sets a flag; the file is written after onEnable, not at once as in Bukkit.
     */
    public void saveDefaultConfig() { wantsDefaultConfig = true; }
    public void onEnable() {}
    public void onDisable() {}
}
