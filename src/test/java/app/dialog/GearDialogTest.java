package app.dialog;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.SystemClock;
import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.zenlelor.library.view.seekbar.GearSeekBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import app.res.ViewIds;
import helper.AppSettings;

@RunWith(RobolectricTestRunner.class)
public class GearDialogTest {

    private final FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();

    private View open() {
        GearDialog dialog = GearDialog.newInstance();
        dialog.show(activity.getSupportFragmentManager(), null);
        ShadowLooper.idleMainLooper();
        return dialog.getDialog().getWindow().getDecorView();
    }

    private static void touch(View view, int action, float x) {
        long now = SystemClock.uptimeMillis();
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
        assertEquals(1, bar.getProgress());
        drag(bar, 0.1f);
        assertEquals(5, shadowOf(vibrator).getMilliseconds());
        drag(bar, 0.9f);
        assertEquals(30, shadowOf(vibrator).getMilliseconds());
        root.findViewById(ViewIds.dialog_confirm).performClick();
        assertEquals(2, AppSettings.getInstance().getGear());

        root = open();
        bar = root.findViewById(ViewIds.gear_seek_bar);
        assertEquals(2, bar.getProgress());
        drag(bar, 0.1f);
        root.findViewById(ViewIds.dialog_cancel).performClick();
        assertEquals(2, AppSettings.getInstance().getGear());
    }
}
