/*
 * Plays a short vibration for knob and slider steps, with a length set by a gear from 0 to 2. The
 * gear is read lazily from AppSettings on the first performFeedback and then cached in this
 * singleton. applyGear replaces the cached value but does not store it. previewGear vibrates at
 * any gear without touching the cache.
 */
package gear;

import android.content.Context;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;

import helper.AppSettings;
import util.AppHolder;

/**
 * Haptic ticks for knob and slider steps, as long as the gear (0..2) the user applied.
 */
public class GearSettings {
    private static final GearSettings INSTANCE = new GearSettings();
    /**
     * Milliseconds per gear, so gear 1 gives a 15 ms tick. A gear outside 0..2 makes vibrate throw
     * ArrayIndexOutOfBoundsException before anything vibrates.
     */
    private static final long[] GEAR_MILLIS = {5, 15, 30};

    /** -1 until read from AppSettings or applied. */
    private int gear = -1;

    public static GearSettings getInstance() {
        return INSTANCE;
    }

    public void performFeedback() {
        if (gear < 0) {
            gear = AppSettings.getInstance().getGear();
        }
        vibrate(gear);
    }

    /** One tick of the given gear, without applying it. */
    public void previewGear(int gear) {
        vibrate(gear);
    }

    public void applyGear(int gear) {
        this.gear = gear;
    }

    private void vibrate(int gear) {
        Vibrator vibrator = (Vibrator) AppHolder.getInstance().getApplication().getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator == null || !vibrator.hasVibrator()) {
            return;
        }
        long millis = GEAR_MILLIS[gear];
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(VibrationEffect.createOneShot(millis, VibrationEffect.DEFAULT_AMPLITUDE));
        } else {
            vibrator.vibrate(millis);
        }
    }
}
