/*
 * Callbacks from a RotateView when its value or checked state changes.
 */
package ui.indicator;

import com.zenlelor.library.view.rotate.RotateView;

public interface RotateListener {
    void onValueChanged(RotateView rotateView, int value);

    void onCheckedChanged(RotateView rotateView, boolean checked);
}
