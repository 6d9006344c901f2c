/*
 * Singleton over one private SharedPreferences file named app_settings, with a typed getter and
 * setter for each setting. Every call fetches the preferences from the application that AppHolder
 * holds, so this class caches no values. Setters use apply(), which updates the in-memory values
 * at once and writes the file in the background. Getters return the given default for a key that
 * was never written.
 */
package helper;

import android.content.Context;
import android.content.SharedPreferences;

import util.AppHolder;

/** The app's settings, one SharedPreferences key per value. */
public final class AppSettings {

    private static final AppSettings INSTANCE = new AppSettings();

    private AppSettings() {
    }

    public static AppSettings getInstance() {
        return INSTANCE;
    }

    /**
     * Looked up on every call instead of kept in a field, so the singleton needs no Context when
     * it is constructed. The framework returns the same SharedPreferences object for the same
     * name.
     */
    private SharedPreferences prefs() {
        return AppHolder.getInstance().getApplication()
                .getSharedPreferences("app_settings", Context.MODE_PRIVATE);
    }

    public boolean isWelcomeCompleted() {
        return prefs().getBoolean("welcome_completed", false);
    }

    public void setWelcomeCompleted(boolean completed) {
        prefs().edit().putBoolean("welcome_completed", completed).apply();
    }

    public String getThemeName() {
        // Null until a theme is first stored; callers decide what null means.
        return prefs().getString("theme_name", null);
    }

    public void setThemeName(String themeName) {
        prefs().edit().putString("theme_name", themeName).apply();
    }

    public boolean isListGuideEnabled() {
        // Defaults to true, so the list guide shows until it is switched off.
        return prefs().getBoolean("list_guide_enabled", true);
    }

    public void setListGuideEnabled(boolean enabled) {
        prefs().edit().putBoolean("list_guide_enabled", enabled).apply();
    }

    /** While on, reaching the maximum volume asks through MaxVolumeDialog first. */
    public boolean isRewardEnabled() {
        return prefs().getBoolean("reward_enabled", true);
    }

    public void setRewardEnabled(boolean enabled) {
        prefs().edit().putBoolean("reward_enabled", enabled).apply();
    }

    /** The player suggested to the user (the promoted one), or null. */
    public String getDefaultPlayerPackage() {
        // Null on a fresh install, independent of the selected player stored below.
        return prefs().getString("default_player_package", null);
    }

    public void setDefaultPlayerPackage(String packageName) {
        prefs().edit().putString("default_player_package", packageName).apply();
    }

    /** The player the user plays with, remembered from a song opened in it; null or empty if none. */
    public String getSelectedPlayerPackage() {
        return prefs().getString("selected_player_package", null);
    }

    public void setSelectedPlayerPackage(String packageName) {
        prefs().edit().putString("selected_player_package", packageName).apply();
    }

    /** Off once the user ticked "don't ask again" in EqualizerPromptDialog. */
    public boolean isShowEqualizerPrompt() {
        return prefs().getBoolean("show_equalizer_prompt", true);
    }

    public void setShowEqualizerPrompt(boolean show) {
        prefs().edit().putBoolean("show_equalizer_prompt", show).apply();
    }

    /** True once the user has chosen an effect from the list. */
    public boolean isPresetUsed() {
        return prefs().getBoolean("preset_used", false);
    }

    public void setPresetUsed(boolean used) {
        prefs().edit().putBoolean("preset_used", used).apply();
    }

    /** Auto switch (pro): the effects come on by themselves when music plays. */
    public void setAutoSwitchEnabled(boolean enabled) {
        prefs().edit().putBoolean("auto_switch", enabled).apply();
    }

    /** The auto switch is on and the user has the pro licence it needs. */
    public boolean isAutoSwitchAvailable() {
        // Both conditions must hold. If the InfoDialog licence check fails, this reports off while
        // the stored true stays as it was, so buying pro brings the switch back.
        return prefs().getBoolean("auto_switch", false)
                && InfoDialog.isProUser(AppHolder.getInstance().getApplication());
    }

