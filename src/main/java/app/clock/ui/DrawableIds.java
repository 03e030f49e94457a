/*
 * Holds a flat table of named int identifiers for drawable images, each a public static field read
 * by name, with no methods and no instances needed. The names follow plain character order rather
 * than numeric order, so suffixed families such as clock, header, night and the hand series do not
 * sit in the order of their trailing numbers. The values climb down the list from 2131230808 to
 * 2131231508, with holes at several places. Callers share these fields as process-wide mutable
 * state: a write from any class is seen by every later read.
 */
package app.clock.ui;

/**
 * Declared abstract with no abstract members, so new DrawableIds() does not compile, and the
 * fields are reached through the class name. Reading any field first triggers initialization of
 * the class, which runs the 550 field initializers below in the order they are written.
 */
public abstract class DrawableIds {
	/**
	 * Each field is static but not final, so none is a compile-time constant. The compiler reads
	 * it at run time instead of copying the number into callers, it cannot serve as a switch case
	 * label, and any code may assign a new value. alarm_big holds the lowest value in the table,
	 * 2131230808. The highest, 2131231508, still sits 16252139 below Integer.MAX_VALUE
	 * (2147483647), so adding small offsets to these ints does not overflow.
	 */
	public static int alarm_big = 2131230808;
	public static int alarm_red = 2131230809;
	public static int alarm_widget = 2131230810;
	public static int alarm_widget_shape = 2131230811;
	public static int alarm_widget_shape_white = 2131230812;
	public static int app_gallery = 2131230813;
	public static int autodarken = 2131230814;
	public static int automove = 2131230815;
	/**
	 * The numbering is not dense. automove is 2131230815 and back3 is 2131230818, so no field here
	 * holds 2131230816 or 2131230817, and stepping +1 from a known id can land on a number with no
	 * name.
	 */
	public static int back3 = 2131230818;
	public static int back_button_black = 2131230819;
	public static int back_button_white = 2131230820;
	public static int background_splash = 2131230821;
	public static int banner_sale_22 = 2131230822;
	public static int banner_sale_christmas = 2131230823;
	public static int batterylevel = 2131230824;
	public static int bell = 2131230825;
	public static int blue_button = 2131230826;
	public static int brightness = 2131230827;
	/**
	 * Another hole: brightness is 2131230827 and button1 is 2131230836, leaving eight numbers,
	 * 2131230828 through 2131230835, that match no field in this class.
	 */
	public static int button1 = 2131230836;
	public static int buy_button = 2131230837;
	public static int calendar_analog = 2131230838;
	public static int calendar_big = 2131230839;
	public static int calendar_digital = 2131230840;
	public static int card_stroke_background = 2131230841;
	public static int checkblue = 2131230842;
	public static int checkmark = 2131230843;
	public static int checkmark3 = 2131230844;
	public static int circle = 2131230845;
	/**
	 * circle_dark_10 through circle_dark_14 are consecutive, 2131230846 to 2131230850. All five
	 * suffixes have two digits, so character order matches numeric order here, and circle_dark_10
	 * + k yields circle_dark_(10+k) for k from 0 to 4.
	 */
	public static int circle_dark_10 = 2131230846;
	public static int circle_dark_11 = 2131230847;
	public static int circle_dark_12 = 2131230848;
	public static int circle_dark_13 = 2131230849;
	public static int circle_dark_14 = 2131230850;
	public static int circle_empty = 2131230851;
	public static int circle_filled = 2131230852;
	public static int circle_filled_light = 2131230853;
	public static int circle_gradient = 2131230854;
	/**
	 * circle_light_0 through circle_light_9 run 2131230855 to 2131230864 without gaps.
	 * Single-digit suffixes keep character order equal to numeric order, so circle_light_0 + n
	 * gives circle_light_n for n in 0..9. Example: 2131230855 + 7 = 2131230862, which is
	 * circle_light_7.
	 */
	public static int circle_light_0 = 2131230855;
	public static int circle_light_1 = 2131230856;
	public static int circle_light_2 = 2131230857;
	public static int circle_light_3 = 2131230858;
	public static int circle_light_4 = 2131230859;
	public static int circle_light_5 = 2131230860;
	public static int circle_light_6 = 2131230861;
	public static int circle_light_7 = 2131230862;
	public static int circle_light_8 = 2131230863;
	public static int circle_light_9 = 2131230864;
	public static int circle_snooze = 2131230865;
	public static int circle_snooze_green = 2131230866;
	public static int circle_white = 2131230867;
	public static int circular_shape = 2131230868;
	public static int circular_tick = 2131230869;
	/**
	 * clock0 starts a run of 29 entries, clock0 to clock27 plus clock9_1, numbered in character
	 * order, so arithmetic on the suffix fails. clock0 + 2 = 2131230872 is clock10, not clock2. A
	 * lookup by number needs an explicit mapping to these fields rather than an offset from
	 * clock0.
	 */
	public static int clock0 = 2131230870;
	public static int clock1 = 2131230871;
	/**
	 * Because "10" sorts before "2" character by character, clock10 through clock19 take
	 * 2131230872 to 2131230881 and sit between clock1 (2131230871) and clock2 (2131230882).
	 */
	public static int clock10 = 2131230872;
	public static int clock11 = 2131230873;
	public static int clock12 = 2131230874;
	public static int clock13 = 2131230875;
	public static int clock14 = 2131230876;
	public static int clock15 = 2131230877;
	public static int clock16 = 2131230878;
	public static int clock17 = 2131230879;
	public static int clock18 = 2131230880;
	public static int clock19 = 2131230881;
	/**
	 * clock2 at 2131230882 comes after clock19 at 2131230881. Likewise clock3 (2131230891) follows
	 * clock27 (2131230890), so a suffix order of 0,1,2,3 does not give rising values.
	 */
	public static int clock2 = 2131230882;
	public static int clock20 = 2131230883;
	public static int clock21 = 2131230884;
	public static int clock22 = 2131230885;
	public static int clock23 = 2131230886;
	public static int clock24 = 2131230887;
	public static int clock25 = 2131230888;
	public static int clock26 = 2131230889;
	public static int clock27 = 2131230890;
	public static int clock3 = 2131230891;
	public static int clock4 = 2131230892;
	public static int clock5 = 2131230893;
	public static int clock6 = 2131230894;
	public static int clock7 = 2131230895;
	public static int clock8 = 2131230896;
	public static int clock9 = 2131230897;
	/**
	 * clock9_1 is 2131230898. It sorts after clock9 (2131230897) and before clock_analog
	 * (2131230899) because '_' follows the digits in character order, so inserting it pushes every
	 * later name's slot up by one.
	 */
	public static int clock9_1 = 2131230898;
	public static int clock_analog = 2131230899;
	public static int clock_combined = 2131230900;
	public static int clock_digital = 2131230901;
	public static int clock_s9 = 2131230902;
	public static int clock_white = 2131230903;
	public static int clockbackground = 2131230904;
	public static int clockgirl = 2131230905;
	/**
	 * coupon is 2131230926 while clockgirl above it is 2131230905. The twenty numbers 2131230906
	 * to 2131230925 have no field here.
	 */
	public static int coupon = 2131230926;
	public static int crescendo = 2131230927;
	public static int crown = 2131230928;
	public static int crown2 = 2131230929;
	public static int curved_background = 2131230930;
	public static int curved_frame_green = 2131230931;
	public static int curved_free = 2131230932;
	public static int curved_lightblue = 2131230933;
	public static int curved_rectangle = 2131230934;
	public static int curved_rectangle_back = 2131230935;
	public static int curved_rectangle_circular = 2131230936;
	public static int curved_rectangle_dark = 2131230937;
	public static int curved_rectangle_gray = 2131230938;
	public static int curved_rectangle_green = 2131230939;
	public static int curved_rectangle_transparent = 2131230940;
	public static int curved_small = 2131230941;
	public static int curved_transparent = 2131230942;
	public static int curved_white = 2131230943;
	public static int curvedarrow = 2131230944;
	public static int darkimagenoborder = 2131230945;
	public static int darkimagewithborder = 2131230946;
	public static int dialog_background = 2131230952;
	public static int dismiss = 2131230953;
	public static int dismiss_scroll = 2131230954;
	public static int dismiss_thumb = 2131230955;
	public static int divider_bar = 2131230956;
	public static int downarrow = 2131230957;
	public static int earth = 2131230958;
	public static int earth_red = 2131230959;
	public static int edit = 2131230960;
	public static int evaluate = 2131230961;
	/**
	 * The largest hole in the table: evaluate is 2131230961 and fabmoving is 2131231041, so the 79
	 * numbers 2131230962 through 2131231040 belong to no field in this class.
	 */
	public static int fabmoving = 2131231041;
	public static int facebook = 2131231042;
	/**
	 * firescreen (2131231043) carries no suffix and sorts before firescreen0, so it takes the slot
	 * a zero suffix might be expected to fill.
	 */
	public static int firescreen = 2131231043;
	public static int firescreen0 = 2131231044;
	/**
	 * No firescreen1 exists, so firescreen2 is only one above firescreen0: 2131231044 + 1 =
	 * 2131231045. Counting from firescreen0 by suffix is off by one from here on, and firescreen6
	 * is 2131231049, not 2131231050.
	 */
	public static int firescreen2 = 2131231045;
	public static int firescreen3 = 2131231046;
	public static int firescreen4 = 2131231047;
	public static int firescreen5 = 2131231048;
	public static int firescreen6 = 2131231049;
	public static int fivesvg = 2131231050;
	public static int free_button = 2131231051;
	public static int friends = 2131231052;
	public static int gift48 = 2131231053;
	public static int gold_curved = 2131231054;
	public static int gold_curved2 = 2131231055;
	public static int gold_half_curved = 2131231056;
	public static int gradient_button = 2131231059;
	public static int gray_button = 2131231060;
	public static int green_button = 2131231061;
	public static int greenbordered_button = 2131231062;
	public static int happy1 = 2131231063;
	/**
	 * header0 opens the longest numbered family: header0 to header65 plus header56_1, 67 fields in
	 * character order running 2131231064 to 2131231130. The first entries go header0 (2131231064),
	 * header1 (2131231065), header10 (2131231066), so a header's value cannot be derived from
	 * header0 plus its number.
	 */
	public static int header0 = 2131231064;
	public static int header1 = 2131231065;
	public static int header10 = 2131231066;
	public static int header11 = 2131231067;
	public static int header12 = 2131231068;
	public static int header13 = 2131231069;
	public static int header14 = 2131231070;
	public static int header15 = 2131231071;
	public static int header16 = 2131231072;
	public static int header17 = 2131231073;
	public static int header18 = 2131231074;
	public static int header19 = 2131231075;
	/**
	 * header2 is 2131231076, right after header19 at 2131231075. Each single-digit header2 to
	 * header5 is followed by its ten two-digit names header20 to header59, and header6 by header60
	 * to header65, before the next single digit.
	 */
	public static int header2 = 2131231076;
	public static int header20 = 2131231077;
	public static int header21 = 2131231078;
	public static int header22 = 2131231079;
	public static int header23 = 2131231080;
	public static int header24 = 2131231081;
	public static int header25 = 2131231082;
	public static int header26 = 2131231083;
	public static int header27 = 2131231084;
	public static int header28 = 2131231085;
	public static int header29 = 2131231086;
	public static int header3 = 2131231087;
	public static int header30 = 2131231088;
	public static int header31 = 2131231089;
	public static int header32 = 2131231090;
	public static int header33 = 2131231091;
	public static int header34 = 2131231092;
	public static int header35 = 2131231093;
	public static int header36 = 2131231094;
	public static int header37 = 2131231095;
	public static int header38 = 2131231096;
	public static int header39 = 2131231097;
	public static int header4 = 2131231098;
	public static int header40 = 2131231099;
	public static int header41 = 2131231100;
	public static int header42 = 2131231101;
	public static int header43 = 2131231102;
	public static int header44 = 2131231103;
	public static int header45 = 2131231104;
	public static int header46 = 2131231105;
	public static int header47 = 2131231106;
	public static int header48 = 2131231107;
	public static int header49 = 2131231108;
	public static int header5 = 2131231109;
	public static int header50 = 2131231110;
	public static int header51 = 2131231111;
	public static int header52 = 2131231112;
	public static int header53 = 2131231113;
	public static int header54 = 2131231114;
	public static int header55 = 2131231115;
	public static int header56 = 2131231116;
	/**
	 * header56_1 takes 2131231117 between header56 (2131231116) and header57 (2131231118). With it
	 * in place, header57 through header59 are each one higher than a plain run from header50 would
	 * give.
	 */
	public static int header56_1 = 2131231117;
	public static int header57 = 2131231118;
	public static int header58 = 2131231119;
	public static int header59 = 2131231120;
	public static int header6 = 2131231121;
	public static int header60 = 2131231122;
	public static int header61 = 2131231123;
	public static int header62 = 2131231124;
	public static int header63 = 2131231125;
	public static int header64 = 2131231126;
	public static int header65 = 2131231127;
	/**
	 * The last three single-digit headers have no two-digit names after them: header7 2131231128,
	 * header8 2131231129, header9 2131231130.
	 */
	public static int header7 = 2131231128;
	public static int header8 = 2131231129;
	public static int header9 = 2131231130;
	/**
	 * hourhand0 to hourhand11 fill 2131231131 to 2131231142 in character order: 0, 1, 10, 11, then
	 * 2 to 9. Example: hourhand0 + 2 = 2131231133 is hourhand10, and hourhand2 is 2131231135.
	 */
	public static int hourhand0 = 2131231131;
	public static int hourhand1 = 2131231132;
	public static int hourhand10 = 2131231133;
	public static int hourhand11 = 2131231134;
	public static int hourhand2 = 2131231135;
	public static int hourhand3 = 2131231136;
	public static int hourhand4 = 2131231137;
	public static int hourhand5 = 2131231138;
	public static int hourhand6 = 2131231139;
	public static int hourhand7 = 2131231140;
	public static int hourhand8 = 2131231141;
	public static int hourhand9 = 2131231142;
	public static int ia_ib_background = 2131231143;
	public static int ia_ib_close = 2131231144;
	public static int ia_ib_left_arrow = 2131231145;
	public static int ia_ib_refresh = 2131231146;
	public static int ia_ib_right_arrow = 2131231147;
	public static int ia_ib_unleft_arrow = 2131231148;
	public static int ia_ib_unright_arrow = 2131231149;
	public static int ic_action_bell = 2131231150;
	public static int ic_action_done = 2131231151;
	public static int ic_alarm_white = 2131231152;
	public static int ic_arrow_drop_down_black_24dp = 2131231153;
	public static int ic_backup1 = 2131231154;
	public static int ic_baseline_close_24 = 2131231155;
	public static int ic_baseline_close_24_black = 2131231156;
	public static int ic_baseline_done_std = 2131231157;
	public static int ic_baseline_menu_24 = 2131231158;
	public static int ic_baseline_settings_black = 2131231159;
	public static int ic_baseline_settings_white = 2131231160;
	public static int ic_battery = 2131231161;
	public static int ic_battery_charging = 2131231162;
	public static int ic_bellringtone = 2131231163;
	public static int ic_card_giftcard = 2131231164;
	public static int ic_cd = 2131231165;
	public static int ic_clock24 = 2131231166;
	public static int ic_clock_black = 2131231167;
	public static int ic_clock_black_24dp = 2131231168;
	public static int ic_clockfast = 2131231169;
	public static int ic_close_button = 2131231170;
	public static int ic_close_white_24dp = 2131231171;
	public static int ic_crown = 2131231172;
	public static int ic_crown2 = 2131231173;
	public static int ic_date = 2131231174;
	public static int ic_delete = 2131231175;
	public static int ic_delete_black_24dp = 2131231176;
	public static int ic_dial_pad = 2131231177;
	public static int ic_done_white = 2131231178;
	public static int ic_earth_black = 2131231179;
	public static int ic_earth_red = 2131231180;
	public static int ic_edit_white = 2131231181;
	public static int ic_exclamation_red = 2131231182;
	public static int ic_find = 2131231183;
	public static int ic_firstdayofweek = 2131231184;
	public static int ic_flash = 2131231185;
	public static int ic_font = 2131231186;
	public static int ic_fontsize = 2131231187;
	public static int ic_help = 2131231188;
	public static int ic_history_black_24dp = 2131231189;
	public static int ic_hourglass = 2131231190;
	public static int ic_hourglass_empty_black_24dp = 2131231191;
	public static int ic_info_18px = 2131231192;
	public static int ic_keyboard_black_24dp = 2131231193;
	public static int ic_language = 2131231194;
	public static int ic_launcher_background = 2131231195;
	public static int ic_launcher_foreground = 2131231196;
	public static int ic_like = 2131231197;
	public static int ic_list = 2131231198;
	public static int ic_math = 2131231199;
	public static int ic_maxsnooze = 2131231200;
	public static int ic_megaphone = 2131231201;
	public static int ic_message = 2131231202;
	public static int ic_more = 2131231203;
	public static int ic_music_cd = 2131231208;
	public static int ic_music_note_black_24dp = 2131231209;
	public static int ic_musical_note = 2131231210;
	public static int ic_new_alarm = 2131231211;
	public static int ic_night = 2131231212;
	public static int ic_night_black = 2131231213;
	public static int ic_notification = 2131231214;
	public static int ic_notification2 = 2131231215;
	public static int ic_opacity_black = 2131231216;
	public static int ic_plus_black = 2131231217;
	public static int ic_plus_new = 2131231218;
	public static int ic_plus_sign = 2131231219;
	public static int ic_preview = 2131231220;
	public static int ic_queue_music_black_24dp = 2131231221;
	public static int ic_radio_black_24dp = 2131231222;
	public static int ic_radio_icon = 2131231223;
	public static int ic_reorder_grey_500_24dp = 2131231224;
	public static int ic_scroll = 2131231225;
	public static int ic_scroll2 = 2131231226;
	public static int ic_search = 2131231227;
	public static int ic_search_white = 2131231228;
	public static int ic_send_black = 2131231229;
	public static int ic_settings = 2131231230;
	public static int ic_settings_backup_restore_black_24dp = 2131231231;
	public static int ic_settings_black = 2131231232;
	public static int ic_share_black = 2131231233;
	public static int ic_share_new = 2131231234;
	public static int ic_silenceafter2 = 2131231235;
	public static int ic_silent = 2131231236;
	public static int ic_smile = 2131231237;
	public static int ic_snooze = 2131231238;
	public static int ic_snooze_black_24dp = 2131231239;
	public static int ic_solanahtari = 2131231240;
	public static int ic_sort = 2131231241;
	public static int ic_spotify = 2131231242;
	public static int ic_spotify_revised = 2131231243;
	public static int ic_star = 2131231244;
	public static int ic_style_black_24dp = 2131231245;
	public static int ic_swipe = 2131231246;
	/**
	 * ic_tab0_white_svg through ic_tab3_white_svg are consecutive, 2131231247 to 2131231250, so
	 * ic_tab0_white_svg + i picks tab i for i in 0..3.
	 */
	public static int ic_tab0_white_svg = 2131231247;
	public static int ic_tab1_white_svg = 2131231248;
	public static int ic_tab2_white_svg = 2131231249;
	public static int ic_tab3_white_svg = 2131231250;
	public static int ic_tab_alarm = 2131231251;
	public static int ic_tab_alarm_black = 2131231252;
	public static int ic_tab_chron = 2131231253;
	public static int ic_tab_chron_black = 2131231254;
	public static int ic_tab_clock = 2131231255;
	public static int ic_tab_clock_black = 2131231256;
	public static int ic_tab_timer = 2131231257;
	public static int ic_tab_timer_black = 2131231258;
	public static int ic_test = 2131231259;
	public static int ic_test2 = 2131231260;
	public static int ic_test2__0 = 2131231261;
	public static int ic_text_color = 2131231262;
	public static int ic_timer_auto_start = 2131231263;
	public static int ic_timer_white = 2131231264;
	public static int ic_upcoming_alarm = 2131231265;
	public static int ic_volume = 2131231266;
	public static int ic_volume_off_black_24dp = 2131231267;
	public static int ic_volume_up_black_24dp = 2131231268;
	public static int image = 2131231269;
	public static int instagram = 2131231270;
	public static int intro11 = 2131231271;
	public static int intro7 = 2131231272;
	public static int intro8 = 2131231273;
	public static int launchfirst = 2131231274;
	public static int linkedin = 2131231275;
	/**
	 * minutehand0 to minutehand11 follow the same pattern as the hour hands: 2131231286 to
	 * 2131231297, ordered 0, 1, 10, 11, 2…9. minutehand2 is 2131231290, not 2131231288, which is
	 * minutehand10.
	 */
	public static int minutehand0 = 2131231286;
	public static int minutehand1 = 2131231287;
	public static int minutehand10 = 2131231288;
	public static int minutehand11 = 2131231289;
	public static int minutehand2 = 2131231290;
	public static int minutehand3 = 2131231291;
	public static int minutehand4 = 2131231292;
	public static int minutehand5 = 2131231293;
	public static int minutehand6 = 2131231294;
	public static int minutehand7 = 2131231295;
	public static int minutehand8 = 2131231296;
	public static int minutehand9 = 2131231297;
	public static int missedcall = 2131231298;
	/**
	 * music is 2131231309 and mute_to_unmute is 2131231311, so 2131231310 has no field.
	 */
	public static int music = 2131231309;
	/**
	 * mute_to_unmute (2131231311) is followed by mute_to_unmute__0 to mute_to_unmute__4 at
	 * 2131231312 to 2131231316. The base name sits one below its first numbered part, so
	 * mute_to_unmute__k equals mute_to_unmute + 1 + k.
	 */
	public static int mute_to_unmute = 2131231311;
	public static int mute_to_unmute__0 = 2131231312;
	public static int mute_to_unmute__1 = 2131231313;
	public static int mute_to_unmute__2 = 2131231314;
	public static int mute_to_unmute__3 = 2131231315;
	public static int mute_to_unmute__4 = 2131231316;
	public static int nap_timer = 2131231317;
	public static int navigation_empty_icon = 2131231318;
	public static int newgray_button = 2131231319;
	public static int newicon = 2131231320;
	public static int newsale = 2131231321;
	public static int newsnooze_button = 2131231322;
	public static int newstop_button = 2131231323;
	/**
	 * night0 to night21 span 2131231324 to 2131231345 in character order: night0, night1,
	 * night10…night19, night2, night20, night21, then night3…night9. Example: night2 is 2131231336
	 * and night3 is 2131231339, because night20 and night21 sit between them.
	 */
	public static int night0 = 2131231324;
	public static int night1 = 2131231325;
	public static int night10 = 2131231326;
	public static int night11 = 2131231327;
	public static int night12 = 2131231328;
	public static int night13 = 2131231329;
	public static int night14 = 2131231330;
	public static int night15 = 2131231331;
	public static int night16 = 2131231332;
	public static int night17 = 2131231333;
	public static int night18 = 2131231334;
	public static int night19 = 2131231335;
	public static int night2 = 2131231336;
	public static int night20 = 2131231337;
	public static int night21 = 2131231338;
	public static int night3 = 2131231339;
	public static int night4 = 2131231340;
	public static int night5 = 2131231341;
	public static int night6 = 2131231342;
	public static int night7 = 2131231343;
	public static int night8 = 2131231344;
	public static int night9 = 2131231345;
	public static int no_internet = 2131231346;
	public static int noalarm = 2131231347;
	public static int notification = 2131231348;
	public static int notification_action_background = 2131231349;
	public static int notification_bg = 2131231350;
	public static int notification_bg_low = 2131231351;
	public static int notification_icon_background = 2131231356;
	public static int notification_tile_bg = 2131231359;
	public static int notifications = 2131231360;
	public static int numpad_button = 2131231362;
	public static int numpad_button_empty = 2131231363;
	public static int office = 2131231364;
	public static int open_url_background = 2131231365;
	public static int pause_icon_real_white = 2131231366;
	public static int pause_icon_white = 2131231367;
	public static int play_icon_real_white = 2131231368;
	public static int play_icon_white = 2131231369;
	public static int pn_circular_progress = 2131231370;
	public static int preference_list_divider_material = 2131231371;
	public static int premium_background = 2131231372;
	public static int preview_countdown_timer = 2131231373;
	public static int price_rectangle = 2131231374;
	public static int primary_button = 2131231375;
	public static int random = 2131231376;
	public static int rectangle_gray = 2131231377;
	public static int rectangle_simple = 2131231378;
	public static int red_ribbon = 2131231379;
	public static int redbordered_button = 2131231380;
	public static int remove_ads_back = 2131231381;
	public static int rerctangle_gradient = 2131231383;
	public static int reset_icon_white = 2131231384;
	public static int round_button = 2131231385;
	public static int s6 = 2131231386;
	public static int searchbox = 2131231387;
	public static int searchbox_dark = 2131231388;
	/**
	 * secondhand0 to secondhand11 repeat the hand layout at 2131231389 to 2131231400. A given
	 * index maps to the same position in all three hand families: hourhand, minutehand and
	 * secondhand each place index 10 at base + 2 and index 2 at base + 4.
	 */
	public static int secondhand0 = 2131231389;
	public static int secondhand1 = 2131231390;
	public static int secondhand10 = 2131231391;
	public static int secondhand11 = 2131231392;
	public static int secondhand2 = 2131231393;
	public static int secondhand3 = 2131231394;
	public static int secondhand4 = 2131231395;
	public static int secondhand5 = 2131231396;
	public static int secondhand6 = 2131231397;
	public static int secondhand7 = 2131231398;
	public static int secondhand8 = 2131231399;
	public static int secondhand9 = 2131231400;
	public static int settingsicon = 2131231401;
	public static int silence = 2131231402;
	public static int silver_curved = 2131231403;
	public static int silver_curved2 = 2131231404;
	public static int silver_half_curved = 2131231405;
	public static int smooth_rectangle = 2131231407;
	public static int snooze = 2131231408;
	public static int snooze_style_button = 2131231409;
	public static int splash_icon_launcher = 2131231410;
	public static int spotify2 = 2131231411;
	public static int spotify_no = 2131231412;
	public static int spring = 2131231413;
	public static int spring4 = 2131231414;
	public static int spring7 = 2131231415;
	public static int strike_through = 2131231416;
	public static int summer15 = 2131231417;
	public static int summer2 = 2131231418;
	public static int tabsort = 2131231419;
	public static int test_custom_background = 2131231420;
	public static int test_level_drawable = 2131231421;
	public static int theme = 2131231422;
	/**
	 * theme_circle0 through theme_circle9 are consecutive, 2131231423 to 2131231432, so
	 * theme_circle0 + n gives theme_circle n for n in 0..9. Example: 2131231423 + 9 = 2131231432,
	 * which is theme_circle9.
	 */
	public static int theme_circle0 = 2131231423;
	public static int theme_circle1 = 2131231424;
	public static int theme_circle2 = 2131231425;
	public static int theme_circle3 = 2131231426;
	public static int theme_circle4 = 2131231427;
	public static int theme_circle5 = 2131231428;
	public static int theme_circle6 = 2131231429;
	public static int theme_circle7 = 2131231430;
	public static int theme_circle8 = 2131231431;
	public static int theme_circle9 = 2131231432;
	/**
	 * theme_circle_dark (2131231433) follows theme_circle9 because '_' sorts after the digits.
	 * Adding 10 to theme_circle0 therefore lands here and not on any numbered circle.
	 */
	public static int theme_circle_dark = 2131231433;
	/**
	 * theme_rectangle0 to theme_rectangle14 run 2131231434 to 2131231448 in character order: 0, 1,
	 * 10…14, 2…9. theme_rectangle2 is 2131231441, seven above theme_rectangle0, because five
	 * two-digit names come before it.
	 */
	public static int theme_rectangle0 = 2131231434;
	public static int theme_rectangle1 = 2131231435;
	public static int theme_rectangle10 = 2131231436;
	public static int theme_rectangle11 = 2131231437;
	public static int theme_rectangle12 = 2131231438;
	public static int theme_rectangle13 = 2131231439;
	public static int theme_rectangle14 = 2131231440;
	public static int theme_rectangle2 = 2131231441;
	public static int theme_rectangle3 = 2131231442;
	public static int theme_rectangle4 = 2131231443;
	public static int theme_rectangle5 = 2131231444;
	public static int theme_rectangle6 = 2131231445;
	public static int theme_rectangle7 = 2131231446;
	public static int theme_rectangle8 = 2131231447;
	public static int theme_rectangle9 = 2131231448;
	/**
	 * theme_rectangle_white (2131231449) sorts after theme_rectangle9, again because '_' follows
	 * the digits.
	 */
	public static int theme_rectangle_white = 2131231449;
	/**
	 * themed_add_button0 through themed_add_button9 are consecutive, 2131231450 to 2131231459,
	 * with single-digit suffixes only, so themed_add_button0 + n picks index n.
	 */
	public static int themed_add_button0 = 2131231450;
	public static int themed_add_button1 = 2131231451;
	public static int themed_add_button2 = 2131231452;
	public static int themed_add_button3 = 2131231453;
	public static int themed_add_button4 = 2131231454;
	public static int themed_add_button5 = 2131231455;
	public static int themed_add_button6 = 2131231456;
	public static int themed_add_button7 = 2131231457;
	public static int themed_add_button8 = 2131231458;
	public static int themed_add_button9 = 2131231459;
	/**
	 * themed_bar0 to themed_bar14 match the theme_rectangle layout one-for-one at 2131231460 to
	 * 2131231474: index 10 is base + 2, index 2 is base + 7. For each index k, themed_bar k minus
	 * theme_rectangle k is 26; for example 2131231467 − 2131231441 = 26 for index 2.
	 */
	public static int themed_bar0 = 2131231460;
	public static int themed_bar1 = 2131231461;
	public static int themed_bar10 = 2131231462;
	public static int themed_bar11 = 2131231463;
	public static int themed_bar12 = 2131231464;
	public static int themed_bar13 = 2131231465;
	public static int themed_bar14 = 2131231466;
	public static int themed_bar2 = 2131231467;
	public static int themed_bar3 = 2131231468;
	public static int themed_bar4 = 2131231469;
	public static int themed_bar5 = 2131231470;
	public static int themed_bar6 = 2131231471;
	public static int themed_bar7 = 2131231472;
	public static int themed_bar8 = 2131231473;
	public static int themed_bar9 = 2131231474;
	/**
	 * themed_button0 through themed_button9 occupy 2131231475 to 2131231484 without gaps, so
	 * themed_button0 + n gives themed_button n for n in 0..9. They sit 25 above the matching
	 * themed_add_button, for example 2131231475 − 2131231450 = 25.
	 */
	public static int themed_button0 = 2131231475;
	public static int themed_button1 = 2131231476;
	public static int themed_button2 = 2131231477;
	public static int themed_button3 = 2131231478;
	public static int themed_button4 = 2131231479;
	public static int themed_button5 = 2131231480;
	public static int themed_button6 = 2131231481;
	public static int themed_button7 = 2131231482;
	public static int themed_button8 = 2131231483;
	public static int themed_button9 = 2131231484;
	public static int themes3 = 2131231485;
	public static int themes4 = 2131231486;
	public static int timer_snooze_button = 2131231487;
	public static int timerprogressbar = 2131231488;
	public static int toolbar_shadow = 2131231489;
	public static int tooltip_frame_dark = 2131231490;
	public static int tooltip_frame_light = 2131231491;
	public static int twitter = 2131231492;
	/**
	 * twitter is 2131231492 and unmute_to_mute is 2131231494, leaving 2131231493 without a field.
	 * unmute_to_mute__k is again base + 1 + k, so unmute_to_mute__4 is 2131231494 + 5 =
	 * 2131231499.
	 */
	public static int unmute_to_mute = 2131231494;
	public static int unmute_to_mute__0 = 2131231495;
	public static int unmute_to_mute__1 = 2131231496;
	public static int unmute_to_mute__2 = 2131231497;
	public static int unmute_to_mute__3 = 2131231498;
	public static int unmute_to_mute__4 = 2131231499;
	public static int vibrate = 2131231500;
	public static int volume = 2131231501;
	public static int volumeupdown = 2131231502;
	public static int whatsapp = 2131231503;
	public static int white_button = 2131231504;
	public static int world_time_single_analog = 2131231505;
	public static int world_time_single_digital = 2131231506;
	public static int world_time_trio_analog = 2131231507;
	/**
	 * world_time_trio_digital holds the highest value, 2131231508. It lies 700 above alarm_big, so
	 * the 550 fields cover 550 of the 701 numbers in that span and leave 151 without a name.
	 */
	public static int world_time_trio_digital = 2131231508;
}
