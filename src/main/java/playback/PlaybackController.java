/*
 * Turns the effects on when the auto switch is on, a player is playing and the effects are off. It
 * only ever switches them on, never off. onPlayerReady refreshes the play state first so that
 * updateState sees the new value.
 */
package playback;

import helper.AppSettings;
import manager.EqualizerController;
import manager.EqualizerManager;

/**
 * Playback-driven state: with the auto switch on (AppSettings.isAutoSwitchAvailable), the effects
 * come on once a player plays.
 */
public final class PlaybackController {

    private static final PlaybackController INSTANCE = new PlaybackController();

    private PlaybackController() {
    }

    public static PlaybackController getInstance() {
        return INSTANCE;
    }

    /** Applies the auto switch to the current play state; run when either changes. */
    public void updateState() {
        EqualizerManager manager = EqualizerManager.getInstance();
        // All three conditions must hold. For example, with the auto switch on and playback
        // running, effects that are already enabled are left alone.
        if (AppSettings.getInstance().isAutoSwitchAvailable() && EqualizerController.isPlaying() && !manager.isEnabled()) {
            manager.setEnabled(true, true);
        }
    }

    /** A player is ready again: its play state is read anew, shown, and the auto switch applied. */
    public void onPlayerReady() {
        // Reading the play state has to come before updateState, or the check would use the state
        // from before the player came back.
        EqualizerController.refresh(true);
        updateState();
    }
}
