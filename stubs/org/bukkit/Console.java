/*
 * Plays a small server: start reads plugin.yml, clears earlier worlds, commands and timers, builds
 * the world and one player, registers each command under its name and aliases and enables the main
 * class; run turns one line into a command, block change, look, op toggle or ticks, catching
 * runtime errors; stop only disables the plugin.
 */
package org.bukkit;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.bukkit.block.Block;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;
import org.bukkit.scheduler.BukkitRunnable;
import org.yaml.snakeyaml.Yaml;

/**
 * Stand-in for the Minecraft server, not the real one: it enables the plugin of plugin.yml with the
 * world "world" and one player, then plays the lines typed on standard input.
 */
public class Console {

    static Plugin plugin;
    static World world;
    static Player player;

    public static void main(String[] args) throws Exception {
        start();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        String line;
        while ((line = in.readLine()) != null && !line.trim().equals("stop")) {
            run(line.trim());
        }
        stop();
    }

    @SuppressWarnings("unchecked")
    public static void start() throws Exception {
        Map<String, Object> yml = (Map<String, Object>) new Yaml().load(Console.class.getResourceAsStream("/plugin.yml"));
        Bukkit.worlds.clear();
        Bukkit.commands.clear();
        BukkitRunnable.timers.clear();
        world = new World("world");
        Bukkit.worlds.put(world.getName(), world);
        player = new Player(new Location(world, 0.5, 64, 0.5));
        Map<String, Map<String, Object>> commands = (Map<String, Map<String, Object>>) yml.get("commands");
        for (String name : commands.keySet()) {
            PluginCommand command = new PluginCommand();
            Bukkit.commands.put(name, command);
            for (String alias : (List<String>) commands.get(name).getOrDefault("aliases", Collections.emptyList())) {
                Bukkit.commands.put(alias, command);
            }
        }
        plugin = (Plugin) Class.forName((String) yml.get("main")).getDeclaredConstructor().newInstance();
        plugin.onEnable();
    }

    public static void run(String line) {
        String[] words = line.split(" +");
        try {
            if (line.startsWith("/")) {
                String label = words[0].substring(1);
                PluginCommand command = Bukkit.getPluginCommand(label);
                if (command == null) {
                    System.out.println("Unknown command: " + label);
                } else {
                    command.execute(player, label, Arrays.copyOfRange(words, 1, words.length));
                }
            } else if (words[0].equals("block")) {
                block(words).setType(Material.valueOf(words[4].toUpperCase()));
            } else if (words[0].equals("look")) {
                player.lookAt(block(words).getLocation().add(0.5, 0.5, 0.5));
            } else if (words[0].equals("op") || words[0].equals("deop")) {
                player.setOp(words[0].equals("op"));
            } else if (words[0].equals("wait")) {
                for (int i = 0; i < Integer.parseInt(words[1]); i++) {
                    BukkitRunnable.tick();
                }
            } else {
                System.out.println("Lines: /<label> [args], block x y z MATERIAL, look x y z, op, deop, wait <ticks>, stop");
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }

    public static void stop() {
        plugin.onDisable();
    }

    static Block block(String[] words) {
        return world.getBlockAt(new Location(world, Integer.parseInt(words[1]), Integer.parseInt(words[2]), Integer.parseInt(words[3])));
    }
}
