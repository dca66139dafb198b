// Bukkit API stand-in.
package org.bukkit.potion;

/**
 * Bukkit's type is a class of constants, not an enum.
 */
public enum PotionEffectType {
    DOLPHINS_GRACE, WATER_BREATHING, REGENERATION, SPEED, FAST_DIGGING, BLINDNESS
}
