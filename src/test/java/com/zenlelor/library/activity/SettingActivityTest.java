/*
 * Robolectric tests open Settings for a result from the main screen, as openSettings() does before
 * each test, and check its rows: the toggles, notification permission and style, presets, tips,
 * privacy, auto select and battery. click() waits past the tap guard and runs posted work after
 * each tap. follow() builds whichever screen the last tap started, and reopen() builds a fresh
 * Settings over the same stored settings. The main screen's controller is kept so a test can stop
 * and restart that screen around the child screens.
 */
package com.zenlelor.library.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.audiofx.LoudnessEnhancer;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.prisario.equalizer.entity.Effect;
import com.prisario.equalizer.service.BaseNotificationHelper;
import com.prisario.privacy.PrivacyPolicyActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import app.MainScreen;
import app.res.ViewIds;
import helper.AppSettings;
import manager.EqualizerManager;
import music.basss.booster.effect.equalizer.R;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private EqualizerActivity main;
    /**
     * Replaced by each reopen(); pause() and resume() go through it to make Settings refresh.
     */
    private ActivityController<SettingActivity> controller;
    private SettingActivity settings;

    /**
     * Kept so a test can stop the main screen while Settings covers it and restart it afterwards.
     */
    private ActivityController<EqualizerActivity> mainController;

    @Before
    public void openSettings() {
        mainController = MainScreen.start();
        main = mainController.get();
        reopen();
    }

    /** Settings as the main screen opens it, for a result. */
    private void reopen() {
        SettingActivity.start(main, 12640);
        ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(12640, started.requestCode);
        // Started intents sit in one shared queue, and clearing it keeps follow() from reading the
        // Settings intent.
        shadowOf(app).clearNextStartedActivities();
        controller = Robolectric.buildActivity(SettingActivity.class, started.intent).setup();
        settings = controller.get();
    }

    private void click(Activity activity, int id) {
        SystemClock.sleep(600); // past the tap guard
        activity.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    private <T extends Activity> T follow(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // Fails naming both classes when the tap started some other screen.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private int postedLayout() {
        NotificationManager notifications = app.getSystemService(NotificationManager.class);
        // Reads the layout id of the posted notification's content view, so a change of style
        // shows up as a different id.
        return shadowOf(notifications).getNotification(BaseNotificationHelper.NOTIFICATION_ID).contentView.getLayoutId();
    }

    /**
     * Searches the tree depth first for a visible TextView with exactly this text; a hidden
     * TextView is skipped, but the children of a group are searched whatever the group's own
     * visibility.
     */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            return text.contentEquals(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void togglesAreStoredShownAgainAndStartupChangeReturnsOk() {
        // A boost of 0.5 turns the LoudnessEnhancer on, so turning loudness off can be seen
        // disabling it.
        EqualizerManager.getInstance().setBoost(0.5f, false, 0);
        LoudnessEnhancer loudness = ReflectionHelpers.getField(EqualizerManager.getInstance(), "loudness");
        assertTrue(loudness.getEnabled());
        click(settings, ViewIds.setting_screen_on);
        click(settings, ViewIds.setting_loudness);
        click(settings, ViewIds.setting_display);
        assertTrue(AppSettings.getInstance().isKeepScreenOn());
        assertFalse(EqualizerManager.getInstance().isLoudnessEnabled());
        assertFalse(loudness.getEnabled()); // no boost while loudness is off
        settings.onBackPressed();
        // Changing only these three rows leaves the result cancelled.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(settings).getResultCode());

        reopen();
        assertTrue(settings.findViewById(ViewIds.setting_screen_on).isSelected());
        assertFalse(settings.findViewById(ViewIds.setting_loudness).isSelected());
        assertTrue(settings.findViewById(ViewIds.setting_display).isSelected());
        // On reopen, keep-screen-on is applied to the Settings window itself.
        assertTrue((settings.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
        click(settings, ViewIds.setting_startup);
        settings.onBackPressed();
        // The startup change turns the result to OK.
        assertEquals(Activity.RESULT_OK, shadowOf(settings).getResultCode());
    }

    @Test
    public void notificationRowAsksPermissionAndStyleRowChangesTheNotification() {
        View row = settings.findViewById(ViewIds.setting_notification);
        // The row is shown while the notification permission is missing.
        assertEquals(View.VISIBLE, row.getVisibility());
        int defaultLayout = postedLayout();

        click(settings, ViewIds.setting_notification_style);
        ActivityNotificationStyle style = follow(settings, ActivityNotificationStyle.class);
        click(style, ViewIds.notification_style_alternate);
        assertEquals(1, AppSettings.getInstance().getReminderMode());
        // The alternate style stores reminder mode 1 and reposts the notification with another
        // layout.
        assertTrue(postedLayout() != defaultLayout);
        // Pausing and resuming makes Settings refresh the row's summary from storage.
        controller.pause().resume();
        assertTrue(shows(settings.findViewById(ViewIds.setting_notification_style),
                settings.getString(R.string.notification_style_alternate)));

        click(settings, ViewIds.setting_notification);
        // The row first shows an explanation dialog, and its positive button asks for the
        // permission.
        ShadowDialog.getLatestDialog().findViewById(ViewIds.dialog_button_positive).performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(settings).getLastRequestedPermission();
        assertEquals(Manifest.permission.POST_NOTIFICATIONS, request.requestedPermissions[0]);
        // Cancelling first means the notification found later must have been posted after the
        // grant.
        EqualizerManager.getInstance().cancelNotification();
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        settings.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        controller.pause().resume();
        assertNotNull(shadowOf(app.getSystemService(NotificationManager.class))
                .getNotification(BaseNotificationHelper.NOTIFICATION_ID));
        // Once the permission is granted the row hides.
        assertEquals(View.GONE, row.getVisibility());
    }

    @Test
    public void presetRowChoiceBecomesTheMainScreensEffectOnReturn() {
        mainController.pause().stop(); // covered by Settings
        click(settings, ViewIds.setting_preset);
        ActivityPreset preset = follow(settings, ActivityPreset.class);
        ListView list = preset.findViewById(ViewIds.preset_list);
        // Position 8 is used for whatever effect sits there, and ids are compared rather than
        // names.
        Effect rock = (Effect) list.getAdapter().getItem(8);
        list.performItemClick(null, 8, 0);
        ShadowLooper.idleMainLooper();
        assertEquals(rock.getId(), EqualizerManager.getInstance().getCurrentEffect().getId());
        // Picking a preset also closes the preset screen.
        assertTrue(preset.isFinishing());
        mainController.restart().resume();
        // After the restart the main screen shows the chosen effect in its first page fragment,
        // tagged f0.
        TextView name = main.getSupportFragmentManager().findFragmentByTag("f0").getView().findViewById(ViewIds.effect_name);
        assertEquals(rock.getDisplayName(main), name.getText().toString());
    }

    @Test
    public void tipsPrivacyAutoSelectAndBatteryRows() {
        click(settings, ViewIds.setting_tips);
        androidx.fragment.app.Fragment dialog = settings.getSupportFragmentManager().findFragmentByTag("DialogTips");
        dialog.getView().findViewById(ViewIds.dialog_cancel).performClick();
        ShadowLooper.idleMainLooper();
        // Cancel dismisses the tips dialog, so its tag is gone once the looper has run.
        assertNull(settings.getSupportFragmentManager().findFragmentByTag("DialogTips"));

        click(settings, ViewIds.setting_privacy);
        PrivacyPolicyActivity privacy = follow(settings, PrivacyPolicyActivity.class);
        WebView web = privacy.findViewById(ViewIds.privacy_web_view);
        // The privacy screen loads its fixed policy page into the WebView.
        assertEquals("https://policy.example/equalizer/AppPrivacy.html", shadowOf(web).getLastLoadedUrl());

        View tips = settings.findViewById(ViewIds.auto_select_tips);
        assertEquals(View.VISIBLE, tips.getVisibility());
        click(settings, ViewIds.setting_auto_select);
        assertTrue(AppSettings.getInstance().isAutoSelectEnabled());
        assertTrue(settings.findViewById(ViewIds.setting_auto_select).isSelected());
        // Turning auto select on stores it, marks the row selected and hides its tips line.
        assertEquals(View.GONE, tips.getVisibility());

        assertEquals(View.VISIBLE, settings.findViewById(ViewIds.setting_battery).getVisibility());
        click(settings, ViewIds.setting_battery);
        ShadowActivity.IntentForResult request = shadowOf(settings).getNextStartedActivityForResult();
        // The battery request uses request code 12, and starting it does not by itself mark the
        // battery tip as shown.
        assertEquals(12, request.requestCode);
        assertEquals(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, request.intent.getAction());
        assertFalse(AppSettings.getInstance().isBatteryTipShown());
    }

    @Test
    public void batteryRequestThatCannotStartShowsTheFailureToast() {
        shadowOf(app).checkActivities(true); // no screen answers the request here
        click(settings, ViewIds.setting_battery);
        // With activity checks on, starting an intent that no activity resolves throws, and the
        // screen answers with the failure toast.
        assertEquals(settings.getString(R.string.battery_request_failed), ShadowToast.getTextOfLatestToast());
    }
}
