/*
 * A beacon is a location plus a colour mode. Constructing one registers its block in
 * RbUtils.rbBlockList, even before it is added to rbList. switchColor repaints the block as
 * stained glass, with the colour taken from RbColors.
 */
package fr.zennovio.rainbowbeacon.objects;

import fr.zennovio.rainbowbeacon.utils.RbUtils;
import fr.zennovio.rainbowbeacon.utils.enums.RbColors;
import fr.zennovio.rainbowbeacon.utils.enums.RbType;

import java.util.Random;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;

public class RainbowBeacon {

    private RbType rbType;
    private Location location;

    public RainbowBeacon(RbType rbType, Location location){
        this.rbType = rbType;
        this.location = location;
        RbUtils.rbBlockList.add(this.getBlock());
    }

    public RbType getType(){
        return rbType;
    }

    public Block getBlock(){
        return location.getWorld().getBlockAt(location);
    }

    public Location getLocation(){
        return location;
    }

    public void switchColor(int step){
        RbColors[] rbColorsArray = RbColors.values();

        getBlock().setType(Material.STAINED_GLASS);

        if(rbType == RbType.RAINBOW_COLORS){
            // step indexes RbColors.values(), so it must be in 0 to length-1; e.g. step 2 uses the
            // data value of the third constant.
            getBlock().setData((byte) rbColorsArray[step].getData());
        }

        if(rbType == RbType.RANDOM_COLORS){
            // A fresh Random is made on each call, and the colour may repeat from the previous
            // step.
            Random rand = new Random();
            int randInt = rand.nextInt(rbColorsArray.length);
            getBlock().setData((byte) rbColorsArray[randInt].getData());
        }
    }
}
