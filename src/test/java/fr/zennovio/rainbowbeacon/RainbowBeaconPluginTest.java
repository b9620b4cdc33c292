/*
 * Drives the plugin through org.bukkit.Console and checks its printed chat, block, effect and
 * sound lines and the text of beacons.yml. Each test begins without that file and with a fresh
 * start, and run empties the UTF-8 output buffer first, so each result holds only the output of
 * its own lines.
 */
package fr.zennovio.rainbowbeacon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import fr.zennovio.rainbowbeacon.config.RbConfig;
import fr.zennovio.rainbowbeacon.config.files.BeaconsYml;
import fr.zennovio.rainbowbeacon.utils.RbUtils;
import fr.zennovio.rainbowbeacon.utils.enums.RbColors;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.bukkit.Console;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

// The plugin as the console starts it, in target/server
public class RainbowBeaconPluginTest {

    private ByteArrayOutputStream out = new ByteArrayOutputStream();
    private PrintStream stdout = System.out;
    /**
     * Relative, so it resolves against the working directory the tests run in.
     */
    private File yml = new File("plugins/RainbowBeacon/beacons.yml");

    @Before
    public void setUp() throws Exception {
        // Each delete removes a directory only when it is empty, so the file goes first, then its
        // folder, then plugins; the results are ignored.
        yml.delete();
        yml.getParentFile().delete();
        yml.getParentFile().getParentFile().delete();
        // UTF-8, as run and read decode, so the § colour codes compare equal; autoflush pushes
        // each println into the buffer.
        System.setOut(new PrintStream(out, true, "UTF-8"));
        start();
    }

    @After
    public void tearDown() {
        System.setOut(stdout);
    }

    // A server start: the plugin's classes are loaded anew, so its static state is new
    private void start() throws Exception {
        // One JVM keeps these statics across tests, so they are reset by hand here.
        RbUtils.rbList.clear();
        RbUtils.rbBlockList.clear();
        BeaconsYml.rbConfig = new RbConfig("RainbowBeacon", "beacons.yml");
        Console.start();
    }

