/*
 * Holds a flat table of named int ids for dimension resources, one public static final field per
 * name, sorted by name so that the ids climb in the same order. Most fields carry their id as a
 * literal and are compile-time constants, so the compiler copies their values into any class that
 * reads them. The rest are blank finals that get their ids in the static block at the end, so
 * readers fetch them at run time, and the first such read initializes the class. Nothing here
 * computes or changes state after class initialization; callers only read the fields.
 */
package app.resources.dimen;

/**
 * Final, so the table cannot be extended by a subclass, and every member is static, so callers use
 * Dimens.name without an instance. No two fields share a value. Ids run from 2131165188 to
 * 2131165549, and apart from the holes noted below, each field is exactly one above the field
 * declared before it, counting the blank finals at their assigned values.
 */
public final class Dimens {
   /**
    * The names starting with abc_ take the consecutive ids 2131165188 through 2131165246, one per
    * field down to abc_select_dialog_padding_start_material. Every value stays below
    * Integer.MAX_VALUE (2147483647), so the literals are plain positive ints that need no long
    * suffix.
    */
   public static final int abc_action_bar_content_inset_material =       2131165188;
   public static final int abc_action_bar_content_inset_with_nav =       2131165189;
   public static final int abc_action_bar_default_height_material =      2131165190;
   public static final int abc_action_bar_default_padding_end_material = 2131165191;
   public static final int abc_action_bar_default_padding_start_material = 2131165192;
   public static final int abc_action_bar_elevation_material =           2131165193;
   public static final int abc_action_bar_icon_vertical_padding_material = 2131165194;
   public static final int abc_action_bar_overflow_padding_end_material = 2131165195;
   public static final int abc_action_bar_overflow_padding_start_material = 2131165196;
   public static final int abc_action_bar_stacked_max_height =           2131165197;
   public static final int abc_action_bar_stacked_tab_max_width =        2131165198;
   public static final int abc_action_bar_subtitle_bottom_margin_material = 2131165199;
   public static final int abc_action_bar_subtitle_top_margin_material = 2131165200;
   public static final int abc_action_button_min_height_material =       2131165201;
   public static final int abc_action_button_min_width_material =        2131165202;
   public static final int abc_action_button_min_width_overflow_material = 2131165203;
   public static final int abc_alert_dialog_button_bar_height =          2131165204;
   public static final int abc_alert_dialog_button_dimen =               2131165205;
   public static final int abc_button_inset_horizontal_material =        2131165206;
   public static final int abc_button_inset_vertical_material =          2131165207;
   public static final int abc_button_padding_horizontal_material =      2131165208;
   public static final int abc_button_padding_vertical_material =        2131165209;
   public static final int abc_cascading_menus_min_smallest_width =      2131165210;
   public static final int abc_config_prefDialogWidth =                  2131165211;
   public static final int abc_control_corner_material =                 2131165212;
   public static final int abc_control_inset_material =                  2131165213;
   public static final int abc_control_padding_material =                2131165214;
   public static final int abc_dialog_corner_radius_material =           2131165215;
   public static final int abc_dialog_fixed_height_major =               2131165216;
   public static final int abc_dialog_fixed_height_minor =               2131165217;
   public static final int abc_dialog_fixed_width_major =                2131165218;
   public static final int abc_dialog_fixed_width_minor =                2131165219;
   public static final int abc_dialog_list_padding_bottom_no_buttons =   2131165220;
   public static final int abc_dialog_list_padding_top_no_title =        2131165221;
   public static final int abc_dialog_min_width_major =                  2131165222;
   public static final int abc_dialog_min_width_minor =                  2131165223;
   public static final int abc_dialog_padding_material =                 2131165224;
   public static final int abc_dialog_padding_top_material =             2131165225;
   public static final int abc_dialog_title_divider_material =           2131165226;
   /**
    * The dark name takes 2131165227 and the light name 2131165228. The same pair of names appears
    * again without the abc_ prefix at 2131165330 and 2131165331, and those are separate ids, so
    * using one spelling for the other selects a different entry.
    */
   public static final int abc_disabled_alpha_material_dark =            2131165227;
   public static final int abc_disabled_alpha_material_light =           2131165228;
   public static final int abc_dropdownitem_icon_width =                 2131165229;
   public static final int abc_dropdownitem_text_padding_left =          2131165230;
   public static final int abc_dropdownitem_text_padding_right =         2131165231;
   public static final int abc_edit_text_inset_bottom_material =         2131165232;
   public static final int abc_edit_text_inset_horizontal_material =     2131165233;
   public static final int abc_edit_text_inset_top_material =            2131165234;
   public static final int abc_floating_window_z =                       2131165235;
   public static final int abc_list_item_height_large_material =         2131165236;
   public static final int abc_list_item_height_material =               2131165237;
   public static final int abc_list_item_height_small_material =         2131165238;
   public static final int abc_list_item_padding_horizontal_material =   2131165239;
   public static final int abc_panel_menu_list_width =                   2131165240;
   public static final int abc_progress_bar_height_material =            2131165241;
   public static final int abc_search_view_preferred_height =            2131165242;
   public static final int abc_search_view_preferred_width =             2131165243;
   public static final int abc_seekbar_track_background_height_material = 2131165244;
   public static final int abc_seekbar_track_progress_height_material =  2131165245;
   public static final int abc_select_dialog_padding_start_material =    2131165246;
   /**
    * The ids jump here from 2131165246 on the line above to 2131165250, so no field holds
    * 2131165247 to 2131165249. Counting lines therefore does not give an entry's id.
    */
   public static final int abc_switch_padding =                          2131165250;
   public static final int abc_text_size_body_1_material =               2131165251;
   public static final int abc_text_size_body_2_material =               2131165252;
   public static final int abc_text_size_button_material =               2131165253;
   public static final int abc_text_size_caption_material =              2131165254;
   public static final int abc_text_size_display_1_material =            2131165255;
   public static final int abc_text_size_display_2_material =            2131165256;
   public static final int abc_text_size_display_3_material =            2131165257;
   public static final int abc_text_size_display_4_material =            2131165258;
   public static final int abc_text_size_headline_material =             2131165259;
   public static final int abc_text_size_large_material =                2131165260;
   public static final int abc_text_size_medium_material =               2131165261;
   public static final int abc_text_size_menu_header_material =          2131165262;
   public static final int abc_text_size_menu_material =                 2131165263;
   public static final int abc_text_size_small_material =                2131165264;
   public static final int abc_text_size_subhead_material =              2131165265;
   public static final int abc_text_size_subtitle_material_toolbar =     2131165266;
   public static final int abc_text_size_title_material =                2131165267;
   public static final int abc_text_size_title_material_toolbar =        2131165268;
   /**
    * action_bar_size (2131165269) directly follows abc_text_size_title_material_toolbar
    * (2131165268). The sort runs across prefixes, so names without abc_ continue the same
    * numbering.
    */
   public static final int action_bar_size =                             2131165269;
   public static final int appcompat_dialog_background_inset =           2131165270;
   /**
    * The cardview_ entries run from 2131165271 to 2131165273, right after
    * appcompat_dialog_background_inset (2131165270).
    */
   public static final int cardview_compat_inset_shadow =                2131165271;
   public static final int cardview_default_elevation =                  2131165272;
   public static final int cardview_default_radius =                     2131165273;
   /**
    * Another hole: cardview_default_radius ends at 2131165273 and this field starts at 2131165275,
    * so no field holds 2131165274.
    */
   public static final int compat_button_inset_horizontal_material =     2131165275;
   public static final int compat_button_inset_vertical_material =       2131165276;
   public static final int compat_button_padding_horizontal_material =   2131165277;
   public static final int compat_button_padding_vertical_material =     2131165278;
   public static final int compat_control_corner_material =              2131165279;
   public static final int compat_notification_large_icon_max_height =   2131165280;
   public static final int compat_notification_large_icon_max_width =    2131165281;
   /**
    * default_dimension takes 2131165283, after a hole at 2131165282. The next field, declared
    * without a value, is the first of the blank finals.
    */
   public static final int default_dimension =                           2131165283;
   /**
    * A blank final whose id, 2131165284, is assigned in the static block; it fits between
    * default_dimension (2131165283) and design_bottom_navigation_active_item_max_width
    * (2131165285). Because it is not a constant expression, it cannot serve as a switch case label
    * or an annotation element value, and every read goes through the class at run time.
    */
   public static final int design_appbar_elevation;
   public static final int design_bottom_navigation_active_item_max_width = 2131165285;
   public static final int design_bottom_navigation_active_item_min_width = 2131165286;
   public static final int design_bottom_navigation_active_text_size =   2131165287;
   public static final int design_bottom_navigation_elevation =          2131165288;
   public static final int design_bottom_navigation_height =             2131165289;
   public static final int design_bottom_navigation_icon_size =          2131165290;
   public static final int design_bottom_navigation_item_max_width =     2131165291;
   public static final int design_bottom_navigation_item_min_width =     2131165292;
   public static final int design_bottom_navigation_margin =             2131165293;
   public static final int design_bottom_navigation_shadow_height =      2131165294;
   public static final int design_bottom_navigation_text_size =          2131165295;
   public static final int design_bottom_sheet_elevation =               2131165296;
   public static final int design_bottom_sheet_modal_elevation =         2131165297;
   /**
    * Blank final assigned 2131165298, filling the slot between design_bottom_sheet_modal_elevation
    * (2131165297) and design_fab_border_width (2131165299). Removing its assignment from the
    * static block fails compilation, because a static blank final must be definitely assigned by
    * the end of class initialization.
    */
   public static final int design_bottom_sheet_peek_height_min;
   public static final int design_fab_border_width =                     2131165299;
   public static final int design_fab_elevation =                        2131165300;
   public static final int design_fab_image_size =                       2131165301;
   /**
    * Both fab size fields are blank finals and get 2131165302 and 2131165303 in the static block,
    * in the same order as they are declared here.
    */
   public static final int design_fab_size_mini;
   public static final int design_fab_size_normal;
   public static final int design_fab_translation_z_hovered_focused =    2131165304;
   public static final int design_fab_translation_z_pressed =            2131165305;
   public static final int design_navigation_elevation =                 2131165306;
   public static final int design_navigation_icon_padding =              2131165307;
   public static final int design_navigation_icon_size;
   public static final int design_navigation_item_horizontal_padding =   2131165309;
   public static final int design_navigation_item_icon_padding =         2131165310;
   public static final int design_navigation_max_width =                 2131165311;
   public static final int design_navigation_padding_bottom =            2131165312;
   public static final int design_navigation_separator_vertical_padding = 2131165313;
   public static final int design_snackbar_action_inline_max_width =     2131165314;
   public static final int design_snackbar_action_text_color_alpha =     2131165315;
   public static final int design_snackbar_background_corner_radius =   2131165316;
   public static final int design_snackbar_elevation =                   2131165317;
   public static final int design_snackbar_extra_spacing_horizontal =    2131165318;
   public static final int design_snackbar_max_width =                   2131165319;
   public static final int design_snackbar_min_width =                   2131165320;
   public static final int design_snackbar_padding_horizontal =          2131165321;
   /**
    * The two snackbar padding fields are blank finals taking 2131165322 and 2131165323. The text
    * size entry after them resumes the literal ids at 2131165324.
    */
   public static final int design_snackbar_padding_vertical;
   public static final int design_snackbar_padding_vertical_2lines;
   public static final int design_snackbar_text_size =                   2131165324;
   public static final int design_tab_max_width =                        2131165325;
   public static final int design_tab_scrollable_min_width;
   public static final int design_tab_text_size =                        2131165327;
   public static final int design_tab_text_size_2line;
   public static final int design_textinput_caption_translate_y;
   /**
    * These names also appear under abc_ (2131165227 and 2131165228). The ids differ, so the two
    * prefixes are distinct entries even though the rest of each name matches.
    */
   public static final int disabled_alpha_material_dark =                2131165330;
   public static final int disabled_alpha_material_light =               2131165331;
   /**
    * A hole of two ids: disabled_alpha_material_light ends at 2131165331 and
    * fastscroll_default_thickness starts at 2131165334, so 2131165332 and 2131165333 belong to no
    * field.
    */
   public static final int fastscroll_default_thickness =                2131165334;
   public static final int fastscroll_margin =                           2131165335;
   public static final int fastscroll_minimum_range =                    2131165336;
   public static final int highlight_alpha_material_colored =            2131165337;
   public static final int highlight_alpha_material_dark =               2131165338;
   public static final int highlight_alpha_material_light =              2131165339;
   public static final int hint_alpha_material_dark =                    2131165340;
   public static final int hint_alpha_material_light =                   2131165341;
   public static final int hint_pressed_alpha_material_dark =            2131165342;
   public static final int hint_pressed_alpha_material_light =           2131165343;
   /**
    * The item_touch_helper_ entries take 2131165344 to 2131165346. As with every literal field
    * here, a change to one of these values reaches a reading class only when that class is
    * recompiled, because the constant was copied into it.
    */
   public static final int item_touch_helper_max_drag_scroll_per_frame = 2131165344;
   public static final int item_touch_helper_swipe_escape_max_velocity = 2131165345;
   public static final int item_touch_helper_swipe_escape_velocity =     2131165346;
   /**
    * The material_ entries take 2131165347 to 2131165351. That is the last id before the two-id
    * hole that ends at mtrl_alert_dialog_background_inset_bottom.
    */
   public static final int material_emphasis_disabled =                  2131165347;
   public static final int material_emphasis_high_type =                 2131165348;
   public static final int material_emphasis_medium =                    2131165349;
   public static final int material_text_view_test_line_height =         2131165350;
   public static final int material_text_view_test_line_height_override = 2131165351;
   /**
    * The ids 2131165352 and 2131165353 are skipped between
    * material_text_view_test_line_height_override (2131165351) and this field (2131165354).
    */
   public static final int mtrl_alert_dialog_background_inset_bottom =   2131165354;
   public static final int mtrl_alert_dialog_background_inset_end =      2131165355;
   public static final int mtrl_alert_dialog_background_inset_start =    2131165356;
   public static final int mtrl_alert_dialog_background_inset_top =      2131165357;
   public static final int mtrl_alert_dialog_picker_background_inset =   2131165358;
   /**
    * Starts a run of badge blank finals that get 2131165359 to 2131165362 and 2131165364 in the
    * static block. mtrl_badge_text_size, in between, keeps its literal 2131165363, so literal and
    * blank-final fields interleave while the ids stay consecutive.
    */
   public static final int mtrl_badge_horizontal_edge_offset;
   public static final int mtrl_badge_long_text_horizontal_padding;
   public static final int mtrl_badge_radius;
   public static final int mtrl_badge_text_horizontal_edge_offset;
   public static final int mtrl_badge_text_size =                        2131165363;
   public static final int mtrl_badge_with_text_radius;
   /**
    * The fab offset literal (2131165365) and the blank-final mtrl_bottomappbar_fab_bottom_margin
    * (2131165366) are adjacent ids. Assigning a field later does not move its id out of name
    * order.
    */
   public static final int mtrl_bottomappbar_fabOffsetEndMode =          2131165365;
   public static final int mtrl_bottomappbar_fab_bottom_margin;
   public static final int mtrl_bottomappbar_fab_cradle_margin =         2131165367;
   public static final int mtrl_bottomappbar_fab_cradle_rounded_corner_radius = 2131165368;
   public static final int mtrl_bottomappbar_fab_cradle_vertical_offset = 2131165369;
   public static final int mtrl_bottomappbar_height =                    2131165370;
   /**
    * The mtrl_btn_ group runs from 2131165371 to 2131165392, and every value is a literal, so all
    * of these can be used as switch case labels.
    */
   public static final int mtrl_btn_corner_radius =                      2131165371;
   public static final int mtrl_btn_dialog_btn_min_width =               2131165372;
   public static final int mtrl_btn_disabled_elevation =                 2131165373;
   public static final int mtrl_btn_disabled_z =                         2131165374;
   public static final int mtrl_btn_elevation =                          2131165375;
   public static final int mtrl_btn_focused_z =                          2131165376;
   public static final int mtrl_btn_hovered_z =                          2131165377;
   public static final int mtrl_btn_icon_btn_padding_left =              2131165378;
   public static final int mtrl_btn_icon_padding =                       2131165379;
   public static final int mtrl_btn_inset =                              2131165380;
   public static final int mtrl_btn_letter_spacing =                     2131165381;
   public static final int mtrl_btn_padding_bottom =                     2131165382;
   public static final int mtrl_btn_padding_left =                       2131165383;
   public static final int mtrl_btn_padding_right =                      2131165384;
   public static final int mtrl_btn_padding_top =                        2131165385;
   public static final int mtrl_btn_pressed_z =                          2131165386;
   public static final int mtrl_btn_stroke_size =                        2131165387;
   public static final int mtrl_btn_text_btn_icon_padding =              2131165388;
   public static final int mtrl_btn_text_btn_padding_left =              2131165389;
   public static final int mtrl_btn_text_btn_padding_right =             2131165390;
   public static final int mtrl_btn_text_size =                          2131165391;
   public static final int mtrl_btn_z =                                  2131165392;
   /**
    * The mtrl_calendar_ group spans 2131165393 to 2131165433 with no hole. Eleven of its fields
    * are blank finals, and the rest carry literals.
    */
   public static final int mtrl_calendar_action_height =                 2131165393;
   public static final int mtrl_calendar_action_padding =                2131165394;
   public static final int mtrl_calendar_bottom_padding;
   public static final int mtrl_calendar_content_padding;
   public static final int mtrl_calendar_day_corner =                    2131165397;
   public static final int mtrl_calendar_day_height;
   public static final int mtrl_calendar_day_horizontal_padding =        2131165399;
   public static final int mtrl_calendar_day_today_stroke =              2131165400;
   public static final int mtrl_calendar_day_vertical_padding =          2131165401;
   /**
    * mtrl_calendar_day_width gets 2131165402, right after mtrl_calendar_day_vertical_padding
    * (2131165401). The names sort day_vertical before day_width, so width sits after the padding
    * ids rather than next to day_height (2131165398).
    */
   public static final int mtrl_calendar_day_width;
   public static final int mtrl_calendar_days_of_week_height;
   public static final int mtrl_calendar_dialog_background_inset;
   public static final int mtrl_calendar_header_content_padding =        2131165405;
   public static final int mtrl_calendar_header_content_padding_fullscreen = 2131165406;
   public static final int mtrl_calendar_header_divider_thickness =      2131165407;
   public static final int mtrl_calendar_header_height =                 2131165408;
   public static final int mtrl_calendar_header_height_fullscreen =      2131165409;
   public static final int mtrl_calendar_header_selection_line_height =  2131165410;
   public static final int mtrl_calendar_header_text_padding =           2131165411;
   public static final int mtrl_calendar_header_toggle_margin_bottom =   2131165412;
   public static final int mtrl_calendar_header_toggle_margin_top =      2131165413;
   public static final int mtrl_calendar_landscape_header_width =        2131165414;
   public static final int mtrl_calendar_maximum_default_fullscreen_minor_axis = 2131165415;
   /**
    * Five consecutive blank finals, assigned 2131165416 through 2131165420. A read of one of them
    * from another class first runs the static initialization of Dimens if it has not yet happened;
    * reading a literal field does not.
    */
   public static final int mtrl_calendar_month_horizontal_padding;
   public static final int mtrl_calendar_month_vertical_padding;
   public static final int mtrl_calendar_navigation_bottom_padding;
   public static final int mtrl_calendar_navigation_height;
   public static final int mtrl_calendar_navigation_top_padding;
   public static final int mtrl_calendar_pre_l_text_clip_padding =       2131165421;
   public static final int mtrl_calendar_selection_baseline_to_top_fullscreen = 2131165422;
   public static final int mtrl_calendar_selection_text_baseline_to_bottom = 2131165423;
   public static final int mtrl_calendar_selection_text_baseline_to_bottom_fullscreen = 2131165424;
   public static final int mtrl_calendar_selection_text_baseline_to_top = 2131165425;
   public static final int mtrl_calendar_text_input_padding_top =        2131165426;
   public static final int mtrl_calendar_title_baseline_to_top =         2131165427;
   public static final int mtrl_calendar_title_baseline_to_top_fullscreen = 2131165428;
   public static final int mtrl_calendar_year_corner =                   2131165429;
   public static final int mtrl_calendar_year_height =                   2131165430;
   public static final int mtrl_calendar_year_horizontal_padding =       2131165431;
   public static final int mtrl_calendar_year_vertical_padding =         2131165432;
   public static final int mtrl_calendar_year_width =                    2131165433;
   public static final int mtrl_card_checked_icon_margin =               2131165434;
   public static final int mtrl_card_checked_icon_size =                 2131165435;
   public static final int mtrl_card_corner_radius =                     2131165436;
   public static final int mtrl_card_dragged_z =                         2131165437;
   public static final int mtrl_card_elevation =                         2131165438;
   public static final int mtrl_card_spacing =                           2131165439;
   public static final int mtrl_chip_pressed_translation_z =             2131165440;
   public static final int mtrl_chip_text_size =                         2131165441;
   /**
    * Three of the four dropdown and edittext fields here are blank finals (2131165442, 2131165443
    * and 2131165445). The literal mtrl_exposed_dropdown_menu_popup_vertical_offset holds
    * 2131165444 between them.
    */
   public static final int mtrl_edittext_rectangle_top_offset;
   public static final int mtrl_exposed_dropdown_menu_popup_elevation;
   public static final int mtrl_exposed_dropdown_menu_popup_vertical_offset = 2131165444;
   public static final int mtrl_exposed_dropdown_menu_popup_vertical_padding;
   public static final int mtrl_extended_fab_bottom_padding =            2131165446;
   public static final int mtrl_extended_fab_corner_radius =             2131165447;
   public static final int mtrl_extended_fab_disabled_elevation =        2131165448;
   public static final int mtrl_extended_fab_disabled_translation_z =    2131165449;
   public static final int mtrl_extended_fab_elevation =                 2131165450;
   public static final int mtrl_extended_fab_end_padding =               2131165451;
   public static final int mtrl_extended_fab_end_padding_icon =          2131165452;
   public static final int mtrl_extended_fab_icon_size =                 2131165453;
   public static final int mtrl_extended_fab_icon_text_spacing =         2131165454;
   public static final int mtrl_extended_fab_min_height =                2131165455;
   public static final int mtrl_extended_fab_min_width =                 2131165456;
   public static final int mtrl_extended_fab_start_padding =             2131165457;
   public static final int mtrl_extended_fab_start_padding_icon =        2131165458;
   public static final int mtrl_extended_fab_top_padding =               2131165459;
   public static final int mtrl_extended_fab_translation_z_base =        2131165460;
   public static final int mtrl_extended_fab_translation_z_hovered_focused = 2131165461;
   public static final int mtrl_extended_fab_translation_z_pressed =     2131165462;
   public static final int mtrl_fab_elevation =                          2131165463;
   /**
    * Blank final assigned 2131165464, between mtrl_fab_elevation (2131165463) and
    * mtrl_fab_translation_z_hovered_focused (2131165465).
    */
   public static final int mtrl_fab_min_touch_target;
   public static final int mtrl_fab_translation_z_hovered_focused =      2131165465;
   public static final int mtrl_fab_translation_z_pressed =              2131165466;
   public static final int mtrl_high_ripple_default_alpha =              2131165467;
   public static final int mtrl_high_ripple_focused_alpha =              2131165468;
   public static final int mtrl_high_ripple_hovered_alpha =              2131165469;
   public static final int mtrl_high_ripple_pressed_alpha =              2131165470;
   public static final int mtrl_large_touch_target =                     2131165471;
   public static final int mtrl_low_ripple_default_alpha =               2131165472;
   public static final int mtrl_low_ripple_focused_alpha =               2131165473;
   public static final int mtrl_low_ripple_hovered_alpha =               2131165474;
   public static final int mtrl_low_ripple_pressed_alpha =               2131165475;
   /**
    * Blank final assigned 2131165476. mtrl_large_touch_target (2131165471) and
    * mtrl_fab_min_touch_target (2131165464) have their own ids, so the three touch-target names
    * are three separate entries.
    */
   public static final int mtrl_min_touch_target_size;
   public static final int mtrl_navigation_elevation =                   2131165477;
   public static final int mtrl_navigation_item_horizontal_padding =     2131165478;
   public static final int mtrl_navigation_item_icon_padding =           2131165479;
   public static final int mtrl_navigation_item_icon_size =              2131165480;
   public static final int mtrl_navigation_item_shape_horizontal_margin = 2131165481;
   public static final int mtrl_navigation_item_shape_vertical_margin =  2131165482;
   public static final int mtrl_shape_corner_size_large_component =      2131165483;
   public static final int mtrl_shape_corner_size_medium_component =     2131165484;
   /**
    * Blank final 2131165485, between the medium component entry (2131165484) and
    * mtrl_slider_halo_radius (2131165486). The large and medium corner sizes keep literals.
    */
   public static final int mtrl_shape_corner_size_small_component;
   /**
    * The mtrl_slider_ fields take ten consecutive literal ids, 2131165486 to 2131165495.
    */
   public static final int mtrl_slider_halo_radius =                     2131165486;
   public static final int mtrl_slider_label_padding =                   2131165487;
   public static final int mtrl_slider_label_radius =                    2131165488;
   public static final int mtrl_slider_label_square_side =               2131165489;
   public static final int mtrl_slider_thumb_elevation =                 2131165490;
   public static final int mtrl_slider_thumb_radius =                    2131165491;
   public static final int mtrl_slider_track_height =                    2131165492;
   public static final int mtrl_slider_track_side_padding =              2131165493;
   public static final int mtrl_slider_track_top =                       2131165494;
   public static final int mtrl_slider_widget_height =                   2131165495;
   public static final int mtrl_snackbar_action_text_color_alpha =       2131165496;
   /**
    * Blank final 2131165497, between mtrl_snackbar_action_text_color_alpha (2131165496) and
    * mtrl_snackbar_background_overlay_color_alpha (2131165498).
    * design_snackbar_background_corner_radius (2131165316) is a different field with a literal id.
    */
   public static final int mtrl_snackbar_background_corner_radius;
   public static final int mtrl_snackbar_background_overlay_color_alpha = 2131165498;
   public static final int mtrl_snackbar_margin =                        2131165499;
   public static final int mtrl_switch_thumb_elevation =                 2131165500;
   public static final int mtrl_textinput_box_corner_radius_medium =     2131165501;
   public static final int mtrl_textinput_box_corner_radius_small =      2131165502;
   /**
    * Four consecutive blank finals, 2131165503 to 2131165506, between the small box corner radius
    * (2131165502) and the end icon margin (2131165507).
    */
   public static final int mtrl_textinput_box_label_cutout_padding;
   public static final int mtrl_textinput_box_stroke_width_default;
   public static final int mtrl_textinput_box_stroke_width_focused;
   public static final int mtrl_textinput_counter_margin_start;
   public static final int mtrl_textinput_end_icon_margin_start =        2131165507;
   public static final int mtrl_textinput_outline_box_expanded_padding = 2131165508;
   public static final int mtrl_textinput_start_icon_margin_end =        2131165509;
   public static final int mtrl_toolbar_default_height =                 2131165510;
   public static final int mtrl_tooltip_arrowSize =                      2131165511;
   public static final int mtrl_tooltip_cornerSize =                     2131165512;
   public static final int mtrl_tooltip_minHeight =                      2131165513;
   public static final int mtrl_tooltip_minWidth =                       2131165514;
   public static final int mtrl_tooltip_padding =                        2131165515;
   public static final int mtrl_transition_shared_axis_slide_distance =  2131165516;
   /**
    * The notification_ entries run consecutively from 2131165517 to 2131165531. The next field
    * jumps to 2131165541.
    */
   public static final int notification_action_icon_size =               2131165517;
   public static final int notification_action_text_size =               2131165518;
   public static final int notification_big_circle_margin =              2131165519;
   public static final int notification_content_margin_start =           2131165520;
   public static final int notification_large_icon_height =              2131165521;
   public static final int notification_large_icon_width =               2131165522;
   public static final int notification_main_column_padding_top =        2131165523;
   public static final int notification_media_narrow_margin =            2131165524;
   public static final int notification_right_icon_size =                2131165525;
   public static final int notification_right_side_padding_top =         2131165526;
   public static final int notification_small_icon_background_padding =  2131165527;
   public static final int notification_small_icon_size_as_large =       2131165528;
   public static final int notification_subtext_size =                   2131165529;
   public static final int notification_top_pad =                        2131165530;
   public static final int notification_top_pad_large_text =             2131165531;
   /**
    * The largest hole in the table: the nine ids 2131165532 to 2131165540 are skipped before this
    * field's 2131165541.
    */
   public static final int test_mtrl_calendar_day_cornerSize =           2131165541;
   public static final int tooltip_corner_radius =                       2131165542;
   public static final int tooltip_horizontal_padding =                  2131165543;
   public static final int tooltip_margin =                              2131165544;
   public static final int tooltip_precise_anchor_extra_offset =         2131165545;
   public static final int tooltip_precise_anchor_threshold =            2131165546;
   public static final int tooltip_vertical_padding =                    2131165547;
   public static final int tooltip_y_offset_non_touch =                  2131165548;
   /**
    * The last and highest id, 2131165549. The tooltip_ fields from 2131165542 up to here are all
    * literals.
    */
   public static final int tooltip_y_offset_touch =                      2131165549;

