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
}
