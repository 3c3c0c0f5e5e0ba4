/*
 * Holds resource identifiers as int constants, grouped into nested final classes by kind:
 * styleables, styles, strings, layouts, integers, ids, drawables, dimens, colors, bools and attrs.
 * Nothing here has behaviour; callers read the constants directly. Each scalar is a static final
 * int, so Java inlines it at every use, and a changed value only reaches code recompiled against
 * it. The styleable arrays repeat AttrRes values, so those two groups must change together.
 */
package resid;

/**
 * 资源代码
 * */
public final class ResIds
{
  /**
   * Each attribute array is paired with index constants named Array_attribute, giving that
   * attribute's position in the array. This is the shape Android's obtainStyledAttributes takes as
   * input and uses for indexing the TypedArray it returns.
   */
  public static final class StyleableIds
  {
    /**
     * The entries equal AttrRes.fontProviderAuthority through AttrRes.fontProviderQuery in order,
     * and the six index constants below run from 0 to 5 in the same order.
     */
    public static final int[] FontFamily = new int[] { 2130903173, 2130903174, 2130903175, 2130903176, 2130903177, 2130903178 };
    /**
     * FontFamily_fontProviderCerts is 1, which selects the second entry, equal to
     * AttrRes.fontProviderCerts. Reordering the array without renumbering these constants would
     * make lookups read the wrong attribute.
     */
    public static final int FontFamily_fontProviderAuthority = 0;
    public static final int FontFamily_fontProviderCerts = 1;
    public static final int FontFamily_fontProviderFetchStrategy = 2;
    public static final int FontFamily_fontProviderFetchTimeout = 3;
    public static final int FontFamily_fontProviderPackage = 4;
    public static final int FontFamily_fontProviderQuery = 5;
    /**
     * The entries equal AttrRes.font, AttrRes.fontStyle and AttrRes.fontWeight in that order,
     * matching the indexes 0, 1 and 2 below.
     */
    public static final int[] FontFamilyFont = new int[] { 2130903171, 2130903179, 2130903180 };
    public static final int FontFamilyFont_font = 0;
    public static final int FontFamilyFont_fontStyle = 1;
    public static final int FontFamilyFont_fontWeight = 2;
  }

  /**
   * The Notification styles share a name prefix, but their values are not consecutive, so none can
   * be computed from another.
   */
  public static final class StyleRes
  {
    public static final int TextAppearance_Compat_Notification = 2131689741;
    public static final int TextAppearance_Compat_Notification_Info = 2131689742;
    public static final int TextAppearance_Compat_Notification_Line2 = 2131689744;
    public static final int TextAppearance_Compat_Notification_Time = 2131689747;
    public static final int TextAppearance_Compat_Notification_Title = 2131689749;
    public static final int Widget_Compat_NotificationActionContainer = 2131689859;
    public static final int Widget_Compat_NotificationActionText = 2131689860;
  }

  /**
   * Related by name to status_bar_notification_info_maxnum, but kept in its own kind, so each must
   * be looked up in its own class.
   */
  public static final class StringRes
  {
    public static final int status_bar_notification_info_overflow = 2131624035;
  }

  /**
   * Six layout values, listed in ascending order; only the two action layouts and the two part
   * layouts are adjacent pairs.
   */
  public static final class LayoutRes
  {
    public static final int notification_action = 2131361849;
    public static final int notification_action_tombstone = 2131361850;
    public static final int notification_template_custom_big = 2131361857;
    public static final int notification_template_icon_group = 2131361858;
    public static final int notification_template_part_chronometer = 2131361862;
    public static final int notification_template_part_time = 2131361863;
  }

  public static final class IntegerRes
  {
    public static final int status_bar_notification_info_maxnum = 2131296260;
  }

