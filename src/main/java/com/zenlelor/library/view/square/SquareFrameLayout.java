/*
 * Lets a pluggable measurer decide a FrameLayout's size: the parent's offered sizes go to the
 * measurer, and its two exact specs replace the parent's before the normal frame measuring runs.
 */
package com.zenlelor.library.view.square;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** A FrameLayout sized by its SquareMeasurer (from the layout's attributes or setSquare). */
public class SquareFrameLayout extends FrameLayout {
    private SquareFactory.SquareMeasurer measurer;

    public SquareFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        measurer = SquareFactory.createFromAttributes(context, attrs);
    }

    public void setSquare(SquareFactory.SquareMeasurer measurer) {
        this.measurer = measurer;
        // Without a new layout pass the old size would stay until something else invalidated the
        // view.
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Only the sizes are read and the parent's modes are dropped, so even an unspecified spec
        // passes its size on.
        int[] specs = measurer.measure(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec));
        super.onMeasure(specs[0], specs[1]);
    }
}
