// Stand-in.
package org.bukkit;

/**
 * Has no world or coordinates, only yaw and pitch.
 */
public class Location {

    public float yaw, pitch;

    public float getYaw() { return yaw; }
    public void setYaw(float yaw) { this.yaw = yaw; }
    public float getPitch() { return pitch; }
    public void setPitch(float pitch) { this.pitch = pitch; }
}
