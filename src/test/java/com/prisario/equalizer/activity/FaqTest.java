/*
 * Robolectric tests open the FAQ screen from a plain host activity and walk its items: microphone,
 * music access and battery, then the feedback button. open() resets the tap guard's clock and
 * builds the screen from the intent that start() fired. action() scrolls an item into view and
 * moves the clock on, and tapMic() checks the microphone request and returns it, so every test
 * calls open() before either of them. A permission answer is given by granting through the
 * application shadow and then calling onRequestPermissionsResult directly, so the screen sees the
 * same state a real grant would leave.
 */
package com.prisario.equalizer.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.core.graphics.ColorUtils;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.util.concurrent.TimeUnit;

import app.res.StringIds;
import app.res.ViewIds;
import app.theme.Theme;
import app.theme.ThemeManager;
import util.ClickUtils;

@RunWith(RobolectricTestRunner.class)
public class FaqTest {

    /**
     * Set by open() and read by every helper, so open() must run first in each test.
     */
    private ActivityFaq faq;

    private void open() {
        // the tap guard's clock is static; each test's clock starts anew
        ReflectionHelpers.setStaticField(ClickUtils.class, "lastClickTime", 0L);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityFaq.start(host);
        // The FAQ screen is built from the intent start() fired on the host, so it gets whatever
        // start() puts in that intent.
        faq = Robolectric.buildActivity(ActivityFaq.class, shadowOf(host).getNextStartedActivity()).setup().visible().get();
        // Runs posted work, such as the list's first layout, before the test reads any views.
        ShadowLooper.idleMainLooper();
    }

    /** The item's button, scrolled into view; the clock moves on past the double-tap guard. */
    private TextView action(int position) {
        RecyclerView list = faq.findViewById(ViewIds.recycler_view);
        list.scrollToPosition(position);
        // One idle second lets the scroll lay out and also moves the clock past the guard, so
        // back-to-back item taps are not dropped as double taps.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // The holder exists only after the scroll above has laid the item out; without it this
        // call would fail on null.
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(ViewIds.faqAction);
    }

    /**
     * Taps the first item and hands back the pending request so the test can answer it with a
     * grant or a refusal.
     */
    private ShadowActivity.PermissionsRequest tapMic() {
        action(0).performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(faq).getLastRequestedPermission();
        assertArrayEquals(new String[]{Manifest.permission.RECORD_AUDIO}, request.requestedPermissions);
        shadowOf(faq).getNextStartedActivity(); // the system's permission dialog
        return request;
    }

    @Test
    public void themedQuestionsMicAndMusicGrantsBatteryRequestAndFeedback() {
        open();
        // Child 0 is read before any scroll, while it is still the first item.
        View mic = ((RecyclerView) faq.findViewById(ViewIds.recycler_view)).getChildAt(0);
        TextView question = mic.findViewById(ViewIds.faqQuestion);
        Theme theme = ThemeManager.getInstance().getTheme();
        assertEquals(faq.getString(StringIds.faqMicQuestion), question.getText().toString());
        assertEquals(theme.getTextColor(), question.getCurrentTextColor());
        // The answer uses the theme's text colour with alpha 153 of 255, so a theme change reaches
        // both lines.
        assertEquals(ColorUtils.setAlphaComponent(theme.getTextColor(), 153),
                ((TextView) mic.findViewById(ViewIds.faqAnswer)).getCurrentTextColor());
        assertEquals(faq.getString(StringIds.faqAllow), action(0).getText().toString());

        ShadowActivity.PermissionsRequest request = tapMic();
        // The grant is recorded before the result is delivered, so any check of the permission
        // after the result sees it granted.
        shadowOf(faq.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        faq.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        ShadowLooper.idleMainLooper();
        assertEquals(faq.getString(StringIds.faqAllowed), action(0).getText().toString());
        // A granted request opens no settings screen, unlike the refusal path in the second test.
        assertNull(shadowOf(faq).getNextStartedActivity());

        // notifications are not allowed here: the music item asks all the same
        action(1).performClick();
        request = shadowOf(faq).getLastRequestedPermission();
        assertArrayEquals(new String[]{Manifest.permission.READ_MEDIA_AUDIO}, request.requestedPermissions);
        shadowOf(faq.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO);
        faq.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        ShadowLooper.idleMainLooper();
        assertEquals(faq.getString(StringIds.faqAllowed), action(1).getText().toString());

        action(2).performClick();
        // The battery item starts the system's ignore-optimizations request for a result.
        ShadowActivity.IntentForResult battery = shadowOf(faq).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, battery.intent.getAction());

        // Moves the clock past the tap guard so the feedback tap counts.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        faq.findViewById(ViewIds.feedbackButton).performClick();
        assertEquals(ActivityFeedback.class.getName(), shadowOf(faq).getNextStartedActivity().getComponent().getClassName());
        // Feedback replaces the FAQ screen rather than stacking above it.
        assertTrue(faq.isFinishing());
    }

    @Test
    public void instantMicRefusalLeadsToAppSettingsAndOwnPowerManagerToTheGuide() {
        // With this manufacturer string the battery item opens the app's own guide instead of the
        // system request.
        ShadowBuild.setManufacturer("Xiaomi");
        open();
        ShadowActivity.PermissionsRequest request = tapMic();
        // A refusal delivered straight after the request sends the user to the app's details page
        // in system settings.
        faq.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        Intent settings = shadowOf(faq).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());

        action(2).performClick();
        assertEquals(BatteryOptimizationActivity.class.getName(), shadowOf(faq).getNextStartedActivity().getComponent().getClassName());
    }
}
