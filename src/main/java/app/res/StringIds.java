/*
 * Holds string ids as mutable public static ints that other code reads by name. The first part is
 * fields whose names end in a hex value and hold that same literal. The second part follows with
 * no blank line between and has named fields copied from R.string members when the class is
 * initialized. No initializer depends on another, so order changes no value, and the first read of
 * any field runs them all. Some names also appear in ViewIds with other sources, so qualified
 * access avoids clashes.
 */
package app.res;

import music.basss.booster.effect.equalizer.R;

/**
 * Abstract, with no instance members, so instances are never needed. Fields are reached through
 * StringIds or a static import.
 */
public abstract class StringIds
{
	/**
	 * Each literal name carries its own value in lowercase hex: string_7f1000e5 holds 0x7f1000e5.
	 * Nothing enforces this match, so a changed value needs a renamed field. Each literal begins
	 * with 0x7f, so it is below 0x80000000 and positive: 0x7f1000e5 is 2131755237.
	 */
	public static int string_7f1000e5 = 0x7f1000e5;
	/**
	 * The opening block alternates 0x7f1000e5 to 0x7f1000ea with 0x7f10013b to 0x7f10017d, so
	 * neighbouring lines are not numeric neighbours. Search the whole class before adding a value.
	 */
	public static int string_7f10013b = 0x7f10013b;
	public static int string_7f1000e6 = 0x7f1000e6;
	public static int string_7f100148 = 0x7f100148;
	public static int string_7f1000e7 = 0x7f1000e7;
	public static int string_7f100161 = 0x7f100161;
	public static int string_7f1000e8 = 0x7f1000e8;
	public static int string_7f100165 = 0x7f100165;
	public static int string_7f1000e9 = 0x7f1000e9;
	public static int string_7f100166 = 0x7f100166;
	public static int string_7f1000ea = 0x7f1000ea;
	public static int string_7f10017d = 0x7f10017d;

