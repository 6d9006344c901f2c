/*
 * Converts dimensions using the resources' display metrics, and places text using font metrics.
 */
package util;

import android.content.Context;
import android.graphics.Paint;
import android.util.TypedValue;

/** dp and sp to pixel conversion, and text baseline placement. */
public final class DensityUtils {

    private DensityUtils() {
    }

    /** Pixels for the given dp, rounded to the nearest whole pixel. */
    public static int dpToPx(Context context, float dp) {
        // Example: 12 dp at density 2.625 is 31.5, which rounds to 32.
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics()));
    }

    /** Pixels for the given sp, for Paint.setTextSize. */
    public static float spToPx(Context context, float sp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp,
                context.getResources().getDisplayMetrics());
    }

    public static float px2dp(Context context, int px) {
        // Float division; for example, 300 px at density 2 gives 150.0 dp.
        return px / context.getResources().getDisplayMetrics().density;
    }

    /** The baseline that centres the paint's text vertically on centerY. */
    public static float getTextBaseline(Paint paint, float centerY) {
        Paint.FontMetrics metrics = paint.getFontMetrics();
        // ascent is negative: with ascent -30 and descent 8, the baseline is centerY + 11.
        return centerY - (metrics.ascent + metrics.descent) / 2f;
    }
}
