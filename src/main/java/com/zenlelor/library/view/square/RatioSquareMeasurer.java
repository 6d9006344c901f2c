/*
 * Fits a box with a fixed height-to-width ratio into the offered size, and narrows the width when
 * the full width would make the box too tall.
 */
package com.zenlelor.library.view.square;

import android.view.View;

/** The largest width:height = 1:ratio box that fits inside the original size. */
public class RatioSquareMeasurer implements SquareFactory.SquareMeasurer {
    private final float ratio;

    public RatioSquareMeasurer(float ratio) {
        this.ratio = ratio <= 0 ? 1.0F : ratio;
    }

    @Override
    public int[] measure(int originWidth, int originHeight) {
        int width = originWidth;
        int height = (int) (width * ratio);
        // An offered height of 0 counts as unbounded. Example: width 300, ratio 2 and height 400
        // give 600 > 400, so the height becomes 400 and the width 200.
        if (originHeight > 0 && height > originHeight) {
            height = originHeight;
            width = (int) (height / ratio);
        }
        return new int[]{View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY)};
    }
}
