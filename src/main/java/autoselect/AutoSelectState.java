/*
 * Immutable value handed to listeners; a new one is built for each notification.
 */
package autoselect;

/** The auto-select switch as listeners receive it. */
public final class AutoSelectState {

    private final boolean enabled;

    public AutoSelectState(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
