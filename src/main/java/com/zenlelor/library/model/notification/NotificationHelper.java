/*
 * Builds the ongoing equalizer notification and its custom views from the live state of
 * EqualizerManager: the enabled flag, the current effect name, and bass and virtualizer strengths
 * as whole percentages. Each view picks a light or dark layout, sets the themed toggle icon and
 * wires buttons to pending intents from BaseNotificationHelper. The compact view only toggles and
 * exits and shows labelled text, while the expanded one adds previous and next effect buttons and
 * minus and plus buttons for bass and virtualizer. On Android 8 and later, getNotification creates
 * the low-importance channel whenever it is missing.
 */
package com.zenlelor.library.model.notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.widget.RemoteViews;

import androidx.annotation.Keep;
import androidx.core.app.NotificationCompat;

import helper.AppSettings;
import manager.EqualizerManager;
import app.theme.ThemeManager;
import appbase.ui.common.util.LaunchUtil;
import appbase.ui.common.util.NotificationColors;

import com.prisario.equalizer.service.BaseNotificationHelper;
import com.lb.library.DeviceUtil;

import music.basss.booster.effect.equalizer.R;

@Keep
public class NotificationHelper extends BaseNotificationHelper {

    /**
     * Fetched on first use and kept; only touched on Android 8 and later.
     */
    private NotificationManager mNotificationManager;

    /** The style (AppSettings reminder mode) 1 takes the other layout than the colours suit. */
    private static boolean useLightLayout(Context context) {
        boolean light = !DeviceUtil.forceDarkNotification() && NotificationColors.isLight(context);
        // For example, light colours with no forced dark mode give light true, so mode 1 returns
        // false and the dark layout is used.
        return AppSettings.getInstance().getReminderMode() == 1 ? !light : light;
    }

    private RemoteViews createSmallContentViews(Context context, boolean play, int playIcon,
            String effect, String bassLevel, String virtualLevel) {
        RemoteViews remoteViews;
        // The light layout is used only when the device does not force dark notifications and the
        // notification colours are light; otherwise the dark layout is used. The alternate style
        // swaps the two.
        if (useLightLayout(context)) {
            remoteViews = new RemoteViews(context.getPackageName(), R.layout.notify_layout_v18_samll_light);
        } else {
            remoteViews = new RemoteViews(context.getPackageName(), R.layout.notify_layout_v18_samll_dark);
        }
        remoteViews.setOnClickPendingIntent(R.id.notify_toggle, BaseNotificationHelper.getToggleIntent(context));
        remoteViews.setOnClickPendingIntent(R.id.notify_exit, getStopIntent(context));

        remoteViews.setImageViewResource(R.id.notify_toggle, playIcon);
        // The compact layout gets each value wrapped in a labelled format string, while the
        // expanded one below sets the bare values.
        remoteViews.setTextViewText(R.id.notify_effect_name,
                context.getString(R.string.notification_effect, effect));
        remoteViews.setTextViewText(R.id.notify_bass_name,
                context.getString(R.string.notification_bass, bassLevel));
        remoteViews.setTextViewText(R.id.notify_virtual_name,
                context.getString(R.string.notification_virtual, virtualLevel));
        return remoteViews;
    }

    /**
     * Same layout choice as the compact view, with six more buttons for stepping the effect and
     * lowering or raising bass and virtualizer strength.
     */
    private RemoteViews createBigContentViews(Context context, boolean play, int playIcon,
            String effect, String bassLevel, String virtualLevel) {
        RemoteViews remoteViews;
        if (useLightLayout(context)) {
            remoteViews = new RemoteViews(context.getPackageName(), R.layout.notify_layout_v18_large_light);
        } else {
            remoteViews = new RemoteViews(context.getPackageName(), R.layout.notify_layout_v18_large_dark);
        }

        remoteViews.setOnClickPendingIntent(R.id.notify_toggle, BaseNotificationHelper.getToggleIntent(context));
        remoteViews.setOnClickPendingIntent(R.id.notify_exit, getStopIntent(context));

        remoteViews.setOnClickPendingIntent(R.id.notify_effect_previous,
                getEffectPreviousIntent(context));
        remoteViews.setOnClickPendingIntent(R.id.notify_effect_next,
                getEffectNextIntent(context));

        remoteViews.setOnClickPendingIntent(R.id.notify_bass_deduct,
                getBassSubtractionIntent(context));
        remoteViews.setOnClickPendingIntent(R.id.notify_bass_added,
                getBassAdditionIntent(context));

        remoteViews.setOnClickPendingIntent(R.id.notify_virtual_deduct,
                getVirtualSubtractionIntent(context));
        remoteViews.setOnClickPendingIntent(R.id.notify_virtual_added,
                getVirtualAdditionIntent(context));

        remoteViews.setImageViewResource(R.id.notify_toggle, playIcon);
        remoteViews.setTextViewText(R.id.notify_effect_name, effect);
        remoteViews.setTextViewText(R.id.notify_bass_name, bassLevel);
        remoteViews.setTextViewText(R.id.notify_virtual_name, virtualLevel);
        return remoteViews;
    }