  /**
   * View ids, listed in ascending value order, which here matches the alphabetical order of the
   * names. No two share a value.
   */
  public static final class IdRes
  {
    public static final int action_container = 2131230735;
    public static final int action_divider = 2131230737;
    public static final int action_image = 2131230738;
    public static final int action_text = 2131230745;
    public static final int actions = 2131230747;
    public static final int async = 2131230754;
    public static final int blocking = 2131230759;
    public static final int chronometer = 2131230791;
    public static final int forever = 2131230830;
    public static final int icon = 2131230846;
    public static final int icon_group = 2131230847;
    public static final int info = 2131230857;
    public static final int italic = 2131230859;
    public static final int line1 = 2131230909;
    public static final int line3 = 2131230910;
    public static final int normal = 2131230941;
    public static final int notification_background = 2131230942;
    public static final int notification_main_column = 2131230943;
    public static final int notification_main_column_container = 2131230944;
    public static final int right_icon = 2131230986;
    public static final int right_side = 2131230987;
    public static final int text = 2131231082;
    public static final int text2 = 2131231083;
    public static final int time = 2131231095;
    public static final int title = 2131231096;
  }

  /**
   * Twelve consecutive values, one per name in the listed order, from 2131165380 to 2131165391.
   */
  public static final class DrawableRes
  {
    public static final int notification_action_background = 2131165380;
    public static final int notification_bg = 2131165381;
    public static final int notification_bg_low = 2131165382;
    public static final int notification_bg_low_normal = 2131165383;
    public static final int notification_bg_low_pressed = 2131165384;
    public static final int notification_bg_normal = 2131165385;
    public static final int notification_bg_normal_pressed = 2131165386;
    public static final int notification_icon_background = 2131165387;
    public static final int notification_template_icon_bg = 2131165388;
    public static final int notification_template_icon_low_bg = 2131165389;
    public static final int notification_tile_bg = 2131165390;
    public static final int notify_panel_notification_icon_bg = 2131165391;
  }

  /**
   * Two consecutive runs: five compat values ending at 2131099736, then fifteen notification
   * values from 2131099765 to 2131099779, in listed order.
   */
  public static final class DimenRes
  {
    public static final int compat_button_inset_horizontal_material = 2131099732;
    public static final int compat_button_inset_vertical_material = 2131099733;
    public static final int compat_button_padding_horizontal_material = 2131099734;
    public static final int compat_button_padding_vertical_material = 2131099735;
    public static final int compat_control_corner_material = 2131099736;
    public static final int notification_action_icon_size = 2131099765;
    public static final int notification_action_text_size = 2131099766;
    public static final int notification_big_circle_margin = 2131099767;
    public static final int notification_content_margin_start = 2131099768;
    public static final int notification_large_icon_height = 2131099769;
    public static final int notification_large_icon_width = 2131099770;
    public static final int notification_main_column_padding_top = 2131099771;
    public static final int notification_media_narrow_margin = 2131099772;
    public static final int notification_right_icon_size = 2131099773;
    public static final int notification_right_side_padding_top = 2131099774;
    public static final int notification_small_icon_background_padding = 2131099775;
    public static final int notification_small_icon_size_as_large = 2131099776;
    public static final int notification_subtext_size = 2131099777;
    public static final int notification_top_pad = 2131099778;
    public static final int notification_top_pad_large_text = 2131099779;
  }

  /**
   * Four color values that are not consecutive, so each must be copied exactly rather than
   * derived.
   */
  public static final class ColorRes
  {
    public static final int notification_action_color_filter = 2131034197;
    public static final int notification_icon_bg_color = 2131034198;
    public static final int ripple_material_light = 2131034213;
    public static final int secondary_text_default_material_light = 2131034215;
  }

  public static final class BoolRes
  {
    public static final int abc_action_bar_embed_tabs = 2130968576;
  }

  /**
   * These values are the ones the StyleableIds arrays hold, by position. Changing one here without
   * the matching array entry breaks the index constants that point into it.
   */
  public static final class AttrRes
  {
    public static final int font = 2130903171;
    public static final int fontProviderAuthority = 2130903173;
    public static final int fontProviderCerts = 2130903174;
    public static final int fontProviderFetchStrategy = 2130903175;
    public static final int fontProviderFetchTimeout = 2130903176;
    public static final int fontProviderPackage = 2130903177;
    public static final int fontProviderQuery = 2130903178;
    public static final int fontStyle = 2130903179;
    public static final int fontWeight = 2130903180;
  }
}
