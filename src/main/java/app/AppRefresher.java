package app;

import manager.EqualizerManager;

/** Redraws what lives outside the app's screens (its effect notification) after a theme change. */
public final class AppRefresher {

    private static final AppRefresher INSTANCE = new AppRefresher();

    private AppRefresher() {
    }

    public static AppRefresher getInstance() {
        return INSTANCE;
    }

    public void refresh() {
        EqualizerManager.getInstance().updateNotification();
    }
}
