// Bukkit API stand-in.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.potion.PotionEffect;

public class Player {
    private final Location location;
    private final PlayerInventory inventory = new PlayerInventory();
    private final List<PotionEffect> effects = new ArrayList<>();
    private final Map<Material, Integer> cooldowns = new LinkedHashMap<>();

    public Player(Location location) {
        this.location = location;
    }

    public PlayerInventory getInventory() {
        return inventory;
    }

    public World getWorld() {
        return location.world();
    }

    public Location getLocation() {
        return location;
    }

    /**
     * Appends duplicates; Bukkit keeps one effect per type and returns a boolean.
     */
    public void addPotionEffect(PotionEffect effect) {
        effects.add(effect);
    }

    public int getCooldown(Material material) {
        return cooldowns.getOrDefault(material, 0);
    }

    /**
     * Never counts down here; Bukkit lowers cooldowns each tick.
     */
    public void setCooldown(Material material, int ticks) {
        cooldowns.put(material, ticks);
    }

    @Override
    public String toString() {
        return effects + " " + cooldowns;
    }
}
