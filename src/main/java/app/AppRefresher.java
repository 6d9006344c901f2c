package app;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.Context;
import android.content.Intent;

import util.AppHolder;

/** Redraws what lives outside the app's screens (its home-screen widgets) after a theme change. */
public final class AppRefresher {

    private static final AppRefresher INSTANCE = new AppRefresher();

    private AppRefresher() {
    }

    public static AppRefresher getInstance() {
        return INSTANCE;
    }

    /** Sends an update to every widget provider of this app that has widgets placed. */
    public void refresh() {
        Context context = AppHolder.getInstance().getApplication();
        AppWidgetManager manager = AppWidgetManager.getInstance(context);
        if (manager == null) {
            return;
        }
        for (AppWidgetProviderInfo info : manager.getInstalledProviders()) {
            if (!context.getPackageName().equals(info.provider.getPackageName())) {
                continue;
            }
            int[] ids = manager.getAppWidgetIds(info.provider);
            if (ids.length > 0) {
                Intent intent = new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
                intent.setComponent(info.provider);
                intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids);
                context.sendBroadcast(intent);
            }
        }
    }
}
