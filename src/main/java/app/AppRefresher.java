/*
 * refresh pushes the current state to the effect notification through EqualizerManager and then
 * redraws every effect widget using the application context, so it can be called without an
 * activity.
 */
package app;

import com.prisario.equalizer.service.EffectWidgetProvider;

import manager.EqualizerManager;
import util.AppHolder;

/**
 * Redraws what lives outside the app's screens (its effect notification and home-screen widgets)
 * after a theme change or a change of the effect state.
 */
public final class AppRefresher {

    private static final AppRefresher INSTANCE = new AppRefresher();

    private AppRefresher() {
    }

    public static AppRefresher getInstance() {
        return INSTANCE;
    }

    public void refresh() {
        EqualizerManager.getInstance().updateNotification();
        EffectWidgetProvider.updateAll(AppHolder.getInstance().getApplication());
    }
}
