/*
 * Reports whether the notification permission is in place and asks for it when needed. Once it is
 * granted, it has EqualizerManager show the effect notification. Type codes other than
 * NOTIFICATION count as allowed, and startReminder ignores them.
 */
package reminder;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import java.util.concurrent.atomic.AtomicReference;

import manager.EqualizerManager;

/**
 * The permissions the app reminds the user of. Type 32: the notification permission, which the
 * effect notification needs.
 */
public final class ReminderManager {

    private static final ReminderManager INSTANCE = new ReminderManager();

    private ReminderManager() {
    }

    public static ReminderManager getInstance() {
        return INSTANCE;
    }

    /** Code 0: the app may not do it yet, the user must allow it; 1: allowed. */
    public Status getStatus(Context context, int type) {
        // Example: a non-notification type is always reported with code 1, while the notification
        // type gets 1 only when isNotificationAllowed passes.
        boolean allowed = type != ReminderType.NOTIFICATION || isNotificationAllowed(context);
        return new Status(allowed ? 1 : 0);
    }

    private static boolean isNotificationAllowed(Context context) {
        // From API 33 the runtime permission must be granted first. Below that level no such
        // permission exists, and only the system switch is checked.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && ContextCompat.checkSelfPermission(
                context, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
            return false;
        }
        // Also false when the user has turned off the app's notifications in system settings, even
        // with the permission granted.
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    /**
     * Asks for the type's permission (POST_NOTIFICATIONS from API 33), then, once it is allowed,
     * shows the effect notification.
     */
    public void startReminder(Activity activity, ReminderType type) {
        if (type.getCode() != ReminderType.NOTIFICATION) {
            return;
        }
        // Below API 33 there is nothing to request, and without a ComponentActivity there is no
        // result registry, so the notification is shown at once.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU || !(activity instanceof ComponentActivity)) {
            EqualizerManager.getInstance().showNotification();
            return;
        }
        // The callback needs the launcher in order to unregister it, but the launcher does not
        // exist until register returns, so it is passed through a holder the lambda can capture.
        AtomicReference<ActivityResultLauncher<String>> launcher = new AtomicReference<>();
        // Registering on the registry directly, not through registerForActivityResult, allows this
        // to happen after the activity has started.
        launcher.set(((ComponentActivity) activity).getActivityResultRegistry().register("reminder_notification",
                new ActivityResultContracts.RequestPermission(), granted -> {
                    // Unregistering frees the "reminder_notification" key for the next call, and
                    // runs whether or not the permission was granted.
                    launcher.get().unregister();
                    // When the permission is refused, nothing is shown and no further request is
                    // made.
                    if (granted) {
                        EqualizerManager.getInstance().showNotification();
                    }
                }));
        launcher.get().launch(Manifest.permission.POST_NOTIFICATIONS);
    }

    public static final class Status {
        private final int code;

        Status(int code) {
            this.code = code;
        }

        public int getCode() {
            return code;
        }
    }
}
