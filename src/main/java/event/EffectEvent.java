/*
 * Immutable message about a change of the current effect. The three flags tell handlers how much
 * to redraw, and source tells where the change came from.
 */
package event;

import com.prisario.equalizer.entity.Effect;

/**
 * The current effect changed. initial: redraw name and icon; update: redraw them only if the type
 * changed; reload: re-read the band levels and the effect list.
 */
public class EffectEvent {
    private final Effect effect;
    private final boolean initial;
    private final boolean update;
    private final boolean reload;
    private final int source;

    /**
     * The constructor is private, so every event goes through create.
     */
    private EffectEvent(Effect effect, boolean initial, boolean update, boolean reload, int source) {
        this.effect = effect;
        this.initial = initial;
        this.update = update;
        this.reload = reload;
        this.source = source;
    }

    /**
     * source: 0 = replay of the state, 1 = the manager (list choice, save, rename, delete), 4 = a
     * band drag.
     */
    public static EffectEvent create(Effect effect, boolean initial, boolean update, boolean reload, int source) {
        // Arguments pass through unchanged; flag combinations and source codes are not checked
        // here.
        return new EffectEvent(effect, initial, update, reload, source);
    }

    public Effect getEffect() {
        return effect;
    }

    public boolean isInitial() {
        return initial;
    }

    public boolean isUpdate() {
        return update;
    }

    public boolean isReload() {
        return reload;
    }

    public int getSource() {
        return source;
    }
}