	/**
	 * The lower run goes on from 0x7f1000eb while a second run starts at 0x7f100274. Values that
	 * either run skips, such as 0x7f100276, have no field here.
	 */
	public static int string_7f1000eb = 0x7f1000eb;
	public static int string_7f100274 = 0x7f100274;
	public static int string_7f1000ec = 0x7f1000ec;
	public static int string_7f100275 = 0x7f100275;
	public static int string_7f1000ed = 0x7f1000ed;
	public static int string_7f100280 = 0x7f100280;
	public static int string_7f1000ee = 0x7f1000ee;
	public static int string_7f100282 = 0x7f100282;
	public static int string_7f1000ef = 0x7f1000ef;
	public static int string_7f100283 = 0x7f100283;
	public static int string_7f1000f0 = 0x7f1000f0;
	public static int string_7f100284 = 0x7f100284;
	public static int string_7f1000f1 = 0x7f1000f1;
	/**
	 * Not final, so none of these can serve as a switch case label and callers must compare with
	 * if/else. Any code can also reassign a value, and all later readers then see it.
	 */
	public static int string_7f100285 = 0x7f100285;
	public static int string_7f1000f2 = 0x7f1000f2;
	public static int string_7f100286 = 0x7f100286;
	public static int string_7f1000f3 = 0x7f1000f3;
	public static int string_7f100287 = 0x7f100287;
	public static int string_7f1000f4 = 0x7f1000f4;
	public static int string_7f1002c0 = 0x7f1002c0;
	public static int string_7f1000f5 = 0x7f1000f5;
	public static int string_7f1002c6 = 0x7f1002c6;
	public static int string_7f1000f6 = 0x7f1000f6;
	public static int string_7f1002c9 = 0x7f1002c9;
	public static int string_7f1000f7 = 0x7f1000f7;
	public static int string_7f1002ca = 0x7f1002ca;
	public static int string_7f1000f8 = 0x7f1000f8;
	public static int string_7f1002cf = 0x7f1002cf;
	public static int string_7f1000f9 = 0x7f1000f9;
	public static int string_7f1002d1 = 0x7f1002d1;
	public static int string_7f1000fa = 0x7f1000fa;
	public static int string_7f1002d2 = 0x7f1002d2;
	public static int string_7f1000fb = 0x7f1000fb;
	public static int string_7f1002e0 = 0x7f1002e0;
	public static int string_7f1000fc = 0x7f1000fc;
	public static int string_7f1002e3 = 0x7f1002e3;
	public static int string_7f1000fd = 0x7f1000fd;
	public static int string_7f1002e7 = 0x7f1002e7;
	public static int string_7f1000fe = 0x7f1000fe;
	public static int string_7f1002ef = 0x7f1002ef;
	/**
	 * From 0x7f100044 a third run joins. The block now cycles through three rising sequences,
	 * starting at 0x7f100044, 0x7f1000ff and 0x7f1002f0.
	 */
	public static int string_7f100044 = 0x7f100044;
	public static int string_7f1000ff = 0x7f1000ff;
	public static int string_7f1002f0 = 0x7f1002f0;
	public static int string_7f100048 = 0x7f100048;
	public static int string_7f100100 = 0x7f100100;
	public static int string_7f1002f1 = 0x7f1002f1;
	public static int string_7f100056 = 0x7f100056;
	public static int string_7f100101 = 0x7f100101;
	public static int string_7f1002f2 = 0x7f1002f2;
	public static int string_7f100057 = 0x7f100057;
	public static int string_7f100102 = 0x7f100102;
	public static int string_7f1002f3 = 0x7f1002f3;
	public static int string_7f100058 = 0x7f100058;
	public static int string_7f100103 = 0x7f100103;
	public static int string_7f1002f7 = 0x7f1002f7;
	public static int string_7f100059 = 0x7f100059;
	/**
	 * The middle run jumps here from 0x7f100103 to 0x7f100115, and the numbers between them have
	 * no field.
	 */
	public static int string_7f100115 = 0x7f100115;
	public static int string_7f10030a = 0x7f10030a;
	public static int string_7f10005a = 0x7f10005a;
	public static int string_7f10011a = 0x7f10011a;
	public static int string_7f100313 = 0x7f100313;
	public static int string_7f10005b = 0x7f10005b;
	public static int string_7f10011e = 0x7f10011e;
	public static int string_7f10031b = 0x7f10031b;
	public static int string_7f10005c = 0x7f10005c;
	public static int string_7f100121 = 0x7f100121;
	public static int string_7f10031c = 0x7f10031c;
	public static int string_7f10005d = 0x7f10005d;
	public static int string_7f100123 = 0x7f100123;
	public static int string_7f10031d = 0x7f10031d;
	/**
	 * Values assigned by these initializers are visible to every thread that uses the class,
	 * because class initialization completes before any access. A later assignment has no such
	 * guarantee, since the fields are not volatile.
	 */
	public static int string_7f100085 = 0x7f100085;
	public static int string_7f100124 = 0x7f100124;
	public static int string_7f10033b = 0x7f10033b;
	public static int string_7f1000ad = 0x7f1000ad;
	public static int string_7f100125 = 0x7f100125;
	public static int string_7f100340 = 0x7f100340;
	public static int string_7f1000ae = 0x7f1000ae;
	public static int string_7f100126 = 0x7f100126;
	public static int string_7f10035a = 0x7f10035a;
	public static int string_7f1000b4 = 0x7f1000b4;
	public static int string_7f100127 = 0x7f100127;
	public static int string_7f100364 = 0x7f100364;
	public static int string_7f1000b5 = 0x7f1000b5;
	public static int string_7f100128 = 0x7f100128;
	public static int string_7f100374 = 0x7f100374;
	public static int string_7f1000b6 = 0x7f1000b6;
	public static int string_7f10012e = 0x7f10012e;
	public static int string_7f10037d = 0x7f10037d;
	public static int string_7f1000b7 = 0x7f1000b7;
	public static int string_7f10012f = 0x7f10012f;
	public static int string_7f10037e = 0x7f10037e;
	public static int string_7f1000b8 = 0x7f1000b8;
	public static int string_7f100131 = 0x7f100131;
	public static int string_7f10037f = 0x7f10037f;
	public static int string_7f1000c3 = 0x7f1000c3;
	public static int string_7f100132 = 0x7f100132;
	public static int string_7f100385 = 0x7f100385;
	public static int string_7f1000c4 = 0x7f1000c4;
	public static int string_7f100133 = 0x7f100133;
	public static int string_7f100388 = 0x7f100388;
	public static int string_7f1000ce = 0x7f1000ce;
	public static int string_7f100134 = 0x7f100134;
	public static int string_7f100389 = 0x7f100389;
	public static int string_7f1000d5 = 0x7f1000d5;
	public static int string_7f100135 = 0x7f100135;
	public static int string_7f10038a = 0x7f10038a;
	public static int string_7f1000d6 = 0x7f1000d6;
	public static int string_7f100137 = 0x7f100137;
	public static int string_7f10038b = 0x7f10038b;
	/**
	 * The high run has ended at 0x7f10038b, and the last lines alternate just two runs. They close
	 * at 0x7f10013a, one below string_7f10013b in the opening block.
	 */
	public static int string_7f1000e2 = 0x7f1000e2;
	public static int string_7f100138 = 0x7f100138;
	public static int string_7f1000e3 = 0x7f1000e3;
	public static int string_7f100139 = 0x7f100139;
	public static int string_7f1000e4 = 0x7f1000e4;
	public static int string_7f10013a = 0x7f10013a;
	/**
	 * Named fields start here with no blank line before them. Each copies its R.string member
	 * during class initialization, and a later assignment changes only this field, not R.string.
	 */
	public static int delete_effect_cancel = R.string.delete_effect_cancel;
	public static int delete_effect_confirm = R.string.delete_effect_confirm;
	public static int delete_effect_message = R.string.delete_effect_message;
	public static int edit_effect = R.string.edit_effect;
	public static int effect_custom = R.string.effect_custom;
	public static int effect_deleted = R.string.effect_deleted;
	public static int effect_guide_tip = R.string.effect_guide_tip;
	public static int effect_name_prefix = R.string.effect_name_prefix;
	public static int equalizer_enable_tips = R.string.equalizer_enable_tips;
	public static int name_empty = R.string.name_empty;
	public static int name_exists = R.string.name_exists;
	public static int name_too_long = R.string.name_too_long;
	public static int new_effect = R.string.new_effect;
	public static int save = R.string.save;
	public static int tab_equalizer = R.string.tab_equalizer;
	public static int max_volume_keep = R.string.max_volume_keep;
	public static int max_volume_lower = R.string.max_volume_lower;
	public static int max_volume_message = R.string.max_volume_message;
	public static int max_volume_title = R.string.max_volume_title;
	public static int tab_volume = R.string.tab_volume;
	public static int no_audio_found = R.string.no_audio_found;
	public static int no_music_player = R.string.no_music_player;
	public static int open = R.string.open;
	public static int open_player_failed = R.string.open_player_failed;
	public static int player_info_message = R.string.player_info_message;
	public static int player_info_ok = R.string.player_info_ok;
	public static int player_info_title = R.string.player_info_title;
	public static int tab_more = R.string.tab_more;
	public static int purchase_title = R.string.purchase_title;
	public static int purchase_message = R.string.purchase_message;
	public static int purchase_buy = R.string.purchase_buy;
	public static int purchase_later = R.string.purchase_later;
	public static int setting_title = R.string.setting_title;
	public static int notification_permission_title = R.string.notification_permission_title;
	public static int notification_permission_message = R.string.notification_permission_message;
	public static int cancel = R.string.cancel;
	public static int confirm = R.string.confirm;
	/**
	 * ViewIds declares notification_style_default and notification_style_alternate too, taken from
	 * R.id. With on-demand static imports of both classes the bare names are ambiguous and won't
	 * compile, so qualify them. notification_style_other has no namesake there.
	 */
	public static int notification_style_default = R.string.notification_style_default;
	public static int notification_style_alternate = R.string.notification_style_alternate;
	public static int notification_style_other = R.string.notification_style_other;
	public static int privacy_policy = R.string.privacy_policy;
	public static int battery_request_failed = R.string.battery_request_failed;
	public static int pref_preset = R.string.pref_preset;
	public static int pref_notification_style = R.string.pref_notification_style;
	public static int widget_title = R.string.widget_title;
	public static int widget_add_success = R.string.widget_add_success;
	public static int widget_name_effect = R.string.widget_name_effect;
	/**
	 * The four tutorial titles are separate fields rather than an array. Code that steps through
	 * them must list them itself, and another title needs a new field here.
	 */
	public static int tutorial_title_1 = R.string.tutorial_title_1;
	public static int tutorial_title_2 = R.string.tutorial_title_2;
	public static int tutorial_title_3 = R.string.tutorial_title_3;
	public static int tutorial_title_4 = R.string.tutorial_title_4;
	public static int edge_lighting_title = R.string.edge_lighting_title;
	public static int edge_name_empty = R.string.edge_name_empty;
	public static int edge_name_exists = R.string.edge_name_exists;
	/**
	 * From here names are camel case while the R.string member keeps underscores, e.g.
	 * feedbackTypeProblem takes R.string.feedback_type_problem. Trace a field by its R.string
	 * member name, not its own.
	 */
	public static int feedbackProduct = R.string.feedback_product;
	public static int feedbackTitle = R.string.feedback_title;
	public static int feedbackTypeProblem = R.string.feedback_type_problem;
	public static int feedbackTypeSuggestion = R.string.feedback_type_suggestion;
	public static int feedbackTypeOther = R.string.feedback_type_other;
	public static int feedbackTagEqualizer = R.string.feedback_tag_equalizer;
	public static int feedbackTagVolume = R.string.feedback_tag_volume;
	public static int feedbackTagPlayer = R.string.feedback_tag_player;
	public static int feedbackTagNotification = R.string.feedback_tag_notification;
	public static int feedbackTagTheme = R.string.feedback_tag_theme;
	public static int feedbackTagOther = R.string.feedback_tag_other;
	public static int feedbackBody = R.string.feedback_body;
	public static int feedbackThanksTitle = R.string.feedback_thanks_title;
	public static int feedbackThanksMessage = R.string.feedback_thanks_message;
	/**
	 * ViewIds also has batteryNext, from R.id.battery_next. The two share a name but not a source,
	 * so name the class when both are imported.
	 */
	public static int batteryNext = R.string.battery_next;
	public static int batteryGoSettings = R.string.battery_go_settings;
	public static int batteryGuideDefault1 = R.string.battery_guide_default_1;
	public static int batteryGuideDefault2 = R.string.battery_guide_default_2;
	public static int batteryGuideDefault2Alt = R.string.battery_guide_default_2_alt;
	public static int batteryGuideVendorLegacy1 = R.string.battery_guide_vendor_legacy_1;
	public static int batteryGuideVendorLegacy2 = R.string.battery_guide_vendor_legacy_2;
	public static int batteryGuideVendor1 = R.string.battery_guide_vendor_1;
	public static int batteryGuideVendor2 = R.string.battery_guide_vendor_2;
	public static int batteryGuideVendor3 = R.string.battery_guide_vendor_3;
	/**
	 * Unlike its camel-case neighbours, appName reads an R.string member that is itself camel
	 * case, R.string.appName.
	 */
	public static int appName = R.string.appName;
	public static int theme_title = R.string.theme_title;
	public static int faqTitle = R.string.faq_title;
	public static int faqAllow = R.string.faq_allow;
	public static int faqAllowed = R.string.faq_allowed;
	public static int faqMicQuestion = R.string.faq_mic_question;
	public static int faqMicAnswer = R.string.faq_mic_answer;
	public static int faqStorageQuestion = R.string.faq_storage_question;
	public static int faqStorageAnswer = R.string.faq_storage_answer;
	public static int faqBatteryQuestion = R.string.faq_battery_question;
	public static int faqBatteryAnswer = R.string.faq_battery_answer;
	public static int faqPlayerQuestion = R.string.faq_player_question;
	public static int faqPlayerAnswer = R.string.faq_player_answer;
	/**
	 * This field's name differs from its source beyond case: it reads
	 * R.string.faq_battery_ignored. A search for the field's own name won't find the R.string
	 * entry.
	 */
	public static int batteryOptimizationIgnored = R.string.faq_battery_ignored;
	public static int permissionSettingsTitle = R.string.permission_settings_title;
	public static int permissionSettingsMessage = R.string.permission_settings_message;
	public static int permissionSettingsOpen = R.string.permission_settings_open;
}
