package app.clock.ui;

/**
 * One row of the in-app timer list, copied from the AlarmTable slot arrays: the time left (hours,
 * minutes, seconds), the full length (size hours, duration minutes, index seconds), the name and
 * whether the timer runs or can be reset.
 */
public final class TimerItem {
    /**
     * Time left is kept as separate hour, minute and second parts rather than as one count.
     */
    public int hours, minutes, seconds;
    public int size, duration, index;
    public String label;
    public boolean running;
    public boolean resetVisible;
}
