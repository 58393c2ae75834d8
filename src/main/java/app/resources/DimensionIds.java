/*
 * Holds 120 integer identifier constants as public static final fields of a final class with no
 * methods and no state beyond them. Every value has the upper sixteen bits 0x7f07. Values rise in
 * declaration order, which also follows the alphabetical order of the names, in six runs separated
 * by gaps. Each field is a constant variable set from a literal, so the Java compiler copies its
 * value into every class that refers to it. A changed value therefore takes effect in those
 * classes only after they are recompiled.
 */
package app.resources;

/**
 * The class is only a namespace. All 120 values are distinct and positive: they run from
 * 0x7f070004 (2131165188) to 0x7f07016d (2131165549), both below Integer.MAX_VALUE, so they fit an
 * int without a sign flip. Being compile-time constants, they can also serve directly as case
 * labels in a switch.
 */
public final class DimensionIds {
  /**
   * The first run, from here through abc_text_size_title_material_toolbar, has 81 fields with
   * consecutive low parts 0x0004 to 0x0054. Inside this run a field's value is 0x7f070004 plus its
   * position. For example, the 81st field is 0x7f070004 + 80 = 0x7f070054. That arithmetic stops
   * at the gap that follows, so the position of a field in this class is not its value in general.
   */
  public static final int abc_action_bar_content_inset_material = 0x7f070004;

  public static final int abc_action_bar_content_inset_with_nav = 0x7f070005;

  public static final int abc_action_bar_default_height_material = 0x7f070006;

  public static final int abc_action_bar_default_padding_end_material = 0x7f070007;

  public static final int abc_action_bar_default_padding_start_material = 0x7f070008;

  public static final int abc_action_bar_elevation_material = 0x7f070009;

  public static final int abc_action_bar_icon_vertical_padding_material = 0x7f07000a;

  public static final int abc_action_bar_overflow_padding_end_material = 0x7f07000b;

  public static final int abc_action_bar_overflow_padding_start_material = 0x7f07000c;

  public static final int abc_action_bar_stacked_max_height = 0x7f07000d;

  public static final int abc_action_bar_stacked_tab_max_width = 0x7f07000e;

  public static final int abc_action_bar_subtitle_bottom_margin_material = 0x7f07000f;

  public static final int abc_action_bar_subtitle_top_margin_material = 0x7f070010;

  public static final int abc_action_button_min_height_material = 0x7f070011;

  public static final int abc_action_button_min_width_material = 0x7f070012;

  public static final int abc_action_button_min_width_overflow_material = 0x7f070013;

  public static final int abc_alert_dialog_button_bar_height = 0x7f070014;

  public static final int abc_alert_dialog_button_dimen = 0x7f070015;

  public static final int abc_button_inset_horizontal_material = 0x7f070016;

  public static final int abc_button_inset_vertical_material = 0x7f070017;

  public static final int abc_button_padding_horizontal_material = 0x7f070018;

  public static final int abc_button_padding_vertical_material = 0x7f070019;

  public static final int abc_cascading_menus_min_smallest_width = 0x7f07001a;

  public static final int abc_config_prefDialogWidth = 0x7f07001b;

  public static final int abc_control_corner_material = 0x7f07001c;

  public static final int abc_control_inset_material = 0x7f07001d;

  public static final int abc_control_padding_material = 0x7f07001e;

  public static final int abc_dialog_corner_radius_material = 0x7f07001f;

  public static final int abc_dialog_fixed_height_major = 0x7f070020;

  public static final int abc_dialog_fixed_height_minor = 0x7f070021;

  public static final int abc_dialog_fixed_width_major = 0x7f070022;

  public static final int abc_dialog_fixed_width_minor = 0x7f070023;

  public static final int abc_dialog_list_padding_bottom_no_buttons = 0x7f070024;

  public static final int abc_dialog_list_padding_top_no_title = 0x7f070025;

  public static final int abc_dialog_min_width_major = 0x7f070026;

  public static final int abc_dialog_min_width_minor = 0x7f070027;

  public static final int abc_dialog_padding_material = 0x7f070028;

  public static final int abc_dialog_padding_top_material = 0x7f070029;

  public static final int abc_dialog_title_divider_material = 0x7f07002a;

  /**
   * This value, 0x7f07002b, is a separate constant from disabled_alpha_material_dark further down
   * (0x7f070092). Despite the shared wording, an ID compared against one of them never equals the
   * other, so code must use the exact field it expects.
   */
  public static final int abc_disabled_alpha_material_dark = 0x7f07002b;

  public static final int abc_disabled_alpha_material_light = 0x7f07002c;

  public static final int abc_dropdownitem_icon_width = 0x7f07002d;

  public static final int abc_dropdownitem_text_padding_left = 0x7f07002e;

  public static final int abc_dropdownitem_text_padding_right = 0x7f07002f;

  public static final int abc_edit_text_inset_bottom_material = 0x7f070030;

  public static final int abc_edit_text_inset_horizontal_material = 0x7f070031;

  public static final int abc_edit_text_inset_top_material = 0x7f070032;

  public static final int abc_floating_window_z = 0x7f070033;

  public static final int abc_list_item_height_large_material = 0x7f070034;

  public static final int abc_list_item_height_material = 0x7f070035;

  public static final int abc_list_item_height_small_material = 0x7f070036;

  public static final int abc_list_item_padding_horizontal_material = 0x7f070037;

  public static final int abc_panel_menu_list_width = 0x7f070038;

  public static final int abc_progress_bar_height_material = 0x7f070039;

  public static final int abc_search_view_preferred_height = 0x7f07003a;

  public static final int abc_search_view_preferred_width = 0x7f07003b;

  public static final int abc_seekbar_track_background_height_material = 0x7f07003c;

