/*
 * Holds layout ids as mutable public static ints that other code reads by name. The fields come in
 * two kinds. One kind has names ending in a hex value and holds that same literal. The other kind
 * has plain names and copies a member of R.layout when the class is initialized. Nothing here
 * reads or writes the fields after that, and no initializer refers to another, so source order
 * changes no value. The first read of any field, literal or named, runs every initializer in the
 * class.
 */
package app.res;

import music.basss.booster.effect.equalizer.R;

/**
 * Being abstract only blocks new LayoutIds(). There is no instance state, so every use goes
 * through the class name or a static import.
 */
public abstract class LayoutIds
{
	/**
	 * Each literal field's name ends in its own value in lowercase hex, e.g. layout_7f0c0072 holds
	 * 0x7f0c0072. Nothing checks this match, so changing a literal means renaming the field too.
	 * Every literal starts with 0x7f and stays below 0x80000000, so each is a positive int:
	 * 0x7f0c0072 is 2131492978.
	 */
	public static int layout_7f0c0072 = 0x7f0c0072;
	/**
	 * This block alternates two rising runs, 0x7f0c0072 to 0x7f0c0079 and 0x7f0c00f5 to
	 * 0x7f0c00fa, so the class is not sorted by value. To check whether a value already has a
	 * field, search the whole class.
	 */
	public static int layout_7f0c00f5 = 0x7f0c00f5;
	/**
	 * None of the fields is final, so none is a constant expression. A caller can't use one as a
	 * switch case label and must compare with if/else. Any code may also assign a new value, and
	 * every later reader then sees it.
	 */
	public static int layout_7f0c0074 = 0x7f0c0074;
	public static int layout_7f0c00f6 = 0x7f0c00f6;
	public static int layout_7f0c0075 = 0x7f0c0075;
	public static int layout_7f0c00f7 = 0x7f0c00f7;
	public static int layout_7f0c0076 = 0x7f0c0076;
	public static int layout_7f0c00f8 = 0x7f0c00f8;
	public static int layout_7f0c0077 = 0x7f0c0077;
	public static int layout_7f0c00f9 = 0x7f0c00f9;
	public static int layout_7f0c0078 = 0x7f0c0078;
	public static int layout_7f0c00fa = 0x7f0c00fa;
	public static int layout_7f0c0079 = 0x7f0c0079;

	/**
	 * The interleaving goes on here: 0x7f0c00fb up to 0x7f0c011c against 0x7f0c007b upward. Values
	 * skipped by either run, such as 0x7f0c007e or 0x7f0c0102, simply have no field.
	 */
	public static int layout_7f0c00fb = 0x7f0c00fb;
	public static int layout_7f0c007b = 0x7f0c007b;
	public static int layout_7f0c00fc = 0x7f0c00fc;
	public static int layout_7f0c007c = 0x7f0c007c;
	public static int layout_7f0c00fd = 0x7f0c00fd;
	public static int layout_7f0c007d = 0x7f0c007d;
	public static int layout_7f0c00fe = 0x7f0c00fe;
	public static int layout_7f0c007f = 0x7f0c007f;
	public static int layout_7f0c00ff = 0x7f0c00ff;
	public static int layout_7f0c0080 = 0x7f0c0080;
	public static int layout_7f0c0100 = 0x7f0c0100;
	public static int layout_7f0c0081 = 0x7f0c0081;
	public static int layout_7f0c0101 = 0x7f0c0101;
	public static int layout_7f0c0082 = 0x7f0c0082;
	public static int layout_7f0c0103 = 0x7f0c0103;
	public static int layout_7f0c0083 = 0x7f0c0083;
	public static int layout_7f0c0104 = 0x7f0c0104;
	public static int layout_7f0c0084 = 0x7f0c0084;
	public static int layout_7f0c0118 = 0x7f0c0118;
	public static int layout_7f0c0085 = 0x7f0c0085;
	public static int layout_7f0c0119 = 0x7f0c0119;
	public static int layout_7f0c0087 = 0x7f0c0087;
	public static int layout_7f0c011a = 0x7f0c011a;
	public static int layout_7f0c008a = 0x7f0c008a;
	public static int layout_7f0c011b = 0x7f0c011b;
	public static int layout_7f0c008b = 0x7f0c008b;
	public static int layout_7f0c011c = 0x7f0c011c;
	public static int layout_7f0c008c = 0x7f0c008c;
	/**
	 * The upper run has ended at 0x7f0c011c, and from 0x7f0c008d the remaining values rise alone
	 * to 0x7f0c0098.
	 */
	public static int layout_7f0c008d = 0x7f0c008d;
	public static int layout_7f0c0093 = 0x7f0c0093;
	public static int layout_7f0c0096 = 0x7f0c0096;
	public static int layout_7f0c0097 = 0x7f0c0097;
	public static int layout_7f0c0098 = 0x7f0c0098;