    private String run(String... lines) {
        out.reset();
        for (String line : lines) {
            // Console.run catches runtime exceptions and prints their traces to standard error, so
            // they never reach the returned text.
            Console.run(line);
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    private String read() throws Exception {
        return new String(Files.readAllBytes(yml.toPath()), StandardCharsets.UTF_8);
    }

    // The data values the block at 3 64 0 takes
    private List<Integer> colours(String output) {
        List<Integer> colours = new ArrayList<>();
        // For example "[block] 3 64 0 STAINED_GLASS:14" adds 14, while the AIR line of a removal
        // at that spot is skipped.
        Matcher m = Pattern.compile("\\[block] 3 64 0 STAINED_GLASS:(\\d+)").matcher(output);
        while (m.find()) {
            colours.add(Integer.parseInt(m.group(1)));
        }
        return colours;
    }

    @Test
    public void firstStartWritesEmptyBeaconsYml() throws Exception {
        // FileConfiguration's save turns the header into a "# " line plus a blank line, and
        // SnakeYAML writes the empty list as [].
        assertEquals("# RainbowBeacons configuration\n\nbeacons: []\n", read());
    }

    @Test
    public void setShowsEffectsAndRefusesTheSameBlockOrAWrongType() {
        // op grants every permission to the Console's player; the stone sits at y 64, air in the
        // flat world, and look aims the eyes at its centre.
        String set = run("op", "block 3 64 0 STONE", "look 3 64 0", "/rb set rainbow");
        assertTrue(set.contains("RainbowBeacon created !\n[effect] COLOURED_DUST x30 at 3.5 64.5 0.5\n[sound] NOTE_PIANO"));
        String again = run("/rb set random");
        assertTrue(again.contains("already a RainbowBeacon\n[effect] POTION_SWIRL x30 at 3.5 64.5 0.5\n[sound] VILLAGER_NO"));
        assertTrue(run("/rb set randomcolor").contains("/rainbowbeacon set [rainbow, random]"));
        assertFalse(run("/rb list").contains("2§8 >"));
    }

    @Test
    public void removeTurnsOnlyABeaconToAir() {
        run("op", "block 3 64 0 STONE", "look 3 64 0", "/rb set rainbow");
        String removed = run("/rb remove");
        assertTrue(removed.contains("RainbowBeacon deleted !\n[block] 3 64 0 AIR:0\n[effect] SPELL x30 at 3.5 64.5 0.5\n[sound] WITHER_SHOOT"));
        // Now the ground behind it is in sight
        String again = run("/rb remove");
        // The stone ground is not a beacon, so nothing turns to air.
        assertTrue(again.contains("not a RainbowBeacon\n[effect] POTION_SWIRL"));
        assertFalse(again.contains("AIR"));
        assertFalse(run("/rb list").contains(" > "));
    }

    @Test
    public void rainbowBeaconStepsThroughRbColorsAndWraps() {
        run("op", "block 3 64 0 STONE", "look 3 64 0", "/rb set rainbow");
        List<Integer> seen = colours(run("wait 80"));
        // The first is the new stained glass, then a colour every 10 ticks
        seen.remove(0);
        assertEquals(8, seen.size());
        List<Integer> order = new ArrayList<>();
        for (RbColors color : RbColors.values()) {
            order.add(color.getData());
        }
        for (int i = 1; i < seen.size(); i++) {
            // Each value must follow the one before in enum order and wrap: after PURPLE (10,
            // index 6), (6 + 1) % 7 gives index 0, RED's 14.
            assertEquals(order.get((order.indexOf(seen.get(i - 1)) + 1) % order.size()), seen.get(i));
        }
    }

    @Test
    public void randomBeaconDrawsEveryRbColor() {
        run("op", "block 3 64 0 STONE", "look 3 64 0", "/rb set random");
        // setData prints nothing when a draw repeats the current colour, so only changes show;
        // each value need appear just once.
        List<Integer> seen = colours(run("wait 2000"));
        for (RbColors color : RbColors.values()) {
            assertTrue(color.name(), seen.contains(color.getData()));
        }
    }

    @Test
    public void listNeedsNoTargetButSetDoes() {
        // Looking at 0 200 0 turns the eyes straight up into air, so no block is in sight
        // afterwards.
        run("op", "block 3 64 0 STONE", "look 3 64 0", "/rb set rainbow", "block -2 64 5 STONE", "look -2 64 5", "/rb set random", "look 0 200 0");
        String list = run("/rb list");
        assertTrue(list.contains("§aRainbowBeacons list:\n[chat] §71§8 > §dworld§7,§d 3.0§7,§d 64.0§7,§d 0.0\n[chat] §72§8 > §dworld§7,§d -2.0§7,§d 64.0§7,§d 5.0"));
        assertFalse(list.contains("looking too far"));
        assertTrue(run("/rb set rainbow").contains("You are looking too far"));
        assertFalse(run("/rb list").contains("3§8 >"));
    }

    @Test
    public void removeAllClearsEveryBeacon() {
        run("op", "block 3 64 0 STONE", "look 3 64 0", "/rb set rainbow", "block -2 64 5 STONE", "look -2 64 5", "/rb set random");
        String removed = run("/rb removeall");
        assertTrue(removed.contains("[block] 3 64 0 AIR") && removed.contains("[block] -2 64 5 AIR"));
        assertTrue(removed.contains("All RainbowBeacons have been deleted"));
        assertTrue(run("/rb removeall").contains("There isn't any RainbowBeacon on the server"));
    }

    @Test
    public void helpNamesEverySubcommand() {
        String help = run("op", "/rainbowbeacon help");
        for (String sub : new String[] {"set [rainbow, random]", "remove ", "removeall", "list", "reload"}) {
            // "remove " keeps its trailing space so that the removeall line does not match it.
            assertTrue(sub, help.contains("§5/rainbowbeacon " + sub));
        }
    }

    @Test
    public void reloadReadsTheFileAndKeepsTheOldContentsWhenBroken() throws Exception {
        run("op");
        // The note key, unused by the plugin, must still be in the file saved at the end.
        Files.write(yml.toPath(), "note: kept\nbeacons:\n- RAINBOW_COLORS/world,3.0,64.0,0.0\n".getBytes(StandardCharsets.UTF_8));
        assertTrue(run("/rb reload").contains("Configuration reloaded"));
        assertTrue(run("/rb list").contains("1§8 > §dworld§7,§d 3.0"));
        // An unclosed flow list makes the load fail; the broken file stays on disk until stop
        // saves over it.
        Files.write(yml.toPath(), "beacons: [".getBytes(StandardCharsets.UTF_8));
        run("/rb reload");
        Console.stop();
        assertTrue(read().contains("note: kept\nbeacons:\n- RAINBOW_COLORS/world,3.0,64.0,0.0\n"));
    }

    @Test
    public void refusesWithoutPermissionOrWithThreeArguments() {
        run("block 3 64 0 STONE", "look 3 64 0");
        assertTrue(run("/rb set rainbow").contains("You don't have permission"));
        run("op");
        String hint = run("/rb set rainbow now");
        assertTrue(hint.contains("/rainbowbeacon help") && !hint.contains("created"));
    }

    @Test
    public void beaconsAreSavedOnStopAndLoadedOnStart() throws Exception {
        run("op", "block 3 64 0 STONE", "look 3 64 0", "/rb set rainbow", "block -2 64 5 STONE", "look -2 64 5", "/rb set random");
        Console.stop();
        // Saved in creation order, each as its kind, a slash and the serialized location.
        assertTrue(read().contains("beacons:\n- RAINBOW_COLORS/world,3.0,64.0,0.0\n- RANDOM_COLORS/world,-2.0,64.0,5.0\n"));
        // The saved file is kept, so this start loads both beacons; the new World and player start
        // afresh, hence op again below.
        start();
        String list = run("op", "/rb list");
        assertTrue(list.contains("1§8 > §dworld§7,§d 3.0") && list.contains("2§8 > §dworld§7,§d -2.0"));
        // Both block lines come from this one tick, since run empties the buffer first.
        String tick = run("wait 1");
        assertTrue(tick.contains("[block] 3 64 0 STAINED_GLASS") && tick.contains("[block] -2 64 5 STAINED_GLASS"));
    }
}