  public static final int abc_seekbar_track_progress_height_material = 0x7f07003d;

  public static final int abc_select_dialog_padding_start_material = 0x7f07003e;

  /**
   * These three fields are consecutive, 0x3f, 0x40 and 0x41, in declaration order. Nothing in the
   * values orders them by the size words in their names.
   */
  public static final int abc_star_big = 0x7f07003f;

  public static final int abc_star_medium = 0x7f070040;

  public static final int abc_star_small = 0x7f070041;

  public static final int abc_switch_padding = 0x7f070042;

  /**
   * The 18 text-size fields occupy 0x43 through 0x54 with no gaps and close the first run.
   */
  public static final int abc_text_size_body_1_material = 0x7f070043;

  public static final int abc_text_size_body_2_material = 0x7f070044;

  public static final int abc_text_size_button_material = 0x7f070045;

  public static final int abc_text_size_caption_material = 0x7f070046;

  public static final int abc_text_size_display_1_material = 0x7f070047;

  public static final int abc_text_size_display_2_material = 0x7f070048;

  public static final int abc_text_size_display_3_material = 0x7f070049;

  public static final int abc_text_size_display_4_material = 0x7f07004a;

  public static final int abc_text_size_headline_material = 0x7f07004b;

  public static final int abc_text_size_large_material = 0x7f07004c;

  public static final int abc_text_size_medium_material = 0x7f07004d;

  public static final int abc_text_size_menu_header_material = 0x7f07004e;

  public static final int abc_text_size_menu_material = 0x7f07004f;

  public static final int abc_text_size_small_material = 0x7f070050;

  public static final int abc_text_size_subhead_material = 0x7f070051;

  public static final int abc_text_size_subtitle_material_toolbar = 0x7f070052;

  public static final int abc_text_size_title_material = 0x7f070053;

  public static final int abc_text_size_title_material_toolbar = 0x7f070054;

  /**
   * The low part jumps from 0x0054 to 0x005b, so no field in this class holds 0x7f070055 through
   * 0x7f07005a. The 7 compat fields then run 0x5b to 0x61 without gaps.
   * compat_button_inset_horizontal_material (0x5b) and abc_button_inset_horizontal_material (0x16)
   * are different values.
   */
  public static final int compat_button_inset_horizontal_material = 0x7f07005b;

  public static final int compat_button_inset_vertical_material = 0x7f07005c;

  public static final int compat_button_padding_horizontal_material = 0x7f07005d;

  public static final int compat_button_padding_vertical_material = 0x7f07005e;

  public static final int compat_control_corner_material = 0x7f07005f;

  public static final int compat_notification_large_icon_max_height = 0x7f070060;

  public static final int compat_notification_large_icon_max_width = 0x7f070061;

  /**
   * After compat_notification_large_icon_max_width at 0x0061, the next value is 0x0092, a skip of
   * 48 values (0x62 through 0x91). This pair of fields sits at 0x92 and 0x93.
   */
  public static final int disabled_alpha_material_dark = 0x7f070092;

  public static final int disabled_alpha_material_light = 0x7f070093;

  /**
   * Five values, 0x94 through 0x98, are skipped before this field. The seven highlight and hint
   * fields then fill 0x99 to 0x9f consecutively.
   */
  public static final int highlight_alpha_material_colored = 0x7f070099;

  public static final int highlight_alpha_material_dark = 0x7f07009a;

  public static final int highlight_alpha_material_light = 0x7f07009b;

  public static final int hint_alpha_material_dark = 0x7f07009c;

  public static final int hint_alpha_material_light = 0x7f07009d;

  public static final int hint_pressed_alpha_material_dark = 0x7f07009e;

  public static final int hint_pressed_alpha_material_light = 0x7f07009f;

  /**
   * This is the largest gap in the class: from 0x009f to 0x014d, 173 low parts (0xa0 through
   * 0x14c) appear in no field. The 15 notification fields occupy 0x14d through 0x15b.
   */
  public static final int notification_action_icon_size = 0x7f07014d;

  public static final int notification_action_text_size = 0x7f07014e;

  public static final int notification_big_circle_margin = 0x7f07014f;

  public static final int notification_content_margin_start = 0x7f070150;

  public static final int notification_large_icon_height = 0x7f070151;

  public static final int notification_large_icon_width = 0x7f070152;

  public static final int notification_main_column_padding_top = 0x7f070153;

  public static final int notification_media_narrow_margin = 0x7f070154;

  public static final int notification_right_icon_size = 0x7f070155;

  public static final int notification_right_side_padding_top = 0x7f070156;

  public static final int notification_small_icon_background_padding = 0x7f070157;

  public static final int notification_small_icon_size_as_large = 0x7f070158;

  public static final int notification_subtext_size = 0x7f070159;

  public static final int notification_top_pad = 0x7f07015a;

  public static final int notification_top_pad_large_text = 0x7f07015b;

  /**
   * Ten values, 0x15c through 0x165, are skipped. The 8 tooltip fields run 0x166 to 0x16d.
   */
  public static final int tooltip_corner_radius = 0x7f070166;

  public static final int tooltip_horizontal_padding = 0x7f070167;

  public static final int tooltip_margin = 0x7f070168;

  public static final int tooltip_precise_anchor_extra_offset = 0x7f070169;

  public static final int tooltip_precise_anchor_threshold = 0x7f07016a;

  public static final int tooltip_vertical_padding = 0x7f07016b;

  public static final int tooltip_y_offset_non_touch = 0x7f07016c;

  /**
   * This field holds the class maximum, 0x7f07016d. A new field must use a low part not taken by
   * any of the 120 fields. A repeated value would make two names compare equal wherever an ID is
   * checked.
   */
  public static final int tooltip_y_offset_touch = 0x7f07016d;
}
