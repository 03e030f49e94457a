package app.clock.ui;

// Switch map from the enum's ordinals to case numbers
public abstract class EnumOrdinalMap {
    
    /**
     * The array is sized by the enum's value count; ordinals not set below stay 0, which means the
     * default case.
     */
    public static final int[] ordinalMap = new int[model.ModeType.values().length];
    
    static {
        ordinalMap[1] = 1;
        ordinalMap[2] = 2;
    }
}
