/*
 * Turns an offered width into exact width and height measure specs, the height tied to the width
 * by a fixed ratio; the offered height is ignored.
 */
package com.zenlelor.library.view.square;

import android.view.View;

/** Keeps the width and makes the height width x ratio. */
public class DefaultSquareMeasurer implements SquareFactory.SquareMeasurer {
    private final float ratio;

    public DefaultSquareMeasurer(float ratio) {
        // A zero or negative ratio falls back to 1, so the box becomes square instead of
        // collapsing to height 0.
        this.ratio = ratio <= 0 ? 1.0F : ratio;
    }

    @Override
    public int[] measure(int originWidth, int originHeight) {
        return new int[]{View.MeasureSpec.makeMeasureSpec(originWidth, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec((int) (originWidth * ratio), View.MeasureSpec.EXACTLY)};
    }
}
