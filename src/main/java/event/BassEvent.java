/*
 * Immutable message carrying the new bass boost strength, made through create.
 */
package event;

/**
 * Bass boost strength 0..1 after a change.
 */
public class BassEvent {
    private final float value;

    private BassEvent(float value) {
        this.value = value;
    }

    public static BassEvent create(float value) {
        return new BassEvent(value);
    }

    public float getValue() {
        return value;
    }
}
