package app.clock.ui;

/**
 * One row of an alarm list: a copy of one alarm's values out of AlarmTable's parallel arrays, made
 * by the list builders and read by the list adapters when a row is bound.
 */
public final class AlarmItem {
    public int iconRes;
    public int deleteIcon;
    /**
     * Hour and two-digit minute, "HH:mm"; the adapters cut it at fixed offsets in 12-hour mode.
     */
    public String timeText;
    public boolean isPm;
    public boolean monday, tuesday, wednesday, thursday, friday, saturday, sunday;
    /**
     * The alarm's on/off switch.
     */
    public Boolean checked;
    public String label;
    /**
     * Caption code: 0 to 12 pick a fixed text (today, tomorrow, weekdays, ...), 13 a single date
     * given by year, month and day.
     */
    public int todayTomorrow;
    /**
     * The adapter builds a Calendar from these on every bind, but they only reach the screen when
     * todayTomorrow is 13, and month is zero-based as Calendar expects.
     */
    public int year, month, day;
    public int soundType;
    public boolean vibrate;
    public boolean mathEnabled;
    public boolean flags;
}
