/*
 * Immutable snapshot of both volume controls plus a source code, letting a handler tell a user's
 * change from a resync, a preset or the mute button.
 */
package event;

/**
 * The volume page changed: slider = music stream volume 0..1, knob = boost 0..1. source: 0 =
 * resync, 4 = slider by the user, 6 = knob by the user, 7 = preset, 100 = mute button.
 */
public class VolumeChangeEvent {
    /**
     * Both values travel on every event, so a handler gets the full state whichever control moved.
     */
    private final float sliderValue;
    private final float knobValue;
    private final int source;

    private VolumeChangeEvent(float sliderValue, float knobValue, int source) {
        this.sliderValue = sliderValue;
        this.knobValue = knobValue;
        this.source = source;
    }

    public static VolumeChangeEvent create(float sliderValue, float knobValue, int source) {
        return new VolumeChangeEvent(sliderValue, knobValue, source);
    }

    public float getSliderValue() {
        return sliderValue;
    }

    public float getKnobValue() {
        return knobValue;
    }

    public int getSource() {
        return source;
    }
}
