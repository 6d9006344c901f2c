/*
 * Carries no data; create returns a new empty marker each time.
 */
package event;

/**
 * The effects were switched on or off; handlers read EqualizerManager.isEnabled().
 */
public class EqualizerStateEvent {

    private EqualizerStateEvent() {
    }

    public static EqualizerStateEvent create() {
        return new EqualizerStateEvent();
    }
}
