package gear;

import android.content.Context;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;

import util.AppHolder;

/**
 * Haptic ticks for knob and slider steps.
 */
public class GearSettings {
    private static final GearSettings INSTANCE = new GearSettings();

    public static GearSettings getInstance() {
        return INSTANCE;
    }

    public void performFeedback() {
        Vibrator vibrator = (Vibrator) AppHolder.getInstance().getApplication().getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator == null || !vibrator.hasVibrator()) {
            return;
        }
        if (Build.VERSION.SDK_INT >= 26) {
            vibrator.vibrate(VibrationEffect.createOneShot(10, VibrationEffect.DEFAULT_AMPLITUDE));
        } else {
            vibrator.vibrate(10);
        }
    }
}
