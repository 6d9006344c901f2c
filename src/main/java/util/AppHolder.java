/*
 * A process-wide singleton that holds the Application passed to init.
 */
package util;

import android.app.Application;

/** Holds the running Application, set once when the app starts. */
public final class AppHolder {

    private static final AppHolder INSTANCE = new AppHolder();

    private Application application;

    private AppHolder() {
    }

    public static AppHolder getInstance() {
        return INSTANCE;
    }

    public void init(Application application) {
        // A later call replaces the stored value; getApplication returns null until the first
        // call.
        this.application = application;
    }

    public Application getApplication() {
        return application;
    }
}
