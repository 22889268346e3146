/*
 * Declares named int constants, one public static final field each, with no methods or instance
 * state. Each is a compile-time constant, so Java copies the value into every class that reads it,
 * and a changed number reaches a caller only once that caller is recompiled too. Fields appear in
 * ASCII name order, and their values rise strictly from top to bottom. The values are unique but
 * not contiguous, so a new field needs a value that keeps both orders if that layout is to hold.
 */
package app.citypicker;

public final class StringResources {

    /**
     * The abc_ run is 27 fields with consecutive values, 2131689486 through 2131689512, one apart
     * in declaration order.
     */
    public static final int abc_action_bar_home_description = 2131689486;

    public static final int abc_action_bar_up_description = 2131689487;

    public static final int abc_action_menu_overflow_description = 2131689488;

    public static final int abc_action_mode_done = 2131689489;

    public static final int abc_activity_chooser_view_see_all = 2131689490;

    public static final int abc_activitychooserview_choose_application = 2131689491;

    public static final int abc_capital_off = 2131689492;

    public static final int abc_capital_on = 2131689493;

    public static final int abc_menu_alt_shortcut_label = 2131689494;

    public static final int abc_menu_ctrl_shortcut_label = 2131689495;

    public static final int abc_menu_delete_shortcut_label = 2131689496;

    public static final int abc_menu_enter_shortcut_label = 2131689497;

    public static final int abc_menu_function_shortcut_label = 2131689498;

    public static final int abc_menu_meta_shortcut_label = 2131689499;

    public static final int abc_menu_shift_shortcut_label = 2131689500;

    public static final int abc_menu_space_shortcut_label = 2131689501;

    public static final int abc_menu_sym_shortcut_label = 2131689502;

    public static final int abc_prepend_shortcut_label = 2131689503;

    /**
     * abc_search_hint and search_hint near the end are separate fields with different values,
     * 2131689504 and 2131689638, so one cannot stand in for the other.
     */
    public static final int abc_search_hint = 2131689504;

    public static final int abc_searchview_description_clear = 2131689505;

    public static final int abc_searchview_description_query = 2131689506;

    public static final int abc_searchview_description_search = 2131689507;

    public static final int abc_searchview_description_submit = 2131689508;

    public static final int abc_searchview_description_voice = 2131689509;

    public static final int abc_shareactionprovider_share_with = 2131689510;

    public static final int abc_shareactionprovider_share_with_application = 2131689511;

    public static final int abc_toolbar_collapse_description = 2131689512;

    /**
     * This is the first gap: abc_toolbar_collapse_description is 2131689512 and app_name is
     * 2131689516, so adding one to a value does not always give the next field's value.
     */
    public static final int app_name = 2131689516;

    public static final int appbar_scrolling_view_behavior = 2131689517;

    /**
     * The gap here is larger: appbar_scrolling_view_behavior is 2131689517 and this field is
     * 2131689557, a step of 40.
     */
    public static final int bottom_sheet_behavior = 2131689557;

    public static final int character_counter_content_description = 2131689558;

    public static final int character_counter_overflowed_content_description = 2131689559;

    public static final int character_counter_pattern = 2131689560;

    public static final int chip_text = 2131689561;

    public static final int clear_text_end_icon_content_description = 2131689562;

    /**
     * There is a gap of four after clear_text_end_icon_content_description, 2131689562 to
     * 2131689566, and from here the values run one apart up to location_select at 2131689573.
     */
    public static final int error_icon_content_description = 2131689566;

    public static final int exposed_dropdown_menu_content_description = 2131689567;

    public static final int fab_transformation_scrim_behavior = 2131689568;

    public static final int fab_transformation_sheet_behavior = 2131689569;

    public static final int hide_bottom_view_on_scroll_behavior = 2131689570;

    public static final int icon_content_description = 2131689571;

    public static final int location_city_lodding = 2131689572;

    public static final int location_select = 2131689573;

    /**
     * The mtrl_ fields run one apart from 2131689596 to 2131689629, which is 34 values, and the
     * last 31 of them share the mtrl_picker_ prefix.
     */
    public static final int mtrl_badge_numberless_content_description = 2131689596;

    public static final int mtrl_chip_close_icon_content_description = 2131689597;

    public static final int mtrl_exceed_max_badge_number_suffix = 2131689598;

    public static final int mtrl_picker_a11y_next_month = 2131689599;

    public static final int mtrl_picker_a11y_prev_month = 2131689600;

    public static final int mtrl_picker_announce_current_selection = 2131689601;

    public static final int mtrl_picker_cancel = 2131689602;

    public static final int mtrl_picker_confirm = 2131689603;

    public static final int mtrl_picker_date_header_selected = 2131689604;

    public static final int mtrl_picker_date_header_title = 2131689605;

    public static final int mtrl_picker_date_header_unselected = 2131689606;

    public static final int mtrl_picker_day_of_week_column_header = 2131689607;

    public static final int mtrl_picker_invalid_format = 2131689608;

    public static final int mtrl_picker_invalid_format_example = 2131689609;

    public static final int mtrl_picker_invalid_format_use = 2131689610;

    public static final int mtrl_picker_invalid_range = 2131689611;

    public static final int mtrl_picker_navigate_to_year_description = 2131689612;

    public static final int mtrl_picker_out_of_range = 2131689613;

    public static final int mtrl_picker_range_header_only_end_selected = 2131689614;

    public static final int mtrl_picker_range_header_only_start_selected = 2131689615;

    public static final int mtrl_picker_range_header_selected = 2131689616;

    public static final int mtrl_picker_range_header_title = 2131689617;

    public static final int mtrl_picker_range_header_unselected = 2131689618;

    public static final int mtrl_picker_save = 2131689619;

    public static final int mtrl_picker_text_input_date_hint = 2131689620;

    public static final int mtrl_picker_text_input_date_range_end_hint = 2131689621;

    public static final int mtrl_picker_text_input_date_range_start_hint = 2131689622;

    public static final int mtrl_picker_text_input_day_abbr = 2131689623;

    public static final int mtrl_picker_text_input_month_abbr = 2131689624;

    public static final int mtrl_picker_text_input_year_abbr = 2131689625;

    public static final int mtrl_picker_toggle_to_calendar_input_mode = 2131689626;

    public static final int mtrl_picker_toggle_to_day_selection = 2131689627;

    public static final int mtrl_picker_toggle_to_text_input_mode = 2131689628;

    public static final int mtrl_picker_toggle_to_year_selection = 2131689629;

    /**
     * password_toggle_content_description and the four path_ fields follow on directly, 2131689630
     * to 2131689634.
     */
    public static final int password_toggle_content_description = 2131689630;

    public static final int path_password_eye = 2131689631;

    public static final int path_password_eye_mask_strike_through = 2131689632;

    public static final int path_password_eye_mask_visible = 2131689633;

    public static final int path_password_strike_through = 2131689634;

    /**
     * These are the last gaps: 2131689634 to 2131689638 before search_hint, then 2131689639 to
     * 2131689642 before status_bar_notification_info_overflow, the largest value in the class.
     */
    public static final int search_hint = 2131689638;

    public static final int search_menu_title = 2131689639;

    public static final int status_bar_notification_info_overflow = 2131689642;
}
