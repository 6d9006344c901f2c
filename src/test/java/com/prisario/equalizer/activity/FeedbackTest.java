/*
 * Robolectric tests fill in the feedback form as a user reaches it from Settings, then check what
 * the share chooser receives and when the thank-you dialog appears. fromSettings() is also used by
 * other tests in this package: it opens the main screen, starts Settings for a result, taps one
 * row and returns the intent that row fired. clickItem() forces a measure and layout before each
 * tap, because a RecyclerView creates no holders until it has been laid out. The thanks are
 * checked on both sides of a pause so that their timing against resume is covered.
 */
package com.prisario.equalizer.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.Collections;

import app.MainScreen;
import app.res.ViewIds;
import com.zenlelor.library.activity.EqualizerActivity;
import com.zenlelor.library.activity.SettingActivity;
import dialog.FeedbackDialog;

@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {

    /**
     * The test application, whose cache directory gives the picked image files their paths.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void sendsTypeTagsTextAndRemainingImageThenThanks() {
        Intent start = fromSettings(ViewIds.setting_feedback, ActivityFeedback.class);
        ActivityController<ActivityFeedback> controller = Robolectric.buildActivity(ActivityFeedback.class, start).setup().visible();
        ActivityFeedback activity = controller.get();
        ShadowActivity shadow = shadowOf(activity);
        // The second chip of each group is tapped; both labels must later appear in the sent text.
        TextView type = (TextView) ((ViewGroup) activity.findViewById(ViewIds.feedbackTypeTags)).getChildAt(1);
        TextView tag = (TextView) ((ViewGroup) activity.findViewById(ViewIds.feedbackTags)).getChildAt(1);
        type.performClick();
        tag.performClick();
        assertTrue(type.isSelected() && tag.isSelected());

        TextView submit = activity.findViewById(ViewIds.feedbackSubmit);
        EditText input = activity.findViewById(ViewIds.feedbackInput);
        // Short text padded with stray spaces keeps submit off, and a longer sentence turns it on.
        input.setText(" ab  c d ");
        assertFalse(submit.isEnabled());
        input.setText(" Bass is too loud ");
        assertTrue(submit.isEnabled());

        RecyclerView images = activity.findViewById(ViewIds.feedbackImageList);
        Uri first = Uri.fromFile(new File(app.getCacheDir(), "1.png"));
        Uri second = Uri.fromFile(new File(app.getCacheDir(), "2.png"));
        for (Uri picked : new Uri[]{first, second}) {
            // The last item is the add tile: tapping it fires a GET_CONTENT pick, and the result
            // fed back adds the picked Uri to the list.
            clickItem(images, images.getAdapter().getItemCount() - 1);
            ShadowActivity.IntentForResult pick = shadow.getNextStartedActivityForResult();
            assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
            shadow.receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picked));
        }
        // Two picks plus the add tile make three items; tapping item 0 removes the first image and
        // leaves the second image and the tile.
        assertEquals(3, images.getAdapter().getItemCount());
        clickItem(images, 0);
        assertEquals(2, images.getAdapter().getItemCount());

        submit.performClick();
        ShadowActivity.IntentForResult chooser = shadow.getNextStartedActivityForResult();
        // The chooser carries the real send intent inside EXTRA_INTENT.
        Intent send = chooser.intent.getParcelableExtra(Intent.EXTRA_INTENT);
        String text = send.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.contains("Bass is too loud") && text.contains(type.getText()) && text.contains(tag.getText()));
        // Only the image still in the list is attached.
        assertEquals(Collections.singletonList(second), send.getParcelableArrayListExtra(Intent.EXTRA_STREAM));

        // the send screen's result arrives before the form resumes; the thanks wait for the resume
        controller.pause();
        shadow.receiveResult(chooser.intent, Activity.RESULT_CANCELED, null);
        ShadowLooper.idleMainLooper();
        // While the form is paused, the result alone shows no dialog.
        assertFalse(hasThanks(activity));
        controller.resume();
        ShadowLooper.idleMainLooper();
        assertTrue(hasThanks(activity));
    }

    /** The screen that Settings (opened from the main screen) starts on a tap of the row. */
    static Intent fromSettings(int row, Class<?> screen) {
        EqualizerActivity main = MainScreen.start().get();
        // Uses the same request code that SettingActivityTest checks the main screen passing.
        SettingActivity.start(main, 12640);
        Intent intent = shadowOf(main).getNextStartedActivityForResult().intent;
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class, intent).setup().get();
        // Started intents sit in one shared queue, so the intents from opening Settings are
        // dropped before the row is tapped.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        SystemClock.sleep(600); // past the tap guard
        settings.findViewById(row).performClick();
        Intent started = shadowOf(settings).getNextStartedActivity();
        assertEquals(screen.getName(), started.getComponent().getClassName());
        return started;
    }

    private static boolean hasThanks(ActivityFeedback activity) {
        // The thanks are a FeedbackDialog fragment, so finding one in the fragment list is the
        // check.
        return activity.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof FeedbackDialog);
    }

    private static void clickItem(RecyclerView list, int position) {
        list.measure(0, 0);
        // A 2000 by 300 box gives the list room to lay out the items tapped here.
        list.layout(0, 0, 2000, 300);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }
}
