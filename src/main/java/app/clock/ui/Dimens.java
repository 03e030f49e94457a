/*
 * Publishes 451 named int values as public static fields that the class itself never reads or
 * changes; callers reach them as Dimens.name. The values are set by the field initializers when
 * the class is initialized, and no method computes or checks them. All values are distinct and
 * rise in declaration order, while the names run in character-code order, so sorting by name and
 * sorting by value give the same sequence. The fields are not final, so a read fetches the field's
 * current value at run time instead of a copy fixed when the reading class was compiled, and an
 * assignment made anywhere replaces the one shared value.
 */
package app.clock.ui;

/**
 * Declared abstract with no constructor and no instance members, so new Dimens() does not compile
 * and everything is reached statically. The first read or write of any field starts class
 * initialization, which runs these initializers top to bottom before that access goes on.
 * Class.getFields returns these fields in no guaranteed order, so reflective code that needs them
 * ordered has to sort them; sorting by name or by value gives the same result.
 */
public abstract class Dimens {
    /**
     * The first run has only two consecutive values, 2131165266 here and 2131165267 on the next
     * field. The fields are not final, so none is a constant expression, and none can be used as a
     * switch case label or an annotation element value. Code that branches on these values has to
     * compare them with if/else or look them up in a map.
     */
    public static int activity_horizontal_margin = 2131165266;
    public static int alarmTimeLeftIndent = 2131165267;
    /**
     * The step here is 2, not 1: alarmTimeLeftIndent holds 2131165267, this field holds
     * 2131165269, and no field holds 2131165268. From here through cta_button_width each value is
     * exactly 1 above the one before it, 31 fields in all, ending at 2131165299. For example,
     * cardview_compat_inset_shadow is three fields on and holds 2131165272.
     */
    public static int banner_height = 2131165269;
    public static int browser_actions_context_menu_max_width = 2131165270;
    public static int browser_actions_context_menu_min_padding = 2131165271;
    public static int cardview_compat_inset_shadow = 2131165272;
    public static int cardview_default_elevation = 2131165273;
    public static int cardview_default_radius = 2131165274;
    public static int clock_face_margin_start = 2131165275;
    public static int close_button_edge_margin = 2131165276;
    public static int close_button_edge_padding = 2131165277;
    public static int close_button_image_padding_bottom_left = 2131165278;
    public static int close_button_image_padding_top_right = 2131165279;
    public static int close_button_text_right_margin = 2131165280;
    public static int close_button_text_size = 2131165281;
    public static int close_button_widget_height = 2131165282;
    public static int close_view_size = 2131165283;
    public static int closeable_layout_button_padding = 2131165284;
    public static int closeable_layout_button_size = 2131165285;
    public static int closeable_layout_region_size = 2131165286;
    public static int compat_button_inset_horizontal_material = 2131165287;
    public static int compat_button_inset_vertical_material = 2131165288;
    public static int compat_button_padding_horizontal_material = 2131165289;
    public static int compat_button_padding_vertical_material = 2131165290;
    public static int compat_control_corner_material = 2131165291;
    public static int compat_notification_large_icon_max_height = 2131165292;
    public static int compat_notification_large_icon_max_width = 2131165293;
    public static int cta_button_corner_radius = 2131165294;
    public static int cta_button_height = 2131165295;
    public static int cta_button_margin = 2131165296;
    public static int cta_button_outline_stroke_width = 2131165297;
    public static int cta_button_text_size = 2131165298;
    public static int cta_button_width = 2131165299;
    /**
     * Another step of 2: cta_button_width holds 2131165299, and no field holds 2131165300. A run
     * of 52 consecutive values starts here at 2131165301 and ends at disabled_alpha_material_light
     * with 2131165352. Within this run, a field's value is 2131165301 plus its distance from
     * default_dimension. For example, design_appbar_elevation is two fields on and holds
     * 2131165303.
     */
    public static int default_dimension = 2131165301;
    public static int default_margin = 2131165302;
    public static int design_appbar_elevation = 2131165303;
    public static int design_bottom_navigation_active_item_max_width = 2131165304;
    public static int design_bottom_navigation_active_item_min_width = 2131165305;
    public static int design_bottom_navigation_active_text_size = 2131165306;
    public static int design_bottom_navigation_elevation = 2131165307;
    public static int design_bottom_navigation_height = 2131165308;
    public static int design_bottom_navigation_icon_size = 2131165309;
    public static int design_bottom_navigation_item_max_width = 2131165310;
    public static int design_bottom_navigation_item_min_width = 2131165311;
    public static int design_bottom_navigation_label_padding = 2131165312;
    public static int design_bottom_navigation_margin = 2131165313;
    public static int design_bottom_navigation_shadow_height = 2131165314;
    public static int design_bottom_navigation_text_size = 2131165315;
    public static int design_bottom_sheet_elevation = 2131165316;
    public static int design_bottom_sheet_modal_elevation = 2131165317;
    public static int design_bottom_sheet_peek_height_min = 2131165318;
    public static int design_fab_border_width = 2131165319;
    public static int design_fab_elevation = 2131165320;
    public static int design_fab_image_size = 2131165321;
    public static int design_fab_size_mini = 2131165322;
    public static int design_fab_size_normal = 2131165323;
    public static int design_fab_translation_z_hovered_focused = 2131165324;
    public static int design_fab_translation_z_pressed = 2131165325;
    public static int design_navigation_elevation = 2131165326;
    public static int design_navigation_icon_padding = 2131165327;
    public static int design_navigation_icon_size = 2131165328;
    public static int design_navigation_item_horizontal_padding = 2131165329;
    public static int design_navigation_item_icon_padding = 2131165330;
    public static int design_navigation_max_width = 2131165331;
    public static int design_navigation_padding_bottom = 2131165332;
    public static int design_navigation_separator_vertical_padding = 2131165333;
    public static int design_snackbar_action_inline_max_width = 2131165334;
    public static int design_snackbar_action_text_color_alpha = 2131165335;
    public static int design_snackbar_background_corner_radius = 2131165336;
    public static int design_snackbar_elevation = 2131165337;
    public static int design_snackbar_extra_spacing_horizontal = 2131165338;
    public static int design_snackbar_max_width = 2131165339;
    public static int design_snackbar_min_width = 2131165340;
    public static int design_snackbar_padding_horizontal = 2131165341;
    public static int design_snackbar_padding_vertical = 2131165342;
    public static int design_snackbar_padding_vertical_2lines = 2131165343;
    public static int design_snackbar_text_size = 2131165344;
    public static int design_tab_max_width = 2131165345;
    public static int design_tab_scrollable_min_width = 2131165346;
    public static int design_tab_text_size = 2131165347;
    public static int design_tab_text_size_2line = 2131165348;
    public static int design_textinput_caption_translate_y = 2131165349;
    public static int dialog_margin = 2131165350;
    public static int disabled_alpha_material_dark = 2131165351;
    public static int disabled_alpha_material_light = 2131165352;
    /**
     * This is the widest jump: disabled_alpha_material_light holds 2131165352 and this field holds
     * 2131165388, so no field holds any of the 35 values from 2131165353 to 2131165387. From here
     * to the last field the values rise by 1 per field without a break, 366 fields in all. So a
     * field's value is 2131165388 plus the number of fields between it and fab_margin.
     */
    public static int fab_margin = 2131165388;
    public static int fastscroll_default_thickness = 2131165389;
    public static int fastscroll_margin = 2131165390;
    public static int fastscroll_minimum_range = 2131165391;
    public static int gradient_strip_height = 2131165392;
    public static int highlight_alpha_material_colored = 2131165393;
    public static int highlight_alpha_material_dark = 2131165394;
    public static int highlight_alpha_material_light = 2131165395;
    public static int hint_alpha_material_dark = 2131165396;
    public static int hint_alpha_material_light = 2131165397;
    public static int hint_pressed_alpha_material_dark = 2131165398;
    public static int hint_pressed_alpha_material_light = 2131165399;
    /**
     * This field is twelve fields after fab_margin, and 2131165388 + 12 = 2131165400 matches its
     * value. A table indexed by value minus 2131165388 therefore covers this whole final run with
     * slots 0 through 365 and no empty slots.
     */
    public static int ia_bg_corner_radius = 2131165400;
    public static int ia_button_padding_lateral = 2131165401;
    public static int ia_endcard_button_margin_bottom = 2131165402;
    public static int ia_endcard_button_padding_vertical = 2131165403;
    public static int ia_endcard_overlay_button_height_large = 2131165404;
    public static int ia_endcard_overlay_button_height_medium = 2131165405;
    public static int ia_endcard_overlay_button_width_large = 2131165406;
    public static int ia_endcard_overlay_button_width_medium = 2131165407;
    public static int ia_image_control_padding = 2131165408;
    public static int ia_image_control_size = 2131165409;
    public static int ia_inner_drawable_padding = 2131165410;
    public static int ia_overlay_control_margin = 2131165411;
    public static int ia_overlay_stroke_width = 2131165412;
    public static int ia_play_button_size = 2131165413;
    public static int ia_progress_bar_height = 2131165414;
    public static int ia_round_control_padding = 2131165415;
    public static int ia_round_control_size = 2131165416;
    public static int ia_round_control_size_clickable = 2131165417;
    public static int ia_round_overlay_radius = 2131165418;
    public static int ia_video_control_margin = 2131165419;
    public static int ia_video_overlay_button_width = 2131165420;
    public static int ia_video_overlay_text_large = 2131165421;
    public static int ia_video_overlay_text_large_plus = 2131165422;
    public static int ia_video_overlay_text_small = 2131165423;
    public static int ia_video_text_padding = 2131165424;
    public static int item_touch_helper_max_drag_scroll_per_frame = 2131165425;
    public static int item_touch_helper_swipe_escape_max_velocity = 2131165426;
    public static int item_touch_helper_swipe_escape_velocity = 2131165427;
    /**
     * This field is forty fields after fab_margin, and 2131165388 + 40 = 2131165428. The names
     * from here on still sort by plain character code: material_clock_period_toggle_width comes
     * before material_clock_size because 'p' is below 's'.
     */
    public static int material_bottom_sheet_max_width = 2131165428;
    public static int material_clock_display_padding = 2131165429;
    public static int material_clock_face_margin_top = 2131165430;
    public static int material_clock_hand_center_dot_radius = 2131165431;
    public static int material_clock_hand_padding = 2131165432;
    public static int material_clock_hand_stroke_width = 2131165433;
    public static int material_clock_number_text_size = 2131165434;
    public static int material_clock_period_toggle_height = 2131165435;
    public static int material_clock_period_toggle_margin_left = 2131165436;
    public static int material_clock_period_toggle_width = 2131165437;
    public static int material_clock_size = 2131165438;
    public static int material_cursor_inset_bottom = 2131165439;
    public static int material_cursor_inset_top = 2131165440;
    public static int material_cursor_width = 2131165441;
    public static int material_emphasis_disabled = 2131165442;
    public static int material_emphasis_high_type = 2131165443;
    public static int material_emphasis_medium = 2131165444;
    /**
     * Digits inside names sort by character code, so the font_1_3 fields come before the font_2_0
     * fields. Their values follow the same order, 2131165445 and 2131165446 for the first pair,
     * then 2131165447 and 2131165448.
     */
    public static int material_filled_edittext_font_1_3_padding_bottom = 2131165445;
    public static int material_filled_edittext_font_1_3_padding_top = 2131165446;
    public static int material_filled_edittext_font_2_0_padding_bottom = 2131165447;
    public static int material_filled_edittext_font_2_0_padding_top = 2131165448;
    public static int material_font_1_3_box_collapsed_padding_top = 2131165449;
    public static int material_font_2_0_box_collapsed_padding_top = 2131165450;
    public static int material_helper_text_default_padding_top = 2131165451;
    public static int material_helper_text_font_1_3_padding_horizontal = 2131165452;
    public static int material_helper_text_font_1_3_padding_top = 2131165453;
    /**
     * In character-code order an underscore sorts below lower-case letters. That is why
     * material_text_view_test_line_height comes before material_textinput_default_width, with
     * values 2131165455 and 2131165457, and material_time_picker_minimum_screen_height comes
     * before material_timepicker_dialog_buttons_margin_top.
     */
    public static int material_input_text_to_prefix_suffix_padding = 2131165454;
    public static int material_text_view_test_line_height = 2131165455;
    public static int material_text_view_test_line_height_override = 2131165456;
    public static int material_textinput_default_width = 2131165457;
    public static int material_textinput_max_width = 2131165458;
    public static int material_textinput_min_width = 2131165459;
    public static int material_time_picker_minimum_screen_height = 2131165460;
    public static int material_time_picker_minimum_screen_width = 2131165461;
    public static int material_timepicker_dialog_buttons_margin_top = 2131165462;
    /**
     * This field is seventy-five fields after fab_margin, and 2131165388 + 75 = 2131165463. The
     * digit in these names does not affect their place against the neighbouring material_ and
     * mtrl_ names, because 'e' is below 't' at the second character.
     */
    public static int media2_widget_bottom_bar_height = 2131165463;
    public static int media2_widget_custom_progress_margin_bottom = 2131165464;
    public static int media2_widget_custom_progress_max_size = 2131165465;
    public static int media2_widget_custom_progress_thumb_size = 2131165466;
    public static int media2_widget_embedded_icon_padding = 2131165467;
    public static int media2_widget_embedded_settings_width = 2131165468;
    public static int media2_widget_full_icon_padding = 2131165469;
    public static int media2_widget_full_settings_width = 2131165470;
    public static int media2_widget_icon_margin = 2131165471;
    public static int media2_widget_icon_size = 2131165472;
    public static int media2_widget_music_view_artist_text_size = 2131165473;
    public static int media2_widget_music_view_full_image_size = 2131165474;
    public static int media2_widget_music_view_full_padding = 2131165475;
    public static int media2_widget_music_view_image_title_gap = 2131165476;
    public static int media2_widget_music_view_landscape_text_minimum_width = 2131165477;
    public static int media2_widget_music_view_title_text_size = 2131165478;
    public static int media2_widget_pause_icon_padding = 2131165479;
    public static int media2_widget_settings_height = 2131165480;
    public static int media2_widget_settings_icon_size = 2131165481;
    public static int media2_widget_settings_main_text_size = 2131165482;
    public static int media2_widget_settings_offset = 2131165483;
    public static int media2_widget_settings_sub_text_size = 2131165484;
    public static int media2_widget_settings_text_height = 2131165485;
    public static int media2_widget_subtitle_corner_radius = 2131165486;
    public static int media2_widget_subtitle_outline_width = 2131165487;
    public static int media2_widget_subtitle_shadow_offset = 2131165488;
    public static int media2_widget_subtitle_shadow_radius = 2131165489;
    public static int media2_widget_title_bar_height = 2131165490;
    /**
     * This field is 103 fields after fab_margin, so its value is 2131165388 + 103 = 2131165491.
     * Recomputing a value this way is a quick check that a field still sits at its expected place
     * in the unbroken run.
     */
    public static int mtrl_alert_dialog_background_inset_bottom = 2131165491;
    public static int mtrl_alert_dialog_background_inset_end = 2131165492;
    public static int mtrl_alert_dialog_background_inset_start = 2131165493;
    public static int mtrl_alert_dialog_background_inset_top = 2131165494;
    public static int mtrl_alert_dialog_picker_background_inset = 2131165495;
    public static int mtrl_badge_horizontal_edge_offset = 2131165496;
    public static int mtrl_badge_long_text_horizontal_padding = 2131165497;
    public static int mtrl_badge_radius = 2131165498;
    public static int mtrl_badge_text_horizontal_edge_offset = 2131165499;
    public static int mtrl_badge_text_size = 2131165500;
    public static int mtrl_badge_toolbar_action_menu_item_horizontal_offset = 2131165501;
    public static int mtrl_badge_toolbar_action_menu_item_vertical_offset = 2131165502;
    public static int mtrl_badge_with_text_radius = 2131165503;
    /**
     * This field comes before mtrl_bottomappbar_fab_bottom_margin because a capital 'O' is below
     * an underscore in character code. Its value, 2131165504, is one below that field's value,
     * 2131165505, which keeps the name order and the value order the same.
     */
    public static int mtrl_bottomappbar_fabOffsetEndMode = 2131165504;
    public static int mtrl_bottomappbar_fab_bottom_margin = 2131165505;
    public static int mtrl_bottomappbar_fab_cradle_margin = 2131165506;
    public static int mtrl_bottomappbar_fab_cradle_rounded_corner_radius = 2131165507;
    public static int mtrl_bottomappbar_fab_cradle_vertical_offset = 2131165508;
    public static int mtrl_bottomappbar_height = 2131165509;
    public static int mtrl_btn_corner_radius = 2131165510;
    public static int mtrl_btn_dialog_btn_min_width = 2131165511;
    public static int mtrl_btn_disabled_elevation = 2131165512;
    public static int mtrl_btn_disabled_z = 2131165513;
    public static int mtrl_btn_elevation = 2131165514;
    public static int mtrl_btn_focused_z = 2131165515;
    public static int mtrl_btn_hovered_z = 2131165516;
    public static int mtrl_btn_icon_btn_padding_left = 2131165517;
    public static int mtrl_btn_icon_padding = 2131165518;
    public static int mtrl_btn_inset = 2131165519;
    public static int mtrl_btn_letter_spacing = 2131165520;
    public static int mtrl_btn_max_width = 2131165521;
    public static int mtrl_btn_padding_bottom = 2131165522;
    public static int mtrl_btn_padding_left = 2131165523;
    public static int mtrl_btn_padding_right = 2131165524;
    public static int mtrl_btn_padding_top = 2131165525;
    public static int mtrl_btn_pressed_z = 2131165526;
    public static int mtrl_btn_snackbar_margin_horizontal = 2131165527;
    public static int mtrl_btn_stroke_size = 2131165528;
    public static int mtrl_btn_text_btn_icon_padding = 2131165529;
    public static int mtrl_btn_text_btn_padding_left = 2131165530;
    public static int mtrl_btn_text_btn_padding_right = 2131165531;
    public static int mtrl_btn_text_size = 2131165532;
    public static int mtrl_btn_z = 2131165533;
    /**
     * This field is 146 fields after fab_margin, and 2131165388 + 146 = 2131165534. The values
     * keep rising through the longest group of names sharing one prefix, from here down to
     * mtrl_calendar_year_width at 2131165575.
     */
    public static int mtrl_calendar_action_confirm_button_min_width = 2131165534;
    public static int mtrl_calendar_action_height = 2131165535;
    public static int mtrl_calendar_action_padding = 2131165536;
    public static int mtrl_calendar_bottom_padding = 2131165537;
    public static int mtrl_calendar_content_padding = 2131165538;
    public static int mtrl_calendar_day_corner = 2131165539;
    public static int mtrl_calendar_day_height = 2131165540;
    public static int mtrl_calendar_day_horizontal_padding = 2131165541;
    public static int mtrl_calendar_day_today_stroke = 2131165542;
    public static int mtrl_calendar_day_vertical_padding = 2131165543;
    public static int mtrl_calendar_day_width = 2131165544;
    /**
     * This field comes right after mtrl_calendar_day_width because the underscore in "day_" is
     * below the 's' in "days". The values follow: 2131165544 for that field, then 2131165545 for
     * this one.
     */
    public static int mtrl_calendar_days_of_week_height = 2131165545;
    public static int mtrl_calendar_dialog_background_inset = 2131165546;
    public static int mtrl_calendar_header_content_padding = 2131165547;
    public static int mtrl_calendar_header_content_padding_fullscreen = 2131165548;
    public static int mtrl_calendar_header_divider_thickness = 2131165549;
    public static int mtrl_calendar_header_height = 2131165550;
    public static int mtrl_calendar_header_height_fullscreen = 2131165551;
    public static int mtrl_calendar_header_selection_line_height = 2131165552;
    public static int mtrl_calendar_header_text_padding = 2131165553;
    public static int mtrl_calendar_header_toggle_margin_bottom = 2131165554;
    public static int mtrl_calendar_header_toggle_margin_top = 2131165555;
    public static int mtrl_calendar_landscape_header_width = 2131165556;
    public static int mtrl_calendar_maximum_default_fullscreen_minor_axis = 2131165557;
    public static int mtrl_calendar_month_horizontal_padding = 2131165558;
    public static int mtrl_calendar_month_vertical_padding = 2131165559;
    public static int mtrl_calendar_navigation_bottom_padding = 2131165560;
    public static int mtrl_calendar_navigation_height = 2131165561;
    public static int mtrl_calendar_navigation_top_padding = 2131165562;
    public static int mtrl_calendar_pre_l_text_clip_padding = 2131165563;
    public static int mtrl_calendar_selection_baseline_to_top_fullscreen = 2131165564;
    public static int mtrl_calendar_selection_text_baseline_to_bottom = 2131165565;
    public static int mtrl_calendar_selection_text_baseline_to_bottom_fullscreen = 2131165566;
    public static int mtrl_calendar_selection_text_baseline_to_top = 2131165567;
    public static int mtrl_calendar_text_input_padding_top = 2131165568;
    public static int mtrl_calendar_title_baseline_to_top = 2131165569;
    public static int mtrl_calendar_title_baseline_to_top_fullscreen = 2131165570;
    public static int mtrl_calendar_year_corner = 2131165571;
    public static int mtrl_calendar_year_height = 2131165572;
    public static int mtrl_calendar_year_horizontal_padding = 2131165573;
    public static int mtrl_calendar_year_vertical_padding = 2131165574;
    public static int mtrl_calendar_year_width = 2131165575;
    public static int mtrl_card_checked_icon_margin = 2131165576;
    public static int mtrl_card_checked_icon_size = 2131165577;
    public static int mtrl_card_corner_radius = 2131165578;
    public static int mtrl_card_dragged_z = 2131165579;
    public static int mtrl_card_elevation = 2131165580;
    public static int mtrl_card_spacing = 2131165581;
    public static int mtrl_chip_pressed_translation_z = 2131165582;
    public static int mtrl_chip_text_size = 2131165583;
    public static int mtrl_edittext_rectangle_top_offset = 2131165584;
    public static int mtrl_exposed_dropdown_menu_popup_elevation = 2131165585;
    public static int mtrl_exposed_dropdown_menu_popup_vertical_offset = 2131165586;
    public static int mtrl_exposed_dropdown_menu_popup_vertical_padding = 2131165587;
    public static int mtrl_extended_fab_bottom_padding = 2131165588;
    public static int mtrl_extended_fab_corner_radius = 2131165589;
    public static int mtrl_extended_fab_disabled_elevation = 2131165590;
    public static int mtrl_extended_fab_disabled_translation_z = 2131165591;
    public static int mtrl_extended_fab_elevation = 2131165592;
    public static int mtrl_extended_fab_end_padding = 2131165593;
    public static int mtrl_extended_fab_end_padding_icon = 2131165594;
    public static int mtrl_extended_fab_icon_size = 2131165595;
    public static int mtrl_extended_fab_icon_text_spacing = 2131165596;
    public static int mtrl_extended_fab_min_height = 2131165597;
    /**
     * Fields with longer names that share a prefix come after the shorter name. For example,
     * mtrl_extended_fab_end_padding (2131165593) comes before mtrl_extended_fab_end_padding_icon
     * (2131165594), and min_height and min_width here follow the same rule one character further
     * on.
     */
    public static int mtrl_extended_fab_min_width = 2131165598;
    public static int mtrl_extended_fab_start_padding = 2131165599;
    public static int mtrl_extended_fab_start_padding_icon = 2131165600;
    public static int mtrl_extended_fab_top_padding = 2131165601;
    public static int mtrl_extended_fab_translation_z_base = 2131165602;
    public static int mtrl_extended_fab_translation_z_hovered_focused = 2131165603;
    public static int mtrl_extended_fab_translation_z_pressed = 2131165604;
    public static int mtrl_fab_elevation = 2131165605;
    public static int mtrl_fab_min_touch_target = 2131165606;
    public static int mtrl_fab_translation_z_hovered_focused = 2131165607;
    public static int mtrl_fab_translation_z_pressed = 2131165608;
    public static int mtrl_high_ripple_default_alpha = 2131165609;
    public static int mtrl_high_ripple_focused_alpha = 2131165610;
    public static int mtrl_high_ripple_hovered_alpha = 2131165611;
    public static int mtrl_high_ripple_pressed_alpha = 2131165612;
    public static int mtrl_large_touch_target = 2131165613;
    public static int mtrl_low_ripple_default_alpha = 2131165614;
    public static int mtrl_low_ripple_focused_alpha = 2131165615;
    public static int mtrl_low_ripple_hovered_alpha = 2131165616;
    public static int mtrl_low_ripple_pressed_alpha = 2131165617;
    /**
     * This field is 230 fields after fab_margin, and 2131165388 + 230 = 2131165618. Every value in
     * this class is well inside the positive int range, so subtracting two of them, or comparing
     * them as ints, never overflows or flips sign.
     */
    public static int mtrl_min_touch_target_size = 2131165618;
    public static int mtrl_navigation_bar_item_default_icon_size = 2131165619;
    public static int mtrl_navigation_bar_item_default_margin = 2131165620;
    public static int mtrl_navigation_elevation = 2131165621;
    public static int mtrl_navigation_item_horizontal_padding = 2131165622;
    public static int mtrl_navigation_item_icon_padding = 2131165623;
    public static int mtrl_navigation_item_icon_size = 2131165624;
    public static int mtrl_navigation_item_shape_horizontal_margin = 2131165625;
    public static int mtrl_navigation_item_shape_vertical_margin = 2131165626;
    public static int mtrl_navigation_rail_active_text_size = 2131165627;
    public static int mtrl_navigation_rail_compact_width = 2131165628;
    public static int mtrl_navigation_rail_default_width = 2131165629;
    public static int mtrl_navigation_rail_elevation = 2131165630;
    public static int mtrl_navigation_rail_icon_margin = 2131165631;
    public static int mtrl_navigation_rail_icon_size = 2131165632;
    public static int mtrl_navigation_rail_margin = 2131165633;
    public static int mtrl_navigation_rail_text_bottom_margin = 2131165634;
    public static int mtrl_navigation_rail_text_size = 2131165635;
    /**
     * The progress fields with suffixes follow the same prefix rule. The plain inset field comes
     * first at 2131165636, followed by the extra_small, medium and small variants at 2131165637 to
     * 2131165639 in character-code order of their suffixes.
     */
    public static int mtrl_progress_circular_inset = 2131165636;
    public static int mtrl_progress_circular_inset_extra_small = 2131165637;
    public static int mtrl_progress_circular_inset_medium = 2131165638;
    public static int mtrl_progress_circular_inset_small = 2131165639;
    public static int mtrl_progress_circular_radius = 2131165640;
    public static int mtrl_progress_circular_size = 2131165641;
    public static int mtrl_progress_circular_size_extra_small = 2131165642;
    public static int mtrl_progress_circular_size_medium = 2131165643;
    public static int mtrl_progress_circular_size_small = 2131165644;
    public static int mtrl_progress_circular_track_thickness_extra_small = 2131165645;
    public static int mtrl_progress_circular_track_thickness_medium = 2131165646;
    public static int mtrl_progress_circular_track_thickness_small = 2131165647;
    public static int mtrl_progress_indicator_full_rounded_corner_radius = 2131165648;
    public static int mtrl_progress_track_thickness = 2131165649;
    public static int mtrl_shape_corner_size_large_component = 2131165650;
    public static int mtrl_shape_corner_size_medium_component = 2131165651;
    public static int mtrl_shape_corner_size_small_component = 2131165652;
    public static int mtrl_slider_halo_radius = 2131165653;
    public static int mtrl_slider_label_padding = 2131165654;
    public static int mtrl_slider_label_radius = 2131165655;
    public static int mtrl_slider_label_square_side = 2131165656;
    public static int mtrl_slider_thumb_elevation = 2131165657;
    public static int mtrl_slider_thumb_radius = 2131165658;
    public static int mtrl_slider_track_height = 2131165659;
    public static int mtrl_slider_track_side_padding = 2131165660;
    public static int mtrl_slider_track_top = 2131165661;
    public static int mtrl_slider_widget_height = 2131165662;
    public static int mtrl_snackbar_action_text_color_alpha = 2131165663;
    public static int mtrl_snackbar_background_corner_radius = 2131165664;
    public static int mtrl_snackbar_background_overlay_color_alpha = 2131165665;
    public static int mtrl_snackbar_margin = 2131165666;
    public static int mtrl_snackbar_message_margin_horizontal = 2131165667;
    public static int mtrl_snackbar_padding_horizontal = 2131165668;
    public static int mtrl_switch_thumb_elevation = 2131165669;
    public static int mtrl_textinput_box_corner_radius_medium = 2131165670;
    public static int mtrl_textinput_box_corner_radius_small = 2131165671;
    public static int mtrl_textinput_box_label_cutout_padding = 2131165672;
    public static int mtrl_textinput_box_stroke_width_default = 2131165673;
    public static int mtrl_textinput_box_stroke_width_focused = 2131165674;
    public static int mtrl_textinput_counter_margin_start = 2131165675;
    public static int mtrl_textinput_end_icon_margin_start = 2131165676;
    public static int mtrl_textinput_outline_box_expanded_padding = 2131165677;
    public static int mtrl_textinput_start_icon_margin_end = 2131165678;
    public static int mtrl_toolbar_default_height = 2131165679;
    /**
     * The camel-case tooltip names sort by their first differing character: 'a', then 'c', then
     * 'm', then 'p'. Within the 'm' pair, minHeight comes before minWidth because 'H' is below
     * 'W'. Their values run from 2131165680 to 2131165684 in that same order.
     */
    public static int mtrl_tooltip_arrowSize = 2131165680;
    public static int mtrl_tooltip_cornerSize = 2131165681;
    public static int mtrl_tooltip_minHeight = 2131165682;
    public static int mtrl_tooltip_minWidth = 2131165683;
    public static int mtrl_tooltip_padding = 2131165684;
    public static int mtrl_transition_shared_axis_slide_distance = 2131165685;
    public static int mute_view_size = 2131165686;
    public static int nav_header_height = 2131165687;
    public static int nav_header_vertical_spacing = 2131165688;
    public static int notification_action_icon_size = 2131165689;
    public static int notification_action_text_size = 2131165690;
    public static int notification_big_circle_margin = 2131165691;
    public static int notification_content_margin_start = 2131165692;
    public static int notification_large_icon_height = 2131165693;
    public static int notification_large_icon_width = 2131165694;
    public static int notification_main_column_padding_top = 2131165695;
    public static int notification_media_narrow_margin = 2131165696;
    public static int notification_right_icon_size = 2131165697;
    public static int notification_right_side_padding_top = 2131165698;
    public static int notification_small_icon_background_padding = 2131165699;
    public static int notification_small_icon_size_as_large = 2131165700;
    public static int notification_subtext_size = 2131165701;
    public static int notification_top_pad = 2131165702;
    public static int notification_top_pad_large_text = 2131165703;
    /**
     * This field comes before the preference_ fields because a capital 'I' is below a lower-case
     * 'e'. Its value, 2131165704, is 316 fields past fab_margin, so 2131165388 + 316 gives the
     * same number.
     */
    public static int prefInnerImage = 2131165704;
    public static int prefOuterCircle = 2131165705;
    public static int prefPadding = 2131165706;
    public static int prefPaddingText = 2131165707;
    public static int prefRowPadding = 2131165708;
    public static int prefTitleTextSize = 2131165709;
    public static int prefValueTextSize = 2131165710;
    public static int preference_dropdown_padding_start = 2131165711;
    public static int preference_icon_minWidth = 2131165712;
    public static int preference_seekbar_padding_horizontal = 2131165713;
    public static int preference_seekbar_padding_vertical = 2131165714;
    public static int preference_seekbar_value_minWidth = 2131165715;
    public static int progress_bar_height = 2131165716;
    public static int radial_countdown_padding = 2131165717;
    public static int radial_countdown_right_margin = 2131165718;
    public static int radial_countdown_side_length = 2131165719;
    public static int radial_countdown_text_size = 2131165720;
    public static int radial_countdown_top_margin = 2131165721;
    public static int replay_view_size = 2131165722;
    public static int skip_view_size = 2131165723;
    public static int smaato_sdk_core_activity_margin = 2131165724;
    public static int smaato_sdk_video_default_background_stroke_width = 2131165725;
    public static int smaato_sdk_video_default_stroke_width = 2131165726;
    public static int smaato_sdk_video_progress_label_font_size = 2131165727;
    public static int smaato_sdk_video_touch_target_minimum = 2131165728;
    /**
     * This field is 341 fields after fab_margin, and 2131165388 + 341 = 2131165729. The test_
     * names here are ordinary public fields like the rest, with their own distinct values in the
     * same run.
     */
    public static int test_mtrl_calendar_day_cornerSize = 2131165729;
    public static int test_navigation_bar_active_item_max_width = 2131165730;
    public static int test_navigation_bar_active_item_min_width = 2131165731;
    public static int test_navigation_bar_active_text_size = 2131165732;
    public static int test_navigation_bar_elevation = 2131165733;
    public static int test_navigation_bar_height = 2131165734;
    public static int test_navigation_bar_icon_size = 2131165735;
    public static int test_navigation_bar_item_max_width = 2131165736;
    public static int test_navigation_bar_item_min_width = 2131165737;
    public static int test_navigation_bar_label_padding = 2131165738;
    public static int test_navigation_bar_shadow_height = 2131165739;
    public static int test_navigation_bar_text_size = 2131165740;
    /**
     * This field comes before text_margin because a capital 'S' is below an underscore. The three
     * camel-case names take 2131165741 through 2131165743, and text_margin follows with
     * 2131165744.
     */
    public static int textSizeAlarmName = 2131165741;
    public static int textSizeAlarmTitle = 2131165742;
    public static int textSizeDaysInRV = 2131165743;
    public static int text_margin = 2131165744;
    public static int tooltip_corner_radius = 2131165745;
    public static int tooltip_horizontal_padding = 2131165746;
    public static int tooltip_margin = 2131165747;
    public static int tooltip_precise_anchor_extra_offset = 2131165748;
    public static int tooltip_precise_anchor_threshold = 2131165749;
    public static int tooltip_vertical_padding = 2131165750;
    public static int tooltip_y_offset_non_touch = 2131165751;
    public static int tooltip_y_offset_touch = 2131165752;
    /**
     * This is the last and largest value, 2131165753, which is 365 fields after fab_margin. The
     * whole class spans 2131165266 to 2131165753, a width of 487, using 451 distinct values. The
     * top value leaves 16317894 below Integer.MAX_VALUE, so adding any offset up to that size to a
     * value stays within the int range.
     */
    public static int widget_margin = 2131165753;
}
