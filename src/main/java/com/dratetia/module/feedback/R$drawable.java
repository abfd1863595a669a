/*
 * Maps names to fixed int identifiers through public static final int fields. The class holds no
 * state and no logic beyond these constants and a private constructor. Fields are declared in
 * ascending name order, and their values strictly increase in that same order, so every value is
 * distinct. Callers refer to an identifier by field name and never by its number, since the
 * numbers follow no formula that code could rely on.
 */
package com.dratetia.module.feedback;

/**
 * The class is final and its only constructor is private, so it can't be subclassed or
 * instantiated and serves purely as a namespace for the constants. The dollar sign is a legal
 * identifier character, so other code references the class as R$drawable exactly as written.
 */
public final class R$drawable {
    /**
     * Each field is a compile-time constant, so javac copies its literal value into every class
     * that reads it. Editing a number here therefore has no effect on classes that are already
     * compiled until they are rebuilt. The same property lets these fields serve as switch case
     * labels, and because no two values are equal, a switch over any of them never hits a
     * duplicate-label error.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131165190;
    public static final int abc_action_bar_item_background_material = 2131165191;
    public static final int abc_btn_borderless_material = 2131165192;
    public static final int abc_btn_check_material = 2131165193;
    /**
     * The numbers are not contiguous, so code must not derive one identifier from another by
     * arithmetic. For example, abc_btn_check_material is 2131165193 but the next field holds
     * 2131165195, a step of 2, so adding 1 to the first gives a value that no field here holds.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 2131165195;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131165196;
    public static final int abc_btn_colored_material = 2131165197;
    public static final int abc_btn_default_mtrl_shape = 2131165198;
    public static final int abc_btn_radio_material = 2131165199;
    /**
     * The same step of 2 appears here: abc_btn_radio_material is 2131165199 and this field is
     * 2131165201, while the two mtrl_015 and mtrl_00001 entries that follow step by 1.
     */
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131165201;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131165202;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131165203;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131165204;
    public static final int abc_cab_background_internal_bg = 2131165205;
    public static final int abc_cab_background_top_material = 2131165206;
    public static final int abc_cab_background_top_mtrl_alpha = 2131165207;
    public static final int abc_control_background_material = 2131165208;
    public static final int abc_dialog_material_background = 2131165209;
    public static final int abc_edit_text_material = 2131165210;
    public static final int abc_ic_ab_back_material = 2131165211;
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131165212;
    public static final int abc_ic_clear_material = 2131165213;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131165214;
    public static final int abc_ic_go_search_api_material = 2131165215;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131165216;
    public static final int abc_ic_menu_cut_mtrl_alpha = 2131165217;
    public static final int abc_ic_menu_overflow_material = 2131165218;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131165219;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131165220;
    public static final int abc_ic_menu_share_mtrl_alpha = 2131165221;
    public static final int abc_ic_search_api_material = 2131165222;
    public static final int abc_ic_star_black_16dp = 2131165223;
    public static final int abc_ic_star_black_36dp = 2131165224;
    public static final int abc_ic_star_black_48dp = 2131165225;
    public static final int abc_ic_star_half_black_16dp = 2131165226;
    public static final int abc_ic_star_half_black_36dp = 2131165227;
    public static final int abc_ic_star_half_black_48dp = 2131165228;
    public static final int abc_ic_voice_search_api_material = 2131165229;
    public static final int abc_item_background_holo_dark = 2131165230;
    public static final int abc_item_background_holo_light = 2131165231;
    public static final int abc_list_divider_material = 2131165232;
    public static final int abc_list_divider_mtrl_alpha = 2131165233;
    public static final int abc_list_focused_holo = 2131165234;
    public static final int abc_list_longpressed_holo = 2131165235;
    public static final int abc_list_pressed_holo_dark = 2131165236;
    public static final int abc_list_pressed_holo_light = 2131165237;
    public static final int abc_list_selector_background_transition_holo_dark = 2131165238;
    public static final int abc_list_selector_background_transition_holo_light = 2131165239;
    public static final int abc_list_selector_disabled_holo_dark = 2131165240;
    public static final int abc_list_selector_disabled_holo_light = 2131165241;
    public static final int abc_list_selector_holo_dark = 2131165242;
    public static final int abc_list_selector_holo_light = 2131165243;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131165244;
    public static final int abc_popup_background_mtrl_mult = 2131165245;
    public static final int abc_ratingbar_indicator_material = 2131165246;
    public static final int abc_ratingbar_material = 2131165247;
    public static final int abc_ratingbar_small_material = 2131165248;
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131165249;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131165250;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131165251;
    public static final int abc_scrubber_primary_mtrl_alpha = 2131165252;
    public static final int abc_scrubber_track_mtrl_alpha = 2131165253;
    public static final int abc_seekbar_thumb_material = 2131165254;
    public static final int abc_seekbar_tick_mark_material = 2131165255;
    public static final int abc_seekbar_track_material = 2131165256;
    public static final int abc_spinner_mtrl_am_alpha = 2131165257;
    public static final int abc_spinner_textfield_background_material = 2131165258;
    public static final int abc_switch_thumb_material = 2131165259;
    public static final int abc_switch_track_mtrl_alpha = 2131165260;
    public static final int abc_tab_indicator_material = 2131165261;
    public static final int abc_tab_indicator_mtrl_alpha = 2131165262;
    public static final int abc_text_cursor_material = 2131165263;
    public static final int abc_text_select_handle_left_mtrl_dark = 2131165264;
    public static final int abc_text_select_handle_left_mtrl_light = 2131165265;
    public static final int abc_text_select_handle_middle_mtrl_dark = 2131165266;
    public static final int abc_text_select_handle_middle_mtrl_light = 2131165267;
    public static final int abc_text_select_handle_right_mtrl_dark = 2131165268;
    public static final int abc_text_select_handle_right_mtrl_light = 2131165269;
    public static final int abc_textfield_activated_mtrl_alpha = 2131165270;
    public static final int abc_textfield_default_mtrl_alpha = 2131165271;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131165272;
    public static final int abc_textfield_search_default_mtrl_alpha = 2131165273;
    public static final int abc_textfield_search_material = 2131165274;
    public static final int abc_vector_test = 2131165275;
    /**
     * af0 sits between abc_vector_test and avd_hide_password only because entries are kept in name
     * order ('f' sorts before 'v'), and its value 2131165276 falls between 2131165275 and
     * 2131165278, preserving the ascending sequence.
     */
    public static final int af0 = 2131165276;
    public static final int avd_hide_password = 2131165278;
    public static final int avd_show_password = 2131165279;
    /**
     * The clfb_ entries start at 2131165321, 42 above avd_show_password's 2131165279, and run up
     * to 2131165351 with each value larger than the last. Field names must be written exactly as
     * spelled here, including any unusual spellings, or the reference will not compile.
     */
    public static final int clfb_alert_network_error = 2131165321;
    public static final int clfb_alert_no_content = 2131165322;
    public static final int clfb_arrow_right_gray = 2131165323;
    public static final int clfb_feedback_photo_add_icon = 2131165324;
    public static final int clfb_feedback_photo_delete_btn = 2131165325;
    /**
     * The _narml and _press pair sort by their suffixes, giving 2131165326 and 2131165327 in that
     * order.
     */
    public static final int clfb_g_whilte_btn_bg_narml = 2131165326;
    public static final int clfb_g_whilte_btn_bg_press = 2131165327;
    public static final int clfb_generic_back_btn = 2131165328;
    public static final int clfb_list_foot_loading = 2131165329;
    public static final int clfb_mutil_photo_select_icon = 2131165330;
    public static final int clfb_mutil_photo_select_icon_v = 2131165331;
    public static final int clfb_mutil_photo_sure_btn_bg = 2131165332;
    public static final int clfb_photo_bg_icon = 2131165333;
    public static final int clfb_pull_refresh_loading = 2131165334;
    public static final int clfb_refresh = 2131165335;
    public static final int clfb_select_no = 2131165336;
    public static final int clfb_select_yes = 2131165337;
    public static final int clfb_selector_button_blue = 2131165338;
    public static final int clfb_selector_button_green = 2131165339;
    public static final int clfb_selector_button_red = 2131165340;
    public static final int clfb_selector_default_white_press_gray = 2131165341;
    public static final int clfb_selector_mutil_photo_select = 2131165342;
    public static final int clfb_selector_rounded_blue_btn = 2131165343;
    public static final int clfb_selector_rounded_red_btn = 2131165344;
    public static final int clfb_selector_shape_list_item_white_bg = 2131165345;
    public static final int clfb_selector_submit_bg = 2131165346;
    public static final int clfb_shape_g_body_top_shadow = 2131165347;
    public static final int clfb_shape_photo_sub_view_item_bg = 2131165348;
    public static final int clfb_shape_progress_dialog_background = 2131165349;
    /**
     * A field with the same suffix exists under clui_ (clui_shape_red_circle = 2131165427). The
     * two are distinct constants, so picking the wrong prefix silently yields a different
     * identifier rather than a compile error.
     */
    public static final int clfb_shape_red_circle = 2131165350;
    public static final int clfb_shape_rounded_white_btn = 2131165351;
    /**
     * clpm_alert_no_content (2131165357) and clfb_alert_no_content (2131165322) differ only in
     * prefix and hold different values, so each prefix's constant must be used where that prefix
     * is intended.
     */
    public static final int clpm_alert_no_content = 2131165357;
    public static final int clpm_icon_error = 2131165358;
    public static final int clpm_icon_hint = 2131165359;
    public static final int clpm_icon_success = 2131165360;
    public static final int clpm_photo_place_holder = 2131165361;
    public static final int clpm_select_photo_complete_btn_bg = 2131165362;
    public static final int clpm_select_photo_number_bg = 2131165363;
    public static final int clpm_selected_photo_bg = 2131165364;
    public static final int clpm_selector_check = 2131165365;
    public static final int clpm_selector_white_pressed_gray = 2131165366;
    public static final int clpm_shape_black_rounded_bg = 2131165367;
    public static final int clpm_shape_top_shadow = 2131165368;
    public static final int clpm_svg_icon_arrow_right_gray = 2131165369;
    public static final int clpm_svg_icon_arrow_right_gray_wrapper = 2131165370;
    public static final int clpm_svg_icon_checked = 2131165371;
    public static final int clpm_svg_icon_unchecked = 2131165372;
    public static final int clpm_take_photo_btn = 2131165373;
    /**
     * The clui_ entries span 2131165402 to 2131165438, with steps of more than 1 at a few points,
     * such as 2131165402 to 2131165404 here and 2131165427 to 2131165430 before
     * clui_switcher_first_bg.
     */
    public static final int clui_alert_wifi = 2131165402;
    public static final int clui_generic_back_icon = 2131165404;
    public static final int clui_generic_back_icon_v = 2131165405;
    public static final int clui_generic_dratetia_loading = 2131165406;
    public static final int clui_generic_gif_album_icon = 2131165407;
    public static final int clui_generic_gif_icon = 2131165408;
    public static final int clui_ic_no_data = 2131165409;
    public static final int clui_icon_vip_crown = 2131165410;
    public static final int clui_indicator_circle = 2131165411;
    public static final int clui_loading_bg = 2131165412;
    /**
     * clui_loading_bg2 follows clui_loading_bg because a name that is a prefix of another sorts
     * first, so the values 2131165412 and 2131165413 keep the same order.
     */
    public static final int clui_loading_bg2 = 2131165413;
    public static final int clui_loading_car = 2131165414;
    public static final int clui_loading_car_wheel = 2131165415;
    public static final int clui_loading_listview_juhua_icon = 2131165416;
    public static final int clui_navigation_bar_bg = 2131165417;
    public static final int clui_profile_icon_defalut_avatar = 2131165418;
    public static final int clui_progress_bar_drawable = 2131165419;
    public static final int clui_progress_bar_drawable_bg = 2131165420;
    public static final int clui_pull_list_ablum_progress = 2131165421;
    public static final int clui_round_circle = 2131165422;
    public static final int clui_selector_generic_back_btn = 2131165423;
    public static final int clui_selector_ripple_main_btn = 2131165424;
    public static final int clui_selector_titlebar_item_bg = 2131165425;
    public static final int clui_selector_transparent = 2131165426;
    public static final int clui_shape_red_circle = 2131165427;
    /**
     * This value is 3 above the preceding clui_shape_red_circle (2131165427), another point where
     * ordering is kept but adjacency is not.
     */
    public static final int clui_switcher_first_bg = 2131165430;
    public static final int clui_text_web_icon = 2131165431;
    public static final int clui_tips_dialog_fail_icon = 2131165432;
    public static final int clui_tips_dialog_success_icon = 2131165433;
    public static final int clui_tips_popwin_dialog_bg = 2131165434;
    public static final int clui_top_bottom_line = 2131165435;
    public static final int clui_user_head_v_icon = 2131165438;
    public static final int design_bottom_navigation_item_background = 2131165443;
    public static final int design_fab_background = 2131165444;
    public static final int design_ic_visibility = 2131165445;
    public static final int design_ic_visibility_off = 2131165446;
    public static final int design_password_eye = 2131165447;
    public static final int design_snackbar_background = 2131165448;
    public static final int ic_mtrl_chip_checked_black = 2131165492;
    public static final int ic_mtrl_chip_checked_circle = 2131165493;
    public static final int ic_mtrl_chip_close_circle = 2131165494;
    /**
     * This is the widest step in the class: ic_mtrl_chip_close_circle is 2131165494 and this field
     * is 2131165681, a difference of 187, which is why no code should assume a dense range between
     * neighbours.
     */
    public static final int mtrl_tabs_default_indicator = 2131165681;
    public static final int navigation_empty_icon = 2131165682;
    public static final int notification_action_background = 2131165684;
    public static final int notification_bg = 2131165685;
    public static final int notification_bg_low = 2131165686;
    /**
     * The notification_bg_ entries order by suffix (low, low_normal, low_pressed, normal,
     * normal_pressed), and their values 2131165686 through 2131165689 ascend with them.
     */
    public static final int notification_bg_low_normal = 2131165687;
    public static final int notification_bg_low_pressed = 2131165688;
    public static final int notification_bg_normal = 2131165689;
    public static final int notification_bg_normal_pressed = 2131165690;
    public static final int notification_icon_background = 2131165691;
    public static final int notification_template_icon_bg = 2131165692;
    public static final int notification_template_icon_low_bg = 2131165693;
    public static final int notification_tile_bg = 2131165694;
    /**
     * notify_ sorts after every notification_ name because at the sixth letter 'y' comes after
     * 'i', so its value 2131165695 follows notification_tile_bg's 2131165694.
     */
    public static final int notify_panel_notification_icon_bg = 2131165695;
    public static final int ptr_rotate_arrow = 2131165698;
    public static final int tooltip_frame_dark = 2131165791;
    /**
     * This is the largest value here, 2131165792, which is still below Integer.MAX_VALUE
     * (2147483647), so every constant is a positive int with no overflow when stored or compared.
     */
    public static final int tooltip_frame_light = 2131165792;

    /**
     * An empty private body is enough to block the implicit public constructor, so the class can't
     * be instantiated, even by code in the same package.
     */
    private R$drawable() {
    }
}
