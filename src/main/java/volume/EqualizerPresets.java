/*
 * Holds the shared preset table and matches a slider and knob pair back to a preset index within a
 * tolerance. lastChangeTime and presetSelecting are public static fields, so their values outlive
 * any one screen and must be reset by whoever relies on them.
 */
package volume;

/**
 * The volume page's presets, each {slider, knob}: index 0 is mute, the last is the loudest.
 */
public class EqualizerPresets {
    public static final float[][] presets = {{0f, 0f}, {0.4f, 0f}, {0.7f, 0f}, {1f, 0f}, {1f, 0.5f}, {1f, 1f}};
    /**
     * elapsedRealtime of the last preset change; volume broadcasts just after it are its own echo.
     */
    public static long lastChangeTime;
    public static boolean presetSelecting;
    /**
     * The slider moves in whole volume steps (15 on most phones), so a value this close matches.
     */
    private static final float TOLERANCE = 0.04f;

    /**
     * The preset these values show, or -1. A silent slider is mute (0) whatever the boost.
     */
    public static int findPresetIndex(float slider, float knob, float[][] presets) {
        if (slider == 0f) {
            return 0;
        }
        // Starts at 1 because index 0 was settled above. The first preset within TOLERANCE on both
        // values wins; for example, (0.42, 0.03) matches index 1.
        for (int i = 1; i < presets.length; i++) {
            if (Math.abs(presets[i][0] - slider) <= TOLERANCE && Math.abs(presets[i][1] - knob) <= TOLERANCE) {
                return i;
            }
        }
        return -1;
    }

    public static float[] getPresetValues(int index, float[][] presets) {
        // Returns a copy, so callers can change the result without altering the shared table.
        return presets[index].clone();
    }
}
