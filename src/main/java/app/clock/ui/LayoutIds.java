/*
 * Holds a table of named integer identifiers for screens, list rows, dialogs, fragments and widget
 * layouts, one public static int per name. Nothing here reads or changes them; other code refers
 * to a field by its name, so renaming a field means changing every place that uses it. Names are
 * grouped by prefix, such as activity_, fragment_, custom_row and widget_. From activity_about to
 * widget_world_time8_black the values rise as the names go in alphabetical order.
 */
package app.clock.ui;

/**
 * The class is abstract and has only static fields, so it is never instantiated and its values are
 * read as LayoutIds.name.
 */
public abstract class LayoutIds {
    /**
     * These fields are static but not final, so they are not compile-time constants. They cannot
     * be used as switch case labels, and an assignment anywhere changes the value seen by every
     * later reader.
     */
    public static int activity_about = 2131558428;
    public static int activity_alarm_fire1 = 2131558429;
    public static int activity_background_select = 2131558430;
    public static int activity_clockface_settings = 2131558431;
    public static int activity_dream = 2131558432;
    public static int activity_dream_settings = 2131558433;
    public static int activity_global_zones = 2131558434;
    /**
     * Numbered variants such as activity_global_zones2 and activity_global_zones3 are separate
     * entries with their own consecutive values. They are not offsets worked out at run time.
     */
    public static int activity_global_zones2 = 2131558435;
    public static int activity_global_zones3 = 2131558436;
    public static int activity_intro = 2131558437;
    public static int activity_main = 2131558438;
    public static int activity_night_theme_settings = 2131558439;
    /**
     * The _old entries sit next to their current names with a value one higher, e.g.
     * activity_night_theme_settings 2131558439 and activity_night_theme_settings_old 2131558440.
     */
    public static int activity_night_theme_settings_old = 2131558440;
    public static int activity_online_radio = 2131558441;
    public static int activity_purchases = 2131558442;
    public static int activity_receive_voice_calls = 2131558443;
    public static int activity_splash = 2131558444;
    public static int activity_spotify = 2131558445;
    public static int activity_sub_alarm = 2131558446;
    public static int activity_tab_sort = 2131558447;
    public static int activity_theme_settings = 2131558448;
    public static int activity_theme_settings_old = 2131558449;
    public static int activity_time_zones = 2131558450;
    public static int activity_timer_fire = 2131558451;
    public static int activity_timer_settings = 2131558452;
    public static int activity_today_panel = 2131558453;
    /**
     * The sequence skips numbers in places, for example from activity_today_panel 2131558453 to
     * app_bar_alarm 2131558455. A value therefore cannot be worked out by adding one to the field
     * before it.
     */
    public static int app_bar_alarm = 2131558455;
    public static int app_bar_main = 2131558456;
    public static int background_select_column = 2131558457;
    public static int chron_row = 2131558460;
    public static int clock_row = 2131558461;
    public static int clockfaces_column = 2131558462;
    public static int custom_dialog = 2131558467;
    public static int custom_row = 2131558468;
    public static int custom_row2 = 2131558469;
    public static int custom_row_simple = 2131558470;
    public static int custom_row_stylish = 2131558471;
    public static int custom_row_stylish_widget_configure = 2131558472;
    public static int daydream_layout = 2131558473;
    /**
     * Another skip: daydream_layout is 2131558473 but evaluation_dialog_new is 2131558490.
     */
    public static int evaluation_dialog_new = 2131558490;
    public static int feedback_fragment_new = 2131558502;
    public static int fragment_accent_selector = 2131558503;
    public static int fragment_background_selector = 2131558504;
    public static int fragment_bg_textcolor_selector = 2131558505;
    public static int fragment_fab_moving = 2131558506;
    public static int fragment_font_selector = 2131558507;
    public static int fragment_get_coupon = 2131558508;
    public static int fragment_get_premium = 2131558509;
    public static int fragment_night_accent_selector = 2131558510;
    public static int fragment_numpad = 2131558511;
    public static int fragment_popup_message = 2131558512;
    public static int fragment_special_offer = 2131558513;
    public static int fragment_spotify_info = 2131558514;
    public static int fragment_time_picker = 2131558515;
    public static int global_zone_row = 2131558516;
    public static int item_time_by_hour = 2131558517;
    /**
     * The values jump from item_time_by_hour 2131558517 to nav_header_main 2131558562.
     */
    public static int nav_header_main = 2131558562;
    public static int night_themebox_column = 2131558563;
    public static int radio_selection_row = 2131558580;
    public static int share_dialog = 2131558584;
    public static int spotify_row1 = 2131558585;
    public static int tab_alarm = 2131558587;
    public static int tab_chron = 2131558588;
    public static int tab_clock = 2131558589;
    public static int tab_timer = 2131558590;
    public static int tabsort_list_item = 2131558591;
    public static int themebox_column = 2131558607;
    public static int time_input = 2131558608;
    public static int time_zones_row = 2131558609;
    public static int timer_row = 2131558610;
    /**
     * Most widget names come as a plain and a _black pair with consecutive values, and some also
     * have a _configure entry. For example widget_timer is 2131558641, widget_timer_black
     * 2131558642 and widget_timer_configure 2131558643.
     */
    public static int widget_alarm = 2131558611;
    public static int widget_alarm_black = 2131558612;
    public static int widget_alarm_black_stylish = 2131558613;
    public static int widget_alarm_configure = 2131558614;
    public static int widget_alarm_no_alarms = 2131558615;
    public static int widget_alarm_stylish = 2131558616;
    public static int widget_analog_clock_small = 2131558617;
    public static int widget_big_calendar = 2131558618;
    public static int widget_big_calendar_black = 2131558619;
    public static int widget_calendar5 = 2131558620;
    public static int widget_calendar5_black = 2131558621;
    public static int widget_calendar6 = 2131558622;
    public static int widget_calendar6_black = 2131558623;
    public static int widget_combined_clock = 2131558624;
    public static int widget_combined_clock_black = 2131558625;
    public static int widget_combined_clock_empty = 2131558626;
    public static int widget_combined_clock_empty_black = 2131558627;
    public static int widget_digital_clock = 2131558628;
    public static int widget_digital_clock_black = 2131558629;
    public static int widget_digital_s9 = 2131558630;
    public static int widget_digital_s9_black = 2131558631;
    public static int widget_nap_timer = 2131558632;
    public static int widget_nap_timer_black = 2131558633;
    public static int widget_nap_timer_configure = 2131558634;
    public static int widget_single_wtanalog_large = 2131558635;
    public static int widget_single_wtanalog_large_black = 2131558636;
    public static int widget_single_wtanalog_large_configure = 2131558637;
    public static int widget_single_wtdigital = 2131558638;
    public static int widget_single_wtdigital_black = 2131558639;
    public static int widget_single_wtdigital_configure = 2131558640;
    public static int widget_timer = 2131558641;
    public static int widget_timer_black = 2131558642;
    public static int widget_timer_configure = 2131558643;
    public static int widget_world_time7 = 2131558644;
    public static int widget_world_time7_black = 2131558645;
    public static int widget_world_time8 = 2131558646;
    /**
     * The entry after this one is written in hexadecimal instead of decimal. It is still an int
     * and is read the same way.
     */
    public static int widget_world_time8_black = 2131558647;
    /**
     * The Spotify sign-in dialog (spotify.auth.AuthDialog).
     */
    public static int com_spotify_sdk_login_dialog = 0x7f0d00f8;
}
