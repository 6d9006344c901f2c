package util;

/** The app's debug log switch. */
public final class AppLogger {

    public static boolean DEBUG = false;

    private AppLogger() {
    }
}
