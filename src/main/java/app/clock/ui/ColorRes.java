/*
 * Holds a flat table of named int values, each in a public static field with a fixed initial value
 * that other code reads by name. The values rise strictly from the first field to the last, so no
 * two names share a value. Nothing in the class computes or changes them.
 */
package app.clock.ui;

/**
 * Declared abstract and given no members other than static fields, so it cannot be instantiated
 * and serves only as a namespace. The fields are not final, so they are not compile-time
 * constants: every reader loads the current value at run time, any assignment elsewhere changes
 * what all readers see, and a switch cannot use these fields as case labels.
 */
public abstract class ColorRes {
    /**
     * Fields are ordered by the character codes of their names, uppercase before lowercase, and
     * the values ascend in that same order. Names with and without the Black suffix come in
     * adjacent pairs, with the plain name first and one less, as in 2131099648 and 2131099649
     * here.
     */
    public static int AkrepYelkovanRengi = 2131099648;
    public static int AkrepYelkovanRengiBlack = 2131099649;
    public static int MerkezDaireRengi = 2131099650;
    public static int MerkezDaireRengiBlack = 2131099651;
    public static int OuterCircleRengi = 2131099652;
    public static int OuterCircleRengiBlack = 2131099653;
    public static int RakamlarRengi = 2131099654;
    public static int RakamlarRengiBlack = 2131099655;
    /**
     * Unlike the four names above it, this name has no Black-suffixed partner, so the next field's
     * value follows it directly.
     */
    public static int SaniyeRengi = 2131099656;
    public static int StandardTextColor = 2131099657;
    public static int WidgetBackGround = 2131099658;
    /**
     * From a400's 2131099659 the next value jumps to 2131099685, a gap of 26. Consecutive fields
     * therefore need not hold consecutive values, and no field can be computed from another by
     * adding an offset.
     */
    public static int a400 = 2131099659;
    /**
     * Because of character ordering, accent10 to accent14 sit between accent1 and accent2 and take
     * 2131099686 to 2131099690. As a result, the digit in a name is not an offset from accent1's
     * value, and accent2 is 2131099691.
     */
    public static int accent1 = 2131099685;
    public static int accent10 = 2131099686;
    public static int accent11 = 2131099687;
    public static int accent12 = 2131099688;
    public static int accent13 = 2131099689;
    public static int accent14 = 2131099690;
    public static int accent2 = 2131099691;
    public static int accent3 = 2131099692;
    public static int accent33 = 2131099693;
    public static int accent4 = 2131099694;
    public static int accent44 = 2131099695;
    public static int accent5 = 2131099696;
    public static int accent6 = 2131099697;
    public static int accent7 = 2131099698;
    public static int accent8 = 2131099699;
    public static int accent9 = 2131099700;
    /**
     * accentColor0 to accentColor6 are a run of seven consecutive values, 2131099701 to
     * 2131099707, the only stretch here where the suffix digit and the value step together from
     * zero.
     */
    public static int accentColor0 = 2131099701;
    public static int accentColor1 = 2131099702;
    public static int accentColor2 = 2131099703;
    public static int accentColor3 = 2131099704;
    public static int accentColor4 = 2131099705;
    public static int accentColor5 = 2131099706;
    public static int accentColor6 = 2131099707;
    public static int accent_material_dark = 2131099708;
    public static int accent_material_light = 2131099709;
    public static int acikgri = 2131099710;
    public static int activeButtonColor0 = 2131099711;
    public static int activeButtonColor1 = 2131099712;
    public static int activeButtonColor2 = 2131099713;
    /**
     * activeButtonColor2x lies between activeButtonColor2 and activeButtonColor3 and pushes every
     * later value in the run up by one, so activeButtonColor9 is 2131099721 rather than
     * 2131099720.
     */
    public static int activeButtonColor2x = 2131099714;
    public static int activeButtonColor3 = 2131099715;
    public static int activeButtonColor4 = 2131099716;
    public static int activeButtonColor5 = 2131099717;
    public static int activeButtonColor6 = 2131099718;
    public static int activeButtonColor7 = 2131099719;
    public static int activeButtonColor8 = 2131099720;
    public static int activeButtonColor9 = 2131099721;
    /**
     * The values 2131099722 and 2131099723 are skipped before this field, another gap in the
     * sequence.
     */
    public static int backGroundTodayPanel = 2131099724;
    public static int bedtimecolor = 2131099729;
    public static int bedtimecolor2 = 2131099730;
    public static int black = 2131099731;
    public static int blank_background = 2131099732;
    public static int bright_foreground_disabled_material_dark = 2131099733;
    public static int bright_foreground_disabled_material_light = 2131099734;
    public static int bright_foreground_inverse_material_dark = 2131099735;
    public static int bright_foreground_inverse_material_light = 2131099736;
    public static int bright_foreground_material_dark = 2131099737;
    public static int bright_foreground_material_light = 2131099738;
    public static int brightyellow = 2131099739;
    public static int buyGreen = 2131099746;
    public static int clockBlue = 2131099752;
    public static int clockBrown = 2131099753;
    public static int clockDarkBlue = 2131099754;
    public static int clockGreen = 2131099755;
    public static int clockHandBrown = 2131099756;
    public static int clockLightBrown = 2131099757;
    public static int clockYellow = 2131099758;
    public static int colorAccent = 2131099759;
    public static int colorGray = 2131099760;
    /**
     * Each Opacity-suffixed name directly follows its base name and is one higher, as with
     * colorGreen at 2131099761 and colorGreenOpacity at 2131099762.
     */
    public static int colorGreen = 2131099761;
    public static int colorGreenOpacity = 2131099762;
    public static int colorPrimary = 2131099763;
    public static int colorPrimaryDark = 2131099764;
    public static int colorRed = 2131099765;
    public static int colorRedOpacity = 2131099766;
    public static int dahakoyugri = 2131099778;
    public static int darkClockGreen = 2131099779;
    public static int daysCircleGray = 2131099780;
    public static int duzgri = 2131099823;
    public static int ecegri = 2131099824;
    public static int forty_transparent = 2131099837;
    public static int fullBlackZero = 2131099838;
    public static int fullWhite = 2131099839;
    public static int gold2 = 2131099840;
    public static int gold3 = 2131099841;
    public static int goldcolor = 2131099842;
    public static int goodteal = 2131099843;
    public static int googleblue = 2131099844;
    public static int grey400 = 2131099845;
    public static int grey4000 = 2131099846;
    public static int ic_launcher_background = 2131099849;
    public static int koyuGri = 2131099850;
    public static int kremRengi = 2131099851;
    public static int lightGreen = 2131099852;
    public static int material_blue_grey_800 = 2131099853;
    public static int material_blue_grey_900 = 2131099854;
    public static int material_blue_grey_950 = 2131099855;
    public static int material_deep_teal_200 = 2131099857;
    public static int material_deep_teal_500 = 2131099858;
    /**
     * Character ordering places material_grey_50 between material_grey_300 and material_grey_600
     * at 2131099861, so the shade numbers in these names do not sort the values numerically.
     */
    public static int material_grey_100 = 2131099859;
    public static int material_grey_300 = 2131099860;
    public static int material_grey_50 = 2131099861;
    public static int material_grey_600 = 2131099862;
    public static int material_grey_800 = 2131099863;
    public static int material_grey_850 = 2131099864;
    public static int material_grey_900 = 2131099865;
    /**
     * The nine media2_widget names form one unbroken run, 2131099887 to 2131099895.
     */
    public static int media2_widget_black_opacity_70 = 2131099887;
    public static int media2_widget_bottom_bar_background = 2131099888;
    public static int media2_widget_center_view_background = 2131099889;
    public static int media2_widget_gray = 2131099890;
    public static int media2_widget_music_view_default_background = 2131099891;
    public static int media2_widget_title_bar_gradient_end = 2131099892;
    public static int media2_widget_title_bar_gradient_start = 2131099893;
    public static int media2_widget_white = 2131099894;
    public static int media2_widget_white_opacity_70 = 2131099895;
    public static int normalGri = 2131099947;
    public static int notification_action_color_filter = 2131099948;
    public static int notification_icon_bg_color = 2131099949;
    public static int notification_material_background_media_default_color = 2131099950;
    public static int popupColor10 = 2131099951;
    public static int popupColor11 = 2131099952;
    public static int popupColor12 = 2131099953;
    public static int popupColor13 = 2131099954;
    public static int popupColor14 = 2131099955;
    public static int preference_fallback_accent_color = 2131099956;
    public static int premiumgoldcolor = 2131099957;
    /**
     * primary1_d and primary22 have no counterpart in the primary_dark run below, so the distance
     * from primaryN to primary_darkN is not fixed: it is 13 for primary1 (2131099958 to
     * 2131099971), 12 for primary2 and 11 from primary3 onward.
     */
    public static int primary1 = 2131099958;
    public static int primary1_d = 2131099959;
    public static int primary2 = 2131099960;
    public static int primary22 = 2131099961;
    public static int primary3 = 2131099962;
    public static int primary4 = 2131099963;
    public static int primary5 = 2131099964;
    public static int primary6 = 2131099965;
    public static int primary6_old = 2131099966;
    public static int primary6_prev = 2131099967;
    public static int primary7 = 2131099968;
    public static int primary8 = 2131099969;
    public static int primary9 = 2131099970;
    public static int primary_dark1 = 2131099971;
    public static int primary_dark2 = 2131099972;
    public static int primary_dark3 = 2131099973;
    public static int primary_dark4 = 2131099974;
    public static int primary_dark5 = 2131099975;
    public static int primary_dark6 = 2131099976;
    public static int primary_dark6_old = 2131099977;
    public static int primary_dark6_prev = 2131099978;
    public static int primary_dark7 = 2131099979;
    public static int primary_dark8 = 2131099980;
    public static int primary_dark9 = 2131099981;
    /**
     * Here and in the text entries that follow, each dark/light pair is adjacent, with the dark
     * name first and one less.
     */
    public static int primary_dark_material_dark = 2131099982;
    public static int primary_dark_material_light = 2131099983;
    public static int primary_material_dark = 2131099984;
    public static int primary_material_light = 2131099985;
    public static int primary_text_default_material_dark = 2131099986;
    public static int primary_text_default_material_light = 2131099987;
    public static int primary_text_disabled_material_dark = 2131099988;
    public static int primary_text_disabled_material_light = 2131099989;
    public static int purple_200 = 2131099990;
    public static int purple_500 = 2131099991;
    public static int purple_700 = 2131099992;
    public static int ripple_material_dark = 2131099994;
    public static int ripple_material_light = 2131099995;
    public static int secondary_text_default_material_dark = 2131099996;
    public static int secondary_text_default_material_light = 2131099997;
    public static int secondary_text_disabled_material_dark = 2131099998;
    public static int secondary_text_disabled_material_light = 2131099999;
    public static int seventy_transparent = 2131100000;
    public static int tabHeaderColor = 2131100007;
    public static int tabTextColor = 2131100008;
    public static int teal_200 = 2131100009;
    public static int teal_700 = 2131100010;
    public static int textFullBlack = 2131100013;
    public static int theme10circle = 2131100014;
    public static int theme11ButtonColor = 2131100015;
    /**
     * theme11 and theme12 each have a ButtonColor entry that sorts ahead of their circle entry,
     * but theme10, theme13 and theme14 have only a circle entry, so the run does not advance in
     * equal steps per theme.
     */
    public static int theme11circle = 2131100016;
    public static int theme12ButtonColor = 2131100017;
    public static int theme12circle = 2131100018;
    public static int theme13circle = 2131100019;
    public static int theme14circle = 2131100020;
    public static int themeBackGroundColor10 = 2131100021;
    public static int themeBackGroundColor11 = 2131100022;
    public static int themeBackGroundColor12 = 2131100023;
    public static int themeBackGroundColor13 = 2131100024;
    public static int themeBackGroundColor14 = 2131100025;
    /**
     * Every themeColor number has a dark entry and a light entry one higher, for example
     * themeColor10dark at 2131100026 and themeColor10light at 2131100027.
     */
    public static int themeColor10dark = 2131100026;
    public static int themeColor10light = 2131100027;
    public static int themeColor11dark = 2131100028;
    public static int themeColor11light = 2131100029;
    public static int themeColor12dark = 2131100030;
    public static int themeColor12light = 2131100031;
    public static int themeColor13dark = 2131100032;
    public static int themeColor13light = 2131100033;
    public static int themeColor14dark = 2131100034;
    public static int themeColor14light = 2131100035;
    /**
     * themeMainColor10 to themeMainColor16 sit between themeMainColor1 and themeMainColor2 at
     * 2131100038 to 2131100044, which places themeMainColor2 at 2131100045 and themeMainColor9 at
     * 2131100052.
     */
    public static int themeMainColor0 = 2131100036;
    public static int themeMainColor1 = 2131100037;
    public static int themeMainColor10 = 2131100038;
    public static int themeMainColor11 = 2131100039;
    public static int themeMainColor12 = 2131100040;
    public static int themeMainColor13 = 2131100041;
    public static int themeMainColor14 = 2131100042;
    public static int themeMainColor15 = 2131100043;
    public static int themeMainColor16 = 2131100044;
    public static int themeMainColor2 = 2131100045;
    public static int themeMainColor3 = 2131100046;
    public static int themeMainColor4 = 2131100047;
    public static int themeMainColor5 = 2131100048;
    public static int themeMainColor6 = 2131100049;
    public static int themeMainColor7 = 2131100050;
    public static int themeMainColor8 = 2131100051;
    public static int themeMainColor9 = 2131100052;
    public static int titleTodayPanel = 2131100053;
    public static int tooltip_background_dark = 2131100054;
    public static int tooltip_background_light = 2131100055;
    public static int weatherCard = 2131100056;
    public static int white = 2131100057;
    public static int whitetrans = 2131100058;
    /**
     * widgetColor has entries for five names, while widgetTextColor below has seven names, each
     * with a plain, a _Mat and a _trans entry in consecutive values, 21 in all from 2131100064.
     */
    public static int widgetColorBlack = 2131100059;
    public static int widgetColorBlue = 2131100060;
    public static int widgetColorBrown = 2131100061;
    public static int widgetColorGreen = 2131100062;
    public static int widgetColorRed = 2131100063;
    public static int widgetTextColorBlack = 2131100064;
    public static int widgetTextColorBlack_Mat = 2131100065;
    public static int widgetTextColorBlack_trans = 2131100066;
    public static int widgetTextColorBlue = 2131100067;
    public static int widgetTextColorBlue_Mat = 2131100068;
    public static int widgetTextColorBlue_trans = 2131100069;
    public static int widgetTextColorBrown = 2131100070;
    public static int widgetTextColorBrown_Mat = 2131100071;
    public static int widgetTextColorBrown_trans = 2131100072;
    public static int widgetTextColorGreen = 2131100073;
    public static int widgetTextColorGreen_Mat = 2131100074;
    public static int widgetTextColorGreen_trans = 2131100075;
    public static int widgetTextColorRed = 2131100076;
    public static int widgetTextColorRed_Mat = 2131100077;
    public static int widgetTextColorRed_trans = 2131100078;
    public static int widgetTextColorWhite = 2131100079;
    public static int widgetTextColorWhite_Mat = 2131100080;
    public static int widgetTextColorWhite_trans = 2131100081;
    public static int widgetTextColorYellow = 2131100082;
    public static int widgetTextColorYellow_Mat = 2131100083;
    /**
     * The last field holds the largest value, 2131100084; a new name that sorts after it needs a
     * larger value to keep the table ascending and free of duplicates.
     */
    public static int widgetTextColorYellow_trans = 2131100084;
}
