/*
 * Turns an original width and height into an exact square spec, scaling the smaller side by 0.95
 * below 240 dp, by 0.8 below 300 dp, and by the configured ratio from 300 dp upward.
 */
package com.zenlelor.library.view.square;

import android.view.View;

import util.AppHolder;
import util.DensityUtils;

public class ScaledSquareMeasurer implements SquareFactory.SquareMeasurer {
    private float ratio;

    public ScaledSquareMeasurer(float ratioDefault) {
        // A zero or negative ratio falls back to 1, so the square then fills the smaller side.
        this.ratio = ratioDefault <= 0 ? 1.0F : ratioDefault;
    }

    @Override
    public int[] measure(int originWidth, int originHeight) {
        int min = Math.min(originWidth, originHeight);
        float ratio;
        int minDp = (int) DensityUtils.px2dp(AppHolder.getInstance().getApplication(), min);
        // Example: a 600 px smaller side at density 3 is 200 dp, so the 0.95 ratio applies and the
        // spec is exactly 570 px.
        if (minDp < 240) {
            ratio = 0.95F;
        } else if (minDp < 300) {
            ratio = 0.8F;
        } else {
            ratio = this.ratio;
        }
        int finalSpec = View.MeasureSpec.makeMeasureSpec((int) (min * ratio), View.MeasureSpec.EXACTLY);
        return new int[]{finalSpec, finalSpec};
    }
}
