/*
 * Runs the TeleportBow plugin's event listeners against the Bukkit stubs and checks the result
 * through the player's inventory string. Each test fires events through call, which starts a
 * server on first use, binds this test's player to player events and returns the inventory text.
 * The expected text comes from PlayerInventory's slot-sorted map form, with each item as amount,
 * material, display name and lore. Together the tests cover the join kit, the config switch that
 * turns it off, arrow teleports, bow replacement and inventory locking by game mode.
 */
package me.norrilio.teleportbow;

import static org.junit.Assert.assertEquals;

import java.nio.file.Files;
import java.util.List;

import org.bukkit.GameMode;
import org.bukkit.Server;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.ProjectileHitEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerEvent;
import org.bukkit.event.player.PlayerItemDamageEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ShootEventTest {

    /**
     * Expected inventory entry for slot 0: one bow with a name and a one-line lore list.
     */
    private static final String BOW = "0=1 BOW \u00a7bTeleport Bow [\u00a77Shoot to teleport]";
    /**
     * Expected entry for slot 9: 64 arrows with a name and no lore, hence the trailing null.
     */
    private static final String ARROWS = "9=64 ARROW \u00a7eTeleport Arrow null";

    @Rule
    public TemporaryFolder plugins = new TemporaryFolder();
    private Server server;
    private Player player = new Player();

    /**
     * The server is built on first use, so setting it to null makes the next call enable the
     * plugin again and reload config.yml from the temporary plugins folder.
     */
    private String call(Object event) throws Exception {
        if (server == null) {
            server = new Server();
            server.enable(plugins.getRoot());
        }
        if (event instanceof PlayerEvent playerEvent) {
            playerEvent.player = player;
        }
        server.callEvent(event);
        return player.getInventory().toString();
    }

    @Test
    public void joinGivesTheKit() throws Exception {
        assertEquals("{" + BOW + ", " + ARROWS + "}", call(new PlayerJoinEvent()));
        var config = plugins.getRoot().toPath().resolve("TeleportBow/config.yml");
        Files.writeString(config, Files.readString(config).replace("''", "bow.join"));
        server = null;
        player = new Player();
        assertEquals("{}", call(new PlayerJoinEvent()));
    }

    @Test
    public void arrowTeleportsItsShooter() throws Exception {
        var hit = new ProjectileHitEvent();
        hit.entity.shooter = player;
        // A plain Projectile, not an Arrow, must leave the inventory untouched even with a shooter
        // set.
        assertEquals("{}", call(hit));
        hit.entity = new Arrow();
        // An Arrow with no shooter must also do nothing.
        assertEquals("{}", call(hit));
        hit.entity.shooter = player;
        player.location.yaw = 90;
        player.location.pitch = 10;
        assertEquals("{" + ARROWS + "}", call(hit));
        var at = player.location;
        // Location has no equals, so this checks that the player now holds the arrow's own
        // Location object, with yaw 90 and pitch 10 on it, and that the arrow was removed.
        assertEquals(List.of(hit.entity.location, 90f, 10f, true), List.of(at, at.yaw, at.pitch, hit.entity.removed));
    }

    @Test
    public void damagedBowIsReplaced() throws Exception {
        assertEquals("{" + BOW + "}", call(new PlayerItemDamageEvent()));
    }

    @Test
    public void kitIsLockedOutsideCreative() throws Exception {
        // Each event is new, so cancelled starts false and must end true in every mode but
        // CREATIVE.
        for (GameMode mode : GameMode.values()) {
            player.gameMode = mode;
            for (PlayerEvent event : List.of(new InventoryClickEvent(), new PlayerDropItemEvent())) {
                call(event);
                assertEquals(mode != GameMode.CREATIVE, event.cancelled);
            }
        }
    }
}
