package com.zenlelor.library.view.square;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import app.res.StyleableIds;

public abstract class SquareFactory {

    /**
     * Returns two MeasureSpecs, width first, then height.
     */
    public interface SquareMeasurer {
        /**
         * Measure the final size.
         *
         * @param originWidth  The original view width
         * @param originHeight The original view height
         * @return The width spec and height spec after measured
         */
        int[] measure(int originWidth, int originHeight);
    }

    /**
     * Type 1 picks the ratio measurer and 2 the scaled one. Any other value, including 0, falls
     * back to the default.
     */
    public static SquareMeasurer create(int type, float ratio) {
        if (type == 1) {
            return new RatioSquareMeasurer(ratio);
        } else {
            return type == 2 ? new ScaledSquareMeasurer(ratio) : new DefaultSquareMeasurer(ratio);
        }
    }

    /**
     * Without attributes this gives type 0 with ratio 1, which is the default measurer.
     */
    public static SquareMeasurer createFromAttributes(Context context, AttributeSet attrs) {
        int type = 0;
        float ratio = 1.0f;

        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, StyleableIds.squareView);
            type = a.getInt(StyleableIds.squareViewType, 0);
            ratio = a.getFloat(StyleableIds.squareViewRatio, 1.0f);
            a.recycle();
        }
        return create(type, ratio);
    }
}
