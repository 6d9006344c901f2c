/*
 * Reads and writes the user's edge-light settings in the edge_lighting shared preferences file,
 * the same file where EdgeConfig keeps the animation speed. Each size getter returns the caller's
 * default when nothing was saved, while getColors falls back to EdgeConfig by itself. Writes use
 * apply, so later reads see them at once while they reach disk in the background.
 */
package appbase.ui.common.data.edge;

import android.content.Context;
import android.content.SharedPreferences;

import appbase.ui.common.util.EdgeConfig;
import util.AppHolder;

/** The edge light the user set up: width and corner radii in pixels, and its colours. */
public final class EdgePreferences {
    private static final EdgePreferences INSTANCE = new EdgePreferences();

    private EdgePreferences() {
    }

    public static EdgePreferences getInstance() {
        return INSTANCE;
    }

    private static SharedPreferences prefs() {
        return AppHolder.getInstance().getApplication().getSharedPreferences("edge_lighting", Context.MODE_PRIVATE);
    }

    public int getEdgeWidth(int def) {
        return prefs().getInt("edge_width", def);
    }

    public void setEdgeWidth(int width) {
        prefs().edit().putInt("edge_width", width).apply();
    }

    public int getInTopRadii(int def) {
        return prefs().getInt("in_top_radii", def);
    }

    public void setInTopRadii(int radii) {
        prefs().edit().putInt("in_top_radii", radii).apply();
    }

    public int getInDownRadii(int def) {
        return prefs().getInt("in_down_radii", def);
    }

    public void setInDownRadii(int radii) {
        prefs().edit().putInt("in_down_radii", radii).apply();
    }

    public int getOutTopRadii(int def) {
        return prefs().getInt("out_top_radii", def);
    }

    public void setOutTopRadii(int radii) {
        prefs().edit().putInt("out_top_radii", radii).apply();
    }

    public int getOutDownRadii(int def) {
        return prefs().getInt("out_down_radii", def);
    }

    public void setOutDownRadii(int radii) {
        prefs().edit().putInt("out_down_radii", radii).apply();
    }

    /** The set's colours, EdgeConfig's when none were chosen. */
    public int[] getColors() {
        // Colours are kept as one comma-joined string of decimal ints, so {-5, 12} is stored as
        // "-5,12", and parseInt reads the minus sign back.
        String value = prefs().getString("colors", null);
        if (value == null) {
            return EdgeConfig.getInstance().getColors();
        }
        String[] parts = value.split(",");
        int[] colors = new int[parts.length];
        for (int i = 0; i < parts.length; i++) {
            colors[i] = Integer.parseInt(parts[i]);
        }
        return colors;
    }

    public void setColors(int[] colors) {
        StringBuilder value = new StringBuilder();
        for (int color : colors) {
            // The separator goes before every colour except the first, so {7, -5, 12} becomes
            // "7,-5,12".
            value.append(value.length() == 0 ? "" : ",").append(color);
        }
        prefs().edit().putString("colors", value.toString()).apply();
    }

    /** The colours for the sweep: the set's colours and the first again, so the turn has no seam. */
    public int[] getGradientColors() {
        // Needs at least one colour, since colors[0] is read; for example {A, B, C} becomes {A, B,
        // C, A}.
        int[] colors = getColors();
        int[] gradient = new int[colors.length + 1];
        System.arraycopy(colors, 0, gradient, 0, colors.length);
        gradient[colors.length] = colors[0];
        return gradient;
    }
}