   // Assigned here rather than inline so that these ids are not compile-time constants.
   static {
      // The assignments follow declaration order, so each line can be checked against its
      // neighbours above; this first one, 2131165284, slots between 2131165283 and 2131165285.
      // Every blank final declared above must be assigned exactly once in this block, and either a
      // second assignment or a missing one fails compilation.
      design_appbar_elevation = 2131165284;
      design_bottom_sheet_peek_height_min = 2131165298;
      design_fab_size_mini = 2131165302;
      design_fab_size_normal = 2131165303;
      design_navigation_icon_size = 2131165308;
      design_snackbar_padding_vertical = 2131165322;
      design_snackbar_padding_vertical_2lines = 2131165323;
      design_tab_scrollable_min_width = 2131165326;
      design_tab_text_size_2line = 2131165328;
      design_textinput_caption_translate_y = 2131165329;
      // The badge ids run from 2131165359 to 2131165362 and then skip to 2131165364, because the
      // literal mtrl_badge_text_size holds 2131165363.
      mtrl_badge_horizontal_edge_offset = 2131165359;
      mtrl_badge_long_text_horizontal_padding = 2131165360;
      mtrl_badge_radius = 2131165361;
      mtrl_badge_text_horizontal_edge_offset = 2131165362;
      mtrl_badge_with_text_radius = 2131165364;
      mtrl_bottomappbar_fab_bottom_margin = 2131165366;
      // The eleven calendar assignments from here to mtrl_calendar_navigation_top_padding fill the
      // holes among the literal mtrl_calendar_ ids. For example, 2131165395 and 2131165396 sit
      // just after mtrl_calendar_action_padding (2131165394).
      mtrl_calendar_bottom_padding = 2131165395;
      mtrl_calendar_content_padding = 2131165396;
      mtrl_calendar_day_height = 2131165398;
      mtrl_calendar_day_width = 2131165402;
      mtrl_calendar_days_of_week_height = 2131165403;
      mtrl_calendar_dialog_background_inset = 2131165404;
      mtrl_calendar_month_horizontal_padding = 2131165416;
      mtrl_calendar_month_vertical_padding = 2131165417;
      mtrl_calendar_navigation_bottom_padding = 2131165418;
      mtrl_calendar_navigation_height = 2131165419;
      mtrl_calendar_navigation_top_padding = 2131165420;
      // 2131165444 is skipped between these two lines because
      // mtrl_exposed_dropdown_menu_popup_vertical_offset holds it as a literal.
      mtrl_edittext_rectangle_top_offset = 2131165442;
      mtrl_exposed_dropdown_menu_popup_elevation = 2131165443;
      mtrl_exposed_dropdown_menu_popup_vertical_padding = 2131165445;
      mtrl_fab_min_touch_target = 2131165464;
      mtrl_min_touch_target_size = 2131165476;
      mtrl_shape_corner_size_small_component = 2131165485;
      mtrl_snackbar_background_corner_radius = 2131165497;
      // The four text input ids are consecutive, 2131165503 to 2131165506. A value placed out of
      // this order would still compile, so the order is kept by hand and not checked by the
      // compiler.
      mtrl_textinput_box_label_cutout_padding = 2131165503;
      mtrl_textinput_box_stroke_width_default = 2131165504;
      mtrl_textinput_box_stroke_width_focused = 2131165505;
      // The last assignment and the highest blank-final id, 2131165506. Once the block finishes,
      // class initialization is complete and every field holds its final id.
      mtrl_textinput_counter_margin_start = 2131165506;
   }
}
