/*
 * Defines four craftable shards: water, healing, blindness and speed. On enable, the plugin
 * registers itself as an event listener and adds one shaped recipe per shard. When a player
 * interacts while holding a shard, the handler picks the shard's effect from its display name. It
 * only does so if the item carries this plugin's "cooldown" data key. Each use is gated by a
 * per-material cooldown that the player object tracks, so nothing beyond the items themselves is
 * shared.
 */
package me.fennovik.shardplugin;

import org.bukkit.Material;
import org.bukkit.NamespacedKey;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.ShapedRecipe;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.persistence.PersistentDataType;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class Shardplugin extends JavaPlugin implements Listener {

    @Override
    public void onEnable() {
        // Registering this instance is what makes onPlayerRightClick receive events; without it,
        // shards can be crafted but do nothing.
        getServer().getPluginManager().registerEvents(this, this);

        // Potion durations are in ticks at 20 per second, so 400 is 20 seconds, and amplifier 0
        // means level I.
        ItemStack waterShard = createShard("Water Shard", Material.PRISMARINE_SHARD, "Water Shard", new PotionEffect(PotionEffectType.DOLPHINS_GRACE, 400, 0), new PotionEffect(PotionEffectType.WATER_BREATHING, 400, 0), 30);
        ShapedRecipe waterShardRecipe = new ShapedRecipe(new NamespacedKey(this, "water_shard"), waterShard);
        // Eight sea lanterns ring a single sponge in the centre slot.
        waterShardRecipe.shape("LLL", "LSL", "LLL");
        waterShardRecipe.setIngredient('L', Material.SEA_LANTERN);
        waterShardRecipe.setIngredient('S', Material.SPONGE);
        getServer().addRecipe(waterShardRecipe);

        // Amplifier 1 is Regeneration II, for 200 ticks (10 seconds).
        ItemStack healingShard = createShard("Healing Shard", Material.AMETHYST_SHARD, "Healing Shard", new PotionEffect(PotionEffectType.REGENERATION, 200, 1), null, 30);
        ShapedRecipe healingShardRecipe = new ShapedRecipe(new NamespacedKey(this, "healing_shard"), healingShard);
        healingShardRecipe.shape("AAA", "AAA", "AAA");
        healingShardRecipe.setIngredient('A', Material.AMETHYST_BLOCK);
        getServer().addRecipe(healingShardRecipe);

        ItemStack blindnessShard = createShard("Blindness Shard", Material.ECHO_SHARD, "Blindness Shard", null, null, 30);
        ShapedRecipe blindnessShardRecipe = new ShapedRecipe(new NamespacedKey(this, "blindness_shard"), blindnessShard);
        // Shriekers fill the four corners and catalysts fill the centre cross, so the recipe takes
        // 4 shriekers and 5 catalysts.
        blindnessShardRecipe.shape("SCS", "CCC", "SCS");
        blindnessShardRecipe.setIngredient('S', Material.SCULK_SHRIEKER);
        blindnessShardRecipe.setIngredient('C', Material.SCULK_CATALYST);
        getServer().addRecipe(blindnessShardRecipe);


        ItemStack speedShard = createShard("Speed Shard", Material.FEATHER, "Speed Shard", new PotionEffect(PotionEffectType.SPEED, 300, 0), new PotionEffect(PotionEffectType.FAST_DIGGING, 600, 0), 30);
        ShapedRecipe speedShardRecipe = new ShapedRecipe(new NamespacedKey(this, "speed_shard"), speedShard);
        // All nine slots hold feathers, and the result is also a feather.
        speedShardRecipe.shape("FFF", "FFF", "FFF");
        speedShardRecipe.setIngredient('F', Material.FEATHER);
        getServer().addRecipe(speedShardRecipe);
    }

    @EventHandler
    public void onPlayerRightClick(PlayerInteractEvent event) {
        Player player = event.getPlayer();
        ItemStack item = player.getInventory().getItemInMainHand();

        // Only crafted shards, which carry the cooldown key, trigger an effect. This handler runs
        // for every interact event, not only right clicks.
        if (item != null && item.hasItemMeta() && item.getItemMeta().hasDisplayName()
                && item.getItemMeta().getPersistentDataContainer().has(new NamespacedKey(this, "cooldown"), PersistentDataType.INTEGER)) {
            // Dispatch uses exact, case-sensitive display-name matches; a keyed item with any
            // other name is ignored.
            String itemName = item.getItemMeta().getDisplayName();
            if (itemName.equals("Water Shard")) {
                useWaterShard(player, item);
            } else if (itemName.equals("Healing Shard")) {
                useHealingShard(player, item);
            } else if (itemName.equals("Blindness Shard")) {
                useBlindnessShard(player, item);
            } else if (itemName.equals("Speed Shard")) {
                useSpeedShard(player, item);
            }
        }
    }

    private void useWaterShard(Player player, ItemStack item) {
        if (checkCooldown(player, item)) {
            player.addPotionEffect(new PotionEffect(PotionEffectType.DOLPHINS_GRACE, 400, 0));
            player.addPotionEffect(new PotionEffect(PotionEffectType.WATER_BREATHING, 400, 0));
            player.setCooldown(item.getType(), 600);
        }
    }

    private void useHealingShard(Player player, ItemStack item) {
        if (checkCooldown(player, item)) {
            player.addPotionEffect(new PotionEffect(PotionEffectType.REGENERATION, 200, 1));
            player.setCooldown(item.getType(), 600);
        }
    }

    private void useBlindnessShard(Player player, ItemStack item) {
        if (checkCooldown(player, item)) {
            for (Player p : player.getWorld().getPlayers()) {
                // Players list comes from the user's own world, so distance is always measured
                // within one world; the radius is 10 blocks and the user is excluded.
                if (p.getLocation().distance(player.getLocation()) <= 10 && p != player) {
                    p.addPotionEffect(new PotionEffect(PotionEffectType.BLINDNESS, 200, 1));
                }
            }
            player.setCooldown(item.getType(), 600);
        }
    }

    private void useSpeedShard(Player player, ItemStack item) {
        if (checkCooldown(player, item)) {
            player.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, 300, 0));
            player.addPotionEffect(new PotionEffect(PotionEffectType.FAST_DIGGING, 600, 0));
            player.setCooldown(item.getType(), 600);
        }
    }

    /**
     * Tests and starts the cooldown in one step. Any remaining cooldown on the item's material
     * returns false. Otherwise a 600-tick (30 second) cooldown is set and true is returned, so a
     * second use within 30 seconds does nothing. Because cooldowns are per material for the
     * player, any item of that material, including plain ones, is also put on cooldown.
     */
    private boolean checkCooldown(Player player, ItemStack item) {
        if (player.getCooldown(item.getType()) > 0) {
            return false;
        }
        player.setCooldown(item.getType(), 600);
        return true;
    }

    private ItemStack createShard(String internalName, Material material, String displayName, PotionEffect effect1, PotionEffect effect2, int cooldown) {
        ItemStack shard = new ItemStack(material);
        shard.addUnsafeEnchantment(Enchantment.DURABILITY, 1);
        ItemMeta meta = shard.getItemMeta();
        meta.setDisplayName(displayName);

        // Store the cooldown in the item's persistent data
        // Stored under the "cooldown" key in this plugin's namespace.
        meta.getPersistentDataContainer().set(new NamespacedKey(this, "cooldown"), PersistentDataType.INTEGER, cooldown);
        // The meta is a separate object, so it must be written back for the name and data to reach
        // the stack.
        shard.setItemMeta(meta);

        return shard;
    }


    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        // No command is handled here, so every command routed to this plugin reports failure.
        return false;
    }
}
