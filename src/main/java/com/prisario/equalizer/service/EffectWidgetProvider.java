/*
 * Fills home-screen widgets with the RemoteViews the effect notification uses, built by
 * NotificationHelper with a flag that chooses the large or compact layout. The system calls
 * onUpdate for each provider, and app code calls updateAll to redraw both sizes after a change.
 */
package com.prisario.equalizer.service;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;

import com.zenlelor.library.model.notification.NotificationHelper;

/**
 * The small home-screen widget: the effect notification's compact view, whose buttons go to
 * NotificationActionReceiver as the notification's do.
 */
public class EffectWidgetProvider extends AppWidgetProvider {

    protected boolean isLarge() {
        return false;
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        // One RemoteViews is built per call and applied to every id this provider received; the
        // large subclass changes only isLarge.
        appWidgetManager.updateAppWidget(appWidgetIds, new NotificationHelper().createContentViews(context, isLarge()));
    }

    /** Redraws every placed widget of both sizes with the current effect state. */
    public static void updateAll(Context context) {
        AppWidgetManager manager = AppWidgetManager.getInstance(context);
        if (manager == null) {
            // no widget service on this device
            return;
        }
        NotificationHelper helper = new NotificationHelper();
        // Ids are looked up per provider component, so this list never holds large widgets; an
        // empty list is skipped, so no views are built for a size nobody placed.
        int[] small = manager.getAppWidgetIds(new ComponentName(context, EffectWidgetProvider.class));
        if (small.length > 0) {
            manager.updateAppWidget(small, helper.createContentViews(context, false));
        }
        int[] large = manager.getAppWidgetIds(new ComponentName(context, EffectWidgetLargeProvider.class));
        if (large.length > 0) {
            manager.updateAppWidget(large, helper.createContentViews(context, true));
        }
    }
}
