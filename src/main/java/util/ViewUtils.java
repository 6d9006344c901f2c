package util;

import android.graphics.drawable.Drawable;
import android.view.View;

/** Small View helpers. */
public final class ViewUtils {

    private ViewUtils() {
    }

    public static void setBackgroundCompat(View view, Drawable drawable) {
        view.setBackground(drawable);
    }

    public static boolean isRtl(View view) {
        return view.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }
}
