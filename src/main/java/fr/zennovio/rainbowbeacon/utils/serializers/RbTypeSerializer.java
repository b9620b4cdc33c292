/*
 * Maps a beacon type to its constant name and back. An unknown name makes valueOf throw
 * IllegalArgumentException.
 */
package fr.zennovio.rainbowbeacon.utils.serializers;

import fr.zennovio.rainbowbeacon.utils.enums.RbType;

public class RbTypeSerializer {

    public static String rbTypeToString(RbType rbType) {
        return rbType.name();
    }

    public static RbType stringToRbType(String string) {
        return RbType.valueOf(string);
    }

}
