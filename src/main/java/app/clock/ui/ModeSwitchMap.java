package app.clock.ui;

import model.Mode;

// Maps Mode ordinals to the case labels used when switching over a Mode
public abstract class ModeSwitchMap {
    /**
     * The array is sized to every Mode constant. Entries not set here stay 0, which means the
     * default branch.
     */
    public static final int[] modeOrdinals = new int[Mode.values().length];

    static {
        modeOrdinals[1] = 1;
        modeOrdinals[2] = 2;
    }
}
