package util;

import android.content.Context;
import android.view.View;

/** Right-to-left checks from the configuration. */
public final class LayoutDirectionUtils {

    private LayoutDirectionUtils() {
    }

    public static boolean isRtl(Context context) {
        return context.getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }
}
