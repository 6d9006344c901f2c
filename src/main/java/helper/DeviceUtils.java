package helper;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.database.Cursor;
import android.provider.MediaStore;

import androidx.core.app.NotificationManagerCompat;

import com.prisario.equalizer.service.EffectWidgetLargeProvider;
import com.prisario.equalizer.service.EffectWidgetProvider;

import java.util.ArrayList;
import java.util.List;

import app.res.DrawableIds;
import app.res.StringIds;
import model.AudioItem;
import model.WidgetItem;
import util.VersionUtils;

/** Form-factor checks, and what the device offers: notification access, songs, other players. */
public final class DeviceUtils {

    private DeviceUtils() {
    }

    /** A tablet is a screen whose smallest side is at least 600 dp. */
    public static boolean isTablet(Context context) {
        return context.getResources().getConfiguration().smallestScreenWidthDp >= 600;
    }

    /** A small tablet's smallest side is 480 to 600 dp. */
    public static boolean isSmallTablet(Context context) {
        int sw = context.getResources().getConfiguration().smallestScreenWidthDp;
        return sw >= 480 && sw < 600;
    }

    /** Android 10 or newer, whose settings screens the short battery guides describe. */
    public static boolean isNewSystem() {
        return VersionUtils.isAtLeastQ();
    }

    /** A phone is neither a small tablet nor a tablet: its smallest side is under 480 dp. */
    public static boolean isPhone(Context context) {
        return context.getResources().getConfiguration().smallestScreenWidthDp < 480;
    }

    public static boolean isLandscape(Context context) {
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    /** A small screen is one whose smallest side is under 360 dp. */
    public static boolean isSmallScreen(Context context) {
        return context.getResources().getConfiguration().smallestScreenWidthDp < 360;
    }

    /** The user has let this app's notification listener (EqualizerRemoteService) run. */
    public static boolean isNotificationListenerEnabled(Context context) {
        return NotificationManagerCompat.getEnabledListenerPackages(context).contains(context.getPackageName());
    }

    /**
     * The device's music from MediaStore, by title. Empty when there is none or the app may not
     * read it. Runs a query: call it off the main thread.
     */
    public static List<AudioItem> queryAudioList(Context context) {
        List<AudioItem> songs = new ArrayList<>();
        String[] columns = {MediaStore.Audio.Media._ID, MediaStore.Audio.Media.TITLE, MediaStore.Audio.Media.ARTIST};
        try (Cursor cursor = context.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, columns,
                MediaStore.Audio.Media.IS_MUSIC + " != 0", null, MediaStore.Audio.Media.TITLE)) {
            while (cursor != null && cursor.moveToNext()) {
                songs.add(new AudioItem(cursor.getLong(cursor.getColumnIndexOrThrow(columns[0])),
                        cursor.getString(cursor.getColumnIndexOrThrow(columns[1])),
                        cursor.getString(cursor.getColumnIndexOrThrow(columns[2]))));
            }
        } catch (SecurityException e) {
            // no permission to read audio: nothing to list
        }
        return songs;
    }

    /** Opens the player app; false when it cannot be started. */
    public static boolean openPlayerEqualizer(Activity activity, String packageName) {
        Intent intent = activity.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent == null) {
            return false;
        }
        try {
            activity.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }

    /** The home-screen widgets the Widget screen offers, small first. */
    public static List<WidgetItem> getWidgetItems() {
        List<WidgetItem> items = new ArrayList<>();
        items.add(new WidgetItem("4 x 1", StringIds.widget_name_effect, DrawableIds.widget_preview_small,
                EffectWidgetProvider.class));
        items.add(new WidgetItem("4 x 2", StringIds.widget_name_effect, DrawableIds.widget_preview_large,
                EffectWidgetLargeProvider.class));
        return items;
    }
}
