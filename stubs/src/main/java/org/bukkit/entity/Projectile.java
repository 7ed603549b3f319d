// Stand-in.
package org.bukkit.entity;

import org.bukkit.Location;

public class Projectile {

    public Object shooter;
    public Location location = new Location();
    public boolean removed;

    public Object getShooter() { return shooter; }
    public Location getLocation() { return location; }
    public void remove() { removed = true; }
}
