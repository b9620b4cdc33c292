package org.bukkit.entity;

import java.util.Set;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.command.CommandSender;

/**
 * Stand-in for Bukkit's API, not the real one: what the player sees or hears is printed.
 */
public class Player implements CommandSender {

    private Location location;
    private double[] facing = {1, 0, 0};
    private boolean op;

    public Player(Location location) {
        this.location = location;
    }

    public void sendMessage(String message) {
        System.out.println("[chat] " + message);
    }

    // An op has every permission
    public boolean hasPermission(String name) {
        return op;
    }

    public void setOp(boolean op) {
        this.op = op;
    }

    public Location getLocation() {
        return location;
    }

    public void playSound(Location loc, Sound sound, float volume, float pitch) {
        System.out.println("[sound] " + sound);
    }

    // Turns the player's eyes towards target
    public void lookAt(Location target) {
        double x = target.getX() - location.getX(), y = target.getY() - location.getY() - 1.62, z = target.getZ() - location.getZ();
        double length = Math.sqrt(x * x + y * y + z * z);
        facing = new double[] {x / length, y / length, z / length};
    }

    // The first non-air block on the line of sight within maxDistance, else an air block
    public Block getTargetBlock(Set<Material> transparent, int maxDistance) {
        World world = location.getWorld();
        Block block = null;
        for (double d = 0; d <= maxDistance; d += 0.1) {
            block = world.getBlockAt(new Location(world, location.getX() + facing[0] * d, location.getY() + 1.62 + facing[1] * d, location.getZ() + facing[2] * d));
            if (block.getType() != Material.AIR) {
                return block;
            }
        }
        return block;
    }
}
