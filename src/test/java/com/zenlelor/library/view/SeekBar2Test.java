/*
 * Tests SeekBar2 on its own. bar() builds it from an attribute set carrying only R.attr.vertical
 * and lays it out at a given size, so touch positions map to values without a screen. One test
 * checks that a value set while setProgressAnimated is still running is not overwritten by the
 * animation's later frames, and that lowering the max clamps the value. The other taps a vertical
 * bar and checks the value taken from the touch's y.
 */
package com.zenlelor.library.view;

import static org.junit.Assert.assertEquals;

import android.os.SystemClock;
import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import music.basss.booster.effect.equalizer.R;

/** SeekBar2 is on no screen, so it is driven here on its own. */
@RunWith(RobolectricTestRunner.class)
public class SeekBar2Test {

    private static SeekBar2 bar(String vertical, int width, int height) {
        SeekBar2 bar = new SeekBar2(RuntimeEnvironment.getApplication(),
                Robolectric.buildAttributeSet().addAttribute(R.attr.vertical, vertical).build());
        // Without layout the bar has zero size, and the touch test needs its real height to map y
        // to a value.
        bar.layout(0, 0, width, height);
        return bar;
    }

    @Test
    public void valueSetWhileAnAnimationRunsStaysAndALowerMaxLowersIt() {
        SeekBar2 bar = bar("false", 200, 40);
        bar.setProgress(0);
        ShadowChoreographer.setPaused(true); // frames come only as the clock moves on, not all at once
        bar.setProgressAnimated(100, true);
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        // Set 100 ms into the animation, before it can reach 100; the one-second idle then gives
        // the animation time to end, and the value must still be 80.
        bar.setProgress(80);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(80, bar.getProgress());
        bar.setMax(50);
        assertEquals(50, bar.getProgress());
    }

    @Test
    public void verticalTapPutsTheValueAtTheTouchedSpot() {
        // 40 px wide, so the thumb is 40 px tall and the track runs from y 20 (100) to y 180 (0)
        SeekBar2 bar = bar("true", 40, 200);
        long now = SystemClock.uptimeMillis();
        // y 60 is 40 px below the track's top at y 20, a quarter of its 160 px, so the value is
        // 100 − 25 = 75.
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 20, 60, 0));
        assertEquals(75, bar.getProgress());
    }
}
