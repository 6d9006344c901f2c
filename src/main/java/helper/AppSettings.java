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
        return prefs().getString("theme_name", null);
    }

    public void setThemeName(String themeName) {
        prefs().edit().putString("theme_name", themeName).apply();
    }

    public boolean isListGuideEnabled() {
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

    /** The haptic feedback gear: 0 light, 1 middle, 2 strong. */
    public int getGear() {
        return prefs().getInt("gear", 1);
    }

    public void setGear(int gear) {
        prefs().edit().putInt("gear", gear).apply();
    }
}
