/*
 * Holds named integer IDs grouped into nested classes by kind, plus Styleable, which pairs int
 * arrays of IDs with index constants naming positions inside those arrays. Nothing here runs
 * beyond field initialisation. Every field is static but not final, so none is a compile-time
 * constant: they cannot serve as switch case labels, and each read loads the field's current
 * value.
 */
package app.res;

public final class AppResources {
	/**
	 * Several of these values reappear as entries of the Styleable arrays; for example font
	 * (2130969110) is FontFamilyFont[5].
	 */
	public static final class Attr {
		public static int alpha = 2130968628;
		public static int font = 2130969110;
		public static int fontProviderAuthority = 2130969112;
		public static int fontProviderCerts = 2130969113;
		public static int fontProviderFetchStrategy = 2130969115;
		public static int fontProviderFetchTimeout = 2130969116;
		public static int fontProviderPackage = 2130969117;
		public static int fontProviderQuery = 2130969118;
		public static int fontStyle = 2130969120;
		public static int fontVariationSettings = 2130969121;
		public static int fontWeight = 2130969122;
		public static int ttcIndex = 2130969900;
	}
	public static final class Color2 {
		public static int notification_action_color_filter = 2131100416;
		public static int notification_icon_bg_color = 2131100417;
		public static int ripple_material_light = 2131100434;
		public static int secondary_text_default_material_light = 2131100436;
	}
	/**
	 * The fields of every class here except Styleable are declared in ascending numeric order, but
	 * the values are not contiguous: compat_notification_large_icon_max_width is 2131166036 and
	 * the next field, notification_action_icon_size, is 2131166738.
	 */
	public static final class Dimen {
		public static int compat_button_inset_horizontal_material = 2131166030;
		public static int compat_button_inset_vertical_material = 2131166031;
		public static int compat_button_padding_horizontal_material = 2131166032;
		public static int compat_button_padding_vertical_material = 2131166033;
		public static int compat_control_corner_material = 2131166034;
		public static int compat_notification_large_icon_max_height = 2131166035;
		public static int compat_notification_large_icon_max_width = 2131166036;
		public static int notification_action_icon_size = 2131166738;
		public static int notification_action_text_size = 2131166739;
		public static int notification_big_circle_margin = 2131166740;
		public static int notification_content_margin_start = 2131166741;
		public static int notification_large_icon_height = 2131166742;
		public static int notification_large_icon_width = 2131166743;
		public static int notification_main_column_padding_top = 2131166744;
		public static int notification_media_narrow_margin = 2131166745;
		public static int notification_right_icon_size = 2131166746;
		public static int notification_right_side_padding_top = 2131166747;
		public static int notification_small_icon_background_padding = 2131166748;
		public static int notification_small_icon_size_as_large = 2131166749;
		public static int notification_subtext_size = 2131166750;
		public static int notification_top_pad = 2131166751;
		public static int notification_top_pad_large_text = 2131166752;
	}
	public static final class Drawable2 {
		public static int notification_action_background = 2131231077;
		public static int notification_bg = 2131231078;
		public static int notification_bg_low = 2131231079;
		public static int notification_bg_low_normal = 2131231080;
		public static int notification_bg_low_pressed = 2131231081;
		public static int notification_bg_normal = 2131231082;
		public static int notification_bg_normal_pressed = 2131231083;
		public static int notification_icon_background = 2131231084;
		public static int notification_template_icon_bg = 2131231086;
		public static int notification_template_icon_low_bg = 2131231087;
		public static int notification_tile_bg = 2131231088;
		public static int notify_panel_notification_icon_bg = 2131231089;
	}
	public static final class Id {
		public static int action_container = 2131361866;
		public static int action_divider = 2131361868;
		public static int action_image = 2131361869;
		public static int action_text = 2131361875;
		public static int actions = 2131361876;
		public static int async = 2131361894;
		public static int blocking = 2131361907;
		public static int chronometer = 2131361960;
		public static int forever = 2131362073;
		public static int icon = 2131362108;
		public static int icon_group = 2131362109;
		public static int info = 2131362118;
		public static int italic = 2131362122;
		public static int line1 = 2131362164;
		public static int line3 = 2131362165;
		public static int normal = 2131362274;
		public static int notification_background = 2131362276;
		public static int notification_main_column = 2131362277;
		public static int notification_main_column_container = 2131362278;
		public static int right_icon = 2131362337;
		public static int right_side = 2131362338;
		public static int tag_transition_group = 2131362456;
		public static int tag_unhandled_key_event_manager = 2131362457;
		public static int tag_unhandled_key_listeners = 2131362458;
		public static int text = 2131362461;
		public static int text2 = 2131362462;
		public static int time = 2131362478;
		public static int title = 2131362480;
	}
	/**
	 * Inside AppResources the simple name Integer refers to this nested class, so
	 * java.lang.Integer must be written fully qualified in any code added to this file.
	 */
	public static final class Integer {
		public static int status_bar_notification_info_maxnum = 2131427397;
	}
	/**
	 * The six values form the consecutive run 2131558551 to 2131558556, one per field in
	 * declaration order.
	 */
	public static final class Layout {
		public static int notification_action = 2131558551;
		public static int notification_action_tombstone = 2131558552;
		public static int notification_template_custom_big = 2131558553;
		public static int notification_template_icon_group = 2131558554;
		public static int notification_template_part_chronometer = 2131558555;
		public static int notification_template_part_time = 2131558556;
	}
	public static final class Str {
		public static int status_bar_notification_info_overflow = 2132017693;
	}
	public static final class Style {
		public static int TextAppearance_Compat_Notification = 2132083203;
		public static int TextAppearance_Compat_Notification_Info = 2132083204;
		public static int TextAppearance_Compat_Notification_Line2 = 2132083205;
		public static int TextAppearance_Compat_Notification_Time = 2132083206;
		public static int TextAppearance_Compat_Notification_Title = 2132083207;
		public static int Widget_Compat_NotificationActionContainer = 2132083579;
		public static int Widget_Compat_NotificationActionText = 2132083580;
	}
	/**
	 * Each int[] lists IDs in ascending numeric order. Each Name_attr constant is the position of
	 * that attribute inside the array called Name, so the constants follow array order, not the
	 * alphabetical order of their names.
	 */
	public static final class Styleable {
		/**
		 * ColorStateListItem_alpha is 3 because ColorStateListItem[3] is 2130968628, the same
		 * value as Attr.alpha. android_color is 0 because its entry 16843173 is the smallest in
		 * the array.
		 */
		public static int ColorStateListItem_alpha = 3;
		public static int ColorStateListItem_android_alpha = 1;
		public static int ColorStateListItem_android_color = 0;
		public static int ColorStateListItem_android_lStar = 2;
		public static int ColorStateListItem_lStar = 4;
		/**
		 * FontFamilyFont has ten entries. Indices 5 to 9 hold Attr.font, fontStyle,
		 * fontVariationSettings, fontWeight and ttcIndex in that order, while the android_ indices
		 * 0 to 4 follow another order: fontWeight is 1 and fontStyle is 2.
		 */
		public static int FontFamilyFont_android_font = 0;
		public static int FontFamilyFont_android_fontStyle = 2;
		public static int FontFamilyFont_android_fontVariationSettings = 4;
		public static int FontFamilyFont_android_fontWeight = 1;
		public static int FontFamilyFont_android_ttcIndex = 3;
		public static int FontFamilyFont_font = 5;
		public static int FontFamilyFont_fontStyle = 6;
		public static int FontFamilyFont_fontVariationSettings = 7;
		public static int FontFamilyFont_fontWeight = 8;
		public static int FontFamilyFont_ttcIndex = 9;
		/**
		 * FontFamily indices 2 and 7 point at 2130969114 and 2130969119, values that no Attr field
		 * holds; the other six entries match the fontProvider fields of Attr.
		 */
		public static int FontFamily_fontProviderAuthority = 0;
		public static int FontFamily_fontProviderCerts = 1;
		public static int FontFamily_fontProviderFallbackQuery = 2;
		public static int FontFamily_fontProviderFetchStrategy = 3;
		public static int FontFamily_fontProviderFetchTimeout = 4;
		public static int FontFamily_fontProviderPackage = 5;
		public static int FontFamily_fontProviderQuery = 6;
		public static int FontFamily_fontProviderSystemFontFamily = 7;
		/**
		 * Its entry 16843173 equals ColorStateListItem[0], so the same ID can sit in several
		 * arrays, each with its own index constant.
		 */
		public static int GradientColorItem_android_color = 0;
		public static int GradientColorItem_android_offset = 1;
		/**
		 * GradientColor's twelve indices 0 to 11 each appear once. centerColor is 7 because its
		 * entry 16843275 follows tileMode's 16843265 in ascending order.
		 */
		public static int GradientColor_android_centerColor = 7;
		public static int GradientColor_android_centerX = 3;
		public static int GradientColor_android_centerY = 4;
		public static int GradientColor_android_endColor = 1;
		public static int GradientColor_android_endX = 10;
		public static int GradientColor_android_endY = 11;
		public static int GradientColor_android_gradientRadius = 5;
		public static int GradientColor_android_startColor = 0;
		public static int GradientColor_android_startX = 8;
		public static int GradientColor_android_startY = 9;
		public static int GradientColor_android_tileMode = 6;
		public static int GradientColor_android_type = 2;
		/**
		 * Inserting an ID into any array shifts the positions after it, so every index constant
		 * for that array must be renumbered to match.
		 */
		public static int[] ColorStateListItem = new int[]{16843173, 16843551, 16844359, 2130968628, 2130969231};
		public static int[] FontFamily = new int[]{2130969112, 2130969113, 2130969114, 2130969115, 2130969116, 2130969117, 2130969118, 2130969119};
		public static int[] FontFamilyFont = new int[]{16844082, 16844083, 16844095, 16844143, 16844144, 2130969110, 2130969120, 2130969121, 2130969122, 2130969900};
		public static int[] GradientColor = new int[]{16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
		public static int[] GradientColorItem = new int[]{16843173, 16844052};
	}
}
