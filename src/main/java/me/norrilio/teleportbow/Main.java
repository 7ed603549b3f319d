/*
 * Plugin entry point that registers the ShootEvent listener and saves the bundled default config
 * to disk.
 */
package me.norrilio.teleportbow;

import org.bukkit.plugin.java.JavaPlugin;

public final class Main extends JavaPlugin {

    @Override
    public void onEnable() {
        getServer().getPluginManager().registerEvents(new ShootEvent(this), this);
        getConfig().options().copyDefaults();
        saveDefaultConfig();
    }
    @Override
    public void onDisable() {
    }
}
