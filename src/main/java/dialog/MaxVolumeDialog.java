/*
 * Asks whether to lower the volume after it reaches the maximum and reports the answer through one
 * listener: true for the lower button, false for keep. The listener is read when a button is
 * pressed, so it must be set by then. isShown lets a caller avoid adding a second copy under the
 * same tag.
 */
package dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;

import app.dialog.MessageDialog;
import app.res.StringIds;

/**
 * Asks, once the volume reaches its maximum, whether to lower it again: confirm lowers it, the
 * other answer keeps the maximum.
 */
public class MaxVolumeDialog extends MessageDialog {

    private OnConfirmListener onConfirmListener;

    public static MaxVolumeDialog newInstance() {
        return new MaxVolumeDialog();
    }

    public static boolean isShown(FragmentManager fragmentManager, String tag) {
        // Checks only that some fragment with the tag exists, whatever its type.
        return fragmentManager.findFragmentByTag(tag) != null;
    }

    public void setOnConfirmListener(OnConfirmListener listener) {
        onConfirmListener = listener;
    }

    @Override
    protected View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setTitle(getString(StringIds.max_volume_title));
        setMessage(getString(StringIds.max_volume_message));
        setNegativeText(getString(StringIds.max_volume_keep));
        // Both buttons call the same listener, told apart by the boolean.
        setNegativeListener((dialog, which) -> onConfirmListener.onConfirm(false));
        setPositiveText(getString(StringIds.max_volume_lower));
        setPositiveListener((dialog, which) -> onConfirmListener.onConfirm(true));
        return super.onCreateContentView(inflater, container, savedInstanceState);
    }

    public interface OnConfirmListener {
        void onConfirm(boolean confirm);
    }
}
