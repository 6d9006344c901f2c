/*
 * Carries only a reason code and has no getter, so handlers react to the event's arrival itself.
 */
package event;

/**
 * Something the effect state shows outside the equalizer page changed (effect saved 32, theme 64,
 * display setting 128). Made by EqualizerDefaults.obtain, posted by EqualizerManager.postChange.
 */
public class EffectStateEvent {
    private final int reason;

    public EffectStateEvent(int reason) {
        this.reason = reason;
    }
}
