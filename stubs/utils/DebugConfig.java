// Stand-in for utils.DebugConfig of the ad SDK this project lacks: its debug logging is off.
package utils;

public final class DebugConfig {
    public static final boolean DEBUG = false;

    private DebugConfig() {
    }
}
