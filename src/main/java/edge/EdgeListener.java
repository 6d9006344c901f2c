/*
 * Callbacks that EdgeManager sends to each registered listener after it changes the light's
 * colours, its enabled state or the saved sets.
 */
package edge;

/** Told by EdgeManager when the edge light's set or state changes; called on the main thread. */
public interface EdgeListener {
    void onSelected();

    void onReset();

    /** The gradient colours: the set's colours with the first repeated at the end. */
    void onColorsChanged(int[] colors);

    void onEnabledChanged(boolean enabled);

    void onCleared();
}
