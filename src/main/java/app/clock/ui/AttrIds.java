/*
 * Resource ids in the app's 0x7f package range, each named for a resource such as theme accent
 * colors, clock hands or night-theme backgrounds. The fields are public, static and not final, so
 * any code can reassign them.
 */
package app.clock.ui;

public abstract class AttrIds {
    public static int MediaControlView_playback_speeds = 0x7f030000;
    public static int alarmBackgroundTextColors = 0x7f030001;
    public static int appThemeAccentColors = 0x7f030002;
    public static int hourHands = 0x7f030004;
    public static int media2_widget_speed_multiplied_by_100 = 0x7f030005;
    public static int minuteHands = 0x7f030006;
    public static int nightThemeAccentColors = 0x7f030007;
    public static int nightThemeBackgrounds = 0x7f030008;
    public static int nightThemeClockFaces = 0x7f030009;
    public static int quote_of_the_day = 0x7f03000a;
    public static int secondHands = 0x7f03000b;
    public static int themeDarkBackgroundArray = 0x7f03000c;
    public static int themeHeaders = 0x7f03000d;
}
