/*
 * Drives the plugin through scripted server sessions and checks the printed lines against expected
 * text. Each play call starts a fresh Server, feeds it join, craft and click lines, and joins the
 * output after dropping leading lines, so a test checks only its last state. The constants are
 * nine-slot crafting grids, listed row by row.
 */
package me.fennovik.shardplugin;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;
import org.bukkit.Server;
import org.junit.Test;

public class ShardpluginTest {
    static final String WATER = "craft a 1 1 1 1 SPONGE 1 1 1 1".replace("1", "SEA_LANTERN");
    static final String HEALING = "craft a" + " AMETHYST_BLOCK".repeat(9);
    static final String BLINDNESS = "craft a 1 2 1 2 2 2 1 2 1".replace("1", "SCULK_SHRIEKER").replace("2", "SCULK_CATALYST");
    static final String SPEED = "craft a" + " FEATHER".repeat(9);

    /**
     * A craft prints the crafter's main-hand item, a click prints one line per joined player, and
     * a join prints nothing.
     */
    static String play(int skip, String... lines) throws Exception {
        List<String> out = new ArrayList<>();
        new Server().run(List.of(lines), out::add);
        return String.join("\n", out.subList(skip, out.size()));
    }

    @Test
    public void eachRecipeGivesItsShardAndOtherGridsNothing() throws Exception {
        assertEquals("""
            a AIR {}
            a PRISMARINE_SHARD {DURABILITY=1} Water Shard {shardplugin:cooldown=30}
            a AMETHYST_SHARD {DURABILITY=1} Healing Shard {shardplugin:cooldown=30}
            a ECHO_SHARD {DURABILITY=1} Blindness Shard {shardplugin:cooldown=30}
            a FEATHER {DURABILITY=1} Speed Shard {shardplugin:cooldown=30}""",
            play(0, "join a 0 0 0", "craft a" + " SPONGE".repeat(9), WATER, HEALING, BLINDNESS, SPEED));
    }

    @Test
    public void waterHealingAndSpeedShardsGiveTheirEffectsToTheUserAlone() throws Exception {
        // With skip 7, the three craft lines and two two-line clicks are dropped, leaving the last
        // click; 600 is the stored 30 times 20.
        assertEquals("""
            a [DOLPHINS_GRACE 400 0, WATER_BREATHING 400 0, REGENERATION 200 1, SPEED 300 0, FAST_DIGGING 600 0] \
            {PRISMARINE_SHARD=600, AMETHYST_SHARD=600, FEATHER=600}
            b [] {}""",
            play(7, "join a 0 0 0", "join b 0 0 0", WATER, "click a", HEALING, "click a", SPEED, "click a"));
    }

    @Test
    public void blindnessShardBlindsOthersWithinTenBlocksOncePerCooldown() throws Exception {
        // b is exactly 10 blocks away (6, 8) and c is 10.1, so only b is blinded; d clicks with an
        // empty hand, and a's second click hits the cooldown, so b keeps one effect.
        assertEquals("""
            a [] {ECHO_SHARD=600}
            b [BLINDNESS 200 1] {}
            c [] {}
            d [] {}""",
            play(8, "join a 0 0 0", "join b 6 0 8", "join c 0 0 10.1", BLINDNESS, "click a", "join d 0 0 1", "click d", "click a"));
    }
}