    /** Gain mode, the equalizer type 0 (EqualizerTypeUtils.getType). */
    public boolean isGainEnabled() {
        return prefs().getBoolean("gain_enabled", false);
    }

    public void setGainEnabled(boolean enabled) {
        prefs().edit().putBoolean("gain_enabled", enabled).apply();
    }

    /** The package of the music player app that last reported a song; null if none did. */
    public String getCurrentPackage() {
        return prefs().getString("current_package", null);
    }

    public void setCurrentPackage(String packageName) {
        prefs().edit().putString("current_package", packageName).apply();
    }

    /** A boolean setting by its key: the rows of the settings screen store their own toggle. */
    public boolean getBoolean(String key, boolean defaultValue) {
        // Shares the file with the named accessors, so any of their keys can be read here too.
        // Reading a key that was stored with another type makes SharedPreferences throw
        // ClassCastException.
        return prefs().getBoolean(key, defaultValue);
    }

    public void putBoolean(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }

    /** Keys of the settings rows; each layout row names the same key and default. */
    public static final String KEY_KEEP_SCREEN_ON = "keep_screen_on";
    /**
     * These strings are the stored keys; a row's key in the layout must match them exactly.
     */
    public static final String KEY_LOUDNESS = "loudness";
    public static final String KEY_DISPLAY = "lock_screen_display";

    public boolean isKeepScreenOn() {
        return getBoolean(KEY_KEEP_SCREEN_ON, false);
    }

    /** The effect notification's style: 0 default, 1 alternate (the other of light and dark). */
    public int getReminderMode() {
        // Zero on a fresh install.
        return prefs().getInt("reminder_mode", 0);
    }

    public void setReminderMode(int mode) {
        prefs().edit().putInt("reminder_mode", mode).apply();
    }

    /** The red tip on the battery row, shown until the row is first tapped. */
    public boolean isBatteryTipShown() {
        // Defaults to true, so a fresh install shows the tip until setBatteryTipShown(false) is
        // stored.
        return prefs().getBoolean("battery_tip_shown", true);
    }

    public void setBatteryTipShown(boolean shown) {
        prefs().edit().putBoolean("battery_tip_shown", shown).apply();
    }

    /** Switch of the player auto-select (AutoSelectManager). */
    public boolean isAutoSelectEnabled() {
        return prefs().getBoolean("auto_select_enabled", false);
    }

    public void setAutoSelectEnabled(boolean enabled) {
        prefs().edit().putBoolean("auto_select_enabled", enabled).apply();
    }

    /** While off, the edge light's border styles cannot be chosen. */
    public boolean isBorderEnabled() {
        return prefs().getBoolean("border_enabled", true);
    }

    public void setBorderEnabled(boolean enabled) {
        prefs().edit().putBoolean("border_enabled", enabled).apply();
    }

    /**
     * Generic int access for settings that have no named accessor. It shares the file with the
     * named ones, so a key used here must not clash with them.
     */
    public int getInt(String key, int def) {
        return prefs().getInt(key, def);
    }

    public void putInt(String key, int value) {
        prefs().edit().putInt(key, value).apply();
    }

    /** True while the edge light shows the saved set at getEdgeIndex(), unchanged. */
    public boolean isEdgeCustom() {
        return prefs().getBoolean("edge_custom", false);
    }

    public void setEdgeCustom(boolean custom) {
        prefs().edit().putBoolean("edge_custom", custom).apply();
    }

    public int getEdgeIndex() {
        // Defaults to 0 when no index was stored.
        return prefs().getInt("edge_index", 0);
    }

    public void setEdgeIndex(int index) {
        prefs().edit().putInt("edge_index", index).apply();
    }

    /** The haptic feedback gear: 0 light, 1 middle, 2 strong. */
    public int getGear() {
        // Defaults to gear 1. GearSettings reads this on its first feedback and uses it as an
        // index into its 0..2 duration table.
        return prefs().getInt("gear", 1);
    }

    public void setGear(int gear) {
        prefs().edit().putInt("gear", gear).apply();
    }
}
