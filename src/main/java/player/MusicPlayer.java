/*
 * Chooses the effect the music plays with. It returns the manager's current effect when its type
 * matches the one asked for, and otherwise the first entry of the manager's effect list.
 */
package player;

import android.content.Context;

import com.prisario.equalizer.entity.Effect;

import manager.EqualizerManager;

/** What the music plays with: the effect in use, by effect type. */
public final class MusicPlayer {

    private static final MusicPlayer INSTANCE = new MusicPlayer();

    private MusicPlayer() {
    }

    public static MusicPlayer getInstance() {
        return INSTANCE;
    }

    /**
     * The current effect when it is of this type (Effect.TYPE_*), else the custom slot (id 0).
     */
    public Effect getPreset(Context context, int type) {
        EqualizerManager manager = EqualizerManager.getInstance();
        Effect current = manager.getCurrentEffect();
        // Example: if the current effect is of another type, the caller gets effects.get(0), the
        // custom slot, so that list must not be empty.
        return current.getType() == type ? current : manager.getEffects().get(0);
    }
}
