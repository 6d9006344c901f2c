/*
 * A popup window for the effect list that reports the height it should take. It measures its
 * content at the window's width with no height bound, then caps the result by a limit if one was
 * set.
 */
package popup;

import android.view.View;
import android.widget.PopupWindow;

import com.zenlelor.library.activity.base.BaseActivity;

/** The effect list's window; its height is the content's, capped by an optional limit. */
public class EffectPopupWindow extends PopupWindow {

    /**
     * Zero or below means no cap.
     */
    private int heightLimit;

    public EffectPopupWindow(BaseActivity activity, int gravity) {
        super(activity);
    }

    public void setHeightLimit(int maxHeight) {
        heightLimit = maxHeight;
    }

    public int measureHeight(View anchor) {
        View content = getContentView();
        // An exact width with an unspecified height gives the content's full natural height.
        // getWidth() must already hold a pixel width for this to work.
        content.measure(View.MeasureSpec.makeMeasureSpec(getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int height = content.getMeasuredHeight();
        // Example: content 900 px with a limit of 600 gives 600, and with no limit it gives 900.
        return heightLimit > 0 ? Math.min(height, heightLimit) : height;
    }
}
