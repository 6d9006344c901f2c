/*
 * Holds the edge light's built-in defaults, computed on each call rather than stored. The one
 * setting kept here is the animation speed, saved in the edge_lighting preferences file and 50
 * until set.
 */
package appbase.ui.common.util;

import android.content.Context;
import android.content.SharedPreferences;

import util.AppHolder;
import util.DensityUtils;

/** The edge light's defaults (sizes in pixels), and its animation speed, 0 to 100. */
public final class EdgeConfig {
    private static final EdgeConfig INSTANCE = new EdgeConfig();

    private EdgeConfig() {
    }

    public static EdgeConfig getInstance() {
        return INSTANCE;
    }

    private static Context context() {
        return AppHolder.getInstance().getApplication();
    }

    private static SharedPreferences prefs() {
        return context().getSharedPreferences("edge_lighting", Context.MODE_PRIVATE);
    }

    /**
     * Sizes are written in dp and turned into pixels through DensityUtils for the application
     * context on every call.
     */
    public int getEdgeWidth() {
        return DensityUtils.dpToPx(context(), 6);
    }

    public int getInTopRadii() {
        return DensityUtils.dpToPx(context(), 24);
    }

    public int getInDownRadii() {
        return DensityUtils.dpToPx(context(), 24);
    }

    public int getOutTopRadii() {
        return DensityUtils.dpToPx(context(), 24);
    }

    public int getOutDownRadii() {
        return DensityUtils.dpToPx(context(), 24);
    }

    public int[] getColors() {
        // Returns a fresh array on each call, so callers may change it without affecting later
        // calls.
        return new int[]{0xFFFF1744, 0xFFFFEA00, 0xFF00E676, 0xFF00B0FF, 0xFFD500F9};
    }

    public int getAnimationSpeed() {
        return prefs().getInt("animation_speed", 50);
    }

    public void setAnimationSpeed(int speed) {
        prefs().edit().putInt("animation_speed", speed).apply();
    }
}
