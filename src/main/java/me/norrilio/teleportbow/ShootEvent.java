/*
 * Makes a bow teleport its shooter to wherever their arrow lands, and keeps the player supplied
 * with the bow and arrows. On join, if on-join is enabled and the permission check passes, it
 * builds a named bow with colour-translated lore and 64 named arrows, and puts them in the
 * configured slots. Each arrow hit from a player teleports that player and refills the arrow slot.
 * Any item damage rebuilds the bow in its slot. Clicks and drops by non-creative players are
 * cancelled according to config flags. All settings are read from the plugin config on each event
 * rather than cached.
 */
package me.norrilio.teleportbow;

import java.util.ArrayList;
import java.util.List;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.ProjectileHitEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerItemDamageEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class ShootEvent implements Listener {

    /**
     * Plugin handle, used only to read config values.
     */
    private Main main;

    public ShootEvent(Main main){
        this.main = main;
    }

    /**
     * Projectiles that are not arrows, or were not shot by a player, are ignored; otherwise the
     * shooter lands on the arrow's position.
     */
    @EventHandler
    public void onShoot(ProjectileHitEvent event){
        // Projectiles from mobs or dispensers have no player to teleport
        if (!(event.getEntity() instanceof Arrow) || !(event.getEntity().getShooter() instanceof Player)) {
            return;
        }
        Player player = (Player) event.getEntity().getShooter();
        Location arrowLocation = event.getEntity().getLocation();
        // Copying pitch and yaw keeps the player's own view direction; without this they would
        // take on the arrow's orientation.
        arrowLocation.setPitch(player.getLocation().getPitch());
        arrowLocation.setYaw(player.getLocation().getYaw());
        player.teleport(arrowLocation);
        // A fresh stack of 64 arrows is written to arrow-slot on every hit, overwriting whatever
        // is there, so ammunition does not run out.
        ItemStack arrow = new ItemStack(Material.ARROW, 64);
        ItemMeta arrowMeta = arrow.getItemMeta();
        arrowMeta.setDisplayName(ChatColor.translateAlternateColorCodes('&', main.getConfig().getString("arrow-name")));
        arrow.setItemMeta(arrowMeta);
        player.getInventory().setItem(main.getConfig().getInt("arrow-slot"), arrow);
        // Removing the arrow keeps it from staying in the world, where it could be picked up.
        event.getEntity().remove();
    }

    @EventHandler
    public void onJoin(PlayerJoinEvent event){
        // Nothing is given when on-join is false. When join-permission is set to an empty string,
        // every joining player gets the kit; otherwise only players holding that permission get
        // it.
        if (main.getConfig().getBoolean("on-join")) {
            if (!main.getConfig().getString("join-permission").equals("")) {
                final Player player = event.getPlayer();
                if (player.hasPermission(main.getConfig().getString("join-permission"))) {
                    ItemStack tpBow = new ItemStack(Material.BOW);
                    ItemMeta tpBowMeta = tpBow.getItemMeta();
                    ArrayList<String> lore = new ArrayList<>();
                    List<String> list = main.getConfig().getStringList("bow-lore");
                    for (String s : list) {
                        // Each lore line has its & codes turned into colour codes, so "&aFast"
                        // shows as green "Fast".
                        lore.add(org.bukkit.ChatColor.translateAlternateColorCodes('&', s));
                    }
                    tpBowMeta.setDisplayName(ChatColor.translateAlternateColorCodes('&', main.getConfig().getString("bow-name")));
                    tpBowMeta.setLore(lore);
                    tpBow.setItemMeta(tpBowMeta);
                    ItemStack arrow = new ItemStack(Material.ARROW, 64);
                    ItemMeta arrowMeta = arrow.getItemMeta();
                    arrowMeta.setDisplayName(ChatColor.translateAlternateColorCodes('&', main.getConfig().getString("arrow-name")));
                    arrow.setItemMeta(arrowMeta);
                    // Both items overwrite the configured slots outright, replacing any items
                    // already in them.
                    player.getInventory().setItem(main.getConfig().getInt("bow-slot"), tpBow);
                    player.getInventory().setItem(main.getConfig().getInt("arrow-slot"), arrow);
                }
            } else {
                final Player player = event.getPlayer();
                ItemStack tpBow = new ItemStack(Material.BOW);
                ItemMeta tpBowMeta = tpBow.getItemMeta();
                ArrayList<String> lore = new ArrayList<>();
                List<String> list = main.getConfig().getStringList("bow-lore");
                for (String s : list) {
                    lore.add(org.bukkit.ChatColor.translateAlternateColorCodes('&', s));
                }
                    tpBowMeta.setDisplayName(ChatColor.translateAlternateColorCodes('&', main.getConfig().getString("bow-name")));
                    tpBowMeta.setLore(lore);
                    tpBow.setItemMeta(tpBowMeta);
                    ItemStack arrow = new ItemStack(Material.ARROW, 64);
                    ItemMeta arrowMeta = arrow.getItemMeta();
                    arrowMeta.setDisplayName(ChatColor.translateAlternateColorCodes('&', main.getConfig().getString("arrow-name")));
                    arrow.setItemMeta(arrowMeta);
                    player.getInventory().setItem(main.getConfig().getInt("bow-slot"), tpBow);
                    player.getInventory().setItem(main.getConfig().getInt("arrow-slot"), arrow);
            }
        }
    }

    /**
     * Fires when any item takes damage, not only the bow; the bow slot is then overwritten with a
     * new bow built from config, which puts the teleport bow back at full durability.
     */
    @EventHandler
    public void onDurability(PlayerItemDamageEvent event){
        final Player player = event.getPlayer();
        ItemStack tpBow = new ItemStack(Material.BOW);
        ItemMeta tpBowMeta = tpBow.getItemMeta();
        ArrayList<String> lore = new ArrayList<>();
        List<String> list = main.getConfig().getStringList("bow-lore");
        for (String s : list) {
            lore.add(org.bukkit.ChatColor.translateAlternateColorCodes('&', s));
        }
        tpBowMeta.setDisplayName(ChatColor.translateAlternateColorCodes('&', main.getConfig().getString("bow-name")));
        tpBowMeta.setLore(lore);
        tpBow.setItemMeta(tpBowMeta);
        player.getInventory().setItem(main.getConfig().getInt("bow-slot"), tpBow);
    }

    @EventHandler
    public void onInventoryClick(InventoryClickEvent event){
        // Creative players are left alone. For others, the click is cancelled when cancel-clicks
        // is true and marked not cancelled when it is false.
        if (!(event.getWhoClicked().getGameMode() == GameMode.CREATIVE)){
            event.setCancelled(main.getConfig().getBoolean("cancel-clicks"));
        }
    }

    @EventHandler
    public void onDrop(PlayerDropItemEvent event){
        // Same rule as for clicks, driven by cancel-drops.
        if (!(event.getPlayer().getGameMode() == GameMode.CREATIVE)){
            event.setCancelled(main.getConfig().getBoolean("cancel-drops"));
        }
    }
}
