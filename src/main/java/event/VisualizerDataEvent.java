/*
 * Wraps one frame's array as given; getData returns that same array, not a copy.
 */
package event;

/**
 * One spectrum frame: magnitudes 0..1 from low to high frequencies.
 */
public class VisualizerDataEvent {
    private final float[] data;

    public VisualizerDataEvent(float[] data) {
        this.data = data;
    }

    public float[] getData() {
        return data;
    }
}
