// Bukkit API stand-in.
package org.bukkit.inventory;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.bukkit.Material;
import org.bukkit.NamespacedKey;

public class ShapedRecipe {
    private final ItemStack result;
    private final Map<Character, Material> ingredients = new HashMap<>();
    private String shape;

    /**
     * The key is ignored here; Bukkit keeps it as the recipe's identity.
     */
    public ShapedRecipe(NamespacedKey key, ItemStack result) {
        this.result = result;
    }

    public void shape(String... rows) {
        shape = String.join("", rows);
    }

    public void setIngredient(char symbol, Material material) {
        ingredients.put(symbol, material);
    }

    public void craft(List<String> grid, PlayerInventory inventory) {
        if (shape.chars().mapToObj(symbol -> ingredients.get((char) symbol).name()).toList().equals(grid)) {
            inventory.setItemInMainHand(result);
        }
    }
}
