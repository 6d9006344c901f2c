/*
 * Carries the new type code: 0 for gain mode and 1 for the device Equalizer, as in
 * EqualizerTypeUtils.getType.
 */
package event;

/**
 * The equalizer type, and with it the band count, changed.
 */
public class TypeEvent {
    private final int type;

    public TypeEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
