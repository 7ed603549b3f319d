// Stand-in.
package org.bukkit;

import java.io.File;
import java.io.FileInputStream;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {

    private final List<Listener> listeners = new ArrayList<>();

    /**
     * Returns the server itself, not a separate PluginManager as Bukkit does.
     */
    public Server getPluginManager() { return this; }
    public void registerEvents(Listener listener, Object plugin) { listeners.add(listener); }

    public void callEvent(Object event) throws Exception {
        for (Listener listener : listeners) {
            for (Method method : listener.getClass().getMethods()) {
                // Unlike Bukkit, handlers run without priority order and a handler's exception
                // escapes wrapped in InvocationTargetException instead of being logged.
                if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) {
                    method.invoke(listener, event);
                }
            }
        }
    }

    public void enable(File pluginsFolder) throws Exception {
        Map<String, String> description = new Yaml().load(getClass().getResourceAsStream("/plugin.yml"));
        JavaPlugin plugin = (JavaPlugin) Class.forName(description.get("main")).getDeclaredConstructor().newInstance();
        File configFile = new File(pluginsFolder, description.get("name") + "/config.yml");
        plugin.server = this;
        // Loads the file or the bundled defaults, never both merged as Bukkit does.
        plugin.config.putAll(new Yaml().load(configFile.exists() ? new FileInputStream(configFile) : getClass().getResourceAsStream("/config.yml")));
        plugin.onEnable();
        if (plugin.wantsDefaultConfig && !configFile.exists()) {
            configFile.getParentFile().mkdirs();
            Files.copy(getClass().getResourceAsStream("/config.yml"), configFile.toPath());
        }
    }

    public static void main(String[] args) throws Exception {
        var server = new Server();
        server.enable(new File("plugins"));
        var join = new PlayerJoinEvent();
        join.player = new Player();
        server.callEvent(join);
        System.out.println(join.player.getInventory());
    }
}
