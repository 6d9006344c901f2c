/*
 * Builds the effect list: the custom slot with all bands flat, then nine presets whose ten-octave
 * dB curves are converted to millibels for the bands EqualizerTypeUtils currently reports. create
 * maps an id to its name and icon resources, so a preset's id must equal its position plus one in
 * NAMES, ICONS and CURVES. It also makes the EffectStateEvent that change notices carry.
 */
package defaults;

import com.prisario.equalizer.entity.Effect;

import java.util.ArrayList;
import java.util.List;

import core.EqualizerTypeUtils;
import event.EffectStateEvent;
import music.basss.booster.effect.equalizer.R;

/**
 * The built-in effects (ids 1..9) and the custom slot (id 0); ids from 1000 are the user's.
 */
public class EqualizerDefaults {
    public static final int FIRST_SAVED_ID = 1000;
    private static final EqualizerDefaults INSTANCE = new EqualizerDefaults();

    /**
     * Indexed by id - 1, in step with ICONS and CURVES, so adding a preset means adding to all
     * three arrays.
     */
    private static final int[] NAMES = {R.string.effect_normal, R.string.effect_classical, R.string.effect_dance,
            R.string.effect_folk, R.string.effect_heavy_metal, R.string.effect_hip_hop, R.string.effect_jazz,
            R.string.effect_pop, R.string.effect_rock};
    private static final int[] ICONS = {R.drawable.ic_effect_normal, R.drawable.ic_effect_classical,
            R.drawable.ic_effect_dance, R.drawable.ic_effect_folk, R.drawable.ic_effect_heavy_metal,
            R.drawable.ic_effect_hip_hop, R.drawable.ic_effect_jazz, R.drawable.ic_effect_pop, R.drawable.ic_effect_rock};
    /**
     * dB at 31, 62, 125, 250, 500 Hz, 1, 2, 4, 8, 16 kHz.
     */
    private static final float[][] CURVES = {
            {0, 0, 0, 0, 0, 0, 0, 0, 0, 0},
            {5, 4, 3, 2, -1, -1, 0, 2, 3, 4},
            {6, 5, 3, 0, 1, 2, 4, 4, 3, 0},
            {3, 2, 1, 0, -1, 0, 2, 3, 2, 1},
            {4, 4, 1, 3, 0, -1, 2, 4, 5, 4},
            {5, 5, 3, 0, -1, 1, 0, 1, 2, 3},
            {4, 3, 1, 2, -2, -2, 0, 1, 3, 4},
            {-1, 0, 2, 4, 5, 4, 2, 0, -1, -1},
            {5, 4, 3, 1, -1, -1, 1, 3, 4, 5}};

    public static EqualizerDefaults getInstance() {
        return INSTANCE;
    }

    /**
     * The event EqualizerManager.postChange announces, for the given reason.
     */
    public EffectStateEvent obtain(int reason) {
        return new EffectStateEvent(reason);
    }

    /**
     * The custom slot followed by the built-ins, for the current bands.
     */
    public List<Effect> createEffects() {
        List<Effect> effects = new ArrayList<>();
        // The custom slot has one zero level per current band.
        effects.add(create(0, null, Effect.TYPE_CUSTOM, new int[EqualizerTypeUtils.getBandCount()]));
        for (int i = 0; i < CURVES.length; i++) {
            // Preset levels depend on the band table at call time, so effects built before
            // EqualizerTypeUtils.init use the five default bands.
            effects.add(create(i + 1, null, Effect.TYPE_PRESET, EqualizerTypeUtils.toBandLevels(CURVES[i])));
        }
        return effects;
    }

    /**
     * An effect with the name and icon resources its id stands for.
     */
    public Effect create(int id, String name, int type, int[] levels) {
        // Example: id 3 takes NAMES[2] and ICONS[2]. Id 0 gets the custom name, and saved ids from
        // 1000 get name resource 0, so their own name string is what identifies them.
        if (id > 0 && id <= NAMES.length) {
            return new Effect(id, name, type, levels, NAMES[id - 1], ICONS[id - 1]);
        }
        return new Effect(id, name, type, levels, id == 0 ? R.string.effect_custom : 0, R.drawable.ic_effect_saved);
    }
}
