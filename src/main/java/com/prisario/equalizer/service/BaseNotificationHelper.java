/*
 * Builds the PendingIntents behind the effect notification's buttons: each is an explicit
 * broadcast to NotificationActionReceiver whose action string names the button. Subclasses supply
 * the Notification itself through getNotification.
 */
package com.prisario.equalizer.service;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

/**
 * The effect notification: what it shows comes from the subclass, and each of its buttons is a
 * broadcast to NotificationActionReceiver, which carries the action out on the equalizer manager.
 */
public abstract class BaseNotificationHelper {

    public static final int NOTIFICATION_ID = 1001;

    public abstract Notification getNotification(Context context);

    public static PendingIntent getToggleIntent(Context context) {
        return action(context, NotificationActionReceiver.ACTION_TOGGLE);
    }

    public PendingIntent getStopIntent(Context context) {
        return action(context, NotificationActionReceiver.ACTION_EXIT);
    }

    public PendingIntent getEffectPreviousIntent(Context context) {
        return action(context, NotificationActionReceiver.ACTION_EFFECT_PREVIOUS);
    }

    public PendingIntent getEffectNextIntent(Context context) {
        return action(context, NotificationActionReceiver.ACTION_EFFECT_NEXT);
    }

    public PendingIntent getBassSubtractionIntent(Context context) {
        return action(context, NotificationActionReceiver.ACTION_BASS_DOWN);
    }

    public PendingIntent getBassAdditionIntent(Context context) {
        return action(context, NotificationActionReceiver.ACTION_BASS_UP);
    }

    public PendingIntent getVirtualSubtractionIntent(Context context) {
        return action(context, NotificationActionReceiver.ACTION_VIRTUAL_DOWN);
    }

    public PendingIntent getVirtualAdditionIntent(Context context) {
        return action(context, NotificationActionReceiver.ACTION_VIRTUAL_UP);
    }

    private static PendingIntent action(Context context, String action) {
        Intent intent = new Intent(action).setClass(context, NotificationActionReceiver.class);
        // Every button uses request code 0, yet the PendingIntents stay apart because their
        // Intents differ by action, which Intent matching compares. FLAG_UPDATE_CURRENT refreshes
        // an existing one in place, and FLAG_IMMUTABLE keeps whoever sends it from changing the
        // Intent.
        return PendingIntent.getBroadcast(context, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }
}
