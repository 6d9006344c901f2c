/*
 * Keeps the auto-select switch in AppSettings and tells registered listeners about it. addListener
 * replays the current value at once and drops the listener when its owner is destroyed.
 * setAutoSelectEnabled saves the new value before notifying anyone, so a listener that reads
 * isAutoSelectEnabled during the callback already gets the new value.
 */
package autoselect;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.provider.Settings;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.ArrayList;
import java.util.List;

import helper.AppSettings;
import util.AppLogger;

/**
 * Player auto-select: with the switch on, the app follows the music app that plays, which needs
 * notification access (openAutoSelect opens that system page). Listeners hear the switch while
 * their owner lives.
 */
public final class AutoSelectManager {

    public interface Listener {
        void onAutoSelectChanged(AutoSelectState state);
    }

    private static final AutoSelectManager INSTANCE = new AutoSelectManager();
    private final List<Listener> listeners = new ArrayList<>();

    private AutoSelectManager() {
    }

    public static AutoSelectManager getInstance() {
        return INSTANCE;
    }

    /** Tells the listener the switch now and on every change until the owner is destroyed. */
    public void addListener(LifecycleOwner owner, Listener listener) {
        listeners.add(listener);
        // The observer's only job is to remove this listener on ON_DESTROY, so the list holds it
        // no longer than its owner's destroy event.
        owner.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
            if (event == Lifecycle.Event.ON_DESTROY) {
                listeners.remove(listener);
            }
        });
        // The first call comes after registration, so a change made inside this callback also
        // reaches this listener.
        listener.onAutoSelectChanged(new AutoSelectState(isAutoSelectEnabled()));
    }

    public boolean isAutoSelectEnabled() {
        return AppSettings.getInstance().isAutoSelectEnabled();
    }

    public void setAutoSelectEnabled(boolean enabled) {
        AppSettings.getInstance().setAutoSelectEnabled(enabled);
        AutoSelectState state = new AutoSelectState(enabled);
        // Iterates over a copy, so a listener removed during notification causes no
        // ConcurrentModificationException; listeners are told even when the value has not changed.
        for (Listener listener : new ArrayList<>(listeners)) {
            listener.onAutoSelectChanged(state);
        }
    }

    /** The system page that grants notification access. */
    public void openAutoSelect(Activity activity) {
        try {
            activity.startActivity(new Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS));
        } catch (ActivityNotFoundException e) {
            // When no such settings page exists, the error is only logged and the user sees
            // nothing.
            AppLogger.logError("AutoSelectManager", e);
        }
    }
}
