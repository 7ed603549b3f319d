// Stand-in.
package org.bukkit.entity;

import java.util.Set;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.inventory.PlayerInventory;

public class Player {

    public Location location = new Location();
    public GameMode gameMode;
    public Set<String> permissions = Set.of();
    private final PlayerInventory inventory = new PlayerInventory();

    public Location getLocation() { return location; }
    /**
     * Stores this same Location object and returns nothing, unlike Bukkit's boolean teleport.
     */
    public void teleport(Location location) { this.location = location; }
    public PlayerInventory getInventory() { return inventory; }
    public boolean hasPermission(String permission) { return permissions.contains(permission); }
    public GameMode getGameMode() { return gameMode; }
}
