/*
 * Lists the beacon types, which are stored by constant name.
 */
package fr.zennovio.rainbowbeacon.utils.enums;

public enum RbType {
    RAINBOW_COLORS,
    RANDOM_COLORS;
}
