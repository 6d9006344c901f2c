package utils;

import android.view.View;
import android.view.ViewGroup;

/** Status-bar sizing for screens whose content starts at the top edge. */
public final class SystemBarUtils {

    private SystemBarUtils() {
    }

    /** Gives the spacer view the height of the status bar. */
    public static void applyStatusBarPadding(View spacer) {
        int id = spacer.getResources().getIdentifier("status_bar_height", "dimen", "android");
        ViewGroup.LayoutParams params = spacer.getLayoutParams();
        params.height = id == 0 ? 0 : spacer.getResources().getDimensionPixelSize(id);
        spacer.setLayoutParams(params);
    }
}