	/**
	 * Another pair of runs fills this block: 0x7f0c001d to 0x7f0c0071 against 0x7f0c0099 to
	 * 0x7f0c00c4. It closes with 0x7f0c0071, one below the first block's 0x7f0c0072.
	 */
	public static int layout_7f0c001d = 0x7f0c001d;
	public static int layout_7f0c0099 = 0x7f0c0099;
	public static int layout_7f0c001e = 0x7f0c001e;
	public static int layout_7f0c009b = 0x7f0c009b;
	public static int layout_7f0c001f = 0x7f0c001f;
	public static int layout_7f0c009c = 0x7f0c009c;
	public static int layout_7f0c0020 = 0x7f0c0020;
	public static int layout_7f0c009d = 0x7f0c009d;
	public static int layout_7f0c0027 = 0x7f0c0027;
	public static int layout_7f0c009f = 0x7f0c009f;
	public static int layout_7f0c0028 = 0x7f0c0028;
	public static int layout_7f0c00a0 = 0x7f0c00a0;
	public static int layout_7f0c0029 = 0x7f0c0029;
	public static int layout_7f0c00a1 = 0x7f0c00a1;
	public static int layout_7f0c002a = 0x7f0c002a;
	public static int layout_7f0c00a2 = 0x7f0c00a2;
	public static int layout_7f0c002b = 0x7f0c002b;
	public static int layout_7f0c00a3 = 0x7f0c00a3;
	public static int layout_7f0c002c = 0x7f0c002c;
	public static int layout_7f0c00a8 = 0x7f0c00a8;
	public static int layout_7f0c002d = 0x7f0c002d;
	public static int layout_7f0c00a9 = 0x7f0c00a9;
	public static int layout_7f0c002e = 0x7f0c002e;
	public static int layout_7f0c00aa = 0x7f0c00aa;
	public static int layout_7f0c002f = 0x7f0c002f;
	public static int layout_7f0c00ab = 0x7f0c00ab;
	public static int layout_7f0c0031 = 0x7f0c0031;
	public static int layout_7f0c00ac = 0x7f0c00ac;
	public static int layout_7f0c0032 = 0x7f0c0032;
	public static int layout_7f0c00ad = 0x7f0c00ad;
	public static int layout_7f0c0033 = 0x7f0c0033;
	public static int layout_7f0c00ae = 0x7f0c00ae;
	public static int layout_7f0c0034 = 0x7f0c0034;
	public static int layout_7f0c00af = 0x7f0c00af;
	public static int layout_7f0c0035 = 0x7f0c0035;
	public static int layout_7f0c00b5 = 0x7f0c00b5;
	public static int layout_7f0c0036 = 0x7f0c0036;
	public static int layout_7f0c00b7 = 0x7f0c00b7;
	public static int layout_7f0c0037 = 0x7f0c0037;
	public static int layout_7f0c00be = 0x7f0c00be;
	public static int layout_7f0c006c = 0x7f0c006c;
	public static int layout_7f0c00c0 = 0x7f0c00c0;
	public static int layout_7f0c006d = 0x7f0c006d;
	public static int layout_7f0c00c1 = 0x7f0c00c1;
	public static int layout_7f0c006e = 0x7f0c006e;
	public static int layout_7f0c00c2 = 0x7f0c00c2;
	public static int layout_7f0c006f = 0x7f0c006f;
	public static int layout_7f0c00c3 = 0x7f0c00c3;
	public static int layout_7f0c0070 = 0x7f0c0070;
	public static int layout_7f0c00c4 = 0x7f0c00c4;
	public static int layout_7f0c0071 = 0x7f0c0071;

