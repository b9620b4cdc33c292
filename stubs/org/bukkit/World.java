package org.bukkit;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.block.Block;

/**
 * Stand-in for Bukkit's API, not the real one: a flat world, stone below y 64 and air above.
 */
public class World {

    private String name;
    private Map<String, Block> blocks = new HashMap<>();

    public World(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    // The same spot always gives the same block
    public Block getBlockAt(Location loc) {
        int x = (int) Math.floor(loc.getX()), y = (int) Math.floor(loc.getY()), z = (int) Math.floor(loc.getZ());
        return blocks.computeIfAbsent(x + " " + y + " " + z, key -> new Block(this, x, y, z, y < 64 ? Material.STONE : Material.AIR));
    }

    public Spigot spigot() {
        return new Spigot();
    }

    public class Spigot {

        // Printed as the players around would see it
        public void playEffect(Location loc, Effect effect, int id, int data, float offsetX, float offsetY, float offsetZ, float speed, int particleCount, int radius) {
            System.out.println("[effect] " + effect + " x" + particleCount + " at " + loc.getX() + " " + loc.getY() + " " + loc.getZ());
        }
    }
}
