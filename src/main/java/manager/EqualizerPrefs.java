/*
 * Names the keys of the engine's private "equalizer" preferences file and opens that file for
 * EqualizerManager, which shares this package and reads the package-private keys directly. The
 * file is fetched anew on every call to prefs(), so the methods here hold no state of their own.
 * putEffectType asks EqualizerManager for the current effect before it writes.
 */
package manager;

import android.content.Context;
import android.content.SharedPreferences;

import util.AppHolder;

/**
 * The engine's preferences file: everything EqualizerManager keeps across starts.
 */
public class EqualizerPrefs {
    static final String ENABLED = "enabled";
    static final String BASS = "bass_strength";
    static final String VIRTUALIZER = "virtualizer_strength";
    static final String VISUALIZER = "visualizer_enabled";
    static final String BOOST = "volume_limit";
    static final String LAST_VOLUME = "last_volume";
    static final String EFFECTS = "effects";
    static final String CURRENT = "current_effect";
    static final String CURRENT_TYPE = "current_effect_type";
    private static final String KNOBS_ALWAYS_ENABLED = "knobs_always_enabled";

    /**
     * Every read and write goes through this one file name, so a key stored here is only seen by
     * code that also uses prefs().
     */
    static SharedPreferences prefs() {
        return AppHolder.getInstance().getApplication().getSharedPreferences("equalizer", Context.MODE_PRIVATE);
    }

    /**
     * Bass and virtualizer knobs stay usable while the equalizer is off.
     */
    public static boolean isKnobsAlwaysEnabled() {
        // Off until something stores true under this key.
        return prefs().getBoolean(KNOBS_ALWAYS_ENABLED, false);
    }

    /**
     * Records the type of the stored current effect, if it is the one with this id.
     */
    public static void putEffectType(int effectId, int type) {
        // Only the stored current effect gets a type: with current id 5, putEffectType(3, 2)
        // writes nothing, while putEffectType(5, 2) stores 2 under CURRENT_TYPE.
        if (EqualizerManager.getInstance().getCurrentEffect().getId() == effectId) {
            // apply() writes to disk in the background, so the call returns before the value is
            // persisted.
            prefs().edit().putInt(CURRENT_TYPE, type).apply();
        }
    }
}
