/*
 * Holds integer IDs for theme and style resources as static fields of an abstract class with no
 * methods, so it serves only as a namespace. The fields are not final, so any code may reassign
 * them at runtime and every reader sees the new value. Many styles come in sets that share numeric
 * suffixes, such as 10 to 14 and 0.
 */
package app.clock.ui;

public abstract class ThemeResourceIds {
    /**
     * These literals are not tied to generated resource constants, so they stay correct only while
     * the packaged resources keep the same IDs.
     */
    public static int Theme_Theclock = 2132017713;
    public static int Theme_Theclock_NoActionBar = 2132017715;
    public static int Theme_Theclock_PopupOverlay = 2132017716;
    public static int AppTheme = 2132017173;
    public static int AppTheme_AppBarOverlay = 2132017174;
    public static int AppThemeLight = 2132017181;
    /**
     * The numbered dark app themes are declared from 14 down to 10; declaration order has no
     * effect, only the values matter.
     */
    public static int AppThemeDark14 = 2132017179;
    public static int AppThemeDark13 = 2132017178;
    public static int AppThemeDark12 = 2132017177;
    public static int AppThemeDark11 = 2132017176;
    public static int AppThemeDark10 = 2132017175;
    public static int AppThemeDummy = 2132017180;
    /**
     * Popup menu styles use the same 10 to 14 numbering plus an unnumbered base style.
     */
    public static int PopupMenu14 = 2132017493;
    public static int PopupMenu13 = 2132017492;
    public static int PopupMenu12 = 2132017491;
    public static int PopupMenu11 = 2132017490;
    public static int PopupMenu10 = 2132017489;
    public static int PopupMenu = 2132017488;
    public static int AlertDialog_AppCompat = 2132017159;
    public static int AlertDialog_AppCompat_Light = 2132017160;
    public static int AndroidThemeColorAccentYellow = 2132017167;
    /**
     * Alert dialog themes 10 to 14 and a light variant; ButtonStyle is declared among them but is
     * a separate style.
     */
    public static int AlertDialogTheme14 = 2132017165;
    public static int AlertDialogTheme13 = 2132017164;
    public static int ButtonStyle = 2132017403;
    public static int AlertDialogTheme12 = 2132017163;
    public static int AlertDialogTheme11 = 2132017162;
    public static int AlertDialogTheme10 = 2132017161;
    public static int AlertDialogThemeLight = 2132017166;
    /**
     * font1 to font4 are declared out of order, with font4 placed further down among the picker
     * styles.
     */
    public static int font3 = 2132017989;
    public static int font2 = 2132017988;
    public static int font1 = 2132017987;
    public static int my_time_picker_style = 2132017993;
    /**
     * Time picker styles and time picker dialog themes each come in variants 0 and 10 to 14.
     */
    public static int TimePickerStyle14 = 2132017777;
    public static int TimePickerStyle13 = 2132017776;
    public static int TimePickerStyle12 = 2132017775;
    public static int TimePickerStyle11 = 2132017774;
    public static int TimePickerStyle10 = 2132017773;
    public static int TimePickerStyle0 = 2132017772;
    public static int TimePickerDialogTheme14 = 2132017771;
    public static int TimePickerDialogTheme13 = 2132017770;
    public static int TimePickerDialogTheme12 = 2132017769;
    public static int TimePickerDialogTheme11 = 2132017768;
    public static int TimePickerDialogTheme10 = 2132017767;
    public static int TimePickerDialogTheme0 = 2132017766;
    public static int timerPickerDark = 2132017994;
    public static int font4 = 2132017990;
    public static int myPickerLight = 2132017992;
    public static int myPickerDark = 2132017991;
    /**
     * Seven accent styles, numbered 0 to 6.
     */
    public static int AccentStyle6 = 2132017158;
    public static int AccentStyle5 = 2132017157;
    public static int AccentStyle4 = 2132017156;
    public static int AccentStyle3 = 2132017155;
    public static int AccentStyle2 = 2132017154;
    public static int AccentStyle1 = 2132017153;
    public static int AccentStyle0 = 2132017152;
    /**
     * Date picker styles and date picker dialog themes follow the same 0 and 10 to 14 sets as the
     * time pickers.
     */
    public static int DatePickerStyle14 = 2132017418;
    public static int DatePickerStyle13 = 2132017417;
    public static int DatePickerStyle12 = 2132017416;
    public static int DatePickerStyle11 = 2132017415;
    public static int DatePickerStyle10 = 2132017414;
    public static int DatePickerStyle0 = 2132017413;
    public static int DatePickerDialogTheme14 = 2132017412;
    public static int DatePickerDialogTheme13 = 2132017411;
    public static int DatePickerDialogTheme12 = 2132017410;
    public static int DatePickerDialogTheme11 = 2132017409;
    public static int DatePickerDialogTheme10 = 2132017408;
    public static int DatePickerDialogTheme0 = 2132017407;
    /**
     * datePickerDark and datepickerdark differ only in letter case and hold different values, so
     * callers must use the exact name.
     */
    public static int datePickerLight = 2132017985;
    public static int datePickerDark = 2132017984;
    public static int datepickerdark = 2132017986;
    public static int timerPickerLight = 2132017995;
    public static int DrawerArrowStyleBlack = 2132017420;
    public static int DrawerArrowStyle = 2132017419;
    public static int MyActionButtonOverflowBlack = 2132017466;
    public static int MyActionButtonOverflow = 2132017465;
    public static int MyDialogTheme = 2132017472;
    public static int MoPubFullscreenTheme = 2132017464;
    public static int SplashTheme = 2132017532;
    public static int Theme_AppCompat_Light_NoActionBar_FullScreen = 2132017654;
    public static int MyTabLayoutTextAppearance = 2132017473;
    /**
     * Animation styles for dialogs, bottom sheets, tooltips and drop-downs.
     */
    public static int Animation_MaterialComponents_BottomSheetDialog = 2132017172;
    public static int Animation_Design_BottomSheetDialog = 2132017171;
    public static int Animation_AppCompat_Tooltip = 2132017170;
    public static int Animation_AppCompat_Dialog = 2132017168;
    public static int Animation_AppCompat_DropDownUp = 2132017169;
    public static int AppThemeWhite0 = 2132017182;
    /**
     * A second set of alert dialog themes, 10 to 14, separate from the AlertDialogTheme set above.
     */
    public static int MyAlertDialogTheme10 = 2132017467;
    public static int MyAlertDialogTheme11 = 2132017468;
    public static int MyAlertDialogTheme12 = 2132017469;
    public static int MyAlertDialogTheme13 = 2132017470;
    public static int MyAlertDialogTheme14 = 2132017471;
    public static int Theme_Theclock_AppBarOverlay = 2132017714;
}
