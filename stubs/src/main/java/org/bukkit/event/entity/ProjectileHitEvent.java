// Stand-in.
package org.bukkit.event.entity;

import org.bukkit.entity.Projectile;

public class ProjectileHitEvent {

    public Projectile entity = new Projectile();

    public Projectile getEntity() { return entity; }
}
