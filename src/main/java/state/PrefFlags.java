package state;

/**
 * Flags shared between a running countdown and the code that waits for it.
 */
public final class PrefFlags {
    /**
     * Set when the interstitial interval countdown (TimerCountdown type 3) has run out, cleared
     * while it is still ticking.
     */
    public static boolean countdownFinished;

    /**
     * Holds static flags only, so it has no instances.
     */
    private PrefFlags() {
    }
}