	/**
	 * 0x7f0c00f4 stands alone, one below layout_7f0c00f5 in the first block.
	 */
	public static int layout_7f0c00f4 = 0x7f0c00f4;

	/**
	 * Named fields start here. Each copies its R.layout member when the class is initialized, and
	 * a later assignment changes only this field, never R.layout.
	 */
	public static int activity_welcome = R.layout.activity_welcome;
	public static int activity_equalizer = R.layout.activity_equalizer;
	public static int dialog_effect_edit = R.layout.dialog_effect_edit;
	public static int dialog_effect_name = R.layout.dialog_effect_name;
	/**
	 * ViewIds also declares dialog_message, taken from R.id. If both classes are statically
	 * imported on demand, a bare dialog_message is ambiguous and won't compile, so qualify it with
	 * the class name.
	 */
	public static int dialog_message = R.layout.dialog_message;
	public static int dialog_message_multi_line = R.layout.dialog_message_multi_line;
	public static int fragment_equalizer = R.layout.fragment_equalizer;
	public static int fragment_equalizer_land = R.layout.fragment_equalizer_land;
	public static int fragment_equalizer_port = R.layout.fragment_equalizer_port;
	public static int item_band = R.layout.item_band;
	public static int item_effect = R.layout.item_effect;
	public static int popup_effect_list = R.layout.popup_effect_list;
	/**
	 * From here some names are camel case while the R.layout member keeps underscores. For
	 * example, fragmentVolume takes R.layout.fragment_volume and itemFaq takes R.layout.item_faq.
	 * Search by the R.layout name when tracing a layout back to its field.
	 */
	public static int fragmentVolume = R.layout.fragment_volume;
	public static int fragmentVolumeLandscape = R.layout.fragment_volume_landscape;
	public static int fragmentVolumePortrait = R.layout.fragment_volume_portrait;
	public static int dialog_open_music_player = R.layout.dialog_open_music_player;
	public static int dialog_song_list = R.layout.dialog_song_list;
	public static int fragment_mini_player = R.layout.fragment_mini_player;
	public static int dialog_equalizer_prompt = R.layout.dialog_equalizer_prompt;
	public static int fragment_more = R.layout.fragment_more;
	public static int activity_setting = R.layout.activity_setting;
	public static int dialog_theme_choice = R.layout.dialog_theme_choice;
	public static int activity_preset = R.layout.activity_preset;
	public static int activity_notification_style = R.layout.activity_notification_style;
	public static int activity_privacy_policy = R.layout.activity_privacy_policy;
	public static int activity_widget = R.layout.activity_widget;
	public static int item_widget = R.layout.item_widget;
	public static int dialog_tutorial = R.layout.dialog_tutorial;
	public static int item_tutorial_page = R.layout.item_tutorial_page;
	public static int activity_edge_lighting = R.layout.activity_edge_lighting;
	public static int item_border_style = R.layout.item_border_style;
	public static int item_edge_set = R.layout.item_edge_set;
	public static int dialog_color_picker = R.layout.dialog_color_picker;
	public static int dialog_edge_name = R.layout.dialog_edge_name;
	public static int activityFeedback = R.layout.activity_feedback;
	public static int itemFeedbackTag = R.layout.item_feedback_tag;
	public static int itemFeedbackImage = R.layout.item_feedback_image;
	public static int activityBatteryOptimization = R.layout.activity_battery_optimization;
	public static int activity_theme = R.layout.activity_theme;
	public static int fragment_theme = R.layout.fragment_theme;
	public static int item_theme = R.layout.item_theme;
	public static int dialog_gear = R.layout.dialog_gear;
	public static int activityFaq = R.layout.activity_faq;
	public static int itemFaq = R.layout.item_faq;
}
