package timer;

/**
 * Told when a TimerCountdown built with it runs out.
 */
public interface TimerCallback {
    /**
     * Called at the end of the countdown, with no argument.
     */
    void onCountdownFinished();
}
