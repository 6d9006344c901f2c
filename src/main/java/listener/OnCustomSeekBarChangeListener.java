/*
 * Callback for CustomSeekBar. Each report passes the bar itself, so one listener can serve several
 * bars and tell them apart.
 */
package listener;

import com.zenlelor.library.view.seekbar.CustomSeekBar;

/** Progress and touch-tracking reports from a CustomSeekBar. */
public interface OnCustomSeekBarChangeListener {

    void onProgressChanged(CustomSeekBar seekBar, int progress, boolean fromUser);

    void onStartTrackingTouch(CustomSeekBar seekBar);

    void onStopTrackingTouch(CustomSeekBar seekBar);
}