    /** The compact or expanded view with the current values, which the home-screen widgets show too. */
    public RemoteViews createContentViews(Context context, boolean big) {
        boolean play = EqualizerManager.getInstance().isEnabled();
        // Index 1 is the enabled icon and 0 the disabled one, so the theme's array needs at least
        // two entries.
        int playIcon = ThemeManager.getInstance().getTheme().getToggleIcons()[play ? 1 : 0];
        String effect = EqualizerManager.getInstance().getCurrentEffect().getDisplayName(context);
        // The int cast truncates: a strength of 0.756 becomes 75.6, then 75, shown as "75%".
        String bassLevel = (int) (EqualizerManager.getInstance().getBassStrength() * 100) + "%";
        String virtualLevel = (int) (EqualizerManager.getInstance().getVirtualizerStrength() * 100) + "%";
        return big ? createBigContentViews(context, play, playIcon, effect, bassLevel, virtualLevel)
                : createSmallContentViews(context, play, playIcon, effect, bassLevel, virtualLevel);
    }

    @Override
    public Notification getNotification(Context context) {
        // Values are read once and shared by both views so the compact and expanded layouts agree.
        boolean play = EqualizerManager.getInstance().isEnabled();
        int playIcon = ThemeManager.getInstance().getTheme().getToggleIcons()[play ? 1 : 0];
        String effect = EqualizerManager.getInstance().getCurrentEffect().getDisplayName(context);
        String bassLevel = (int) (EqualizerManager.getInstance().getBassStrength() * 100) + "%";
        String virtualLevel = (int) (EqualizerManager.getInstance().getVirtualizerStrength() * 100) + "%";

        // The channel id given here is replaced by setChannelId below, so the notification goes to
        // music_play_channel.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, context.getPackageName());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (mNotificationManager == null) {
                mNotificationManager = (NotificationManager) context
                        .getSystemService(Context.NOTIFICATION_SERVICE);
            }
            // The channel is created only when absent; IMPORTANCE_LOW posts it without sound.
            if (mNotificationManager.getNotificationChannel("music_play_channel") == null) {
                NotificationChannel notificationChannel = new NotificationChannel(
                        "music_play_channel",
                        "Music channel",
                        NotificationManager.IMPORTANCE_LOW);
                notificationChannel
                        .setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
                mNotificationManager.createNotificationChannel(notificationChannel);
            }
        } else {
            // Before Android 8, clearing the defaults drops the default sound, vibration and
            // lights.
            builder.setDefaults(0);
        }
        builder.setCustomContentView(createSmallContentViews(context, play, playIcon, effect, bassLevel, virtualLevel));
        // Below API 18 only the compact view is set.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            builder.setCustomBigContentView(createBigContentViews(context, play, playIcon, effect, bassLevel, virtualLevel));
        }
        builder.setContentIntent(LaunchUtil.getContentIntent(context));
        builder.setSmallIcon(R.drawable.notify_icon);
        // Ongoing, so the user can't swipe it away; the exit button in the views uses the stop
        // intent.
        builder.setOngoing(true);
        builder.setTicker(effect);
        // Priority governs display only before Android 8; later the channel importance does.
        builder.setPriority(NotificationCompat.PRIORITY_MAX);
        builder.setChannelId("music_play_channel");
        // The timestamp is set but hidden by setShowWhen(false).
        builder.setWhen(System.currentTimeMillis());
        builder.setShowWhen(false);
        builder.setOnlyAlertOnce(false);
        builder.setCategory(NotificationCompat.CATEGORY_SERVICE);
        // Public visibility shows the full custom views on the lock screen, matching the channel
        // setting above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            builder.setVisibility(Notification.VISIBILITY_PUBLIC);
        }
        return builder.build();
    }
}
