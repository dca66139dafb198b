// Bukkit server stand-in, and the start (see README).
package org.bukkit;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Scanner;
import java.util.function.Consumer;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ShapedRecipe;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {
    private final PluginManager pluginManager = new PluginManager();
    private final List<ShapedRecipe> recipes = new ArrayList<>();
    private final Map<String, Player> players = new LinkedHashMap<>();
    private final World world = () -> List.copyOf(players.values());

    public static void main(String[] args) throws Exception {
        new Server().run(() -> new Scanner(System.in).useDelimiter("\\R"), System.out::println);
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    /**
     * Returns void, unlike Bukkit's addRecipe, which returns a boolean.
     */
    public void addRecipe(ShapedRecipe recipe) {
        recipes.add(recipe);
    }

    public void run(Iterable<String> lines, Consumer<String> out) throws Exception {
        Properties description = new Properties();
        // Parses plugin.yml as Java properties, so only flat key: value lines work, unlike
        // Bukkit's YAML loader.
        description.load(Server.class.getResourceAsStream("/plugin.yml"));
        JavaPlugin plugin = (JavaPlugin) Class.forName(description.getProperty("main")).getDeclaredConstructor().newInstance();
        plugin.init(this, description.getProperty("name"));
        plugin.onEnable();
        for (String line : lines) {
            String[] words = line.trim().split(" +");
            if (words[0].equals("join")) {
                players.put(words[1], new Player(new Location(world, Double.parseDouble(words[2]), Double.parseDouble(words[3]), Double.parseDouble(words[4]))));
            } else if (words[0].equals("craft")) {
                List<String> grid = List.of(words).subList(2, 11);
                Player player = players.get(words[1]);
                recipes.forEach(recipe -> recipe.craft(grid, player.getInventory()));
                out.accept(words[1] + " " + player.getInventory().getItemInMainHand());
            } else if (words[0].equals("click")) {
                pluginManager.callEvent(new PlayerInteractEvent(players.get(words[1])));
                players.forEach((name, player) -> out.accept(name + " " + player));
            }
        }
    }
}
