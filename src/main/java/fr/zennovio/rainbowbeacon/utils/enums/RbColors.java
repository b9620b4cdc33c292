package fr.zennovio.rainbowbeacon.utils.enums;

/**
 * Colours a beacon steps through, in rainbow order, with their stained glass data values.
 */
public enum RbColors {
    /**
     * Declaration order is the cycle order; data values need not ascend.
     */
    RED(14),
    ORANGE(1),
    YELLOW(4),
    LIME(5),
    LIGHT_BLUE(3),
    BLUE(11),
    PURPLE(10);

    private int data;

    RbColors(int data) {
        this.data = data;
    }

    public int getData() {
        return data;
    }
}
