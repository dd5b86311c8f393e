/*
 * Holds integer identifiers for drawable resources as public compile-time constants, one field per
 * drawable name, with no methods and no state that changes. Callers read a field and pass the int
 * on to whatever loads the drawable; the class itself never resolves or loads anything. Each field
 * is a static final int set from a literal, so Java copies the value into every class that reads
 * it at compile time, and an edited value only reaches callers that are recompiled. The values are
 * neither contiguous nor sorted in declaration order, so code should store or compare them, never
 * compute one from another.
 */
package com.bytedance.gromore;

/**
 * Declared final and given only a private constructor, so it can be neither subclassed nor
 * instantiated and serves purely as a namespace for the constants below. No two fields here share
 * a value, so an int read from any one of them identifies exactly one name in this class. That
 * holds only within this class; nothing shown here says whether other constant classes avoid these
 * numbers.
 */
public final class R$drawable {
    /**
     * The block of names starting with abc_ runs in ascending value order from 2131165791 up to
     * 2131165869 at abc_vector_test. Ascending does not mean contiguous, as the entries below
     * show, so a loop that steps by one from the first ID would hit values no field here declares.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131165791;
    public static final int abc_action_bar_item_background_material = 2131165792;
    public static final int abc_btn_borderless_material = 2131165793;
    public static final int abc_btn_check_material = 2131165794;
    /**
     * The value 2131165795 is not assigned to any field: abc_btn_check_material is 2131165794 and
     * this one is 2131165796. The name that follows alphabetically is therefore two away, not one,
     * so code that derives a neighbouring drawable by adding one would pick the wrong value.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 2131165796;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131165797;
    public static final int abc_btn_colored_material = 2131165798;
    public static final int abc_btn_default_mtrl_shape = 2131165799;
    public static final int abc_btn_radio_material = 2131165800;
    /**
     * The same skip of one appears here: abc_btn_radio_material is 2131165800 and this field is
     * 2131165802, leaving 2131165801 unassigned in this class.
     */
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131165802;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131165803;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131165804;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131165805;
    public static final int abc_cab_background_internal_bg = 2131165806;
    public static final int abc_cab_background_top_material = 2131165807;
    public static final int abc_cab_background_top_mtrl_alpha = 2131165808;
    public static final int abc_control_background_material = 2131165809;
    public static final int abc_dialog_material_background = 2131165810;
    public static final int abc_edit_text_material = 2131165811;
    public static final int abc_ic_ab_back_material = 2131165812;
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131165813;
    public static final int abc_ic_clear_material = 2131165814;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131165815;
    public static final int abc_ic_go_search_api_material = 2131165816;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131165817;
    public static final int abc_ic_menu_cut_mtrl_alpha = 2131165818;
    public static final int abc_ic_menu_overflow_material = 2131165819;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131165820;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131165821;
    public static final int abc_ic_menu_share_mtrl_alpha = 2131165822;
    public static final int abc_ic_search_api_material = 2131165823;
    public static final int abc_ic_voice_search_api_material = 2131165824;
    public static final int abc_item_background_holo_dark = 2131165825;
    public static final int abc_item_background_holo_light = 2131165826;
    public static final int abc_list_divider_material = 2131165827;
    public static final int abc_list_divider_mtrl_alpha = 2131165828;
    public static final int abc_list_focused_holo = 2131165829;
    public static final int abc_list_longpressed_holo = 2131165830;
    public static final int abc_list_pressed_holo_dark = 2131165831;
    public static final int abc_list_pressed_holo_light = 2131165832;
    public static final int abc_list_selector_background_transition_holo_dark = 2131165833;
    public static final int abc_list_selector_background_transition_holo_light = 2131165834;
    public static final int abc_list_selector_disabled_holo_dark = 2131165835;
    public static final int abc_list_selector_disabled_holo_light = 2131165836;
    public static final int abc_list_selector_holo_dark = 2131165837;
    public static final int abc_list_selector_holo_light = 2131165838;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131165839;
    public static final int abc_popup_background_mtrl_mult = 2131165840;
    public static final int abc_ratingbar_indicator_material = 2131165841;
    public static final int abc_ratingbar_material = 2131165842;
    public static final int abc_ratingbar_small_material = 2131165843;
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131165844;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131165845;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131165846;
    public static final int abc_scrubber_primary_mtrl_alpha = 2131165847;
    public static final int abc_scrubber_track_mtrl_alpha = 2131165848;
    public static final int abc_seekbar_thumb_material = 2131165849;
    public static final int abc_seekbar_tick_mark_material = 2131165850;
    public static final int abc_seekbar_track_material = 2131165851;
    public static final int abc_spinner_mtrl_am_alpha = 2131165852;
    public static final int abc_spinner_textfield_background_material = 2131165853;
    /**
     * Two values are skipped before this field: abc_spinner_textfield_background_material is
     * 2131165853 and this one is 2131165856, so 2131165854 and 2131165855 have no field here.
     */
    public static final int abc_switch_thumb_material = 2131165856;
    public static final int abc_switch_track_mtrl_alpha = 2131165857;
    public static final int abc_tab_indicator_material = 2131165858;
    public static final int abc_tab_indicator_mtrl_alpha = 2131165859;
    public static final int abc_text_cursor_material = 2131165860;
    /**
     * Three values are skipped: abc_text_cursor_material is 2131165860 and this field is
     * 2131165864. After this the abc_ run continues without skips through 2131165869.
     */
    public static final int abc_textfield_activated_mtrl_alpha = 2131165864;
    public static final int abc_textfield_default_mtrl_alpha = 2131165865;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131165866;
    public static final int abc_textfield_search_default_mtrl_alpha = 2131165867;
    public static final int abc_textfield_search_material = 2131165868;
    public static final int abc_vector_test = 2131165869;
    /**
     * After abc_vector_test at 2131165869 the next value is 2131165962, a jump of 93. Values from
     * different name prefixes are not adjacent, so the range of one prefix cannot be inferred from
     * another.
     */
    public static final int bg_round_blue = 2131165962;
    public static final int bg_round_white = 2131165963;
    /**
     * Consecutive pair 2131166051 and 2131166052; the two names share a prefix and differ only in
     * suffix, and their values differ by one.
     */
    public static final int ic_launcher_background = 2131166051;
    public static final int ic_launcher_foreground = 2131166052;
    /**
     * Another consecutive pair, 2131166310 and 2131166311, separated by 258 from the previous pair
     * above.
     */
    public static final int live_loading_anim = 2131166310;
    public static final int live_loading_background = 2131166311;
    /**
     * The notification and notify_panel names form an unbroken run of twelve values, 2131166343
     * through 2131166354, with no skipped number inside it.
     */
    public static final int notification_action_background = 2131166343;
    public static final int notification_bg = 2131166344;
    public static final int notification_bg_low = 2131166345;
    public static final int notification_bg_low_normal = 2131166346;
    public static final int notification_bg_low_pressed = 2131166347;
    public static final int notification_bg_normal = 2131166348;
    public static final int notification_bg_normal_pressed = 2131166349;
    public static final int notification_icon_background = 2131166350;
    public static final int notification_template_icon_bg = 2131166351;
    public static final int notification_template_icon_low_bg = 2131166352;
    public static final int notification_tile_bg = 2131166353;
    public static final int notify_panel_notification_icon_bg = 2131166354;
    /**
     * Consecutive pair 2131166694 and 2131166695. The next value numerically, 2131166697 for
     * tt_ad_download_progress_bar_horizontal, is declared further down after the ttdownloader_
     * block, not here.
     */
    public static final int tooltip_frame_dark = 2131166694;
    public static final int tooltip_frame_light = 2131166695;
    /**
     * Declaration order and value order part ways from here. This ttdownloader_ block holds
     * 2131166846 through 2131166856, yet the tt_ block declared after it starts lower, at
     * 2131166697. Sorting the fields by value would move this whole block to the end of the file,
     * after tt_wriggle_union_white at 2131166845.
     */
    public static final int ttdownloader_bg_appinfo_btn = 2131166846;
    public static final int ttdownloader_bg_appinfo_dialog = 2131166847;
    public static final int ttdownloader_bg_button_blue_corner = 2131166848;
    public static final int ttdownloader_bg_kllk_btn1 = 2131166849;
    public static final int ttdownloader_bg_kllk_btn2 = 2131166850;
    public static final int ttdownloader_bg_transparent = 2131166851;
    public static final int ttdownloader_bg_white_corner = 2131166852;
    public static final int ttdownloader_dash_line = 2131166853;
    public static final int ttdownloader_icon_back_arrow = 2131166854;
    public static final int ttdownloader_icon_download = 2131166855;
    public static final int ttdownloader_icon_yes = 2131166856;
    /**
     * Start of the tt_ block, whose values climb from 2131166697 to 2131166845 in declaration
     * order. Within it the run is unbroken except where noted below, so for two tt_ fields the
     * later one always has the larger value.
     */
    public static final int tt_ad_download_progress_bar_horizontal = 2131166697;
    public static final int tt_ad_logo = 2131166698;
    public static final int tt_ad_logo_backup = 2131166699;
    public static final int tt_ad_logo_new = 2131166700;
    public static final int tt_ad_logo_small = 2131166701;
    public static final int tt_ad_skip_btn_bg = 2131166702;
    /**
     * Three consecutive values, 2131166703 to 2131166705, for names that differ only in their last
     * segment; each is a separate drawable and none is computed from another.
     */
    public static final int tt_adapter_baidu_logo = 2131166703;
    public static final int tt_adapter_gdt_logo = 2131166704;
    public static final int tt_adapter_ks_logo = 2131166705;
    public static final int tt_adl_action_bg = 2131166706;
    public static final int tt_adl_action_new_bg = 2131166707;
    public static final int tt_adl_download_progress_bar_horizontal = 2131166708;
    public static final int tt_adl_download_progress_bar_horizontal_new = 2131166709;
    public static final int tt_adl_install_action_bg = 2131166710;
    public static final int tt_app_detail_back_btn = 2131166711;
    public static final int tt_app_detail_black = 2131166712;
    public static final int tt_app_detail_info = 2131166713;
    public static final int tt_appdownloader_action_bg = 2131166714;
    public static final int tt_appdownloader_action_new_bg = 2131166715;
    public static final int tt_appdownloader_ad_detail_download_progress = 2131166716;
    public static final int tt_appdownloader_detail_download_success_bg = 2131166717;
    public static final int tt_appdownloader_download_progress_bar_horizontal = 2131166718;
    public static final int tt_appdownloader_download_progress_bar_horizontal_new = 2131166719;
    public static final int tt_appdownloader_download_progress_bar_horizontal_night = 2131166720;
    public static final int tt_arrow_down = 2131166721;
    public static final int tt_arrow_left = 2131166722;
    public static final int tt_arrow_right = 2131166723;
    public static final int tt_arrow_up = 2131166724;
    public static final int tt_back_video = 2131166725;
    /**
     * The value 2131166726 is skipped: tt_back_video is 2131166725 and this field is 2131166727.
     */
    public static final int tt_blue_hand = 2131166727;
    public static final int tt_browser_progress_style = 2131166728;
    public static final int tt_close_btn = 2131166729;
    public static final int tt_close_move_details_normal = 2131166730;
    public static final int tt_copy_privacy_url_btn = 2131166731;
    public static final int tt_coupon_bg = 2131166732;
    public static final int tt_dislike_icon = 2131166733;
    public static final int tt_dislike_icon2 = 2131166734;
    public static final int tt_dislike_icon_inter_night = 2131166735;
    public static final int tt_dislike_icon_night = 2131166736;
    public static final int tt_download_btn_bg = 2131166737;
    public static final int tt_download_dialog_btn_bg = 2131166738;
    public static final int tt_ecomm_page_backup_img = 2131166739;
    public static final int tt_ecomm_page_btn_bg = 2131166740;
    public static final int tt_ecomm_page_line = 2131166741;
    public static final int tt_enlarge_video = 2131166742;
    public static final int tt_forward_video = 2131166743;
    /**
     * The value 2131166744 is skipped: tt_forward_video is 2131166743 and this field is
     * 2131166745.
     */
    public static final int tt_ic_back_light = 2131166745;
    public static final int tt_ic_top_again_bg = 2131166746;
    public static final int tt_ic_top_arrow_right = 2131166747;
    public static final int tt_icon_live_video = 2131166748;
    public static final int tt_im_fs_handle = 2131166749;
    public static final int tt_im_fs_tip = 2131166750;
    /**
     * The value 2131166751 is skipped: tt_im_fs_tip is 2131166750 and this field is 2131166752.
     * From here the tt_ run continues without skips to the end of the file.
     */
    public static final int tt_live_ad_loading_btn_status = 2131166752;
    public static final int tt_live_ad_status_icon = 2131166753;
    public static final int tt_live_avatar_bg = 2131166754;
    public static final int tt_live_feed_status_icon = 2131166755;
    public static final int tt_live_icon_red = 2131166756;
    public static final int tt_live_loading = 2131166757;
    public static final int tt_live_video_loading_progress = 2131166758;
    public static final int tt_lu_backup_img = 2131166759;
    public static final int tt_mute = 2131166760;
    public static final int tt_new_pause_video = 2131166761;
    public static final int tt_new_play_video = 2131166762;
    public static final int tt_normalscreen_loading = 2131166763;
    public static final int tt_open_app_detail_download_btn_bg = 2131166764;
    public static final int tt_open_app_detail_list_item = 2131166765;
    public static final int tt_play_movebar_textpage = 2131166766;
    public static final int tt_playable_btn_bk = 2131166767;
    public static final int tt_playable_game_icon = 2131166768;
    /**
     * Paired names with empty and full variants sit on adjacent values, 2131166769 and 2131166770,
     * but that adjacency is only how these literals fall; code must still reference each field by
     * name to switch between them.
     */
    public static final int tt_ratingbar_empty_star2 = 2131166769;
    public static final int tt_ratingbar_full_star2 = 2131166770;
    public static final int tt_refreshing_video_textpage = 2131166771;
    public static final int tt_refreshing_video_textpage_normal = 2131166772;
    public static final int tt_refreshing_video_textpage_pressed = 2131166773;
    public static final int tt_retain_gift = 2131166774;
    public static final int tt_reward_again_gift = 2131166775;
    public static final int tt_reward_auth_gold_icon = 2131166776;
    public static final int tt_reward_box_time_bg = 2131166777;
    public static final int tt_reward_browse_multi_icon = 2131166778;
    public static final int tt_reward_chest_box = 2131166779;
    public static final int tt_reward_chest_btn_bg = 2131166780;
    public static final int tt_reward_chest_gift2 = 2131166781;
    public static final int tt_reward_chest_gift_open2 = 2131166782;
    public static final int tt_reward_chest_tip = 2131166783;
    public static final int tt_reward_coin = 2131166784;
    public static final int tt_reward_dislike_icon = 2131166785;
    public static final int tt_reward_full_feedback = 2131166786;
    public static final int tt_reward_full_mute = 2131166787;
    public static final int tt_reward_full_unmute = 2131166788;
    public static final int tt_right_arrow = 2131166789;
    public static final int tt_saas_close = 2131166790;
    public static final int tt_shadow_fullscreen_top = 2131166791;
    public static final int tt_shop_page_red_bag = 2131166792;
    public static final int tt_shop_page_return = 2131166793;
    public static final int tt_shrink_fullscreen = 2131166794;
    public static final int tt_shrink_video = 2131166795;
    public static final int tt_skip_btn = 2131166796;
    /**
     * The tt_splash_ names occupy one unbroken run from 2131166797 to 2131166823, twenty-seven
     * values in declaration order.
     */
    public static final int tt_splash_ad_backup_bg = 2131166797;
    public static final int tt_splash_ad_backup_btn_bg = 2131166798;
    public static final int tt_splash_arrow = 2131166799;
    public static final int tt_splash_card_btn_bg = 2131166800;
    public static final int tt_splash_card_close = 2131166801;
    public static final int tt_splash_card_feedback_bg = 2131166802;
    public static final int tt_splash_card_shake = 2131166803;
    public static final int tt_splash_click_bar_go = 2131166804;
    public static final int tt_splash_hand = 2131166805;
    public static final int tt_splash_hand2 = 2131166806;
    public static final int tt_splash_hand3 = 2131166807;
    public static final int tt_splash_mute = 2131166808;
    public static final int tt_splash_rock = 2131166809;
    public static final int tt_splash_shake_hand = 2131166810;
    public static final int tt_splash_slide_right_bg = 2131166811;
    public static final int tt_splash_slide_right_circle = 2131166812;
    public static final int tt_splash_slide_up_10 = 2131166813;
    public static final int tt_splash_slide_up_arrow = 2131166814;
    public static final int tt_splash_slide_up_bg = 2131166815;
    public static final int tt_splash_slide_up_circle = 2131166816;
    public static final int tt_splash_slide_up_finger = 2131166817;
    public static final int tt_splash_twist = 2131166818;
    public static final int tt_splash_unlock_btn_bg = 2131166819;
    public static final int tt_splash_unlock_icon_empty = 2131166820;
    public static final int tt_splash_unlock_image_arrow = 2131166821;
    public static final int tt_splash_unlock_image_go = 2131166822;
    public static final int tt_splash_unmute = 2131166823;
    /**
     * The four tt_star names run from 2131166824 to 2131166827 in declaration order.
     */
    public static final int tt_star = 2131166824;
    public static final int tt_star_empty_bg = 2131166825;
    public static final int tt_star_full_bg = 2131166826;
    public static final int tt_star_thick = 2131166827;
    public static final int tt_stop_movebar_textpage = 2131166828;
    public static final int tt_suggestion_logo = 2131166829;
    public static final int tt_tooltip_people = 2131166830;
    public static final int tt_ugen_back = 2131166831;
    public static final int tt_ugen_close = 2131166832;
    public static final int tt_ugen_logo = 2131166833;
    public static final int tt_ugen_muted = 2131166834;
    public static final int tt_ugen_rating_star = 2131166835;
    public static final int tt_ugen_unmuted = 2131166836;
    public static final int tt_unmute = 2131166837;
    public static final int tt_user = 2131166838;
    public static final int tt_video_close_drawable = 2131166839;
    public static final int tt_video_loading_progress_bar = 2131166840;
    public static final int tt_white_hand = 2131166841;
    public static final int tt_white_righterbackicon_titlebar = 2131166842;
    public static final int tt_white_slide_up = 2131166843;
    /**
     * Highest value in the tt_ block, 2131166845, one below the first ttdownloader_ value
     * 2131166846 declared earlier, so together the two blocks cover 2131166697 through 2131166856
     * apart from the three skipped values noted above.
     */
    public static final int tt_wriggle_union = 2131166844;
    public static final int tt_wriggle_union_white = 2131166845;
    /**
     * Private and empty, so no instance of this class can be created from outside it; the
     * constants are read statically and nothing here needs an object.
     */
    private R$drawable() {
    }
}
