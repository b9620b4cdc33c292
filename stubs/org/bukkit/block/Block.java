/*
 * Keeps a block's type and data and prints a [block] line whenever either changes, unlike real
 * Bukkit blocks.
 */
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;

/**
 * Stand-in for Bukkit's API, not the real one: each change is printed.
 */
public class Block {

    private World world;
    private int x, y, z;
    private Material type;
    private byte data;

    public Block(World world, int x, int y, int z, Material type) {
        this.world = world;
        this.x = x;
        this.y = y;
        this.z = z;
        this.type = type;
    }

    public Material getType() {
        return type;
    }

    public void setType(Material type) {
        if (type != this.type) {
            this.type = type;
            this.data = 0;
            System.out.println("[block] " + x + " " + y + " " + z + " " + type + ":" + data);
        }
    }

    public void setData(byte data) {
        if (data != this.data) {
            this.data = data;
            System.out.println("[block] " + x + " " + y + " " + z + " " + type + ":" + data);
        }
    }

    // A new location at each call
    public Location getLocation() {
        return new Location(world, x, y, z);
    }
}
