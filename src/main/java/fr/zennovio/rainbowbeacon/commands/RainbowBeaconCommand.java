/*
 * Handles /rainbowbeacon and its /rb alias for players. It can turn the block they look at into a
 * colour-cycling beacon or undo that, and it can list, clear, reload or explain the beacons. Every
 * change goes through two shared lists in RbUtils: rbList holds the beacon objects that are saved
 * to and loaded from beacons.yml, and rbBlockList holds their blocks for membership checks. Each
 * subcommand checks its own rb.* permission before acting.
 */
package fr.zennovio.rainbowbeacon.commands;

import fr.zennovio.rainbowbeacon.config.files.BeaconsYml;
import fr.zennovio.rainbowbeacon.objects.RainbowBeacon;
import fr.zennovio.rainbowbeacon.utils.EffectsPresets;
import fr.zennovio.rainbowbeacon.utils.RbUtils;
import fr.zennovio.rainbowbeacon.utils.enums.RbType;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class RainbowBeaconCommand implements CommandExecutor {

    /**
     * Both strings use § colour codes. The prefix starts every reply except the list and help
     * output, which open with the header instead.
     */
    String prefix = "§8[§cR§6a§ei§an§bb§1o§5w§7§lBeacons§8] ";
    String header = "§c-§6-§e-§a-§b-§1-§5-§8[§7RainbowBeacons§8]§5-§1-§b-§a-§e-§6-§c-";

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

        // Non-player senders get no reply at all; only the final return runs for them.
        if (sender instanceof Player) {
            Player p = (Player) sender;

            // The label is checked again here, so any other alias that reaches this executor does
            // nothing.
            if (label.equalsIgnoreCase("rainbowbeacon") || label.equalsIgnoreCase("rb")) {

                // Every subcommand accepts one or two arguments, and zero or more than two only
                // prints the help hint. A second argument is ignored by subcommands other than
                // set, e.g. /rb list foo still lists.
                if (args.length == 1 || args.length == 2) {

                    // The target block is looked up once for all subcommands, even those that
                    // never use it.
                    Block b = p.getTargetBlock(null, 80);

                    // Air means nothing was hit within 80 blocks; set and remove need a real
                    // target, the other subcommands below don't.
                    if (b.getType() != Material.AIR) {
                        //set
                        if (args[0].equalsIgnoreCase("set")) {

                            if (p.hasPermission("rb.set")) {
                                if (args.length == 2) {
                                    // Only rainbow and random reach the creation branch, so when
                                    // the rainbow test below fails the random test always holds.
                                    if (args[1].equalsIgnoreCase("rainbow") || args[1].equalsIgnoreCase("random")) {

                                        // The duplicate check uses rbBlockList, which each
                                        // RainbowBeacon constructor fills. The constructor calls
                                        // below therefore register the block themselves, and only
                                        // rbList needs an explicit add.
                                        if (!RbUtils.rbBlockList.contains(b)) {
                                            // The success message and effect are sent before the
                                            // beacon object is built.
                                            p.sendMessage(prefix + "§aRainbowBeacon created !");
                                            EffectsPresets.playRainbowEffect(b.getLocation(), p);

                                            if (args[1].equalsIgnoreCase("rainbow")) {
                                                // The block itself isn't changed here;
                                                // RainbowBeacon.switchColor is what turns it into
                                                // stained glass.
                                                RainbowBeacon rb = new RainbowBeacon(RbType.RAINBOW_COLORS, b.getLocation());
                                                RbUtils.rbList.add(rb);
                                            } else {
                                                if (args[1].equalsIgnoreCase("random")) {
                                                    RainbowBeacon rb = new RainbowBeacon(RbType.RANDOM_COLORS, b.getLocation());
                                                    RbUtils.rbList.add(rb);
                                                }
                                            }
                                        } else {
                                            p.sendMessage(prefix + "§cThis block is already a RainbowBeacon");
                                            EffectsPresets.playNegativeEffect(b.getLocation(), p);
                                        }

                                    } else {
                                        p.sendMessage(prefix + "§c/rainbowbeacon set [rainbow, random]");
                                    }
                                } else {
                                    p.sendMessage(prefix + "§c/rainbowbeacon set [rainbow, random]");
                                }

                            } else {
                                p.sendMessage(prefix + "§cYou don't have permission");
                            }
                        }
                        //remove (ONLY RAINBOWBEACON)
                        if (args[0].equalsIgnoreCase("remove")) {

                            if (p.hasPermission("rb.remove")) {
                                // Only registered beacon blocks can be removed. The block is set
                                // to air, then the beacon is dropped from rbList, which is what
                                // gets saved, and from rbBlockList, which backs the membership
                                // checks.
                                if (RbUtils.rbBlockList.contains(b)) {
                                    p.sendMessage(prefix + "§6RainbowBeacon deleted !");
                                    b.setType(Material.AIR);
                                    EffectsPresets.playWindEffect(b.getLocation(), p);
                                    RbUtils.rbList.remove(RbUtils.getFrom(b));
                                    RbUtils.rbBlockList.remove(b);
                                } else {
                                    p.sendMessage(prefix + "§cThis block is not a RainbowBeacon");
                                    EffectsPresets.playNegativeEffect(b.getLocation(), p);
                                }
                            } else {
                                p.sendMessage(prefix + "§cYou don't have permission");
                            }

                        }
                    } else if (args[0].equalsIgnoreCase("set") || args[0].equalsIgnoreCase("remove")) {
                        p.sendMessage(prefix + "§cYou are looking too far §4(maximal distance : 80 blocks)");
                    }

                    //list
                    if (args[0].equalsIgnoreCase("list")) {

                        if (p.hasPermission("rb.list")) {
                            p.sendMessage(header);
                            p.sendMessage("§aRainbowBeacons list:");
                            // Numbering comes from indexOf plus one, so the third beacon prints as
                            // 3. Coordinates are the stored location's doubles, e.g. 10.0, 64.0,
                            // -3.0.
                            for (RainbowBeacon rb : RbUtils.rbList) {
                                Location loc = rb.getLocation();
                                p.sendMessage("§7" + (RbUtils.rbList.indexOf(rb) + 1) + "§8 > §d" + loc.getWorld().getName() + "§7," + "§d " + loc.getX() + "§7," + "§d " + loc.getY() + "§7," + "§d " + loc.getZ());
                            }
                        } else {
                            p.sendMessage(prefix + "§cYou don't have permission");
                        }

                    }

                    //removeall
                    if (args[0].equalsIgnoreCase("removeall")) {

                        if (p.hasPermission("rb.removeall")) {
                            // An empty list only gets a message and nothing is cleared.
                            if (!RbUtils.rbList.isEmpty()) {

                                // Every beacon block is turned to air before both lists are
                                // cleared. Clearing first would lose the locations needed to find
                                // the blocks.
                                for (RainbowBeacon rb : RbUtils.rbList) {
                                    rb.getBlock().setType(Material.AIR);
                                }

                                RbUtils.rbList.clear();
                                RbUtils.rbBlockList.clear();
                                p.sendMessage(prefix + "§6All RainbowBeacons have been deleted");
                            } else {
                                p.sendMessage(prefix + "§cThere isn't any RainbowBeacon on the server");
                            }
                        } else {
                            p.sendMessage(prefix + "§cYou don't have permission");
                        }
                    }

                    //help
                    if (args[0].equalsIgnoreCase("help")) {
                        if (p.hasPermission("rb.help")) {
                            p.sendMessage(header);
                            p.sendMessage("§7You can replace§5 /rainbowbeacon§7 by§5 /rb");
                            p.sendMessage("§5/rainbowbeacon set [rainbow, random]§8 :§7 Changes the target block in a RainbowBeacon" + " with rainbow colors (rainbow) or random colors (random)");
                            p.sendMessage("§5/rainbowbeacon remove §8 :§7 Deletes the target RainbowBeacon");
                            p.sendMessage("§5/rainbowbeacon removeall §8 :§7 Deletes all the RainbowBeacons !");
                            p.sendMessage("§5/rainbowbeacon list §8 :§7 Shows the RainbowBeacons list");
                            p.sendMessage("§5/rainbowbeacon reload §8 :§7 Reload RainbowBeacons configuration");
                        } else {
                            p.sendMessage(prefix + "§cYou don't have permission");
                        }
                    }

                    //reload

                    if (args[0].equalsIgnoreCase("reload")) {

                        if (p.hasPermission("rb.reload")) {
                            // The beacons are rebuilt from the reloaded YAML; each constructor
                            // registers its block again.
                            if (BeaconsYml.rbConfig.reload()) {
                                // Both lists must be emptied before loadList, because loadList
                                // appends without clearing and would otherwise duplicate every
                                // beacon.
                                RbUtils.rbList.clear();
                                RbUtils.rbBlockList.clear();
                                BeaconsYml.rbConfig.loadList("beacons", RbUtils.rbList);
                                p.sendMessage(prefix + "§aConfiguration reloaded");
                            } else {
                                // On failure the lists are left as they were, so the running
                                // beacons keep their colours.
                                p.sendMessage(prefix + "§cConfiguration could not be reloaded");
                            }

                        } else {
                            p.sendMessage(prefix + "§cYou don't have permission");
                        }

                    }

                } else {
                    p.sendMessage(prefix + "§c/rainbowbeacon help");
                }
            }
        }

        // Always true, so Bukkit doesn't add the command's usage text after each call.
        return true;
    }
}
