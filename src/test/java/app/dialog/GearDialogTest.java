/*
 * Robolectric tests of GearDialog and its GearSeekBar. open shows the dialog on a bare
 * FragmentActivity and returns the window's decor view. touch and drag send synthetic motion
 * events at the bar's vertical middle. The first test checks the vibration previewed for each
 * gear, and that confirm stores the gear while cancel leaves it. The others build a standalone bar
 * from attributes and read its private fields by reflection to check the value text fade and the
 * two-way fill.
 */
package app.dialog;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.zenlelor.library.view.seekbar.GearSeekBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.util.concurrent.TimeUnit;

import app.res.ViewIds;
import helper.AppSettings;
import music.basss.booster.effect.equalizer.R;

@RunWith(RobolectricTestRunner.class)
public class GearDialogTest {

    private final FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();

    private View open() {
        GearDialog dialog = GearDialog.newInstance();
        dialog.show(activity.getSupportFragmentManager(), null);
        // Showing a DialogFragment commits asynchronously; idling the looper runs the commit so
        // getDialog is no longer null.
        ShadowLooper.idleMainLooper();
        return dialog.getDialog().getWindow().getDecorView();
    }

    private static void touch(View view, int action, float x) {
        long now = SystemClock.uptimeMillis();
        // Down time and event time are the same because timing plays no part here; the last
        // argument is metaState 0.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, view.getHeight() / 2f, 0));
    }

    /** Presses the slider in the middle, drags it to the given fraction of its width, lets go. */
    private static void drag(GearSeekBar bar, float fraction) {
        touch(bar, MotionEvent.ACTION_DOWN, bar.getWidth() / 2f);
        touch(bar, MotionEvent.ACTION_MOVE, bar.getWidth() * fraction);
        touch(bar, MotionEvent.ACTION_UP, bar.getWidth() * fraction);
    }

    @Test
    public void sliderPreviewsEachGearConfirmStoresItCancelLeavesIt() {
        Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
        View root = open();
        GearSeekBar bar = root.findViewById(ViewIds.gear_seek_bar);
        // The dialog opens at the stored gear, which is 1 before any change.
        assertEquals(1, bar.getProgress());
        drag(bar, 0.1f);
        // The shadow vibrator reports the last vibration's length, so each drag's preview is
        // checked on its own: 5 ms after the 10% drag and 30 ms after the 90% one.
        assertEquals(5, shadowOf(vibrator).getMilliseconds());
        drag(bar, 0.9f);
        assertEquals(30, shadowOf(vibrator).getMilliseconds());
        root.findViewById(ViewIds.dialog_confirm).performClick();
        // Confirm stores the gear of the last drag (90%), which is 2.
        assertEquals(2, AppSettings.getInstance().getGear());

        root = open();
        bar = root.findViewById(ViewIds.gear_seek_bar);
        // Reopening starts at the stored gear, so the following drag is a change that cancel has
        // to discard.
        assertEquals(2, bar.getProgress());
        drag(bar, 0.1f);
        root.findViewById(ViewIds.dialog_cancel).performClick();
        assertEquals(2, AppSettings.getInstance().getGear());
    }

    /** A slider of max 200 at 60 with the given switch on, shown 400 px wide. */
    private GearSeekBar shownBar(int switchAttr) {
        // Max 200 with progress 60 puts the value 30% along the track.
        GearSeekBar bar = new GearSeekBar(activity, Robolectric.buildAttributeSet().addAttribute(R.attr.max, "200")
                .addAttribute(R.attr.progress, "60").addAttribute(switchAttr, "true").build());
        // A fixed 400 by 100 size gives layout a known width to compute against.
        activity.setContentView(bar, new ViewGroup.LayoutParams(400, 100));
        ShadowLooper.idleMainLooper();
        return bar;
    }

    private static int valueAlpha(GearSeekBar bar) {
        // Advancing the clock a second lets any fade on the value text finish before its alpha is
        // read.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        return Color.alpha(ReflectionHelpers.<Integer>getField(bar, "textColor"));
    }

    @Test
    public void sliderShowingItsValueShowsItWhileDragged() {
        GearSeekBar bar = shownBar(R.attr.showValue);
        touch(bar, MotionEvent.ACTION_DOWN, bar.getWidth() / 2f);
        // Pressing makes the value fully opaque, and releasing fades it to transparent.
        assertEquals(255, valueAlpha(bar));
        touch(bar, MotionEvent.ACTION_UP, bar.getWidth() / 2f);
        assertEquals(0, valueAlpha(bar));
    }

    @Test
    public void twoWaySliderFillsFromTheMiddleDownToItsValue() {
        GearSeekBar bar = shownBar(R.attr.doubleOri);
        bar.draw(new Canvas(Bitmap.createBitmap(400, 100, Bitmap.Config.ARGB_8888)));
        Rect track = ReflectionHelpers.getField(bar, "trackRect");
        Rect fill = ReflectionHelpers.<Drawable>getField(bar, "progressDrawable").getBounds();
        // The two-way fill spans from the value to the track centre. Its left edge is 60/200 of
        // the track width in, using integer math; for example, 120 px for a 400 px track.
        assertEquals(track.left + track.width() * 60 / 200, fill.left);
        assertEquals(track.centerX(), fill.right);
    }
}
